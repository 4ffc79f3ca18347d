/*
 * Launches the app under Robolectric the way a device would, by asking the PackageManager for the
 * manifest's launch intent and building whatever activity class it names. The main looper is idled
 * in 50 ms steps, at most 200 of them (about 10 s), and the screen is printed and drawn whether or
 * not the IP view appeared. Printing walks the decor view depth first; the bitmap gets its size
 * from the layout done during setup.
 */
package com.brinorex.applevpnproxy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.junit.runner.RunWith;

/**
 * Not a test: `./run.sh start` runs it as the host of the app. It starts the manifest's Application,
 * its androidx.startup provider and its launcher activity, runs the main looper until the IP shows,
 * then prints the screen's texts and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Null when the manifest declares no launcher activity, which makes the next line throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        for (int i = 0; i < 200 && !activity.findViewById(R.id.textViewIp).isShown(); i++) {
            // The sleep gives background threads time to post their results before the looper runs
            // them.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(screen);
        // GraphicsMode NATIVE lets draw fill the bitmap with real pixels.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // Throws FileNotFoundException if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // Buttons and other TextView subclasses are printed too; views that are not shown are
        // skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("[screen] " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
