package com.QualaBex.RealEarn;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: the launcher intent from the manifest opens
 * MainActivity, and what the home screen shows is printed. Not part of the test suite; run it
 * with the README's start command. -Dpoint=N and -Demail=E set the saved balance and email first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("JobCash", Context.MODE_PRIVATE).edit()
                .putInt("point", Integer.getInteger("point", 0))
                .putString("email", System.getProperty("email", "")).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        StringBuilder screen = new StringBuilder("== " + home.getClass().getSimpleName() + " ==\n");
        print(home.findViewById(R.id.drawer), screen);
        screen.append("-- drawer --\n");
        NavigationView drawer = home.findViewById(R.id.nav_view);
        print(drawer.getHeaderView(0), screen);
        for (int i = 0; i < drawer.getMenu().size(); i++) {
            screen.append(drawer.getMenu().getItem(i).getTitle()).append('\n');
        }
        System.out.print(screen);
    }

    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || view instanceof NavigationView) { // printed apart
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view.getContentDescription() != null) {
            out.append('[').append(view.getContentDescription()).append("]\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
