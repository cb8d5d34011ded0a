/*
 * Serves as the home screen of a points-earning app. It loads remote settings from the Firebase
 * root, reloads the saved balance and counters from the "JobCash" preferences in onResume, and
 * routes taps on task tiles and drawer items to other activities. Most tasks first pass checkvpn,
 * which returns true only when an up network interface named tun0 exists; otherwise a warning
 * dialog appears. The math quiz and scratch card tiles also compare the clock with a saved
 * millisecond stamp and show a countdown until it passes. The daily bonus shows an AppLovin
 * interstitial, credits points, and stores today's yyyyMMdd number so the next claim must wait for
 * a later day.
 */
package com.QualaBex.RealEarn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.iwgang.countdownview.CountdownView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Acts as the drawer's item listener itself, so onNavigationItemSelected handles every menu tap.
 * Fields filled by the settings listener hold 0 or null until the first snapshot arrives.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private ImageView menu;
    private LinearLayout readnews,watchvideos,lldailychecking,llspinner,llquiz,watchvideo,invite;
    private  LinearLayout home,redeem,aboutus;
    private StartAppAd startAppAd;
    /**
     * Today as the int form of yyyyMMdd. Year, month and day take fixed-width digit slots, so a
     * later day always compares as a larger number, and eight digits fit easily in an int.
     */
    int current_date;
    String email;
    String name;
    int  watchcount,visit_server_date,installnow_server_date;
    int spincount;
    int mathcount;
    private LinearLayout adView;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;
    private NativeAdLayout nativeAdLayout;
    AlertDialog.Builder mBuilder;
    View mView ;
    float dollarcount;
    int quiz_install_complete;
    /**
     * Balance mirrored from the "JobCash" point key. Every reward adds to this field and writes it
     * back, so it must be reloaded before adding, which onResume does.
     */
    int point;
    /**
     * Day number of the last daily bonus claim, loaded from preferences in onResume. It is 0 when
     * nothing is saved, so the first claim passes.
     */
    int server_date;
    int serial;
    int watchads_point,watchadscount;
    String installnow_link;
    private DrawerLayout mNavDrawer;
    private TextView emailtextid;
    int currentScratch;
    /**
     * True while the visit countdown is ticking; onResume uses it to decide whether there is a
     * timer to cancel.
     */
    boolean isrunning=false;
    private TextView tv_point;
    String privacy_link,telegram_link,work_video_link;
    long break_time;
    CountdownView mCountdownView;
    CountDownTimer countDownTimer;
    /**
     * Kept so onDestroy can detach this same listener from the database root.
     */
    ValueEventListener settingsListener;
    /**
     * Points credited when the visit countdown finishes.
     */
    private int taskpoint=10;
    private final String TAG = MainActivity.class.getSimpleName();
    int daily_checking_point,newscount;
    private NativeBannerAd nativeBannerAd;
    /**
     * Interstitial delivered by the AppLovin preload in onCreate. It stays null if that load fails
     * or has not completed when the bonus is claimed.
     */
    private AppLovinAd loadedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);


        // Turns off the StartApp splash, then asks StartApp to show an ad, using the application
        // context, as soon as the screen is created.
        StartAppAd.disableSplash();
        StartAppAd.showAd(getApplicationContext());
        menu = findViewById(R.id.menu);
        readnews = findViewById(R.id.readnews);
        watchvideos = findViewById(R.id.watchvideos);
        tv_point = findViewById(R.id.tv_point);
        lldailychecking = findViewById(R.id.lldailychecking);
        llspinner = findViewById(R.id.llspinner);
        llquiz = findViewById(R.id.llquiz);
        watchvideo = findViewById(R.id.watchvideo);
        home = findViewById(R.id.home);
        invite = findViewById(R.id.invite);
        redeem = findViewById(R.id.redeem);
        aboutus = findViewById(R.id.aboutus);



        mNavDrawer = findViewById(R.id.drawer);
        NavigationView mnavigationView = findViewById(R.id.nav_view);
        // The toggle is added as a drawer listener and synced so its indicator matches the
        // drawer's current state. The drawer itself is opened by the custom menu image below.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mNavDrawer,R.string.navigation_drawer_open,R.string.navigation_drawer_close );
        mNavDrawer.addDrawerListener(toggle);
        toggle.syncState();
        mnavigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours instead of applying the
        // default tint.
        mnavigationView.setItemIconTintList(null);


        View view = mnavigationView.getHeaderView(0);
        emailtextid = view.findViewById(R.id.emailtextid);




        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNavDrawer.openDrawer(Gravity.LEFT);
            }
        });

//interstitial ad
        startAppAd = new StartAppAd(MainActivity .this);
        startAppAd.loadAd();
        // Preloads one interstitial for the daily bonus. On success the ad is parked in loadedAd;
        // on failure loadedAd stays null and the bonus is later paid without showing an ad.
        AppLovinSdk.getInstance( this ).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(AppLovinAd ad)
            {
                loadedAd = ad;
            }
            @Override
            public void failedToReceiveAd(int errorCode)
            {

            }
        });







        /////remote settings
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference rootRef = database.getReference();
        // Listens on the whole database root, so a change anywhere reruns onDataChange and
        // refreshes every setting below. The first call arrives asynchronously, after onCreate has
        // returned.
        settingsListener = rootRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
               //daily checking point
               String checking ="" +snapshot.child("daily_checking_point").getValue();
               // A missing child concatenates to the text "null", which Integer.parseInt rejects
               // with NumberFormatException, so this node must hold a whole number.
               daily_checking_point= Integer.parseInt(checking);

                //watchads counting
                break_time =(long) snapshot.child("break_time_watchads").getValue();


                //work video
                work_video_link="" +snapshot.child("work_video_link").getValue();

                //privacy
                privacy_link=""+snapshot.child("privacy_link").getValue();

                //telegram
                telegram_link=""+snapshot.child("telegram_link").getValue();

                //installnow link
                installnow_link=""+snapshot.child("installnow_link").getValue();


                //watchads point
                String watch ="" +snapshot.child("watchads_point").getValue();
                // Follows the same parsing rule as daily_checking_point: the node must hold a
                // whole number, or parseInt throws.
                watchads_point=Integer.parseInt(watch);


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed or denied read only shows the error message; every setting keeps its
                // default of 0 or null.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });



        // Today's day number is computed once here so current_date is set before any tap. The
        // daily bonus handler recomputes it in case the day has changed while the screen stayed
        // open.
        Date time = new Date();
        String pattern = "yyyyMMdd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String today =dateFormat.format(time);
        current_date= Integer.parseInt(today);


        //maths
        llquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each gated task runs only when checkvpn finds an up interface named tun0;
                // otherwise the same style of warning dialog is shown.
                if (checkvpn()) {
                    SharedPreferences sharedPreferencesMath= getSharedPreferences("mathtime",MODE_PRIVATE);
                    // The stamp is a millisecond time saved as a string. The default "0" lets the
                    // first tap through, and a non-numeric value would make parseLong throw.
                    String taskstamp = sharedPreferencesMath.getString("mathtime","0");
                    long mathstamp =Long.parseLong(taskstamp);
                    long getTime =System.currentTimeMillis();
                    // Once the clock is past the stamp, the quiz opens; before that, the remaining
                    // time is shown instead. For example, a stamp 90000 ms ahead of now gives a
                    // 90-second countdown.
                    if (getTime>mathstamp) {
                        // At 11 or more, the saved mathcount is reset to 0 before the quiz opens;
                        // below 11 the count carries over. Both branches call finish, so this
                        // screen does not stay on the back stack.
                        if (mathcount == 11 || mathcount > 11) {
                            SharedPreferences sharedPreferences = getSharedPreferences("JobCash", Context.MODE_PRIVATE);
                            SharedPreferences.Editor dt = sharedPreferences.edit();
                            dt.putInt("mathcount", 0);
                            dt.apply();
                            startActivity(new Intent(getApplicationContext(), MathQuiz.class));
                            finish();
                        } else {
                            startActivity(new Intent(getApplicationContext(), MathQuiz.class));
                            finish();
                        }

                    }else {

                        mBuilder = new AlertDialog.Builder(MainActivity.this);
                        mView = getLayoutInflater().inflate(R.layout.dialog_timer, null);
                        mCountdownView =mView.findViewById(R.id.ll);
                        // Counts down the milliseconds still left until the stamp. In this branch
                        // getTime is not greater than mathstamp, so the value is zero or positive.
                        mCountdownView.start(mathstamp-getTime);
                        mBuilder.setView(mView);
                        AlertDialog mDialog= mBuilder.create();
                        mDialog.setCancelable(true);
                        mDialog.show();
                    }

                }else {
                    // Uses the framework AlertDialog rather than the AppCompat one used elsewhere.
                    // Because it is not cancelable, only its Ok button closes it.
                    android.app.AlertDialog.Builder myalert = new android.app.AlertDialog.Builder(MainActivity.this);
                    myalert.setTitle("Warning...");
                    myalert.setMessage("This offer is not available in your country.Only for US,UK or Canada");
                    myalert.setCancelable(false);
                    myalert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    android.app.AlertDialog al = myalert.create();
                    al.show();
                }
            }

        });

        //watch video
        watchvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // finish() removes this screen, which triggers onDestroy and detaches the settings
                // listener.
                if (checkvpn()) {
                    startActivity(new Intent(getApplicationContext(), WatchVideo.class));
                    finish();
                } else {
                    android.app.AlertDialog.Builder myalert = new android.app.AlertDialog.Builder(MainActivity.this);
                    myalert.setTitle("Warning...");
                    myalert.setMessage("This offer is not available in your country. This offer only for US,UK or Canada.");
                    myalert.setCancelable(false);
                    myalert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    android.app.AlertDialog al = myalert.create();
                    al.show();
                }
            }
        });

        //watchvideos
        watchvideos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Follows the same gate and flow as the single-video tile, but opens WatchVideos.
                if(checkvpn()){
                    startActivity(new Intent(getApplicationContext(),WatchVideos.class));
                    finish();
                }else{
                    android.app.AlertDialog.Builder myalert=new android.app.AlertDialog.Builder(MainActivity.this);
                    myalert.setTitle("Warning...");
                    myalert.setMessage("This offer is not available in your country. This offer only for US,UK or Canada.");
                    myalert.setCancelable(false);
                    myalert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    android.app.AlertDialog al=myalert.create();
                    al.show();

                }
            }
        });


        //read news
        readnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same tun0 gate; no timer or counter is checked before opening the news
                // screen.
                if(checkvpn()){
                    startActivity(new Intent(getApplicationContext(),ReadNews.class));
                    finish();
                }else{
                    android.app.AlertDialog.Builder myalert=new android.app.AlertDialog.Builder(MainActivity.this);
                    myalert.setTitle("Warning...");
                   myalert.setMessage("This offer is not available in your country.Only for US,UK or Canada");
                    myalert.setCancelable(false);
                    myalert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    android.app.AlertDialog al=myalert.create();
                    al.show();

                }
            }
        });


        //daily checking bonus
        lldailychecking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(checkvpn()){
                    Date time = new Date();
                    String pattern = "yyyyMMdd";
                    SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
                    String today =dateFormat.format(time);
                    // Recomputed at tap time so a screen left open past midnight compares against
                    // the new day.
                    current_date= Integer.parseInt(today);


                    // The strict greater-than allows at most one claim per calendar day: when
                    // server_date already equals today's number, the toast below appears instead.
                    if(current_date > server_date) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        ViewGroup viewGroup = findViewById(android.R.id.content);
                        View dialogview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_dollar, viewGroup, false);
                        TextView wincointext = dialogview.findViewById(R.id.wincointext);
                        Button btnok = dialogview.findViewById(R.id.collectid);
                        // Shows the current remote value, which is 0 if no snapshot has arrived
                        // yet.
                        wincointext.setText("Collect your \n " + String.valueOf(daily_checking_point) + " " + "Bonus !");
                        btnok.setText("Get Bonus");
                        builder.setView(dialogview);
                        AlertDialog alertDialog = builder.create();
                        // The transparent window background lets the custom layout's own shape
                        // show instead of the default dialog frame.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialog.show();
                        // Not cancelable, so the button is the only way out, and it always leads
                        // to the crediting path.
                        alertDialog.setCancelable(false);
                        btnok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                alertDialog.dismiss();

                                // Creates a new interstitial dialog for each claim, bound to this
                                // activity.
                                final AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( MainActivity.this ), MainActivity.this );
                                interstitialAd.showAndRender(loadedAd);

                                AppLovinAdDisplayListener paysBonus = new AppLovinAdDisplayListener() {
                                    @Override
                                    public void adDisplayed(AppLovinAd appLovinAd) {

                                        // Adds the remote daily amount to the in-memory balance
                                        // and saves it. For example, with daily_checking_point at
                                        // 20 and point at 100, the stored point becomes 120.
                                        point = point + daily_checking_point;
                                        SharedPreferences sharedPreferences = getSharedPreferences("JobCash", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putInt("point", point);
                                        editor.apply();


                                        // Records today's day number as the last claim. The
                                        // in-memory server_date field is refreshed from this key
                                        // only in onResume.
                                        SharedPreferences sharedPreferences1 = getSharedPreferences("JobCash", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                                        editor1.putInt("server_date", current_date);
                                        editor1.apply();

                                    }

                                    @Override
                                    public void adHidden(AppLovinAd appLovinAd) {

                                    }
                                };
                                // Crediting happens only in adDisplayed. adHidden is empty, so
                                // closing the ad adds nothing further.
                                interstitialAd.setAdDisplayListener(paysBonus);
                                // no ad could be loaded, so none is displayed: the bonus is paid without it
                                if (loadedAd == null) {
                                    // Passes null as the ad; adDisplayed never reads its argument,
                                    // so this direct call credits the points and records the day.
                                    paysBonus.adDisplayed(null);
                                }
                                // Both load callbacks are empty, so load results for this dialog
                                // change nothing here.
                                interstitialAd.setAdLoadListener(new AppLovinAdLoadListener() {
                                    @Override
                                    public void adReceived(AppLovinAd appLovinAd) {

                                    }

                                    @Override
                                    public void failedToReceiveAd(int i) {

                                    }
                                });


                            }
                        });
                    }else {
                        // Shown when today's claim is already recorded, or when a later day number
                        // was saved.
                        Toast.makeText(MainActivity.this, "No more for today...", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    android.app.AlertDialog.Builder myalert = new android.app.AlertDialog.Builder(MainActivity.this);
                    myalert.setTitle("Warning...");
                    myalert.setMessage("This offer is not available in your country.Only for US,UK or Canada");
                    myalert.setCancelable(false);
                    myalert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    android.app.AlertDialog al = myalert.create();
                    al.show();
                }
            }
        });



        //spinner
        llspinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(checkvpn()){
                    // Uses its own "scratchtime" preferences file, which holds a millisecond stamp
                    // as a string. It has the same "0" default and the same parse rule as the quiz
                    // stamp.
                    SharedPreferences sharedPreferencesScratch1= getSharedPreferences("scratchtime",MODE_PRIVATE);
                    String taskstamp = sharedPreferencesScratch1.getString("scratchtime","0");
                    long spinstamp =Long.parseLong(taskstamp);
                    long getTime =System.currentTimeMillis();
                    if (getTime>spinstamp) {
                        // spincount mirrors the "currentScratch" key read in onResume. At 11 or
                        // more, that key is reset to 0 before the scratch card opens.
                        if (spincount == 11 || spincount > 11) {
                            SharedPreferences sharedPreferences = getSharedPreferences("JobCash", Context.MODE_PRIVATE);
                            SharedPreferences.Editor dt = sharedPreferences.edit();
                            dt.putInt("currentScratch", 0);
                            dt.apply();
                            startActivity(new Intent(getApplicationContext(), ScratchCard.class));
                            finish();
                        } else {
                            startActivity(new Intent(getApplicationContext(), ScratchCard.class));
                            finish();
                        }
                    } else {
                        mBuilder = new AlertDialog.Builder(MainActivity.this);
                        mView = getLayoutInflater().inflate(R.layout.dialog_timer, null);
                        mCountdownView =mView.findViewById(R.id.ll);
                        // Counts down the milliseconds left until spinstamp, which is zero or
                        // positive here because getTime is not greater than it.
                        mCountdownView.start(spinstamp-getTime);
                        mBuilder.setView(mView);
                        AlertDialog mDialog= mBuilder.create();
                        mDialog.setCancelable(true);
                        mDialog.show();
                    }

                    }else {
                    android.app.AlertDialog.Builder myalert = new android.app.AlertDialog.Builder(MainActivity.this);
                    myalert.setTitle("Warning...");
                    myalert.setMessage("This offer is not available in your country.Only for US,UK or Canada");
                    myalert.setCancelable(false);
                    myalert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    android.app.AlertDialog al = myalert.create();
                    al.show();
                }
            }
        });

        //invite
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invite and redeem open without the tun0 check, and both finish this screen.
                startActivity(new Intent(getApplicationContext(),Invite.class));
                finish();
            }
        });




        //redeem
        redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),Redeem.class));
                finish();
            }
        });


        //aboutus
        aboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (telegram_link == null) { // the links come with the settings, not here yet
                    return;
                }
                // Once settings have arrived, this opens whatever the telegram_link node holds. If
                // no installed app handles ACTION_VIEW for that string, startActivity throws
                // ActivityNotFoundException.
                Uri uri= Uri.parse(telegram_link);
                Intent telegram =new Intent(Intent.ACTION_VIEW,uri);
                startActivity(telegram);
                Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
            }
        });




    }




    /**
     * Handles every drawer tap and then closes the drawer for all items, including those that
     * finish this activity. Returning true marks the item as selected.
     */
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {



            // Opens the scratch card after only the tun0 check; unlike the tile, this path checks
            // no timestamp or counter.
            case R.id.spinid:{
                if(checkvpn()){
                    startActivity(new Intent(getApplicationContext(),ScratchCard.class));
                    finish();
                }else{
                    android.app.AlertDialog.Builder myalert=new android.app.AlertDialog.Builder(MainActivity.this);
                    myalert.setTitle("Warning...");
                    myalert.setMessage("This offer is not available in your country.Only for US,UK or Canada");
                    myalert.setCancelable(false);
                    myalert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    android.app.AlertDialog al=myalert.create();
                    al.show();

                }
                break;
            }

            case R.id.rating:{
                // Builds the store page address from this app's own package name at run time.
                String url ="https://play.google.com/store/apps/details?id="+getPackageName();
                Uri uri= Uri.parse(url);
                Intent rating =new Intent(Intent.ACTION_VIEW,uri);
                startActivity(rating);
                MDToast.makeText(getApplicationContext(), "Please Wait...", MDToast.LENGTH_SHORT).show();
                break;
            }

            case R.id.refderid:{
                startActivity(new Intent(getApplicationContext(),Invite.class));
                finish();
                break;
            }


            case R.id.privacy:{
                // After the first snapshot this field is never null, because the ""+ concatenation
                // in onDataChange turns a missing node into the text "null". The check matters
                // only before settings arrive.
                if (privacy_link == null) {
                    break;
                }
                Uri uri= Uri.parse(privacy_link);
                Intent privacy =new Intent(Intent.ACTION_VIEW,uri);
                startActivity(privacy);
                Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.telegram:{
                if (telegram_link == null) {
                    break;
                }
                Uri uri= Uri.parse(telegram_link);
                Intent telegram =new Intent(Intent.ACTION_VIEW,uri);
                startActivity(telegram);
                Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();

                break;
            }

            case R.id.youtube:{
                if (work_video_link == null) {
                    break;
                }
                Uri uri= Uri.parse(work_video_link);
                Intent youtube =new Intent(Intent.ACTION_VIEW,uri);
                startActivity(youtube);
                Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
                break;
            }


        }
        // Closes the drawer on the start side; the Gravity.LEFT used to open it is the same side
        // in left-to-right layouts.
        mNavDrawer.closeDrawer(GravityCompat.START);
        return true;

    }
    /**
     * Runs a one-minute wait, toasting the seconds left on each tick, then credits taskpoint and
     * records today as the visit day. onResume cancels the timer if the user comes back before it
     * ends.
     */
    void  countdownForvisit(){

        countDownTimer = new CountDownTimer( 60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds remaining, truncated, so 59500 ms shows as 59.
                String getTimer=String.valueOf(millisUntilFinished/1000);
                MDToast.makeText(getApplicationContext(), "Wait : "+getTimer, MDToast.LENGTH_LONG).show();
                // Set on each tick rather than at start, so it becomes true only after the first
                // tick has fired.
                isrunning =true;

            }

            @Override
            public void onFinish() {
                isrunning=false;

                // Adds taskpoint, which is 10, to the balance; with point at 100, the saved value
                // becomes 110.
                point= point +taskpoint;
                SharedPreferences sharedPreferences=getSharedPreferences("JobCash",Context.MODE_PRIVATE);
                SharedPreferences.Editor dt=sharedPreferences.edit();
                dt.putInt("point",point);
                dt.apply();


                SharedPreferences sharedPreferences1=getSharedPreferences("JobCash",Context.MODE_PRIVATE);
                SharedPreferences.Editor dt1=sharedPreferences1.edit();
                // Stores the visit day under its own key, separate from the daily bonus day in
                // server_date.
                dt1.putInt("visit_server_date",current_date);
                dt1.apply();

                MDToast.makeText(getApplicationContext(), "You Can Back Now", MDToast.LENGTH_LONG).show();
            }
        }.start();

    }

    @Override
    protected void onResume() {



        // Counters and balance are reloaded on every resume, so values written to "JobCash"
        // elsewhere are picked up here.
        currentScratch =  getSharedPreferences("JobCash",MODE_PRIVATE).getInt("currentScratch",0);
        // Reads the same "currentScratch" key as the line above, so spincount always equals
        // currentScratch.
        spincount =  getSharedPreferences("JobCash",MODE_PRIVATE).getInt("currentScratch",0);
        mathcount =  getSharedPreferences("JobCash",MODE_PRIVATE).getInt("mathcount",0);
        watchadscount =  getSharedPreferences("JobCash",MODE_PRIVATE).getInt("watchadscount",0);



        email  = getSharedPreferences("JobCash",MODE_PRIVATE).getString("email","");
        // Empty text when no email is saved.
        emailtextid.setText(email);


        point = getSharedPreferences("JobCash",MODE_PRIVATE).getInt("point",0);
        tv_point.setText(String.valueOf(point));


        dollarcount = getSharedPreferences("JobCash",MODE_PRIVATE).getFloat("dollarcount",  0);

        server_date = getSharedPreferences("JobCash",MODE_PRIVATE).getInt("server_date",0);

        installnow_server_date= getSharedPreferences("JobCash",MODE_PRIVATE).getInt("installnow_server_date",0);

    super.onResume();
    // If the visit countdown is still running, returning here cancels it before onFinish. In that
    // case its points and visit day are not recorded.
    if(isrunning){
        countDownTimer.cancel();

    }

    }


    /**
     * Returns true only when an up network interface is named exactly tun0; any other interface
     * name gives false.
     */
    public boolean checkvpn() {
        List<String> networkList = new ArrayList<>();
        try {
            // Any exception while listing interfaces is swallowed, including a null enumeration
            // passed to Collections.list. The list then stays empty and the result is false.
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : networkInterfaces) {
                // Down interfaces are skipped, so a tun0 that exists but is not up does not count.
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ignored) {

        }
        return networkList.contains("tun0");
    }





    @Override
    protected void onDestroy() {
        // Destroys the Audience Network interstitial only when it has been assigned.
        if (interstitialAd != null) {
            interstitialAd.destroy();

        }
        // Detaches the root listener so snapshots no longer reach this destroyed activity.
        // settingsListener is the object that addValueEventListener returned.
        FirebaseDatabase.getInstance().getReference().removeEventListener(settingsListener);
        super.onDestroy();


    }
}
