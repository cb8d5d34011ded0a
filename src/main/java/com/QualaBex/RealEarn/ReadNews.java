/*
 * Runs a timed link-visiting task that pays in-app coins. Each tap on the main button shows a
 * StartApp ad, opens one remotely configured web link in another app and starts a countdown; when
 * the countdown finishes, the visit counter and the coin balance go up. The counter and coins live
 * in the "JobCash" SharedPreferences file and the cooldown deadline in "newstime"; onResume loads
 * them, and each timer's onFinish and waitfornews write them. Links, rewards and the break length
 * come from a Firebase Realtime Database listener on the root, so the button does nothing until
 * the first snapshot arrives. At count 8 a dialog offers a bonus visit with a longer timer and its
 * own reward, after which the cooldown starts, and timerforwatch later resets the counter.
 */
package com.QualaBex.RealEarn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

public class ReadNews extends AppCompatActivity {
    /**
     * textreadnews shows the Notice_Visit text from the database; tv_watchcount shows progress as
     * "n/10" and is set only in onResume.
     */
    TextView textreadnews, tv_watchcount;
    /**
     * The single action button; every countdown reuses it to show the remaining seconds and keeps
     * it disabled while a visit is being timed.
     */
    Button readnews;
    /**
     * Filled from the Websitelink1 to Websitelink10 children on each snapshot by string
     * concatenation, so a missing child becomes the text "null" rather than a null reference.
     */
    private String websitelink1;
    private String websitelink2;
    private String websitelink4;
    private String websitelink5;
    private String websitelink3;
    private String websitelink6;
    private String websitelink7;
    private String websitelink8;
    private String websitelink9;
    private String websitelink10;
    /**
     * Filled from Websitelink_bonus and opened both for count 0 and for the bonus visit; it is
     * null only until the first snapshot, which is what the click handler tests.
     */
    private String websitelinkbonus;
    /**
     * newscount is the visit counter saved under "newscount" in "JobCash", and point is the coin
     * balance saved under "point"; read_point and point_for_install are the per-visit and bonus
     * rewards from the database, and both stay 0 until a snapshot arrives.
     */
    int newscount, point, read_point, point_for_install;
    /**
     * Cooldown length in minutes, read from break_time_visit; waitfornews turns it into
     * milliseconds.
     */
    private long break_time;
    /**
     * Set true on every tick and false in onFinish; onBackPressed reads it to decide whether to
     * cancel countDownTimer.
     */
    boolean isRunning = false;
    /**
     * Holds only the most recently started timer, because each countdown method overwrites it;
     * cancel calls therefore reach that timer alone.
     */
    CountDownTimer countDownTimer;
    /**
     * Kept so onDestroy can detach this same listener from the root reference.
     */
    ValueEventListener settingsListener;
    /**
     * mCountdownView, mBuilder and mView belong to the cooldown dialog that timerforwatch builds.
     */
    CountdownView mCountdownView;
    AlertDialog.Builder mBuilder;
    View mView;
    ImageView iv_close;
    /**
     * Loaded from "dollarcount" in "JobCash" by onResume.
     */
    float dollarcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_news);
        // Initializes the default Firebase app with this context before the database instance is
        // requested.
        FirebaseApp.initializeApp(this);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference();
        // The listener stays attached for the activity's life and fires once with the current data
        // and again on every change, so each field below is overwritten whenever the database
        // changes.
        settingsListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Concatenation turns a missing child into "null", which Integer.parseInt rejects
                // with NumberFormatException, so point_for_install and point_for_read must hold
                // whole numbers.
                String point_install = "" + dataSnapshot.child("point_for_install").getValue();
                point_for_install = Integer.parseInt(point_install);
                String point_in_read = "" + dataSnapshot.child("point_for_read").getValue();
                read_point = Integer.parseInt(point_in_read);
                String readnewstext = "" + dataSnapshot.child("Notice_Visit").getValue();
                textreadnews.setText(readnewstext);
                websitelink1 = "" + dataSnapshot.child("Websitelink1").getValue();
                websitelink2 = "" + dataSnapshot.child("Websitelink2").getValue();
                websitelink3 = "" + dataSnapshot.child("Websitelink3").getValue();
                websitelink4 = "" + dataSnapshot.child("Websitelink4").getValue();
                websitelink5 = "" + dataSnapshot.child("Websitelink5").getValue();
                websitelink6 = "" + dataSnapshot.child("Websitelink6").getValue();
                websitelink7 = "" + dataSnapshot.child("Websitelink7").getValue();
                websitelink8 = "" + dataSnapshot.child("Websitelink8").getValue();
                websitelink9 = "" + dataSnapshot.child("Websitelink9").getValue();
                websitelink10 = "" + dataSnapshot.child("Websitelink10").getValue();
                websitelinkbonus = "" + dataSnapshot.child("Websitelink_bonus").getValue();
                // Firebase returns whole numbers as Long, which this cast unboxes; a missing child
                // gives null and the unboxing throws NullPointerException, so break_time_visit
                // must exist as a whole number of minutes.
                break_time = (long) dataSnapshot.child("break_time_visit").getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A failed read only shows its message; the fields keep their earlier values, and
                // if no snapshot ever arrived websitelinkbonus stays null and taps are ignored.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        iv_close = findViewById(R.id.iv_close);
        readnews = findViewById(R.id.readnews);
        textreadnews = findViewById(R.id.textreadnews);
        tv_watchcount = findViewById(R.id.tv_watchcount);
        // The close icon acts like the back key, so it leaves through the same path and cancels a
        // running countdown.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        readnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once any snapshot has arrived this reference is never null again, because
                // concatenation always produces a string even when the child is missing.
                if (websitelinkbonus == null) { // the links come with the settings, not here yet
                    return;
                }
                   // The ad and the cooldown check run before the dispatch. timerforwatch may
                   // reset newscount to 0 first, so a count of 9 whose cooldown has passed becomes
                   // 0 here and opens the bonus link.
                   StartAppAd.showAd(getApplicationContext());
                    // timerforwatch returns nothing, so the dispatch below runs after either of
                    // its branches.
                    timerforwatch();

                // Each pair of bounds matches exactly one value. newscount changes only in a
                // timer's onFinish, so at most one branch runs per tap: 0 opens the bonus link and
                // 1 to 7 open the numbered link of the same number. A count of 9 or more that was
                // not reset matches no branch.
                if (newscount >= 0 && newscount <= 0) {
                    visitlink0();
                }
                if (newscount >= 1 && newscount <= 1) {
                    visitlink1();
                }
                if (newscount >= 2 && newscount <= 2) {
                    visitlink2();
                }
                if (newscount >= 3 && newscount <= 3) {
                    visitlink3();
                }
                if (newscount >= 4 && newscount <= 4) {
                    visitlink4();

                }
                if (newscount >= 5 && newscount <= 5) {
                    visitlink5();
                }
                if (newscount >= 6 && newscount <= 6) {
                    visitlink6();
                }
                if (newscount >= 7 && newscount <= 7) {
                    visitlink7();
                }
                // At count 8 no link opens at once; the dialog shows point_for_install, and its
                // button starts the bonus visit.
                if (newscount == 8) {
                    AlertDialog.Builder alertbuilder = new AlertDialog.Builder(ReadNews.this);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_dollar, viewGroup, false);
                    final TextView coin_dialogue_title = dialogView.findViewById(R.id.wincointext);
                    final Button okbutton = dialogView.findViewById(R.id.collectid);
                    coin_dialogue_title.setText("Collect your \n " + String.valueOf(point_for_install) + " Bonus !");
                    okbutton.setText("Get Bonus");
                    alertbuilder.setView(dialogView);
                    final AlertDialog alertDialog = alertbuilder.create();
                    // A transparent window background means only the inflated layout is drawn,
                    // without the default dialog frame behind it.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
                    // Not cancelable, so back presses and outside taps leave it open; only the
                    // button closes it, through alertDialog.dismiss.
                    alertDialog.setCancelable(false);
                    okbutton.setOnClickListener(new View.OnClickListener() {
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
     * Compares the current time with the cooldown deadline stored by waitfornews. If the deadline
     * has passed, a counter of 9 or more is reset to 0 in memory and in "JobCash". Otherwise a
     * dialog counts down the remaining time; for example, a deadline of 1,000,000 and a current
     * time of 400,000 gives a 600,000 ms countdown.
     */
    public void timerforwatch() {
        SharedPreferences pref = getSharedPreferences("newstime", Context.MODE_PRIVATE);
        // The deadline is stored as a string of epoch milliseconds, and the default "0" means no
        // cooldown has been set, so any current time is past it.
        long storedtime = Long.parseLong(pref.getString("newstime", String.valueOf(0)));
        long current = System.currentTimeMillis();
        if (current > storedtime) {

            // Same as newscount >= 9; a count below 9 is left alone, so visits in progress keep
            // their place.
            if (newscount == 9 || newscount >= 9) {

                newscount = 0;
                // Writing 0 back keeps onResume from reloading the old count the next time the
                // screen returns.
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", 0);
                editor.apply();
            }
        } else {
            mBuilder = new AlertDialog.Builder(ReadNews.this);
            mView = getLayoutInflater().inflate(R.layout.dialog_timer, null);
            mCountdownView = mView.findViewById(R.id.ll);
            // Zero or more, because this branch runs only when current is not past storedtime.
            long time = storedtime - current;
            mCountdownView.start(time);
            mBuilder.setView(mView);
            AlertDialog dialog = mBuilder.create();
            // Unlike the bonus dialog, this one can be dismissed with back or an outside tap.
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Opens websitelinkbonus with ACTION_VIEW so another app, such as a browser, shows it, then
     * starts the 60-second countdown that pays read_point. Count 0 uses this method, and so does
     * the bonus visit after its timer is swapped.
     */
    public void visitlink0() {
        Uri uri1 = Uri.parse(websitelinkbonus);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown();
    }

    /**
     * Uri.parse does not validate the text, so whatever the database holds for websitelink1 goes
     * to startActivity; countdown1 then times the visit.
     */
    public void visitlink1() {
        Uri uri1 = Uri.parse(websitelink1);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown1();
    }

    /**
     * The counter rises only when countdown2 finishes, not when websitelink2 opens.
     */
    public void visitlink2() {
        Uri uri1 = Uri.parse(websitelink2);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown2();
    }

    /**
     * Opens websitelink3, timed by countdown3.
     */
    public void visitlink3() {
        Uri uri1 = Uri.parse(websitelink3);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown3();
    }

    /**
     * Opens websitelink4, timed by countdown4.
     */
    public void visitlink4() {
        Uri uri1 = Uri.parse(websitelink4);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown4();
    }

    /**
     * Opens websitelink5, timed by countdown5.
     */
    public void visitlink5() {
        Uri uri1 = Uri.parse(websitelink5);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown5();
    }

    /**
     * Opens websitelink6, timed by countdown6.
     */
    public void visitlink6() {
        Uri uri1 = Uri.parse(websitelink6);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown6();
    }

    /**
     * Opens websitelink7, timed by countdown7; this is the last numbered link the click handler
     * reaches before the bonus dialog at count 8.
     */
    public void visitlink7() {
        Uri uri1 = Uri.parse(websitelink7);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown7();
    }

    /**
     * Same pattern for websitelink8, timed by countdown8.
     */
    public void visitlink8() {
        Uri uri1 = Uri.parse(websitelink8);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown8();
    }

    /**
     * Same pattern for websitelink9, timed by countdown9.
     */
    public void visitlink9() {
        Uri uri1 = Uri.parse(websitelink9);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown9();
    }

    /**
     * Same pattern for websitelink10, timed by countdown10.
     */
    public void visitlink10() {
        Uri uri1 = Uri.parse(websitelink10);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown10();
    }

    /**
     * Starts the bonus visit: visitlink0 opens the bonus link and starts a 60-second timer, which
     * is then stopped and replaced by the 120-second bonus timer. The cancel must come after
     * visitlink0, which creates the timer it stops, and before countdownforclick, or it would stop
     * the bonus timer.
     */
    public void showadsforclick() {
        visitlink0();
        countDownTimer.cancel(); // the bonus link runs on the bonus countdown alone
        countdownforclick();

    }

    /**
     * Runs for 60 seconds with a tick each second and shows the remaining whole seconds on the
     * button; for example, 42,300 ms left shows "42". On finish it re-enables the button, adds one
     * to newscount and read_point to point, and writes both to "JobCash".
     */
    void countdown() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String counttime = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(counttime);
                // Disabling the button on every tick keeps it off for the whole countdown, so no
                // second tap can start another timer; onFinish is the only place that turns it
                // back on.
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            @Override
            public void onFinish() {
                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);
                // Example: count 3 with a balance of 50 and read_point 10 becomes count 4 with a
                // balance of 60.
                newscount = newscount + 1;
                point = point + read_point;
                // Both writes go to the same "JobCash" file, whose keys onResume reads back; apply
                // saves in the background.
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", newscount);
                editor.apply();
                SharedPreferences.Editor editor1 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();
                MDToast.makeText(ReadNews.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", Toast.LENGTH_LONG).show();
            }
        }.start();
    }

    /**
     * Same 60-second timer and reward as countdown. A visit pays only if the timer reaches
     * onFinish, so leaving through back cancels it without payment.
     */
    void countdown1() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String counttime = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(counttime);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            @Override
            public void onFinish() {
                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);
                newscount = newscount + 1;
                point = point + read_point;
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", newscount);
                editor.apply();
                SharedPreferences.Editor editor1 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();
                MDToast.makeText(ReadNews.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", Toast.LENGTH_LONG).show();
            }
        }.start();
    }

    /**
     * Same timer and reward as countdown; the payout uses read_point as it stands at finish time,
     * so a database change during the countdown changes what is paid.
     */
    void countdown2() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String counttime = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(counttime);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            @Override
            public void onFinish() {
                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);
                newscount = newscount + 1;

                point = point + read_point;
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", newscount);
                editor.apply();
                SharedPreferences.Editor editor1 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();
                MDToast.makeText(ReadNews.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", Toast.LENGTH_LONG).show();
            }
        }.start();
    }

    /**
     * Same 60-second timer and reward as countdown, started by visitlink3.
     */
    void countdown3() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String counttime = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(counttime);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            @Override
            public void onFinish() {
                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);
                newscount = newscount + 1;
                point = point + read_point;
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", newscount);
                editor.apply();
                SharedPreferences.Editor editor1 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();
                MDToast.makeText(ReadNews.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", Toast.LENGTH_LONG).show();
            }
        }.start();
    }

    /**
     * Same timer and reward as countdown, started by visitlink4.
     */
    void countdown4() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String counttime = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(counttime);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            @Override
            public void onFinish() {
                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);
                newscount = newscount + 1;
                point = point + read_point;
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", newscount);
                editor.apply();
                SharedPreferences.Editor editor1 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();
                MDToast.makeText(ReadNews.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", Toast.LENGTH_LONG).show();
            }
        }.start();
    }

    /**
     * Same timer and reward as countdown; isRunning turns true on each tick and false in onFinish,
     * which lets onBackPressed cancel this timer.
     */
    void countdown5() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String counttime = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(counttime);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;

            }

            @Override
            public void onFinish() {
                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);
                newscount = newscount + 1;
                point = point + read_point;
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", newscount);
                editor.apply();
                SharedPreferences.Editor editor1 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();
                MDToast.makeText(ReadNews.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", Toast.LENGTH_LONG).show();
            }
        }.start();
    }

    /**
     * Same timer and reward as countdown, started by visitlink6.
     */
    void countdown6() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String counttime = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(counttime);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            @Override
            public void onFinish() {
                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);
                newscount = newscount + 1;

                point = point + read_point;
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", newscount);
                editor.apply();
                SharedPreferences.Editor editor1 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();
                MDToast.makeText(ReadNews.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", Toast.LENGTH_LONG).show();
            }
        }.start();
    }

    /**
     * Same timer and reward as countdown, started by visitlink7; finishing it moves the counter
     * from 7 to 8, so the next tap opens the bonus dialog.
     */
    void countdown7() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String counttime = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(counttime);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            @Override
            public void onFinish() {
                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);
                newscount = newscount + 1;
                point = point + read_point;
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", newscount);
                editor.apply();
                SharedPreferences.Editor editor1 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();
                MDToast.makeText(ReadNews.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", Toast.LENGTH_LONG).show();
            }
        }.start();
    }

    /**
     * Same timer and reward as countdown, started by visitlink8.
     */
    void countdown8() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String counttime = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(counttime);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;

            }

            @Override
            public void onFinish() {
                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);
                newscount = newscount + 1;
                point = point + read_point;
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", newscount);
                editor.apply();
                SharedPreferences.Editor editor1 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();
                MDToast.makeText(ReadNews.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", Toast.LENGTH_LONG).show();
            }
        }.start();
    }

    /**
     * Same timer and reward as countdown, started by visitlink9.
     */
    void countdown9() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String counttime = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(counttime);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            @Override
            public void onFinish() {
                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);
                newscount = newscount + 1;
                point = point + read_point;
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", newscount);
                editor.apply();
                SharedPreferences.Editor editor1 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();
                MDToast.makeText(ReadNews.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", Toast.LENGTH_LONG).show();
            }
        }.start();
    }

    /**
     * Same timer and reward as countdown, started by visitlink10.
     */
    void countdown10() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String counttime = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(counttime);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            @Override
            public void onFinish() {
                isRunning = false;
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);
                newscount = newscount + 1;
                point = point + read_point;
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", newscount);
                editor.apply();
                SharedPreferences.Editor editor1 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();
                MDToast.makeText(ReadNews.this, "Congratulation \n You Win " + String.valueOf(read_point) + " Coins", Toast.LENGTH_LONG).show();
            }
        }.start();
    }

    /**
     * Bonus timer of 120 seconds; for example, 95,000 ms left shows "95". On finish it shows
     * another ad, starts the cooldown through waitfornews, adds one to newscount and
     * point_for_install to point. From count 8 the counter becomes 9, which timerforwatch resets
     * to 0 once the cooldown has passed.
     */
    void countdownforclick() {
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String counttime = String.valueOf(millisUntilFinished / 1000);
                readnews.setText(counttime);
                readnews.setEnabled(false);
                readnews.setClickable(false);
                isRunning = true;
            }

            @Override
            public void onFinish() {
                isRunning = false;
                StartAppAd.showAd(getApplicationContext());
                // The deadline and the raised count are both saved, so reopening the screen during
                // the cooldown shows 9/10, and a tap brings up the remaining-time dialog.
                waitfornews();
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);
                newscount = newscount + 1;
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", newscount);
                editor.apply();
                // Example: a balance of 60 with point_for_install 50 becomes 110.
                point = point + point_for_install;
                SharedPreferences.Editor editor1 = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor1.putInt("point", point);
                editor1.apply();
                MDToast.makeText(ReadNews.this, "Congratulation \n You Win " + String.valueOf(point_for_install) + " as Bonus", Toast.LENGTH_LONG).show();

            }
        }.start();
    }
    @Override
    protected void onResume() {
        // Reloads progress, balance and dollarcount from "JobCash" each time the screen returns,
        // for example after the browser is closed; each value defaults to 0 on a first run.
        SharedPreferences prefs = getSharedPreferences("JobCash", MODE_PRIVATE);
        newscount = prefs.getInt("newscount", 0);
        // Progress is shown out of 10; this text changes only here, not when a timer finishes
        // while the screen stays open.
        tv_watchcount.setText(String.valueOf(newscount) + "/10");
        SharedPreferences prefs1 = getSharedPreferences("JobCash", MODE_PRIVATE);
        point = prefs1.getInt("point", 0);
        SharedPreferences prefs2 = getSharedPreferences("JobCash", MODE_PRIVATE);
        dollarcount = prefs2.getFloat("dollarcount", 0);
        super.onResume();
    }

    /**
     * Stores the end of the cooldown as now plus break_time minutes; break_time 30 gives 1000 * 60
     * * 30 = 1,800,000 ms after the current time. The value is saved as a string in the "newstime"
     * file, and timerforwatch parses it back with Long.parseLong.
     */
    public void waitfornews() {
        long tim = 1000 * 60 * break_time;
        long val = System.currentTimeMillis() + tim;
        SharedPreferences.Editor editor = getSharedPreferences("newstime", MODE_PRIVATE).edit();
        editor.putString("newstime", val + "");
        editor.apply();
    }

    /**
     * Always returns to MainActivity and finishes. A running countdown is cancelled so it cannot
     * pay out after leaving, and that visit does not count.
     */
    @Override
    public void onBackPressed() {
        if (isRunning) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            ReadNews.this.finish();
            countDownTimer.cancel();
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            ReadNews.this.finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Detaches the settings listener so no more snapshots reach this finished activity.
        // countDownTimer is null until the first visit starts, hence the check before cancelling
        // it.
        FirebaseDatabase.getInstance().getReference().removeEventListener(settingsListener);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
