/*
 * Lets the other tests turn an intent into a running activity, and as a test of its own walks from
 * the launcher activity to the screen the splash opens. start loads the component's class by name,
 * so any intent an activity started becomes the real next screen.
 */
package com.qualalix.oneinch120;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the app from its manifest's
 * launcher as Android would, lets the splash reach the next screen and prints what that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Starts the activity the intent names, on a device with external storage, as a phone has. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        ShadowEnvironment.addExternalDir("sdcard");
        // The intent must name a component, and a class that is not an Activity makes asSubclass
        // throw ClassCastException.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        System.out.println("Launcher: " + splash.getClass().getSimpleName());
        // Waits out the splash delay, then idles so its delayed start runs.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        Activity main = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Reached: " + main.getClass().getSimpleName() + " (splash finished: " + splash.isFinishing() + ")");
        // Each tile is a ViewGroup whose first child is its label TextView; any other layout makes
        // these casts fail.
        for (int id : new int[]{R.id.install, R.id.gameplay, R.id.gallery, R.id.story, R.id.info, R.id.support, R.id.rate, R.id.more, R.id.share}) {
            System.out.println("Tile: " + ((TextView) ((ViewGroup) main.findViewById(id)).getChildAt(0)).getText());
        }
    }
}
