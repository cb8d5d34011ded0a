/*
 * Shows the invite screen. Its share button sends the app's store link through a system chooser,
 * and both its close icon and the back key lead to MainActivity.
 */
package com.QualaBex.RealEarn;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class Invite extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        // Close goes through onBackPressed, so both ways out start MainActivity and finish this
        // screen.
        findViewById(R.id.iv_close).setOnClickListener(v -> onBackPressed());

        //share the app's store link
        findViewById(R.id.shareid).setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Invite a friend"));
        });
    }

    @Override
    public void onBackPressed() {
        // Instead of the default back behaviour, this starts MainActivity explicitly and then
        // finishes; NavigationTest checks both the started intent and isFinishing.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
