/*
 * Launches the app through its manifest's launcher intent, runs its first 4 seconds and hands the
 * launched activity back to other tests. run() prints what is then on screen.
 */
package com.org.whats.goldy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the app in Robolectric as Android would: the launcher activity that the manifest names,
 * then the splash's 4 seconds. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    static Activity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launch intent, so the activity is whichever one the
        // manifest marks as launcher. A package without one gives null, and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the main-looper work due within 4 seconds, so the work the splash posts for that
        // time, such as showing the language dialog, has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return activity;
    }

    @Test
    public void run() throws ClassNotFoundException {
        Activity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Dialog showing: " + dialog.isShowing());
        System.out.println("Buttons: " + ((Button) dialog.findViewById(R.id.btnArab)).getText()
                + " | " + ((Button) dialog.findViewById(R.id.btnEng)).getText());
    }
}
