/*
 * Holds a Context for the classes that keep a registrar, such as FeedbackCallback.
 */
package app.ads;

import android.content.Context;

public final class DeviceRegistrar {

    public final Context context;

    public DeviceRegistrar(Context context) {
        this.context = context;
    }
}
