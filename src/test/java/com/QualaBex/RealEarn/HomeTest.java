package com.QualaBex.RealEarn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void launcherStartsHomeWithBalance() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("JobCash", Context.MODE_PRIVATE).edit()
                .putInt("point", 1234).putString("email", "user@example.com").commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("1234", ((TextView) home.findViewById(R.id.tv_point)).getText().toString());
        assertEquals("user@example.com", ((TextView) home.findViewById(R.id.emailtextid)).getText().toString());
    }
}
