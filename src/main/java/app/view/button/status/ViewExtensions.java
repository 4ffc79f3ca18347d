package app.view.button.status;

import android.widget.Button;

import com.github.razir.progressbutton.DrawableButtonExtensionsKt;
import com.github.razir.progressbutton.ProgressParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewExtensions {

    /** Shows progress on the button, with the text and colour the builder sets. */
    public static void applyStatus(Button button, Function1<? super ProgressParams, Unit> builder) {
        DrawableButtonExtensionsKt.showProgress(button, builder);
    }
}
