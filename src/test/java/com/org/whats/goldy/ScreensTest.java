/*
 * Walks the app's screens in Robolectric the way a user would. StartApp.start launches the splash
 * and waits out its delay, a click in the language dialog starts MainActivity, and each Next click
 * starts the following screen. Every helper takes the intent that the screen before it started and
 * builds the next activity from that intent, so the "lang" extra travels down the chain. The tests
 * then check the texts for each language, the store and policy links, the menu, Back and hover.
 */
package com.org.whats.goldy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.Toolbar;
import android.view.InputDevice;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Both the welcome and second screens are checked against these ids, paired by position with
     * the string ids passed to assertTexts.
     */
    static final int[] MAIN_VIEWS = {R.id.hiText, R.id.midText, R.id.btnRate, R.id.btnMore};
    static final int[] LAST_VIEWS = {R.id.hiText, R.id.midText, R.id.btnDown};
    static final String STORE = "https://play.google.com/store/apps/";

    /**
     * Takes one recorded activity start off the shadow of from, so each start can be checked only
     * once. If nothing was started, the intent is null and getComponent throws
     * NullPointerException.
     */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    // Each screen starts from the intent that the screen before it sent, as in the app.
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // setup() takes the new activity through create, start and resume with this intent as its
        // getIntent(), which is where the tests later read the lang extra.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /**
     * lang 1 clicks btnArab and any other value clicks btnEng. The dialog is already up because
     * start() has waited out the 4 seconds.
     */
    static MainActivity welcome(int lang) throws Exception {
        Activity splash = StartApp.start();
        ShadowDialog.getLatestDialog().findViewById(lang == 1 ? R.id.btnArab : R.id.btnEng).performClick();
        return next(splash, MainActivity.class);
    }

    /**
     * Every call builds a fresh chain from a new splash, so second(2) and a later last(1) share no
     * activities.
     */
    static Main2Activity second(int lang) throws Exception {
        MainActivity welcome = welcome(lang);
        welcome.findViewById(R.id.btnNext).performClick();
        return next(welcome, Main2Activity.class);
    }

    static Main3Activity last(int lang) throws Exception {
        Main2Activity second = second(lang);
        second.findViewById(R.id.btnNext).performClick();
        return next(second, Main3Activity.class);
    }

    /**
     * Button extends TextView, so button ids pass this cast too; any other view type throws
     * ClassCastException.
     */
    static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /**
     * Pairs views[i] with strings[i]. Extra string ids are ignored, but a shorter list throws
     * ArrayIndexOutOfBoundsException; with MAIN_VIEWS that means four string ids.
     */
    static void assertTexts(Activity screen, int[] views, int... strings) {
        for (int i = 0; i < views.length; i++) {
            assertEquals(screen.getString(strings[i]), text(screen, views[i]));
        }
    }

    /**
     * Expects the click to have left a ColorDrawable background of R.color.clicked; any other
     * drawable type fails the cast.
     */
    static void assertClicked(View button) {
        int clicked = button.getResources().getColor(R.color.clicked);
        assertEquals(clicked, ((ColorDrawable) button.getBackground()).getColor());
    }

    /**
     * Consumes a recorded start the same way started() does, so each click's intent is checked
     * once.
     */
    static void assertOpens(Activity screen, String url) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void welcomeScreenShowsTextsByLanguageAndNextCarriesIt() throws Exception {
        assertTexts(welcome(1), MAIN_VIEWS, R.string.arHi, R.string.arMidText, R.string.arBtnRate, R.string.arBtnMore);
        assertTexts(welcome(2), MAIN_VIEWS, R.string.engHi, R.string.engMidText, R.string.engBtnRate, R.string.engBtnMore);
        // With 2 chosen on the splash, the value has passed through the welcome screen's Next
        // click into Main2Activity's intent.
        assertEquals(2, second(2).getIntent().getIntExtra("lang", 0));
    }

    @Test
    public void withoutLanguageEachScreenToastsAndKeepsItsLayoutTexts() {
        Class<?>[] screens = {MainActivity.class, Main2Activity.class, Main3Activity.class};
        // The three screens word their failure toast differently, so each one gets its own
        // expected text.
        String[] toasts = {"Failed To Load Languages", "Failed to Load Languages", "Failed To Load Languages..."};
        for (int i = 0; i < screens.length; i++) {
            // Built with no intent and so no lang extra; asSubclass turns the Class<?> back into
            // an activity class for buildActivity.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // Without a language the texts stay as the layout sets them: hiText shows the app name
            // and midText is empty.
            assertEquals(screen.getString(R.string.app_name), text(screen, R.id.hiText));
            assertEquals("", text(screen, R.id.midText));
        }
    }

    @Test
    public void secondScreenShowsTextsByLanguageAndNextCarriesIt() throws Exception {
        assertTexts(second(1), MAIN_VIEWS, R.string.arTopExp, R.string.arMidExp, R.string.arBtnRate, R.string.arBtnMore);
        Main2Activity second = second(2);
        assertTexts(second, MAIN_VIEWS, R.string.engTopExp, R.string.engMidExp, R.string.engBtnRate, R.string.engBtnMore);
        View nextButton = second.findViewById(R.id.btnNext);
        nextButton.performClick();
        assertClicked(nextButton);
        // next() takes the start recorded by this click, and Main3Activity's intent still carries
        // lang 2.
        assertEquals(2, next(second, Main3Activity.class).getIntent().getIntExtra("lang", 0));
    }

    @Test
    public void lastScreenShowsTextsByLanguageAndDownloadOpensTheStore() throws Exception {
        Main3Activity arabic = last(1);
        assertTexts(arabic, LAST_VIEWS, R.string.arLast, R.string.arAskRate, R.string.arDownload);
        arabic.findViewById(R.id.btnDown).performClick();
        assertEquals("حمل آخر نسخة", ShadowToast.getTextOfLatestToast());
        // The Download link is the same in both languages; only the toast and the texts change.
        assertOpens(arabic, STORE + "details?id=com.whatsapp");

        Main3Activity english = last(2);
        assertTexts(english, LAST_VIEWS, R.string.engLast, R.string.engAskRate, R.string.engDownload);
        english.findViewById(R.id.btnDown).performClick();
        assertEquals("Download Latest Version", ShadowToast.getTextOfLatestToast());
        assertOpens(english, STORE + "details?id=com.whatsapp");
    }

    @Test
    public void rateAndMoreOpenTheirStorePages() throws Exception {
        Activity[] screens = {welcome(1), second(1)};
        // Each screen's More button names a different developer page, so the expected values go by
        // index.
        String[] developers = {"Example+Developers", "Sample+Apps"};
        for (int i = 0; i < screens.length; i++) {
            // Rate is checked before More is clicked, so each assertOpens finds the intent of the
            // click just made.
            screens[i].findViewById(R.id.btnRate).performClick();
            assertOpens(screens[i], STORE + "details?id=com.org.whats.goldy");
            screens[i].findViewById(R.id.btnMore).performClick();
            assertOpens(screens[i], STORE + "developer?id=" + developers[i]);
        }
    }

    @Test
    public void eachScreenMenuOpensPrivacyPolicyAndPassesOtherItemsOn() throws Exception {
        for (Activity screen : new Activity[] {welcome(1), second(1), last(1)}) {
            Menu menu = ((Toolbar) screen.findViewById(R.id.my_toolbar)).getMenu();
            // itemAbout is handled: the call returns true, shows a toast and starts a view intent
            // for the policy page.
            assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.itemAbout)));
            assertEquals("Privacy Policy", ShadowToast.getTextOfLatestToast());
            assertOpens(screen, "https://sites.google.com/view/exampledevelopers/privacy-policy");
            // An item with id 1, added here, is not handled, so the call returns false.
            assertFalse(screen.onOptionsItemSelected(menu.add(0, 1, 0, "other")));
        }
    }

    @Test
    public void backOnWelcomeScreenMovesTaskToBackAndFinishes() throws Exception {
        MainActivity welcome = welcome(1);
        welcome.onBackPressed();
        // Back does both here: it moves the task to the background and leaves the activity
        // finishing.
        assertTrue(shadowOf(welcome).isTaskMovedToBack());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void hoverOverNextSetsBlueBackground() throws Exception {
        for (Activity screen : new Activity[] {welcome(1), second(1)}) {
            View nextButton = screen.findViewById(R.id.btnNext);
            // The arguments are down time 0, event time 0, hover enter, x 1, y 1 and no meta
            // state.
            MotionEvent hover = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_ENTER, 1, 1, 0);
            // View dispatch routes hover actions to hover handling only from a pointer-class
            // source such as the mouse.
            hover.setSource(InputDevice.SOURCE_MOUSE);
            assertTrue(nextButton.dispatchGenericMotionEvent(hover));
            // The shadow records which resource the new background was created from, which shows
            // that nextblue was set on hover.
            assertEquals(R.drawable.nextblue, shadowOf(nextButton.getBackground()).getCreatedFromResId());
        }
    }
}
