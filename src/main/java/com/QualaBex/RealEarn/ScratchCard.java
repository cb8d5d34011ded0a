/*
 * Runs a scratch-card screen that reveals a random coin reward and pays it after an ad and a
 * waiting countdown. Each card draws its reward in generateRandom when it is set up; scratching it
 * fully triggers onScratchComplete, which opens a dialog whose button shows an AppLovin
 * interstitial preloaded in onCreate and starts a 30-second countdown. When that countdown
 * finishes, the card counter and coin total are raised and written to the "JobCash" preferences,
 * under the same "point" key the math quiz uses, and a break end time is stored. Settings come
 * from a database root listener that onDestroy removes.
 */
package com.QualaBex.RealEarn;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.iwgang.countdownview.CountdownView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.startapp.sdk.adsbase.StartAppAd;
import com.valdesekamdem.library.mdtoast.MDToast;

import dev.skymansandy.scratchcardlayout.listener.ScratchListener;
import dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout;

import java.util.Timer;
import java.util.TimerTask;

public class ScratchCard extends AppCompatActivity implements ScratchListener {
    ScratchCardLayout scratchCardLayout;
    /**
     * Card limit: onScratchComplete pays only while currentScratch is below 11, so counts 0
     * through 10 give 11 rewards.
     */
    int totalCard = 11;
    /**
     * Four entries; its length is used only to wrap the sketch index in setcardImage.
     */
    private static final Integer[] SKETCH = {R.drawable.scratch_card,R.drawable.scratch_card,R.drawable.scratch_card,R.drawable.scratch_card
    };
    TextView card_left;
    int point_for_install, point;
    float dollar_for_install, dollarcount;
    CountdownView mCountdownView;
    /**
     * Filled asynchronously by the load callback in onCreate and shown by showads and
     * showadsforclick; it stays null until an ad arrives.
     */
    private AppLovinAd loadedAd;
    ImageView iv_close;
    /**
     * Index of the card design; reset to 0 when it reaches SKETCH.length.
     */
    int sketch = 0;
    boolean isRunning = false;
    long scratch_break_time;
    /**
     * Number of cards already paid; loaded from "JobCash" in onCreate and onResume and written
     * back after each countdown.
     */
    int currentScratch;
    CountDownTimer countDownTimer;
    ValueEventListener settingsListener;
    TextView timer, tvpoint;


    /**
     * Reward for the card on screen, set by generateRandom and read both by the dialog and by
     * countdown's onFinish.
     */
    int Scratch_point=0;
    Handler handler;
    Runnable Update;
    Timer swipeTimer;
    TimerTask task;
    TextView  tv_dollar, tv_point;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        StartAppAd.showAd(getApplicationContext());
        // Requests an interstitial in the background so one may be ready when a reward is
        // collected; a failed load leaves loadedAd null.
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                loadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });
        // Spinner shown for a fixed 2 seconds while the screen starts.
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
        initViews();
        initSketch();
        SharedPreferences prefs = getSharedPreferences("JobCash", MODE_PRIVATE);
        // Read after the views exist; onResume, which runs right after onCreate, reads it again.
        currentScratch = prefs.getInt("currentScratch", 0);
    }

    private void initViews() {
        iv_close=findViewById(R.id.iv_close);
        tvpoint=findViewById(R.id.tvpoint);
        timer=findViewById(R.id.timer);
        // Listens on the database root; point_for_install funds the bonus countdown. A missing
        // point_for_install becomes the text "null" and parseInt throws, and break_time must be
        // stored as a whole number for the Long cast.
        settingsListener = FirebaseDatabase.getInstance().getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String point_install = "" + dataSnapshot.child("point_for_install").getValue();
                point_for_install = Integer.parseInt(point_install);
                scratch_break_time = (long) dataSnapshot.child("break_time").getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initSketch() {

        scratchCardLayout = findViewById(R.id.scratchCard);

        // Registers this activity so the scratch layout reports progress and completion back to
        // it.
        scratchCardLayout.setScratchListener(this);

        setcardImage();


    }


    @Override
    public void onScratchProgress(ScratchCardLayout scratchCardLayout, int percent) {
    }

    @Override
    public void onScratchComplete() {
        // Scratching is turned off first so the same card cannot be completed again while the
        // dialog and countdown run.
        scratchCardLayout.setScratchEnabled(false);
        // Example: with currentScratch 10 the dialog still opens; after its countdown the count
        // becomes 11, and later completions only show the toast.
        if (currentScratch < totalCard) {

            AlertDialog.Builder builder = new AlertDialog.Builder(ScratchCard.this);
            ViewGroup viewGroup = findViewById(android.R.id.content);
            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_point, viewGroup, false);
            TextView wincointext = dialogView.findViewById(R.id.wincointext);
            Button collectid = dialogView.findViewById(R.id.collectid);
            wincointext.setText(String.valueOf(Scratch_point) + " Coins !");
            builder.setView(dialogView);
            final AlertDialog alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();
            // Non-cancellable, so the button is the only way out and it always starts showads.
            alertDialog.setCancelable(false);
            collectid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                    // Payment waits for the 30-second countdown started by showads rather than
                    // happening on the click.
                    showads();
                }
            });

            alertDialog.show();
        } else {
            Toast.makeText(this, "No More Card Left....", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onScratchStarted() {

    }

    private void setcardImage() {

        // Clears earlier scratching before re-enabling it, so the card starts fully covered again.
        scratchCardLayout.resetScratch();
        if (sketch == SKETCH.length)
            sketch = 0;

        scratchCardLayout.setScratchEnabled(true);
        // The reward is drawn while the card is still covered, so the value under the layer is
        // fixed before scratching begins.
        generateRandom();
        Math.random();

        // Chooses the cover drawable by index; every case sets the same scratch_card image.
        switch (sketch) {
            case 0:
                scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.scratch_card));
                break;
            case 1:
                scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.scratch_card));
                break;
            case 2:
                scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.scratch_card));
                break;
            case 3:
                scratchCardLayout.setScratchDrawable(getResources().getDrawable(R.drawable.scratch_card));
                break;
        }

        Log.i("123321", "current:" + sketch);

    }

    // Picks a reward between 1 and 10 coins and shows it under the card.
    private void generateRandom() {
        // Math.random is in [0,1), so the expression lies in [1,11) and the cast truncates it to 1
        // to 10; e.g. 0.57 gives 6.7, stored as 6.
        int number = (int)(Math.random()*10 +1);
        Scratch_point =   number;
        tvpoint.setText("  "+Scratch_point+"\nCoins!");
    }


/**
 * Shows the preloaded interstitial and starts the 30-second reward countdown without waiting for
 * any ad callback.
 */
public void showads() {
    AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance( this ), this);
    interstitialAd.showAndRender( loadedAd );
    interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd ad) {

        }

        @Override
        public void adHidden(AppLovinAd ad) {

        }
    });
    interstitialAd.setAdLoadListener(new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd ad) {

        }

        @Override
        public void failedToReceiveAd(int errorCode) {

        }
    });

    countdown();

}


    /**
     * Starts the 10-second bonus countdown, then shows the preloaded interstitial.
     */
    public void showadsforclick() {
        countdownforclick();
        AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance( this ), this);
        interstitialAd.showAndRender( loadedAd );
        interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {

            }

            @Override
            public void adHidden(AppLovinAd ad) {

            }
        });
        interstitialAd.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });


    }


    void countdown() {
        // 30 seconds with 1-second ticks; each tick shows the whole seconds left in the timer view
        // and marks the countdown as running for onBackPressed.
        countDownTimer =  new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {

                String seconds = String.valueOf(millisUntilFinished / 1000);
                timer.setVisibility(View.VISIBLE);
                timer.setText(seconds);
                isRunning = true;

            }

            public void onFinish() {
                timer.setVisibility(View.GONE);
                isRunning = false;
                // Counter and coin total rise together and are saved with apply; example:
                // currentScratch 2, point 50 and Scratch_point 7 become 3 and 57.
                currentScratch++;

                point = point + Scratch_point;
                SharedPreferences prefs = getSharedPreferences("JobCash", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("currentScratch", currentScratch);
                editor.apply();

                SharedPreferences prefsPoint = getSharedPreferences("JobCash", MODE_PRIVATE);
                SharedPreferences.Editor editorPoint = prefsPoint.edit();
                editorPoint.putInt("point", point);
                editorPoint.apply();

                MDToast.makeText(ScratchCard.this , "Congratulation \n You Win "+String.valueOf(Scratch_point)+" Coins" , MDToast.LENGTH_LONG).show();
                // Each paid card starts a new break by storing its end time.
                waitforscratch();

            }
        }.start();
    }

    void countdownforclick() {
        // Bonus countdown of 10 seconds; when it finishes it stores the break end, advances the
        // card counter and adds point_for_install rather than the card reward.
        countDownTimer =  new CountDownTimer(10000, 1000) {

            public void onTick(long millisUntilFinished) {

                String seconds = String.valueOf(millisUntilFinished / 1000);
                timer.setVisibility(View.VISIBLE);
                timer.setText(seconds);
                isRunning = true;

            }

            public void onFinish() {
                waitforscratch();
                timer.setVisibility(View.GONE);
                isRunning = false;
                currentScratch++;

                SharedPreferences prefs = getSharedPreferences("JobCash", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("currentScratch", currentScratch);
                editor.apply();
                point = point + point_for_install;
                SharedPreferences prefsPoint = getSharedPreferences("JobCash", MODE_PRIVATE);
                SharedPreferences.Editor editorPoint = prefsPoint.edit();
                editorPoint.putInt("point", point);
                editorPoint.apply();

                MDToast.makeText(ScratchCard.this , "Congratulation \n You Win "+String.valueOf(point_for_install)+" as Bonus" , MDToast.LENGTH_LONG).show();

            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // isRunning is true only between a countdown's first tick and its onFinish, so
        // countDownTimer exists when cancel runs; leaving mid-countdown means that reward is never
        // paid.
        if (isRunning) {

            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
            countDownTimer.cancel();
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Reloads the counter and balance so coins earned on other screens sharing "JobCash" are
        // included before the next payout adds to point.
        SharedPreferences prefs = getSharedPreferences("JobCash", MODE_PRIVATE);
        currentScratch = prefs.getInt("currentScratch", 0);
        point = getSharedPreferences("JobCash", MODE_PRIVATE).getInt("point", 0);
        dollarcount = getSharedPreferences("JobCash", MODE_PRIVATE).getFloat("dollarcount", 0);

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Detaches the settings listener and stops any pending countdown so no payout or view
        // update runs after the activity is destroyed.
        FirebaseDatabase.getInstance().getReference().removeEventListener(settingsListener);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    // Stores the time (in ms) until which scratching stays on a 10 minute break.
    public void waitforscratch() {
        // 10 × 60 × 1000 = 600000 ms is added to the current time, and the end time is saved as a
        // string under "scratchtime".
        long mytime = System.currentTimeMillis() + (10 * 60 * 1000);
        SharedPreferences sharedPreferences = getSharedPreferences("scratchtime", MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sharedPreferences.edit();
        myEdit.putString("scratchtime", mytime + "");
        myEdit.apply();

    }



}
