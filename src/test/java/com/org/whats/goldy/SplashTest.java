/*
 * Tests the splash screen in Robolectric. They check its loading toast and hidden progress bar
 * after the 4-second wait, and a language dialog that stays up through cancel and dismiss. They
 * check that no dialog appears when Back and destroy come within the wait, that a different
 * package name stops the launch before any toast, and that each language button starts the welcome
 * screen with its own lang.
 */
package com.org.whats.goldy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Test
    public void launchShowsLanguageDialogAfterFourSecondsAndKeepsItUp() throws Exception {
        Activity splash = StartApp.start();
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar).getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.cancel();
        // Idling the main looper runs any work the cancel posted, so the check sees the dialog
        // after it settles.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void backingOutWithinFourSecondsShowsNoDialogLater() {
        // setup() without idling, so Back and destroy both happen before the 4 seconds pass.
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Any delayed work left posted runs now; a null latest dialog shows that none of it opened
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(ShadowDialog.getLatestDialog());
    }

    public static class OtherPackage extends Splash {
        @Override
        public String getPackageName() {
            return "com.other.app";
        }
    }

    @Test
    public void anotherPackageNameStopsBeforeTheScreen() {
        // create() ends in a NullPointerException, and no toast was shown before it.
        assertThrows(NullPointerException.class, () -> Robolectric.buildActivity(OtherPackage.class).create());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachLanguageButtonStartsWelcomeScreenInItsLanguage() throws Exception {
        Activity splash = StartApp.start();
        // Both buttons of the same dialog are clicked in turn, and each choose call takes its own
        // started intent.
        choose(splash, R.id.btnArab, "مرحبا", 1);
        choose(splash, R.id.btnEng, "Welcome", 2);
    }

    private static void choose(Activity splash, int button, String toast, int lang) {
        View view = ShadowDialog.getLatestDialog().findViewById(button);
        view.performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        ScreensTest.assertClicked(view);
        assertEquals(lang, ScreensTest.started(splash, MainActivity.class).getIntExtra("lang", 0));
    }
}
