/*
 * Sets how a progress button looks while reconnecting. A single shared instance of a one-argument
 * function takes ProgressParams, sets the same connecting string and the same white spinner color
 * as the connecting builder, and returns Unit.
 */
package app.listener;

import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

public final class ReconnectingStatusBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public static final ReconnectingStatusBuilder INSTANCE = new ReconnectingStatusBuilder();

    public ReconnectingStatusBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object params) {
        com.github.razir.progressbutton.ProgressParams builder = (com.github.razir.progressbutton.ProgressParams) params;
        Intrinsics.checkNotNullParameter(builder, "$receiver");
        builder.setButtonTextRes(com.brinorex.applevpnproxy.R.string.connecting);
        builder.setProgressColor(Color.WHITE);
        return kotlin.Unit.INSTANCE;
    }
}
