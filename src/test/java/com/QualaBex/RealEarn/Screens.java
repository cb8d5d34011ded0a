package com.QualaBex.RealEarn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** What the tests do as a user: open a screen, tap, wait, and read what it shows. */
final class Screens {
    private Screens() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("JobCash", Context.MODE_PRIVATE);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** A screen just made (onCreate): the settings, which the database posts, have not arrived yet. */
    static <T extends Activity> T beforeSettings(Class<T> screen) {
        return Robolectric.buildActivity(screen).create().get();
    }

    /** A screen opened and then closed for good, as after finish(). */
    static <T extends Activity> T closed(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().pause().stop().destroy().get();
    }

    /** A setting written again with its value: every listener still on the database hears it. */
    static void settingRewritten() {
        FirebaseDatabase.getInstance().getReference("math_point").setValue(10);
        waitSeconds(0);
    }

    /** Runs the main thread's clock on: posted work, ad callbacks and countdowns. */
    static void waitSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        waitSeconds(0);
    }

    /** A finger's tap on the word over an icon's shape, sent to the window: the icon must take it. */
    static void tapWord(Activity screen, int icon, String word) {
        TextView label = (TextView) ((ViewGroup) screen.findViewById(icon).getParent()).getChildAt(1);
        assertEquals(word, label.getText().toString());
        int[] at = new int[2];
        label.getLocationInWindow(at);
        float x = at[0] + label.getWidth() / 2f;
        float y = at[1] + label.getHeight() / 2f;
        View window = screen.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        waitSeconds(0);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of a view in the dialog on top. */
    static String dialogText(int id) {
        return ((TextView) latestDialog().findViewById(id)).getText().toString();
    }

    /** Whole minutes until the break stored under that name (prefs file and key alike) ends. */
    static long breakMinutesLeft(String name) {
        long end = Long.parseLong(RuntimeEnvironment.getApplication()
                .getSharedPreferences(name, Context.MODE_PRIVATE).getString(name, "0"));
        return (end - System.currentTimeMillis()) / 60000;
    }

    static Intent nextStarted(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }
}
