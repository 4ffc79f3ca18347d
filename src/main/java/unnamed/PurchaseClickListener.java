/*
 * Handles subscription buttons on the purchase screen: selector 0 buys the 30dayvip product and 1
 * buys 1yearvip, while anything else throws a NullPointerException. Both paths fill the loading
 * dialog with the loading_payment and wait texts, show it, and then call
 * PurchaseActivity.startPurchase with the product id.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.brinorex.applevpnproxy.R;
import com.brinorex.applevpnproxy.ui.PurchaseActivity;

import androidx.fragment.app.DialogFragment;

public final class PurchaseClickListener implements View.OnClickListener {
    public final Object activity;
    // Chooses which subscription this listener buys
    public final int selector;

    public PurchaseClickListener(int selector, Object activity) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 skips this block and falls through to the steps at the end of the method.
        if (selector != 0) {
            if (selector == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("text1", ((PurchaseActivity) this.activity).getResources().getString(R.string.loading_payment));
                bundle.putString("text2", ((PurchaseActivity) this.activity).getResources().getString(R.string.wait));
                // loadingDialog is read again before show rather than reused, and when it is null
                // no dialog appears but the purchase still starts.
                DialogFragment dialogFragment = ((PurchaseActivity) this.activity).loadingDialog;
                if (dialogFragment != null) {
                    dialogFragment.setArguments(bundle);
                }
                DialogFragment dialogFragment2 = ((PurchaseActivity) this.activity).loadingDialog;
                if (dialogFragment2 != null) {
                    dialogFragment2.show(((PurchaseActivity) this.activity).getSupportFragmentManager(), "DialogLoading");
                }
                // The dialog is shown before startPurchase so it is already up while the payment
                // flow loads.
                PurchaseActivity.startPurchase((PurchaseActivity) this.activity, "1yearvip");
                return;
            }
            throw null;
        }
        // Same steps as selector 1; only the product id passed to startPurchase differs.
        Bundle bundle = new Bundle();
        bundle.putString("text1", ((PurchaseActivity) this.activity).getResources().getString(R.string.loading_payment));
        bundle.putString("text2", ((PurchaseActivity) this.activity).getResources().getString(R.string.wait));
        DialogFragment dialogFragment = ((PurchaseActivity) this.activity).loadingDialog;
        if (dialogFragment != null) {
            dialogFragment.setArguments(bundle);
        }
        DialogFragment dialogFragment2 = ((PurchaseActivity) this.activity).loadingDialog;
        if (dialogFragment2 != null) {
            dialogFragment2.show(((PurchaseActivity) this.activity).getSupportFragmentManager(), "DialogLoading");
        }
        PurchaseActivity.startPurchase((PurchaseActivity) this.activity, "30dayvip");
    }
}
