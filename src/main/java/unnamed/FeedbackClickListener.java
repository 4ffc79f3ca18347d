/*
 * Handles clicks on the feedback screen, choosing the action by selector: 0 closes the activity
 * and 1 submits the feedback. Submitting first shows the activity's loading dialog. It then reads
 * the content and email fields into a FeedbackData and posts it through a Retrofit ApiService
 * built by GithubApiClient. The request runs asynchronously via enqueue, and its outcome goes to a
 * FeedbackCallback that holds the DeviceRegistrar and a FeedbackRegisterCallback bound to the same
 * activity. Any other selector throws a NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.brinorex.applevpnproxy.R;
import com.brinorex.applevpnproxy.ui.FeedbackActivity;

import app.api.ApiService;
import app.api.GithubApiClient;
import app.ads.DeviceRegistrar;
import app.vpn.proxy.data.FeedbackCallback;
import app.vpn.proxy.databinding.ActivityFeedbackBinding;
import app.listener.FeedbackRegisterCallback;
import app.model.FeedbackData;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

public final class FeedbackClickListener implements View.OnClickListener {
    public final Object activity;
    // Chooses which view's action this listener performs
    public final int selector;

    /**
     * The selector is fixed at construction, and activity is cast to FeedbackActivity on each
     * click for selectors 0 and 1, so it must be one.
     */
    public FeedbackClickListener(int selector, Object activity) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (selector != 0) {
            if (selector == 1) {
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.activity;
                Bundle bundle = new Bundle();
                bundle.putString("text1", feedbackActivity.getResources().getString(R.string.sending_feedback));
                bundle.putString("text2", feedbackActivity.getResources().getString(R.string.wait));
                // The arguments are set before show so the dialog already holds both texts when it
                // is attached; a null loadingDialog skips the dialog, but the feedback is still
                // sent.
                DialogFragment dialogFragment = feedbackActivity.loadingDialog;
                if (dialogFragment != null) {
                    dialogFragment.setArguments(bundle);
                }
                if (dialogFragment != null) {
                    dialogFragment.show(feedbackActivity.getSupportFragmentManager(), "DialogLoading");
                }
                DeviceRegistrar deviceRegistrar = new DeviceRegistrar(feedbackActivity);
                ActivityFeedbackBinding binding = feedbackActivity.binding;
                if (binding != null) {
                    FeedbackData feedbackData = new FeedbackData(binding.contentFeedbackEditText.getText().toString(), feedbackActivity.binding.emailFeedbackEditText.getText().toString());
                    FeedbackRegisterCallback feedbackRegisterCallback = new FeedbackRegisterCallback(feedbackActivity);
                    // Both checks act on objects built just above, so neither can fail here.
                    Intrinsics.checkNotNullParameter(feedbackData, "feedbacData");
                    Intrinsics.checkNotNullParameter(feedbackRegisterCallback, "onResult");
                    // A new Retrofit client is built on every submit from the registrar's context,
                    // and checkNotNull throws if getRetrofit returns null, before any request is
                    // made.
                    Retrofit retrofit = new GithubApiClient(deviceRegistrar.context).getRetrofit();
                    Intrinsics.checkNotNull(retrofit);
                    retrofit.create(ApiService.class).sendFeedback(feedbackData).enqueue(new FeedbackCallback(deviceRegistrar, feedbackRegisterCallback));
                    return;
                }
                // Reached only when the activity's binding is null: it throws
                // UninitializedPropertyAccessException for view, so the throw null after it never
                // runs and no request is sent.
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            throw null;
        }
        ((FeedbackActivity) this.activity).finish();
    }
}
