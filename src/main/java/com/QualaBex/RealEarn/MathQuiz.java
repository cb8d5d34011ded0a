/*
 * Runs an addition quiz that pays coins for correct answers, with reward amounts and the break
 * length read live from the Firebase database root. A correct answer opens a dialog whose button
 * starts an ad and a countdown, and only when that countdown finishes is the next question drawn,
 * the answer counter raised and the coins added. The counter and coin total live in the "JobCash"
 * preferences; they are reloaded in onResume and written back in each countdown's onFinish, so
 * they persist across visits. Counts 0 to 9 pay math_point, a count of 10 pays point_for_install
 * and records a break end time, and any other count only shows a toast.
 */
package com.QualaBex.RealEarn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.startapp.sdk.adsbase.StartAppAd;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.util.Random;

public class MathQuiz extends AppCompatActivity {
    /**
     * mathcount is the number of answers already paid and decides which reward branch runs; point
     * mirrors the stored coin total; math_point and point_for_install come from the database
     * listener and stay 0 until its first callback.
     */
    int mathcount, point, math_point, point_for_install;
    private ImageView iv_close;
    private TextView math1;
    private TextView math2;
    private TextView tv_mathcount, tv_dollar, tv_point;
    String refercode;
    private EditText inputid;
    private Button submitid;
    /**
     * random1 and random2 are the operands of the question on screen; the submit handler compares
     * the typed answer against their sum.
     */
    int random1;
    int random2;
    /**
     * True from a countdown's first tick until its onFinish; onBackPressed uses it to decide
     * whether the timer needs cancelling.
     */
    boolean isRunning = false;
    /**
     * Break length in minutes from the database, turned into an end timestamp by waitformath.
     */
    long break_time;
    String key;
    double pointcount;
    float dollarcount, point_for_reference, dollar_for_install;
    private final String TAG = MainActivity.class.getSimpleName();

    private InterstitialAd interstitialAd;
    CountDownTimer countDownTimer;
    /**
     * Kept so onDestroy can detach the same listener from the database root.
     */
    ValueEventListener settingsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_quiz);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        StartAppAd.showAd(getApplicationContext());
        iv_close = findViewById(R.id.iv_close);
        math1 = findViewById(R.id.math1);
        math2 = findViewById(R.id.math2);
        inputid = findViewById(R.id.inputid);
        submitid = findViewById(R.id.submitid);
        tv_mathcount = findViewById(R.id.tv_mathcount);
        // Listening on the root means these fields are refreshed whenever any value in the
        // database changes, until onDestroy removes the listener.
        settingsListener = FirebaseDatabase.getInstance().getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Concatenating with an empty string turns the raw value into text before parsing;
                // if the key is absent the text is "null" and Integer.parseInt throws
                // NumberFormatException.
                String point_install = "" + dataSnapshot.child("point_for_install").getValue();
                String point_in_math = "" + dataSnapshot.child("math_point").getValue();
                // Firebase returns whole numbers as Long, so this cast needs break_time_math
                // stored as an integer; a missing key yields null, and unboxing it throws
                // NullPointerException.
                break_time = (long) dataSnapshot.child("break_time_math").getValue();
                point_for_install = Integer.parseInt(point_install);
                math_point = Integer.parseInt(point_in_math);

            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Spinner shown for a fixed 2 seconds whether or not the settings have arrived; it is
        // cancellable, so the user may close it sooner.
        KProgressHUD hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        hud.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                hud.dismiss();
            }
        }, 2000);



        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Draws the first question before the submit listener is attached, so random1 and random2
        // are set before any answer can be checked.
        nextmath();

        submitid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String input = inputid.getText().toString().trim();
                if (input.isEmpty()) {
                    inputid.setError(" Enter your answer ");
                    inputid.requestFocus();
                } else if (Integer.parseInt(input) == random1 + random2) {
                    // The outer range admits counts 0 through 10; the inner checks split it into
                    // coin rounds (0 to 9) and the bonus round (10), and every other count falls
                    // to the "No More for Now" toast.
                    if(mathcount>=0 && mathcount<=10){
                        if (mathcount >= 0 && mathcount <= 9) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MathQuiz.this);
                            ViewGroup viewGroup = findViewById(android.R.id.content);
                            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_point, viewGroup, false);
                            TextView wincointext = dialogView.findViewById(R.id.wincointext);
                            Button collectid = dialogView.findViewById(R.id.collectid);
                            // Shows math_point as held when the dialog opens; countdown's onFinish
                            // adds whatever math_point holds when it runs.
                            wincointext.setText(String.valueOf(math_point)+" Coins !");
                            builder.setView(dialogView);
                            final AlertDialog alertDialog = builder.create();
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alertDialog.show();
                            // Non-cancellable, so back presses and outside touches do not close
                            // it; the button is the only exit and starts the reward path.
                            alertDialog.setCancelable(false);
                            collectid.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    // The coins are not paid here: showad starts the 7-second
                                    // countdown whose onFinish adds math_point and advances
                                    // mathcount.
                                    showad();

                                }
                            });

                        }
                        // the eleventh correct answer grants the install bonus
                        if (mathcount == 10) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MathQuiz.this);
                            ViewGroup viewGroup = findViewById(android.R.id.content);
                            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_dollar, viewGroup, false);
                            TextView wincointext = dialogView.findViewById(R.id.wincointext);
                            Button collectid = dialogView.findViewById(R.id.collectid);
                            wincointext.setText("Collect your \n "+String.valueOf(point_for_install)+" Bonus !");
                            collectid.setText("Get Bonus");
                            builder.setView(dialogView);
                            final AlertDialog alertDialog = builder.create();
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alertDialog.show();
                            alertDialog.setCancelable(false);
                            collectid.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    // Starts the 120-second bonus countdown; the bonus and the
                                    // break end time are written only when it finishes.
                                    showadsforclick();
                                }
                            });

                        }

                    }
                    else {
                        MDToast.makeText(MathQuiz.this , "No More for Now" , MDToast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(MathQuiz.this, "Sorry ! Try again", Toast.LENGTH_SHORT).show();
                }


            }
        });


    }

    /**
     * Shows a StartApp ad, then starts the 7-second countdown that pays the coin reward.
     */
    public void showad() {
       StartAppAd.showAd(getApplicationContext());
           countdown();


    }

    /**
     * Same steps as showad in the opposite order, starting the countdown before the ad.
     */
    public void showads() {
        countdown();
        StartAppAd.showAd(getApplicationContext());


    }

    /**
     * Shows an ad and starts the 120-second bonus countdown.
     */
    public void showadsforclick() {
        StartAppAd.showAd(getApplicationContext());
            countdownforclick();

    }

    /**
     * nextInt(20) gives 0 to 19 for each operand, so the expected sum ranges from 0 to 38; e.g. 5
     * and 14 require 19.
     */
    protected void nextmath() {
        Random rand = new Random();
        random1 = rand.nextInt(20);
        math1.setText(random1 + "");

        Random rand2 = new Random();
        random2 = rand2.nextInt(20);
        math2.setText(random2 + "");

    }

    @Override
    protected void onResume() {
        // Reloads the stored counter and balance each time the screen returns, so values changed
        // while it was paused are picked up before the next reward adds to them. Example: a stored
        // mathcount of 3 shows "3/10".
        SharedPreferences prefs = getSharedPreferences("JobCash", MODE_PRIVATE);
        mathcount = prefs.getInt("mathcount", 0);
        tv_mathcount.setText(String.valueOf(mathcount) + "/10");
        point = getSharedPreferences("JobCash", MODE_PRIVATE).getInt("point", 0);
        dollarcount = getSharedPreferences("JobCash", MODE_PRIVATE).getFloat("dollarcount", 0);
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // isRunning only becomes true after a countdown's first tick, so countDownTimer is
        // non-null whenever cancel is reached; leaving mid-countdown cancels it, so its onFinish
        // never pays that reward.
        if (isRunning) {

            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            countDownTimer.cancel();
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    void countdown() {
        // Runs 7 seconds with 1-second ticks; each tick shows the whole seconds left on the submit
        // button, clears the input and keeps the button disabled so no answer can be sent during
        // the wait.
        countDownTimer =  new CountDownTimer(7000, 1000) {


            public void onTick(long millisUntilFinished) {

                String seconds = String.valueOf(millisUntilFinished / 1000);
                submitid.setText(seconds);
                inputid.setText("");
                submitid.setEnabled(false);
                submitid.setClickable(false);
                isRunning = true;

            }

            public void onFinish() {
                // New operands are drawn only now, so the question on screen stays the same while
                // the countdown runs.
                nextmath();
                isRunning = false;
                submitid.setText("Submit");
                submitid.setEnabled(true);
                submitid.setClickable(true);
                // Increment and payout happen together and are saved to "JobCash" with apply,
                // which writes asynchronously; onResume later reads the same keys. Example:
                // mathcount 4 and point 120 with math_point 5 become 5 and 125.
                mathcount++;
                point = point + math_point;
                SharedPreferences prefs = getSharedPreferences("JobCash", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("mathcount", mathcount);
                editor.apply();

                SharedPreferences prefsPoint = getSharedPreferences("JobCash", MODE_PRIVATE);
                SharedPreferences.Editor editorPoint = prefsPoint.edit();
                editorPoint.putInt("point", point);
                editorPoint.apply();

                MDToast.makeText(MathQuiz.this , "Congratulation \n You Win "+String.valueOf(math_point)+" Coins" , MDToast.LENGTH_LONG).show();

            }
        }.start();
    }

    void countdownforclick() {

        // Bonus countdown of 120 seconds, ticking like countdown: the button shows the seconds
        // left and stays disabled.
        countDownTimer =  new CountDownTimer(120000, 1000) {


            public void onTick(long millisUntilFinished) {

                String seconds = String.valueOf(millisUntilFinished / 1000);
                submitid.setText(seconds);
                inputid.setText("");
                submitid.setEnabled(false);
                submitid.setClickable(false);
                isRunning = true;

            }

            public void onFinish() {
                // Records the break end time as soon as the bonus round completes, before Submit
                // is re-enabled.
                waitformath();
                isRunning = false;
                StartAppAd.showAd(getApplicationContext());
                submitid.setText("Submit");
                submitid.setEnabled(true);
                submitid.setClickable(true);
                mathcount++;
                SharedPreferences prefs = getSharedPreferences("JobCash", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("mathcount", mathcount);
                editor.apply();
                // Adds point_for_install instead of math_point; mathcount goes from 10 to 11, so
                // later correct answers take the "No More for Now" branch.
                point = point + point_for_install;
                SharedPreferences prefsPoint = getSharedPreferences("JobCash", MODE_PRIVATE);
                SharedPreferences.Editor editorPoint = prefsPoint.edit();
                editorPoint.putInt("point", point);
                editorPoint.apply();

                MDToast.makeText(MathQuiz.this , "Congratulation \n You Win "+String.valueOf(point_for_install)+" as Bonus" , MDToast.LENGTH_LONG).show();

            }
        }.start();
    }

    // Stores the time (in ms) until which the math quiz stays on break.
    public void waitformath() {
        // break_time minutes become milliseconds: with break_time 5, 5 × 60 × 1000 = 300000 ms is
        // added to the current time, and the result is saved as a string under "mathtime".
        long mytime = System.currentTimeMillis() + (break_time * 60 * 1000);
        SharedPreferences sharedPreferences = getSharedPreferences("mathtime", MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sharedPreferences.edit();
        myEdit.putString("mathtime", mytime + "");
        myEdit.apply();


    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Removes the listener added in onCreate so settings callbacks stop, and cancels any
        // countdown so its onFinish cannot pay coins or touch views afterwards.
        FirebaseDatabase.getInstance().getReference().removeEventListener(settingsListener);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


}
