/*
 * Handles clicks inside a RatingDialog by selector: 0 stores rating state 2 in the dialog's
 * AppPreferences and refreshes it with updateRating(false, false), while 1 and 2 both just dismiss
 * the dialog. Any other selector throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.ads.AppPreferences;
import app.vpn.proxy.dialog.RatingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final Object fragment;
    // Chooses which view's action this listener performs
    public final int selector;

    public FragmentClickListener(int selector, Object fragment) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (selector == 0) {
            // If prefs is still null, no state is written and an
            // UninitializedPropertyAccessException named prf is thrown instead.
            AppPreferences prefs = ((RatingDialog) this.fragment).prefs;
            if (prefs != null) {
                prefs.setRatingState(2);
                ((RatingDialog) this.fragment).updateRating(false, false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("prf");
            throw null;
        } else if (selector == 1) {
            ((RatingDialog) this.fragment).dismissDialog();
        } else if (selector == 2) {
            ((RatingDialog) this.fragment).dismissDialog();
        } else {
            throw null;
        }
    }
}
