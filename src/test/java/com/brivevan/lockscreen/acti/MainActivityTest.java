/*
 * Robolectric tests that drive the app through MainActivity's buttons and Back key, then build
 * each started screen from the exact Intent MainActivity sent. Each test's start() builds a fresh
 * MainActivity, whose onCreate also refills the static ad lists and mainHandler that AdScreen
 * relies on. Patterns are drawn with touch events at node centres and preferences are read back
 * directly. The main looper is idled wherever a screen closes MainActivity through a posted
 * message.
 */
package com.brivevan.lockscreen.acti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.brivevan.lockscreen.Commonclasses.AdManager;
import com.brivevan.lockscreen.Commonclasses.AdScreen;
import com.brivevan.lockscreen.PrefKeys;
import com.brivevan.lovepatternlockscreen.R;
import com.google.android.gms.ads.InterstitialAd;
import com.takwolf.android.lock9.Lock9View;
import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The app's screens, each reached from MainActivity as the app runs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void start() {
        // setup() runs onCreate through onResume, so the static handler, ad lists and interstitial
        // exist before any test body runs.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The README's start command runs this: it prints what MainActivity's screen shows. */
    @Test
    public void startShowsButtonsThatOpenEachScreen() {
        print(main.getWindow().getDecorView(), "");
        open(R.id.set_pattern, setPatternActivity.class);
        open(R.id.choose_wallpaper, wallpaper_chooser_activity.class);
        open(R.id.open_lockscreen, lockscreenactivity.class);
        main.onBackPressed();
        // Back only starts AdScreen; MainActivity itself is not finishing afterwards.
        assertEquals(AdScreen.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void patternDrawnTwiceIsSaved() {
        setPatternActivity screen = open(R.id.set_pattern, setPatternActivity.class);
        Lock9View view = screen.findViewById(R.id.lock_9_view);
        // The first draw moves the screen to its confirm step; only a matching second draw saves.
        draw(view, 1, 2, 3, 5);
        assertEquals("Confirm Pattern", text(screen.findViewById(R.id.textView)));
        draw(view, 1, 2, 3, 5);
        assertEquals("1235", pref(PrefKeys.passwordKey));
        assertEquals("1", pref(PrefKeys.activeKey));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shortOrDifferentDrawStartsOver() {
        setPatternActivity screen = open(R.id.set_pattern, setPatternActivity.class);
        Lock9View view = screen.findViewById(R.id.lock_9_view);
        // A three-node first draw is accepted; the two-node second draw then fails the length rule
        // and resets to the first step.
        draw(view, 1, 2, 3);
        draw(view, 4, 5);
        assertEquals("Pattern length must be greater than 3", ShadowToast.getTextOfLatestToast());
        assertEquals("Draw unlock pattern", text(screen.findViewById(R.id.textView)));
        // A fresh first draw, then a reversed one: same nodes in another order count as different,
        // so the screen resets again.
        draw(view, 1, 2, 3);
        draw(view, 3, 2, 1);
        assertEquals("wrong Pattern !! try again", ShadowToast.getTextOfLatestToast());
        assertEquals("Draw unlock pattern", text(screen.findViewById(R.id.textView)));
        // After the reset this counts as a new first draw, so only the confirm step is reached and
        // nothing is stored yet.
        draw(view, 3, 2, 1);
        assertEquals("Confirm Pattern", text(screen.findViewById(R.id.textView)));
        assertNull(pref(PrefKeys.passwordKey));
        // the crop screen's result is read and nothing else happens
        screen.onActivityResult(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, null);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void chosenWallpaperShowsBehindLockScreen() {
        lockscreenactivity lock = open(R.id.open_lockscreen, lockscreenactivity.class);
        // Before any choice the preference is unset, so the loader falls back to "img1".
        assertEquals(R.drawable.img1, shadowOf(lock.findViewById(R.id.lock_9_view).getBackground()).getCreatedFromResId());

        wallpaper_chooser_activity chooser = open(R.id.choose_wallpaper, wallpaper_chooser_activity.class);
        GridView grid = chooser.findViewById(R.id.gd);
        assertEquals(25, grid.getAdapter().getCount());
        // Child 4 is the fifth cell, whose click stores "img5" and finishes the chooser.
        grid.getChildAt(4).performClick();
        assertTrue(chooser.isFinishing());

        lock = open(R.id.open_lockscreen, lockscreenactivity.class);
        assertEquals(R.drawable.img5, shadowOf(lock.findViewById(R.id.lock_9_view).getBackground()).getCreatedFromResId());
    }

    @Test
    public void exitScreenYesClosesTheApp() {
        AdScreen exit = openExitScreen();
        exit.findViewById(R.id.yes).performClick();
        // Yes only posts message 111; idle() delivers it so MainActivity's finish() has run before
        // the assert.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitScreenNoClosesOnlyItself() {
        AdScreen exit = openExitScreen();
        exit.findViewById(R.id.no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void exitScreenTwoBacksWithinTwoSecondsCloseTheApp() {
        AdScreen exit = openExitScreen();
        exit.onBackPressed();
        // 2001 ms exceeds the two-second window, so the next Back counts as a first press again
        // and closes nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        // This press falls within two seconds of the previous one, so it closes both screens once
        // the looper runs.
        exit.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitScreenGridOpensTheTappedApp() {
        RecyclerView grid = openExitScreen().findViewById(R.id.recyler_grid_ads);
        // One grid cell per entry in MainActivity's static list, in the same order.
        assertEquals(MainActivity.adAppNames.size(), grid.getChildCount());
        View cell = grid.getChildAt(1);
        assertEquals(MainActivity.adAppNames.get(1), text(cell.findViewById(R.id.appname_gridview_ads)));
        cell.performClick();
        Intent link = shadowOf((Activity) grid.getContext()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Index 1 of adLinks matches index 1 of adAppNames because the lists are index-aligned.
        assertEquals(MainActivity.adLinks.get(1), link.getDataString());
    }

    @Test
    public void exitScreenWithoutNetworkHasNoGrid() {
        // With no active network the exit screen leaves its grid without an adapter.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        RecyclerView grid = openExitScreen().findViewById(R.id.recyler_grid_ads);
        assertNull(grid.getAdapter());
    }

    @Test
    public void closedInterstitialIsReplacedByANewlyLoadedOne() {
        InterstitialAd shown = AdManager.adInterstitial;
        // Closing the shown ad makes AdManager load a new one into the same static field, with the
        // same unit id.
        shown.getAdListener().onAdClosed();
        assertNotSame(shown, AdManager.adInterstitial);
        assertEquals(main.getString(R.string.inter_ad), AdManager.adInterstitial.getAdUnitId());
    }

    private <T extends Activity> T open(int button, Class<T> screen) {
        main.findViewById(button).performClick();
        // The started Intent is checked, then reused to build the screen so its extras reach the
        // new activity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private AdScreen openExitScreen() {
        main.onBackPressed();
        return Robolectric.buildActivity(AdScreen.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private String pref(String key) {
        // null as the default makes an unset key distinguishable from any stored string.
        return PreferenceManager.getDefaultSharedPreferences(main).getString(key, null);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Draws the nodes, numbered 1 to 9 row by row, with touch events on the pattern view. */
    private static void draw(Lock9View view, int... nodes) {
        // Uses the same centring as Lock9View. For example, a 300 by 600 view gives cell 100, left
        // 0 and top 150, so node 5 is at (150, 300).
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        float left = (view.getWidth() - 3 * cell) / 2, top = (view.getHeight() - 3 * cell) / 2;
        int action = MotionEvent.ACTION_DOWN;
        for (int node : nodes) {
            touch(view, action, left + ((node - 1) % 3 + 0.5f) * cell, top + ((node - 1) / 3 + 0.5f) * cell);
            // Only the first touch is DOWN; later nodes are reached by MOVE, as a dragging finger
            // would.
            action = MotionEvent.ACTION_MOVE;
        }
        // UP only reports and clears the marked nodes, so its position does not matter.
        touch(view, MotionEvent.ACTION_UP, 0, 0);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void print(View view, String indent) {
        // Hidden views, INVISIBLE or GONE, are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level deeper adds two spaces of indent, so the printout shows the view
                // tree.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
