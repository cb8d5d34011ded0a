/*
 * An Android screen that opens a sequence of video links one at a time and pays points once a
 * fixed wait has run after each one. Payout amounts, a notice text, the links and a break length
 * are read from the root of the Firebase Realtime Database through a listener that lives until
 * onDestroy. On each button press, timerforwatch checks the saved break deadline first, and then
 * the persisted videocount picks which link to open. Each opener starts a countdown whose finish
 * raises videocount and point and writes both to the "JobCash" preferences, which onResume reads
 * back. After eight videos a bonus dialog leads to a two-minute countdown that pays
 * point_for_install and saves a new break deadline.
 */
package com.QualaBex.RealEarn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.iwgang.countdownview.CountdownView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.valdesekamdem.library.mdtoast.MDToast;

public class WatchVideo extends AppCompatActivity {

    /**
     * Close icon; a tap on it goes through onBackPressed, so leaving by the icon and by the back
     * key behaves the same.
     */
    ImageView iv_close;
    /**
     * Single action button. The countdowns also use it to show the seconds left, and they disable
     * it while one is running.
     */
    Button readnews;
    /**
     * tv_watchcount shows "videocount/10" and is refreshed only in onResume, not when a countdown
     * finishes.
     */
    TextView textreadnews, tv_watchcount;
    /**
     * Holds only the most recently started countdown. Each countdownN call replaces it, and
     * onBackPressed, showadsforclick and onDestroy cancel whatever it points to at that moment.
     */
    CountDownTimer countDownTimer;
    /**
     * Kept so that onDestroy can unregister the same listener from the root location it was added
     * to.
     */
    ValueEventListener settingsListener;
    /**
     * Set true on the first tick of any countdown and false in its onFinish, so it marks a
     * countdown that has ticked at least once and not yet finished.
     */
    boolean isRunning = false;

    /**
     * Filled as strings in onDataChange. Until the first snapshot arrives they stay null, and the
     * button handler checks youtubelinkbonus for that.
     */
    private String youtubelink1,youtubelink2,youtubelink3,youtubelink4,youtubelink5,youtubelink6,youtubelink7,youtubelink8,youtubelink9,youtubelink10,youtubelinkbonus;
    /**
     * Break length in minutes. waitforvideos turns it into an absolute deadline in milliseconds.
     */
    private long break_time;

    /**
     * Points paid by the bonus countdown, and the amount shown in the bonus dialog text.
     */
    int point_for_install;
    /**
     * videocount is the persisted progress index that chooses the next link. read_point is the
     * reward for each ordinary video. point is an in-memory copy of the stored balance, which each
     * finish adds to and writes back.
     */
    int videocount, read_point, point;
    float dollarcount;

    /**
     * Builder, view and countdown widget for the break-remaining dialog built in timerforwatch. A
     * fresh set is made each time that dialog is shown.
     */
    AlertDialog.Builder mBuilder;
    View mView;
    CountdownView mCountdownView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video);

        // Initializes Firebase before FirebaseDatabase.getInstance() is used just below.
        FirebaseApp.initializeApp(this);

        DatabaseReference rootref = FirebaseDatabase.getInstance().getReference();
        // Listens on the whole database root, so any change anywhere re-runs onDataChange and
        // overwrites all the settings fields. The callback is delivered later on the main thread,
        // which is why textreadnews is already assigned by the time it sets the notice text.
        settingsListener = rootref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // The ""+ concatenation turns a missing child into the text "null". These two
                // counts must therefore be present as whole numbers, or Integer.parseInt throws
                // NumberFormatException.
                String point_install = ""+ snapshot.child("point_for_install").getValue();
                point_for_install = Integer.parseInt(point_install);
                String point_in_video = ""+ snapshot.child("point_for_ytvideos").getValue();
                read_point = Integer.parseInt(point_in_video);
                String noticeYoutube = ""+ snapshot.child("Notice_Youtube").getValue();
                textreadnews.setText(noticeYoutube);
                youtubelink1 = ""+ snapshot.child("Youtube1").getValue();
                youtubelink2 = ""+ snapshot.child("Youtube2").getValue();
                youtubelink3 = ""+ snapshot.child("Youtube3").getValue();
                youtubelink4 = ""+ snapshot.child("Youtube4").getValue();
                youtubelink5 = ""+ snapshot.child("Youtube5").getValue();
                youtubelink6 = ""+ snapshot.child("Youtube6").getValue();
                youtubelink7 = ""+ snapshot.child("Youtube7").getValue();
                youtubelink8 = ""+ snapshot.child("Youtube8").getValue();
                youtubelink9 = ""+ snapshot.child("Youtube").getValue();
                youtubelink10 = ""+ snapshot.child("Youtube10").getValue();
                youtubelinkbonus = ""+ snapshot.child("Youtube_bonus").getValue();
                // Firebase gives whole numbers back as Long, so the cast works only when
                // break_time_yt holds an integer value.
                break_time = (long)snapshot.child("break_time_yt").getValue();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a read failure the error message is shown as a toast. The settings fields
                // keep whatever values they had before.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        iv_close = findViewById(R.id.iv_close);
        readnews = findViewById(R.id.readnews);
        textreadnews = findViewById(R.id.textreadnews);
        tv_watchcount = findViewById(R.id.tv_watchcount);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each press does three things in order: show an interstitial ad, run the break check
        // (which may reset videocount), and then open the link chosen by the current videocount.
        // The reset must come first so that a finished break starts again at index 0.
        readnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (youtubelinkbonus == null) { // the links come with the settings, not here yet
                    return;
                }
                StartAppAd.showAd(getApplicationContext());
                timerforwatch();
                // Each test matches exactly one value, so at most one opener runs. For example,
                // videocount 3 goes only to ytlink3. Values 9 and above match nothing, so during a
                // break the press just shows the timer dialog.
                if (videocount >= 0 && videocount <= 0)
                {
                    ytlink0();
                }
                if (videocount >= 1 && videocount <= 1)
                {
                    ytlink1();
                }
                if (videocount >= 2 && videocount <= 2)
                {
                    ytlink2();
                }
                if (videocount >= 3 && videocount <= 3)
                {
                    ytlink3();
                }
                if (videocount >= 4 && videocount <= 4)
                {
                    ytlink4();
                }
                if (videocount >= 5 && videocount <= 5)
                {
                    ytlink5();
                }
                if (videocount >= 6 && videocount <= 6)
                {
                    ytlink6();
                }
                if (videocount >= 7 && videocount <= 7)
                {
                    ytlink7();
                }
                // At eight videos no link is opened directly. A non-cancelable dialog offers the
                // bonus, and only its button moves the flow on.
                if(videocount == 8) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(WatchVideo.this);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView =
                            LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_dollar, viewGroup, false);
                    TextView wincointext = dialogView.findViewById(R.id.wincointext);
                    Button collect = dialogView.findViewById(R.id.collectid);
                    // The bonus amount comes from point_for_install as last read from the
                    // settings.
                    wincointext.setText("Collect your \n " + String.valueOf(point_for_install) + " Bonus !");
                    collect.setText("Get Bonus");
                    builder.setView(dialogView);
                    AlertDialog alertDialog = builder.create();

                    // A transparent window background lets the inflated layout draw its own shape.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    alertDialog.show();
                    alertDialog.setCancelable(false);

                    // The collect button is the only way out of the dialog, because
                    // setCancelable(false) blocks back and outside taps.
                    collect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();

                            showadsforclick();
                        }
                    });


                }


            }
        });
    }

    /**
     * Compares now with the deadline saved by waitforvideos. A missing deadline defaults to "0",
     * so the first run always counts as past it. Once the deadline has passed and videocount is at
     * least 9, the counter goes back to 0 in both memory and preferences. Before the deadline it
     * only shows a dialog counting down the remaining milliseconds and leaves videocount alone.
     */
    public void timerforwatch(){
        SharedPreferences sharedPref = getSharedPreferences("videostime", MODE_PRIVATE);
        // The deadline is stored as a decimal string, so Long.parseLong rebuilds the
        // epoch-millisecond value written by waitforvideos.
        long getstoredtime = Long.parseLong(sharedPref.getString("videostime", "0"));
        long currentTime = System.currentTimeMillis();
        if(currentTime > getstoredtime){
            // A deadline in the past with videocount below 9 changes nothing, so ordinary videos
            // go on in sequence.
            if(videocount==9 || videocount > 9){
                videocount = 0;
                SharedPreferences.Editor editor2 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor2.putInt("videocount", 0);
                editor2.apply();
            }

        }else {
            mBuilder = new AlertDialog.Builder(WatchVideo.this);
            mView = getLayoutInflater().inflate(R.layout.dialog_timer, null);
            mCountdownView = mView.findViewById(R.id.ll);
            // Example: a deadline 300000 ms ahead starts the widget at five minutes.
            mCountdownView.start(getstoredtime - currentTime);
            mBuilder.setView(mView);
            AlertDialog dialog = mBuilder.create();
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Index 0 opens the bonus link in whichever app handles ACTION_VIEW, then starts the 60-second
     * reward countdown in this activity.
     */
    public void ytlink0() {

        Uri uri = Uri.parse(youtubelinkbonus);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown();
    }

    /**
     * Each ytlinkN has the same pattern: parse a link, hand it to an external viewer, show a wait
     * toast, and start its own countdownN.
     */
    public void ytlink1() {

        Uri uri = Uri.parse(youtubelink1);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown1();
    }

    public void ytlink2() {

        Uri uri = Uri.parse(youtubelink2);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown2();
    }

    /**
     * Index 3 opens a fixed address written here, not a link taken from the settings.
     */
    public void ytlink3() {

        Uri uri = Uri.parse("https://site-one.example/");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown3();
    }

    public void ytlink4() {

        Uri uri = Uri.parse(youtubelink4);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown4();
    }

    public void ytlink5() {

        Uri uri = Uri.parse(youtubelink5);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown5();
    }

    public void ytlink6() {

        // Index 6 also opens the fixed address instead of a settings link.
        Uri uri = Uri.parse("https://site-one.example/");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown6();
    }

    public void ytlink7() {

        Uri uri = Uri.parse(youtubelink7);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown7();
    }

    /**
     * Same open-then-countdown steps for the eighth settings link.
     */
    public void ytlink8() {

        Uri uri = Uri.parse(youtubelink8);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown8();
    }

    /**
     * Opens youtubelink9, which onDataChange fills from the child named "Youtube".
     */
    public void ytlink9() {

        Uri uri = Uri.parse(youtubelink9);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown9();
    }

    /**
     * Same steps for youtubelink10, then countdown10.
     */
    public void ytlink10() {

        Uri uri = Uri.parse(youtubelink10);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown10();
    }

    /**
     * Reached only from the bonus dialog's collect button.
     */
    public void showadsforclick(){


        ytlink0();
        countDownTimer.cancel(); // the bonus link runs on the bonus countdown alone
        // Starts the two-minute bonus countdown, which replaces the cancelled 60-second one in
        // countDownTimer.
        countdownforclick();
    }

    /**
     * Counts 60 seconds in one-second ticks. When it finishes, it re-enables the button, adds one
     * to videocount and adds read_point to point, persists both, and shows a win toast. The
     * counter and balance only change if the timer reaches onFinish, so cancelling it pays
     * nothing.
     */
    void countdown() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so the first tick near 60000 ms shows "59" or "60"
                // depending on timing.
                String seconds = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(seconds);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {

                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);


                // Example: videocount 2 and point 40 with read_point 5 become 3 and 45, and the
                // next press opens index 3.
                videocount = videocount + 1;
                point = point + read_point;


                // Both values go to the same "JobCash" file that onResume reads. apply() writes
                // them in the background without blocking the UI thread.
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("videocount", videocount);
                editor.apply();

                SharedPreferences.Editor editor2 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor2.putInt("point", point);
                editor2.apply();


                MDToast.makeText(WatchVideo.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", MDToast.LENGTH_LONG).show();


            }
        }.start();
    }
    /**
     * Same 60-second reward timer, started by ytlink1.
     */
    void countdown1() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(seconds);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {

                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);


                videocount = videocount + 1;
                point = point + read_point;


                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("videocount", videocount);
                editor.apply();

                SharedPreferences.Editor editor2 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor2.putInt("point", point);
                editor2.apply();


                MDToast.makeText(WatchVideo.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", MDToast.LENGTH_LONG).show();


            }
        }.start();
    }

    /**
     * Same reward timer, started by ytlink2.
     */
    void countdown2() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(seconds);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {

                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);


                videocount = videocount + 1;
                point = point + read_point;


                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("videocount", videocount);
                editor.apply();

                SharedPreferences.Editor editor2 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor2.putInt("point", point);
                editor2.apply();


                MDToast.makeText(WatchVideo.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", MDToast.LENGTH_LONG).show();


            }
        }.start();
    }
    /**
     * Same reward timer, started by ytlink3.
     */
    void countdown3() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(seconds);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {

                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);


                videocount = videocount + 1;
                point = point + read_point;


                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("videocount", videocount);
                editor.apply();

                SharedPreferences.Editor editor2 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor2.putInt("point", point);
                editor2.apply();


                MDToast.makeText(WatchVideo.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", MDToast.LENGTH_LONG).show();


            }
        }.start();
    }
    /**
     * Same reward timer, started by ytlink4.
     */
    void countdown4() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(seconds);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {

                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);


                videocount = videocount + 1;
                point = point + read_point;


                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("videocount", videocount);
                editor.apply();

                SharedPreferences.Editor editor2 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor2.putInt("point", point);
                editor2.apply();


                MDToast.makeText(WatchVideo.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", MDToast.LENGTH_LONG).show();


            }
        }.start();
    }
    /**
     * Same reward timer, started by ytlink5.
     */
    void countdown5() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(seconds);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {

                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);


                videocount = videocount + 1;
                point = point + read_point;


                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("videocount", videocount);
                editor.apply();

                SharedPreferences.Editor editor2 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor2.putInt("point", point);
                editor2.apply();


                MDToast.makeText(WatchVideo.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", MDToast.LENGTH_LONG).show();


            }
        }.start();
    }
    /**
     * Same reward timer, started by ytlink6.
     */
    void countdown6() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(seconds);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {

                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);


                videocount = videocount + 1;
                point = point + read_point;


                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("videocount", videocount);
                editor.apply();

                SharedPreferences.Editor editor2 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor2.putInt("point", point);
                editor2.apply();


                MDToast.makeText(WatchVideo.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", MDToast.LENGTH_LONG).show();


            }
        }.start();
    }
    /**
     * Same reward timer, started by ytlink7. Its finish moves videocount from 7 to 8, which brings
     * up the bonus dialog on the next press.
     */
    void countdown7() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(seconds);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {

                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);


                videocount = videocount + 1;
                point = point + read_point;


                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("videocount", videocount);
                editor.apply();

                SharedPreferences.Editor editor2 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor2.putInt("point", point);
                editor2.apply();


                MDToast.makeText(WatchVideo.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", MDToast.LENGTH_LONG).show();


            }
        }.start();
    }
    /**
     * Same reward timer, started by ytlink8.
     */
    void countdown8() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(seconds);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {

                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);


                videocount = videocount + 1;
                point = point + read_point;


                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("videocount", videocount);
                editor.apply();

                SharedPreferences.Editor editor2 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor2.putInt("point", point);
                editor2.apply();


                MDToast.makeText(WatchVideo.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", MDToast.LENGTH_LONG).show();


            }
        }.start();
    }
    /**
     * Same reward timer, started by ytlink9.
     */
    void countdown9() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(seconds);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {

                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);


                videocount = videocount + 1;
                point = point + read_point;


                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("videocount", videocount);
                editor.apply();

                SharedPreferences.Editor editor2 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor2.putInt("point", point);
                editor2.apply();


                MDToast.makeText(WatchVideo.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", MDToast.LENGTH_LONG).show();


            }
        }.start();
    }

    /**
     * Same reward timer, started by ytlink10.
     */
    void countdown10() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(seconds);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {

                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);


                videocount = videocount + 1;
                point = point + read_point;


                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("videocount", videocount);
                editor.apply();

                SharedPreferences.Editor editor2 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor2.putInt("point", point);
                editor2.apply();


                MDToast.makeText(WatchVideo.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", MDToast.LENGTH_LONG).show();


            }
        }.start();
    }


    /**
     * Bonus countdown of 120 seconds. When it finishes, it shows another ad, sets the break
     * deadline, moves videocount from 8 to 9, adds point_for_install to point, and persists both
     * values. Reaching 9 is what makes timerforwatch gate the next round behind the break.
     */
    void countdownforclick() {
        countDownTimer = new CountDownTimer(120000, 1000) {
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(seconds);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            public void onFinish() {

                isRunning = false;

                StartAppAd.showAd(getApplicationContext());
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);

                // The deadline is written before the count is stored, so both take effect together
                // for the next button press.
                waitforvideos();
                videocount = videocount + 1;


                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("videocount", videocount);
                editor.apply();

                // Example: point 80 with point_for_install 20 becomes 100.
                point = point + point_for_install;


                SharedPreferences.Editor editor2 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor2.putInt("point", point);
                editor2.apply();
                MDToast.makeText(WatchVideo.this, "Congratulation \n You Win " + String.valueOf(point_for_install) + " as Bonus", MDToast.LENGTH_LONG).show();


            }
        }.start();

    }

    @Override
    protected void onResume() {
        // Reloads progress and balance every time the screen comes back, for example after the
        // external video app closes, so the display and later rewards start from the saved values.
        videocount = getSharedPreferences("JobCash", MODE_PRIVATE).getInt("videocount", 0);
        tv_watchcount.setText(String.valueOf(videocount)+"/10");
        point = getSharedPreferences("JobCash", MODE_PRIVATE).getInt("point", 0);
        dollarcount = getSharedPreferences("JobCash", MODE_PRIVATE).getFloat("dollarcount", 0);

        super.onResume();
    }

    /**
     * Sets the deadline to now plus break_time minutes. For example, break_time 30 gives 30 × 60 ×
     * 1000 = 1,800,000 ms ahead. The value is saved as a string under "videostime" for
     * timerforwatch to parse.
     */
    public void waitforvideos(){

        // Calculate future time in milliseconds
        long futureTime = System.currentTimeMillis() + (break_time * 60L * 1000L);

        // Store future time in SharedPreferences
        SharedPreferences.Editor sharedPrefEditor = getSharedPreferences("videostime", MODE_PRIVATE).edit();
        sharedPrefEditor.putString("videostime", "" + futureTime);
        sharedPrefEditor.apply();



    }

    @Override
    public void onBackPressed() {
        // isRunning is only true after a tick, so countDownTimer is assigned here. Cancelling it
        // means a countdown left behind pays nothing.
        if (isRunning){
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            countDownTimer.cancel();

        }
        else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters the root listener so that later database changes do not write to this
        // destroyed activity's views. Any pending countdown is stopped for the same reason.
        FirebaseDatabase.getInstance().getReference().removeEventListener(settingsListener);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
