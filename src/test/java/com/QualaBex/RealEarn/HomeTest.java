/*
 * Robolectric tests of the home screen and Redeem, driven through the Screens helpers, which share
 * the "JobCash" prefs and advance the main looper by hand. The launcher intent opens MainActivity
 * with the saved balance, email and a working drawer. Offer tiles and the spin item are refused
 * with a country dialog. The settings and drawer links open fixed URLs only once the settings have
 * arrived.
 */
package com.QualaBex.RealEarn;

import static com.QualaBex.RealEarn.Screens.beforeSettings;
import static com.QualaBex.RealEarn.Screens.nextStarted;
import static com.QualaBex.RealEarn.Screens.open;
import static com.QualaBex.RealEarn.Screens.prefs;
import static com.QualaBex.RealEarn.Screens.tap;
import static com.QualaBex.RealEarn.Screens.tapWord;
import static com.QualaBex.RealEarn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void launcherOpensHomeWithBalanceEmailAndDrawer() {
        // commit writes synchronously, so the balance and email are stored before setup lets the
        // activity read them.
        prefs().edit().putInt("point", 1234).putString("email", "user@example.com").commit();
        Context app = RuntimeEnvironment.getApplication();
        // Building from the manifest's launcher intent checks that MainActivity is the launcher
        // entry, not merely that it can be constructed.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals("1234", text(home, R.id.tv_point));
        assertEquals("user@example.com", text(home, R.id.emailtextid));
        // tapWord sends a real touch at the centre of the "Menu" label through the window, so the
        // menu icon underneath must be the view that receives it.
        tapWord(home, R.id.menu, "Menu");
        // the drawer slides in as frames are drawn; Robolectric's window draws none by itself
        Canvas frame = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        // Sixty steps of 16 ms give about 960 ms of animation; each step idles the looper and then
        // draws one frame, so the drawer's slide can complete.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.getWindow().getDecorView().draw(frame);
        }
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer)).isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void offersStayClosedWithoutTunnel() {
        MainActivity home = open(MainActivity.class);
        // Each tile is tapped in turn; assertRefused dismisses the dialog, so the next tap's
        // dialog becomes the latest one checked.
        for (int tile : new int[] {R.id.lldailychecking, R.id.llquiz, R.id.watchvideo, R.id.watchvideos,
                R.id.readnews, R.id.llspinner}) {
            tap(home, tile);
            assertRefused(home);
        }
        // The spin item lives in the drawer, which both home and Redeem host, so it is checked on
        // each screen.
        drawerItem(home, R.id.spinid);
        assertRefused(home);
        Redeem redeem = open(Redeem.class);
        drawerItem(redeem, R.id.spinid);
        assertRefused(redeem);
    }

    @Test
    public void linksOpenFromSettings() {
        for (Class<? extends Activity> screen : List.of(MainActivity.class, Redeem.class)) {
            Activity activity = open(screen);
            tap(activity, R.id.aboutus);
            // The aboutus button opens the same link as the drawer's telegram item.
            assertEquals("https://example.com/telegram", nextStarted(activity).getDataString());
            // items and links are parallel arrays: the item at index i must open the link at index
            // i. The rating item opens the store page for this package.
            int[] items = {R.id.telegram, R.id.privacy, R.id.youtube, R.id.rating};
            String[] links = {"https://example.com/telegram", "https://example.com/privacy",
                    "https://example.com/how-to-work",
                    "https://play.google.com/store/apps/details?id=com.QualaBex.RealEarn"};
            for (int i = 0; i < items.length; i++) {
                drawerItem(activity, items[i]);
                Intent link = nextStarted(activity);
                assertEquals(Intent.ACTION_VIEW, link.getAction());
                assertEquals(links[i], link.getDataString());
            }
        }
    }

    @Test
    public void linksWaitForSettings() {
        for (Class<? extends Activity> screen : List.of(MainActivity.class, Redeem.class)) {
            // beforeSettings runs only create, so the settings the database posts have not arrived
            // yet, and none of these taps may start anything.
            Activity activity = beforeSettings(screen);
            activity.findViewById(R.id.aboutus).performClick();
            for (int item : new int[] {R.id.telegram, R.id.privacy, R.id.youtube}) {
                drawerItem(activity, item);
            }
            // nextStarted pops the next started intent, so one null check covers the aboutus tap
            // and all three drawer items.
            assertNull(nextStarted(activity));
        }
    }

    private static void drawerItem(Activity screen, int item) {
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item through the menu's selection handling without
        // opening the drawer.
        drawer.getMenu().performIdentifierAction(item, 0);
    }

    private static void assertRefused(Activity screen) {
        // The refusal must be the most recent AlertDialog. Dismissing it keeps it from being
        // picked up by the next check, and the null intent proves the offer itself never opened.
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refusal.isShowing());
        assertTrue(shadowOf(refusal).getMessage().toString().startsWith("This offer is not available in your country"));
        refusal.dismiss();
        assertNull(nextStarted(screen));
    }
}
