/*
 * Inflates activity_feedback without a parent and looks up the two text fields once, so callers
 * read the fields instead of searching again; getRoot gives the view to pass to setContentView.
 */
package app.vpn.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.brinorex.applevpnproxy.R;

/**
 * The views of activity_feedback that the code binds, as view binding would give them.
 */
public final class ActivityFeedbackBinding {

    private final View rootView;
    public final EditText contentFeedbackEditText;
    public final EditText emailFeedbackEditText;

    private ActivityFeedbackBinding(View root) {
        rootView = root;
        // findViewById returns null when the layout lacks the id, which leaves that field null.
        contentFeedbackEditText = root.findViewById(R.id.contentFeedbackEditText);
        emailFeedbackEditText = root.findViewById(R.id.emailFeedbackEditText);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return new ActivityFeedbackBinding(inflater.inflate(R.layout.activity_feedback, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
