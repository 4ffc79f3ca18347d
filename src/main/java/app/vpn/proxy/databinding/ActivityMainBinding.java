/*
 * Inflates activity_main, whose root must be a DrawerLayout or the cast throws ClassCastException,
 * and gathers the connect button and the IP text into a nested ContentMainBinding.
 */
package app.vpn.proxy.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.brinorex.applevpnproxy.R;

/**
 * The views of activity_main that the code binds, as view binding would give them.
 */
public final class ActivityMainBinding {

    public final DrawerLayout drawerLayout;
    public final ContentMainBinding contentMain;

    private ActivityMainBinding(DrawerLayout root) {
        drawerLayout = root;
        contentMain = new ContentMainBinding(root);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((DrawerLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    public static final class ContentMainBinding {

        public final Button btnConnect;
        public final TextView textViewIp;

        /**
         * The search starts at the drawer root, so these views may sit anywhere in its tree,
         * including inside an included content layout.
         */
        ContentMainBinding(DrawerLayout root) {
            btnConnect = root.findViewById(R.id.btnConnect);
            textViewIp = root.findViewById(R.id.textViewIp);
        }
    }
}
