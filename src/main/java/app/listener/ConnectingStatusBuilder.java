/*
 * Sets how a progress button looks while connecting. A single shared instance of a one-argument
 * function takes the library's ProgressParams, sets the button text to the connecting string and
 * the spinner color to white, and returns Unit.
 */
package app.listener;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectingStatusBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ConnectingStatusBuilder INSTANCE = new ConnectingStatusBuilder();

    public ConnectingStatusBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object params) {
        com.github.razir.progressbutton.ProgressParams builder = (com.github.razir.progressbutton.ProgressParams) params;
        // The cast runs first, so a null argument fails this check instead.
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.setButtonTextRes(com.brinorex.applevpnproxy.R.string.connecting);
        builder.setProgressColor(Color.WHITE);
        return kotlin.Unit.INSTANCE;
    }
}
