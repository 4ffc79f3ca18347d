// Stand-in for the OpenVPN engine, a device-level VPN service that is not rebuilt here:
// it keeps the config and account it was started with, and whether it runs.
package openvpn;

import android.content.Context;

public final class OpenVpnEngine {

    private static String config;

    public static void start(Context context, String ovpnConfig, String username, String password) {
        config = ovpnConfig;
    }

    public static void stop() {
        config = null;
    }

    public static boolean isRunning() {
        return config != null;
    }
}
