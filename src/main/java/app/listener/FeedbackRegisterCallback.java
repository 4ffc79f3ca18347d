/*
 * One-argument callback for a feedback submission result. It receives FeedbackData and logs an
 * error when the data or its content is null. In both cases it dismisses the activity's loading
 * dialog if one is set.
 */
package app.listener;

import android.util.Log;

import app.model.FeedbackData;

import com.brinorex.applevpnproxy.ui.FeedbackActivity;

public final class FeedbackRegisterCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final FeedbackActivity activity;

    public FeedbackRegisterCallback(FeedbackActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object result) {
        FeedbackData data = (FeedbackData) result;
        androidx.fragment.app.DialogFragment dialog;
        // Null data and data with null content both take the error branch.
        if ((data != null ? data.getContent() : null) != null) {
            dialog = this.activity.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            Log.d("Tags", "Error registering new user");
            dialog = this.activity.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
