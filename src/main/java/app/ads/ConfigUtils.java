package app.ads;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class ConfigUtils {

    /** Base64 of the value's UTF-8 bytes, as it is stored in the preferences. */
    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
