/*
 * Handles the main screen's menu and drawer entries by selector, each acting on MainActivity.
 * Selector 0 opens the navigation drawer, and 1 opens the app's store listing. Selectors 2, 4 and
 * 5 start the feedback, FAQ and about screens. Selector 3 sends a plain text share intent with the
 * app name as its subject. Any other selector throws a NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brinorex.applevpnproxy.R;
import com.brinorex.applevpnproxy.ui.AboutActivity;
import com.brinorex.applevpnproxy.ui.FaqActivity;
import com.brinorex.applevpnproxy.ui.FeedbackActivity;
import com.brinorex.applevpnproxy.ui.MainActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final Object activity;
    // Chooses which menu entry's action this listener performs
    public final int selector;

    public MenuClickListener(int selector, Object activity) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The nested tests form a ladder on selector: each level falls through to the next value,
        // and the innermost throw null covers values above 5.
        if (selector != 0) {
            // This id builds both store links below. Changing packageName changes which listing
            // opens.
            String packageName = "com.example.tunnel";
            if (selector != 1) {
                if (selector != 2) {
                    if (selector != 3) {
                        if (selector != 4) {
                            if (selector == 5) {
                                MainActivity mainActivity = (MainActivity) this.activity;
                                mainActivity.startActivity(new Intent(mainActivity, AboutActivity.class));
                                return;
                            }
                            throw null;
                        }
                        MainActivity mainActivity = (MainActivity) this.activity;
                        mainActivity.startActivity(new Intent(mainActivity, FaqActivity.class));
                        return;
                    }
                    MainActivity mainActivity = (MainActivity) this.activity;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.app_name));
                    // The message carries its own copy of the store id, so it does not follow
                    // packageName.
                    intent.putExtra(Intent.EXTRA_TEXT, "Download this VPN For Faster internet acces and Anonymous https://play.google.com/store/apps/details?id=com.example.tunnel");
                    intent.setType("text/plain");
                    mainActivity.startActivity(intent);
                    return;
                }
                MainActivity mainActivity = (MainActivity) this.activity;
                mainActivity.startActivity(new Intent(mainActivity, FeedbackActivity.class));
                return;
            }
            // Prefer the Play Store app, fall back to the browser
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it in a task of its own.
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // resolveActivity returns null when no installed app handles the intent, so each start
            // is tried only if something can open it.
            if (marketIntent.resolveActivity(((MainActivity) this.activity).getPackageManager()) != null) {
                ((MainActivity) this.activity).startActivity(marketIntent);
                return;
            }
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            if (webIntent.resolveActivity(((MainActivity) this.activity).getPackageManager()) != null) {
                ((MainActivity) this.activity).startActivity(webIntent);
                return;
            }
            // Reached only when neither the store app nor a browser can handle its link.
            MainActivity mainActivity = (MainActivity) this.activity;
            mainActivity.showToast(mainActivity.getResources().getString(R.string.no_playstore_installed));
            return;
        }
        // Selector 0 opens the drawer from the start edge, which is the left side in left-to-right
        // layouts.
        DrawerLayout drawerLayout = MainActivity.getBinding((MainActivity) this.activity).drawerLayout;
        drawerLayout.openDrawer(GravityCompat.START);
    }
}
