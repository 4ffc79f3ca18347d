/*
 * Click handler that closes a bottom sheet: it empties the given container and then dismisses the
 * dialog, both passed in once at construction.
 */
package app.listener;

import android.view.View;
import android.widget.FrameLayout;

public final class DismissClickListener implements View.OnClickListener {

    public final FrameLayout container;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    @Override
    public final void onClick(View it) {

        // The clicked view is ignored.
        container.removeAllViews();
        dialog.dismiss();
    }

    public DismissClickListener(FrameLayout container, com.google.android.material.bottomsheet.BottomSheetDialog dialog) {


            this.container = container;
            this.dialog = dialog;
    }
}
