package app.listener;

import android.util.Log;

import app.model.FeedbackData;

import com.brinorex.applevpnproxy.ui.FeedbackActivity;

/**
 * Handles the result of a feedback submission. The result may be null.
 */
public final class FeedbackRegisterCallback extends o.o.b.e_2 implements o.o.a.b {

    public final FeedbackActivity activity;

    public FeedbackRegisterCallback(FeedbackActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object d(Object result) {
        FeedbackData data = (FeedbackData) result;
        k.o.b.l_2 dialog;
        // Both branches dismiss the dialog, so it closes whether or not content came back. Only
        // the failure is logged.
        if ((data != null ? data.getContent() : null) != null) {
            dialog = this.activity.dialog;
            if (dialog != null) {
                dialog.y0(false, false);
            }
        } else {
            Log.d("Tags", "Error registering new user");
            dialog = this.activity.dialog;
            if (dialog != null) {
                dialog.y0(false, false);
            }
        }

        return o.j_2.a;
    }
}
