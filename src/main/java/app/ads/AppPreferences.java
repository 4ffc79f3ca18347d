/*
 * Wraps the private app_prefs preferences file with one editor per instance; the setters write
 * through apply, so a change is visible in memory at once and reaches disk in the background, and
 * getRatingState gives 0 when nothing is stored.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file.
 */
public final class AppPreferences {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public AppPreferences(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void setServerReady(boolean ready) {
        editor.putBoolean("SERVER_READY", ready).apply();
    }

    public void setRatingState(int state) {
        editor.putInt("RATING_STATE", state).apply();
    }

    public int getRatingState() {
        return prefs.getInt("RATING_STATE", 0);
    }
}
