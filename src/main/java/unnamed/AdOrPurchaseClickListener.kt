package unnamed

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import app.vpn.core.ads.RewardedAdCallback
import app.vpn.core.dialog.AdOrPurchaseDialog
import com.google.android.gms.ads.rewarded.RewardedAd
import com.brinorex.applevpnproxy.R
import com.brinorex.applevpnproxy.ui.PurchaseActivity
import com.brinorex.applevpnproxy.ui.ServerListActivity

/**
 * action picks the branch: 0 shows a rewarded ad, 1 opens the purchase screen, and any other value
 * throws. host must be an AdOrPurchaseDialog whose activity is a ServerListActivity, or the cast fails.
 */
class AdOrPurchaseClickListener(@JvmField val action:Int,@JvmField val host:Any) : View.OnClickListener{
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val activity = (host as AdOrPurchaseDialog).activity as ServerListActivity
                val data = Bundle()
                data.putString("text1",activity.resources.getString(R.string.search_ads_available))
                data.putString("text2",activity.resources.getString(R.string.wait))
                activity.loadingDialog?.arguments = data
                activity.loadingDialog?.show(activity.supportFragmentManager,"DialogLoading")
                val callback=RewardedAdCallback(activity)
                val rewardedAd: RewardedAd? = activity.rewardedAd
                // If no rewarded ad is loaded yet, a log line is written and the loading dialog closes.
                if(rewardedAd!=null){
                    rewardedAd.show(activity, callback)
                }
                else {
                    Log.d("FrogoAdmob", "The rewarded ad wasn't ready yet.")
                    activity.loadingDialog?.dismiss()
                }
                host.dismiss()//关闭对话框
            }
            1 -> {
                val activity = (host as AdOrPurchaseDialog).activity as ServerListActivity
                // The purchase result comes back to the activity under purchaseRequestCode.
                activity.startActivityForResult(Intent(activity, PurchaseActivity::class.java), activity.purchaseRequestCode)
                host.dismiss()//关闭对话框
            }
            else -> throw NullPointerException()
        }
    }

}
