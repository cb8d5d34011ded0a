/*
 * Lets the user spend a coin balance kept on the device on payout requests. A listener on the
 * Firebase database root fills the rate labels, the coin costs for Bkash, Nagad and mobile
 * recharge, and the drawer links. Each payout tile checks the cached `point` and opens an
 * account-entry dialog. Its submit button calls a `changeData*` method, which deducts the cost in
 * the "JobCash" preferences and then calls an `addData*` method to push a "pending" record under
 * "withdraw". The tile sets `paymentmethod` and the dialog sets `mnumber` before those methods
 * read them, and the interstitial ad preloaded into `loadedAd` is shown on navigation and after
 * some requests.
 */
package com.QualaBex.RealEarn;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The drawer's menu item clicks are routed to onNavigationItemSelected because navigationView
 * registers this activity as its listener in onCreate.
 */
public class Redeem extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private LinearLayout llpaypal;
    /**
     * Coin cost of a Bkash payout, filled by the settings listener. It stays 0 until the first
     * snapshot arrives, which is why the Bkash tile returns early on 0.
     */
    private long BkashPointForTaka;
    private LinearLayout llbkash;
    private LinearLayout llnagad;
    private LinearLayout llpaytm;
    private LinearLayout llmobilerecharge;
    private LinearLayout llpubg;
    private LinearLayout llfreefire;
    /**
     * Account text from the most recent dialog submit. The addData methods read it when they write
     * the "account" field, so it must be set before changeData* runs.
     */
    String mnumber;
    String email;
    /**
     * Method label set by the tile's click handler before its dialog opens. It is written as the
     * record's "method", so Paypal and Freefire share changeData yet still produce different
     * records.
     */
    String paymentmethod;
    String mamount;
    private TextView mobilerecharecoinstext;
    private TextView mobilerechargetktext;
    private TextView BkashdollarText;
    private TextView bkashpointText;
    private TextView nagadtktext;
    private TextView nagadcoistext;
    private TextView tv_point;
    /**
     * Cached balance. onResume loads it from preferences and each successful deduction overwrites
     * it. The tiles compare against this value, while the changeData methods read the stored
     * balance again.
     */
    int point;
    /**
     * Coin cost of a mobile recharge payout. It is 0 until the settings snapshot sets it, and the
     * recharge tile ignores taps while it is 0.
     */
    private long MobileRechagrePointForTaka;
    private LinearLayout home;
    /**
     * Coin cost of a Nagad payout. It is 0 until the settings snapshot arrives, and the Nagad tile
     * ignores taps while it is 0.
     */
    private long NagadPointForTaka;
    private LinearLayout invite;
    private LinearLayout redeem;
    private LinearLayout aboutus;
    private DrawerLayout mNavDrawer;
    private ImageView menu;
    private TextView emailtextid;
    /**
     * Null until the first settings snapshot. After that it holds the child value joined to "", so
     * a missing child becomes the text null rather than a null reference.
     */
    String telegram_link;

    String work_video_link;
    String privacy_link;

    int minimum_withdraw;
    /**
     * Interstitial ad delivered by the preload in onCreate. It stays null if the load has not
     * finished or failed, and every showAndRender call in this class passes whatever it holds at
     * that moment.
     */
    private AppLovinAd loadedAd;
    /**
     * Kept so onDestroy can detach the same listener instance from the database root.
     */
    ValueEventListener settingsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);



        // Requests one interstitial in the background. Only adReceived changes state, so a failed
        // load leaves loadedAd as it was.
        AppLovinSdk.getInstance( this ).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

                loadedAd=ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {}
        });

        // Listens on the database root, so it fires once with the current data and again on any
        // change under the root. Firebase delivers callbacks on the main thread, so the view
        // fields assigned further down in onCreate are set before this runs.
        settingsListener = FirebaseDatabase.getInstance().getReference().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // The six label texts are copied as they are. A missing child shows as the text
                // null because of the string concatenation.
                String bkashpoint =""+ snapshot.child("bkashpointText").getValue();
                bkashpointText.setText(bkashpoint);

                String bkashdollar=""+ snapshot.child("BkashdollarText").getValue();
                BkashdollarText.setText(bkashdollar);

                String mobilerechargetk=""+ snapshot.child("mobilerechargetktext").getValue();
                mobilerechargetktext.setText(mobilerechargetk);

                String mobilerechagecoins=""+ snapshot.child("mobilerecharecoinstext").getValue();
                mobilerecharecoinstext.setText(mobilerechagecoins);

                String nagadtk=""+ snapshot.child("nagadtktext").getValue();
                nagadtktext.setText(nagadtk);

                String nagadcoins=""+ snapshot.child("nagadcoistext").getValue();
                nagadcoistext.setText(nagadcoins);

                // These three children must exist as whole numbers. Firebase returns such values
                // as Long, and this cast throws on null or on a Double. They become the thresholds
                // for the Bkash, mobile recharge and Nagad tiles.
                BkashPointForTaka= (long) snapshot.child("BkashPointForTaka").getValue();
                MobileRechagrePointForTaka= (long) snapshot.child("MobileRechagrePointForTaka").getValue();
                NagadPointForTaka= (long) snapshot.child("NagadPointForTaka").getValue();

                // The three links are read on every change, so the drawer items and the about tile
                // always use the latest values.
                telegram_link= ""+snapshot.child("telegram_link").getValue();
                work_video_link= ""+snapshot.child("work_video_link").getValue();
                privacy_link= ""+snapshot.child("privacy_link").getValue();


            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On a read error only a toast appears, and the thresholds and links keep their
                // earlier values, which are 0 and null if no snapshot has arrived yet.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


        mobilerecharecoinstext = findViewById(R.id.mobilerecharecoinstext);
        mobilerechargetktext = findViewById(R.id.mobilerechargetktext);
        BkashdollarText = findViewById(R.id.BkashdollarText);
        bkashpointText = findViewById(R.id.bkashpointText);
        nagadtktext = findViewById(R.id.nagadtktext);
        nagadcoistext = findViewById(R.id.nagadcoistext);

        menu = findViewById(R.id.menu);
        tv_point = findViewById(R.id.tv_point);
        llpaypal = findViewById(R.id.llpaypal);
        llbkash = findViewById(R.id.llbkash);
        llpaytm = findViewById(R.id.llpaytm);
        llmobilerecharge = findViewById(R.id.llmobilerecharge);
        llnagad = findViewById(R.id.llnagad);
        llpubg = findViewById(R.id.llpubg);
        llfreefire = findViewById(R.id.llfreefire);
        home = findViewById(R.id.home);
        invite = findViewById(R.id.invite);
        redeem = findViewById(R.id.redeem);
        aboutus = findViewById(R.id.aboutus);

        mNavDrawer = findViewById(R.id.drawer);

        final NavigationView navigationView = findViewById(R.id.nav_view);

        // The toggle tracks the drawer's open and close events. syncState aligns its indicator
        // with the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mNavDrawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        mNavDrawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps each menu icon in its own colours instead of the theme tint.
        navigationView.setItemIconTintList(null);
        // Header view 0 holds the email label that onResume fills from preferences.
        emailtextid = navigationView.getHeaderView(0).findViewById(R.id.emailtextid);

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drawer on the left edge. onNavigationItemSelected closes it with
                // GravityCompat.START.
                mNavDrawer.openDrawer(Gravity.LEFT);
            }
        });

        // A spinner is shown for a fixed time, not until the settings arrive. The user can also
        // cancel it.
        final KProgressHUD progressHUD = KProgressHUD.create(Redeem.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        progressHUD.show();
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                progressHUD.dismiss();
            }
        };

        // Dismisses the spinner after 2000 ms, whether or not the settings snapshot has come in.
        handler.postDelayed(runnable, 2000);

        // The PayPal tile uses a fixed 10000-coin threshold checked against the cached point. On
        // submit with non-empty text, changeData checks the stored balance again and records an
        // amount of 10000.
        llpaypal.setOnClickListener(v -> {
            if (point >= 10000){
                paymentmethod = "Paypal";
                AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this);
                final ViewGroup viewGroup = findViewById(android.R.id.content);
                // The content view is passed only for layout parameters. attachToRoot is false, so
                // the dialog takes ownership of the inflated view.
                final View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                final EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                final Button button = dialogView.findViewById(R.id.submitid);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                // Without cancel, back and outside taps do not close the dialog, so only the
                // submit button does.
                alertDialog.setCancelable(false);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the input is checked, so an empty entry shows
                        // the toast and the user must tap the tile again.
                        alertDialog.dismiss();
                        mnumber = enteraccount.getText().toString();
                        if (TextUtils.isEmpty(mnumber)){

                            MDToast.makeText(getApplicationContext(),"Please Enter your account  Where you want to receive money..",MDToast.LENGTH_SHORT).show();
                        }else{
                            changeData();
                        }
                    }
                });

            }  else {
                MDToast.makeText(getApplicationContext(),"Minimum Coin for withdraw is 10000 ",Toast.LENGTH_SHORT).show();
            }


        });


        // The Paytm tile follows the same path as PayPal, using the 10000 threshold and
        // changeData. Only the method label differs.
        llpaytm.setOnClickListener(v -> {
            if (point >= 10000){
                paymentmethod = "Paytm";
                AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this);
                final ViewGroup viewGroup = findViewById(android.R.id.content);
                final View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                final EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                final Button button = dialogView.findViewById(R.id.submitid);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        mnumber = enteraccount.getText().toString();
                        if (TextUtils.isEmpty(mnumber)){

                            MDToast.makeText(getApplicationContext(),"Please Enter your account  Where you want to receive money..",MDToast.LENGTH_SHORT).show();
                        }else{
                            changeData();
                        }
                    }
                });

            }  else {
                MDToast.makeText(getApplicationContext(),"Minimum Coin for withdraw is 10000 ",Toast.LENGTH_SHORT).show();
            }
        });



        llbkash.setOnClickListener(v -> {
            if (BkashPointForTaka == 0) { // the amount comes with the settings, not here yet
                return;
            }
            // Example: if BkashPointForTaka is 5000 and point is 7200, the dialog opens. A valid
            // submit leaves 2200 stored and records amount 5000.
            if (point >= BkashPointForTaka){
                paymentmethod = "Bkash";
                AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this);
                final ViewGroup viewGroup = findViewById(android.R.id.content);
                final View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                final EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                final Button button = dialogView.findViewById(R.id.submitid);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        mnumber = enteraccount.getText().toString();
                        if (TextUtils.isEmpty(mnumber)){

                            MDToast.makeText(getApplicationContext(),"Please Enter your account  Where you want to receive money..",MDToast.LENGTH_SHORT).show();
                        }else{
                            // This uses the Bkash-specific deduction, whose cost comes from the
                            // settings rather than a constant.
                            changeDataBkash();
                        }
                    }
                });

            }  else {

                // The message shows the threshold currently loaded from the settings.
                MDToast.makeText(getApplicationContext(),"Minimum Coin for withdraw is "+BkashPointForTaka +" ",Toast.LENGTH_SHORT).show();
            }
        });



        llmobilerecharge.setOnClickListener(v -> {
            if (MobileRechagrePointForTaka == 0) { // the amount comes with the settings, not here yet
                return;
            }
            // Mobile recharge works like Bkash, with its cost taken from
            // MobileRechagrePointForTaka.
            if (point >= MobileRechagrePointForTaka){
                paymentmethod = "Mobile Recharge";
                AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this);
                final ViewGroup viewGroup = findViewById(android.R.id.content);
                final View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                final EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                final Button button = dialogView.findViewById(R.id.submitid);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        mnumber = enteraccount.getText().toString();
                        if (TextUtils.isEmpty(mnumber)){

                            MDToast.makeText(getApplicationContext(),"Please Enter your account  Where you want to receive money..",MDToast.LENGTH_SHORT).show();
                        }else{
                            changeDataMobileRecharge();
                        }
                    }
                });

            }  else {
                MDToast.makeText(getApplicationContext(),"Minimum Coin for withdraw is "+MobileRechagrePointForTaka +" ",Toast.LENGTH_SHORT).show();
            }
        });



        llnagad.setOnClickListener(v -> {
            if (NagadPointForTaka == 0) { // the amount comes with the settings, not here yet
                return;
            }
            // Nagad works like Bkash, with its cost taken from NagadPointForTaka.
            if (point >= NagadPointForTaka){
                paymentmethod = "Nagad";
                AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this);
                final ViewGroup viewGroup = findViewById(android.R.id.content);
                final View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                final EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                final Button button = dialogView.findViewById(R.id.submitid);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        mnumber = enteraccount.getText().toString();
                        if (TextUtils.isEmpty(mnumber)){

                            MDToast.makeText(getApplicationContext(),"Please Enter your account  Where you want to receive money..",MDToast.LENGTH_SHORT).show();
                        }else{
                            changeDataNagad();
                        }
                    }
                });

            }  else {
                MDToast.makeText(getApplicationContext(),"Minimum Coin for withdraw is "+NagadPointForTaka +" ",Toast.LENGTH_SHORT).show();
            }
        });


        // PUBG has the highest fixed cost, 25000 coins, and is deducted by changeDataPubg.
        llpubg.setOnClickListener(v -> {
            if (point >= 25000){
                paymentmethod = "PUBG";
                AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this);
                final ViewGroup viewGroup = findViewById(android.R.id.content);
                final View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                final EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                final Button button = dialogView.findViewById(R.id.submitid);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);



                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        mnumber = enteraccount.getText().toString();
                        if (TextUtils.isEmpty(mnumber)){

                            MDToast.makeText(getApplicationContext(),"Please Enter your account  Where you want to receive money..",MDToast.LENGTH_SHORT).show();
                        }else{
                            changeDataPubg();
                        }
                    }
                });

            }  else {
                MDToast.makeText(getApplicationContext(),"Minimum Coin for withdraw is 25000 ",Toast.LENGTH_SHORT).show();
            }
        });



        // The Freefire tile calls changeData, so it costs 10000 coins and records 10000, like
        // PayPal and Paytm.
        llfreefire.setOnClickListener(v -> {
            if (point >= 10000){
                paymentmethod = "Freefire";
                AlertDialog.Builder builder = new AlertDialog.Builder(Redeem.this);
                final ViewGroup viewGroup = findViewById(android.R.id.content);
                final View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_withdraw, viewGroup, false);
                final EditText enteraccount = dialogView.findViewById(R.id.enteraccount);
                final Button button = dialogView.findViewById(R.id.submitid);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.show();
                alertDialog.setCancelable(false);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        mnumber = enteraccount.getText().toString();
                        if (TextUtils.isEmpty(mnumber)){

                            MDToast.makeText(getApplicationContext(),"Please Enter your account  Where you want to receive money..",MDToast.LENGTH_SHORT).show();
                        }else{
                            changeData();
                        }
                    }
                });

            }  else {
                MDToast.makeText(getApplicationContext(),"Minimum Coin for withdraw is 10000 ",Toast.LENGTH_SHORT).show();
            }


        });


        // The tile shows the preloaded interstitial, then opens MainActivity right away without
        // waiting for the ad to close. The display and load listeners attached afterwards are
        // empty.
        home.setOnClickListener(v -> {
            AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( Redeem.this ), Redeem.this );
            interstitialAdDialog.showAndRender( loadedAd );
            interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {

                }

                @Override
                public void adHidden(AppLovinAd ad) {

                }
            });
            interstitialAdDialog.setAdLoadListener(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {

                }

                @Override
                public void failedToReceiveAd(int errorCode) {

                }
            });

            // Calling finish removes Redeem from the back stack, so back from MainActivity does
            // not return here.
            startActivity(new Intent(getApplicationContext(),MainActivity.class));
            finish();
        });

        // The invite tile follows the same ad-then-navigate pattern as home, but its target is
        // Invite.
        invite.setOnClickListener(v -> {

            AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( Redeem.this ), Redeem.this );
            interstitialAdDialog.showAndRender( loadedAd );

            interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd ad) {

                }

                @Override
                public void adHidden(AppLovinAd ad) {

                }
            });
            interstitialAdDialog.setAdLoadListener(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {

                }

                @Override
                public void failedToReceiveAd(int errorCode) {

                }
            });

            startActivity(new Intent(getApplicationContext(),Invite.class));
            finish();
        });

        // The about tile opens the Telegram link in whatever app handles ACTION_VIEW for that URI.
        aboutus.setOnClickListener(view -> {
            if (telegram_link == null) { // the links come with the settings, not here yet
                return;
            }

            Uri uri = Uri.parse(telegram_link);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
            Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
        });


    }

    /**
     * Reads the stored balance from preferences instead of the cached field and compares it with
     * the Bkash cost. On success it writes the reduced balance, updates the field and label, then
     * pushes the request. Example: stored 6000 and cost 5000 give 1000 written and a record with
     * amount 5000.
     */
    public void changeDataBkash(){
        SharedPreferences pre=getSharedPreferences("JobCash", MODE_PRIVATE);
        int point =pre.getInt("point", 0);

        // The narrowing cast keeps the value only while the threshold fits in an int.
        int amount = (int) BkashPointForTaka;

        if (point >= amount){
            Log.i("123321",point + "selected amount   "+amount);
            SharedPreferences preferences=getSharedPreferences("JobCash",MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            editor.putInt("point",point-amount);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next onResume already reads the reduced value.
            editor.apply();
            this.point = point-amount;
            tv_point.setText(String.valueOf(this.point));
            // The remote record is written only after the local deduction.
            addDataBkash();
        }else{

            MDToast.makeText(getApplicationContext(),"  Not enough Coins found",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Same steps as changeDataBkash, using NagadPointForTaka as the cost and addDataNagad for the
     * record.
     */
    public void changeDataNagad(){
        SharedPreferences pre=getSharedPreferences("JobCash", MODE_PRIVATE);
        int point =pre.getInt("point", 0);

        int amount = (int) NagadPointForTaka;

        if (point >= amount){
            Log.i("123321",point + "selected amount   "+amount);
            SharedPreferences preferences=getSharedPreferences("JobCash",MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            editor.putInt("point",point-amount);
            editor.apply();
            this.point = point-amount;
            tv_point.setText(String.valueOf(this.point));
            addDataNagad();
        }else{

            MDToast.makeText(getApplicationContext(),"  Not enough Coins found",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Same steps as changeDataBkash, using MobileRechagrePointForTaka as the cost and
     * addDataMobileRecharge for the record.
     */
    public void changeDataMobileRecharge(){
        SharedPreferences pre=getSharedPreferences("JobCash", MODE_PRIVATE);
        int point =pre.getInt("point", 0);

        int amount = (int) MobileRechagrePointForTaka;

        if (point >= amount){
            Log.i("123321",point + "selected amount   "+amount);
            SharedPreferences preferences=getSharedPreferences("JobCash",MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            editor.putInt("point",point-amount);
            editor.apply();
            this.point = point-amount;
            tv_point.setText(String.valueOf(this.point));
            addDataMobileRecharge();
        }else{

            MDToast.makeText(getApplicationContext(),"  Not enough Coins found",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Shared by PayPal, Paytm and Freefire. The cost is fixed at 10000, and that same value is
     * passed to addData as the record's amount, with the method coming from paymentmethod.
     */
    public void changeData(){
        SharedPreferences pre=getSharedPreferences("JobCash", MODE_PRIVATE);
        int point =pre.getInt("point", 0);

        if (point >= 10000){
            Log.i("123321",point + "selected amount   10000");
            SharedPreferences preferences=getSharedPreferences("JobCash",MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            editor.putInt("point",point-10000);
            editor.apply();
            this.point = point-10000;
            tv_point.setText(String.valueOf(this.point));
            // The recorded amount is the coin cost, not a converted currency value.
            addData(10000);
        }else{

            MDToast.makeText(getApplicationContext(),"  Not enough Coins found",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Deducts the fixed 25000 from the stored balance and records that value through addData.
     */
    public void changeDataPubg(){
        SharedPreferences pre=getSharedPreferences("JobCash", MODE_PRIVATE);
        int point =pre.getInt("point", 0);

        if (point >= 25000){
            Log.i("123321",point + "selected amount   25000");
            SharedPreferences preferences=getSharedPreferences("JobCash",MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            editor.putInt("point",point-25000);
            editor.apply();
            this.point = point-25000;
            tv_point.setText(String.valueOf(this.point));
            addData(25000);
        }else{

            MDToast.makeText(getApplicationContext(),"  Not enough Coins found",Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * push creates a new child under "withdraw" with a generated unique key. The four separate
     * setValue calls each write one field, so the record fills in one field at a time. The amount
     * is the Bkash coin cost stored as a Long, and status starts at "pending".
     */
    public void addDataBkash(){
        DatabaseReference dbtable=FirebaseDatabase.getInstance().getReference("withdraw").push();
        dbtable.child("account").setValue(mnumber);
        dbtable.child("amount").setValue(BkashPointForTaka);
        dbtable.child("method").setValue(paymentmethod);
        dbtable.child("status").setValue("pending");


        // After recording the request, the preloaded interstitial is shown. The listeners attached
        // to it are empty.
        AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this );
        interstitialAdDialog.showAndRender( loadedAd );
        interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {

            }

            @Override
            public void adHidden(AppLovinAd ad) {

            }
        });
        interstitialAdDialog.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });

        // The success toast appears without waiting for the database writes to complete.
        MDToast.makeText(getApplicationContext(),"Success! Please Wait some moment",Toast.LENGTH_SHORT).show();
    }


    /**
     * Same record layout as addDataBkash, with NagadPointForTaka as the amount, followed by the
     * interstitial and toast.
     */
    public void addDataNagad(){
        DatabaseReference dbtable=FirebaseDatabase.getInstance().getReference("withdraw").push();
        dbtable.child("account").setValue(mnumber);
        dbtable.child("amount").setValue(NagadPointForTaka);
        dbtable.child("method").setValue(paymentmethod);
        dbtable.child("status").setValue("pending");


        AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this );
        interstitialAdDialog.showAndRender( loadedAd );
        interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {

            }

            @Override
            public void adHidden(AppLovinAd ad) {

            }
        });
        interstitialAdDialog.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });

        MDToast.makeText(getApplicationContext(),"Success! Please Wait some moment",Toast.LENGTH_SHORT).show();
    }


    /**
     * Same record layout as addDataBkash, with MobileRechagrePointForTaka as the amount, followed
     * by the interstitial and toast.
     */
    public void addDataMobileRecharge(){
        DatabaseReference dbtable=FirebaseDatabase.getInstance().getReference("withdraw").push();
        dbtable.child("account").setValue(mnumber);
        dbtable.child("amount").setValue(MobileRechagrePointForTaka);
        dbtable.child("method").setValue(paymentmethod);
        dbtable.child("status").setValue("pending");


        AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this );
        interstitialAdDialog.showAndRender( loadedAd );
        interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {

            }

            @Override
            public void adHidden(AppLovinAd ad) {

            }
        });
        interstitialAdDialog.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });

        MDToast.makeText(getApplicationContext(),"Success! Please Wait some moment",Toast.LENGTH_SHORT).show();
    }

    /**
     * Generic record writer for the fixed-cost methods. Unlike the method-specific writers, it
     * shows no interstitial.
     */
    public void addData(long amount){
        DatabaseReference dbtable=FirebaseDatabase.getInstance().getReference("withdraw").push();
        dbtable.child("account").setValue(mnumber);
        dbtable.child("amount").setValue(amount);
        dbtable.child("method").setValue(paymentmethod);
        dbtable.child("status").setValue("pending");

        MDToast.makeText(getApplicationContext(),"Success! Please Wait some moment",Toast.LENGTH_SHORT).show();

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each case handles one drawer item. Whatever happens inside a case, the drawer is closed
        // afterwards and true is returned, which marks the item as handled.
        switch (item.getItemId()) {

            case R.id.privacy:
                // Before the first settings snapshot the link is null, so the item does nothing.
                if (privacy_link == null) {
                    break;
                }
                Uri uri_privacy = Uri.parse(privacy_link);
                startActivity(new Intent(Intent.ACTION_VIEW,uri_privacy));
                Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                break;

            case R.id.rating:
                // Builds the store listing address from this app's package name.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW,uri));
                MDToast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                break;

            // Opens Invite and finishes this screen, without the interstitial the invite tile
            // shows.
            case R.id.refderid:
                startActivity(new Intent(getApplicationContext(),Invite.class));
                finish();
                break;

            case R.id.spinid:

                // ScratchCard opens only when checkvpn finds an active tun0 interface. Otherwise a
                // dialog shows the region message and the user stays on this screen.
                if (checkvpn()){
                    startActivity(new Intent(getApplicationContext(),ScratchCard.class));
                    finish();
                }else{
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                    builder.setTitle("Warning...");
                    builder.setMessage("This offer is not available in your country.Only for US,UK or Canada");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    // This uses the framework AlertDialog, not the AppCompat one used by the
                    // payout dialogs.
                    android.app.AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }


                break;

            // Uses the same link as the about tile, with the same guard against a null value
            // before settings load.
            case R.id.telegram:
                if (telegram_link == null) {
                    break;
                }
                Uri tel_link = Uri.parse(telegram_link);
                startActivity(new Intent(Intent.ACTION_VIEW,tel_link));
                Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                break;

            // Opens the video link from settings, and is skipped while that link is still null.
            case R.id.youtube:
                if (work_video_link == null) {
                    break;
                }
                Uri u =  Uri.parse(work_video_link);
                startActivity(new Intent(Intent.ACTION_VIEW,u));
                Toast.makeText(getApplicationContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
                break;



        }
        // Runs for every item, including guarded cases that did nothing.
        mNavDrawer.closeDrawer(GravityCompat.START);
        return true;

    }


    @Override
    public void onBackPressed() {
        // Back shows the interstitial, then goes to MainActivity and finishes instead of the
        // default back handling, because super.onBackPressed is never called.
        AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create( AppLovinSdk.getInstance( this ), this );
        interstitialAdDialog.showAndRender( loadedAd );


        interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {

            }

            @Override
            public void adHidden(AppLovinAd ad) {

            }
        });
        interstitialAdDialog.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {

            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });

        startActivity(new Intent(getApplicationContext(),MainActivity.class));
        finish();
    }

    /**
     * The balance and email are loaded on every resume, so changes made on other screens in the
     * "JobCash" preferences appear here. A missing email shows as empty text.
     */
    @Override
    protected void onResume() {
        SharedPreferences pre=getSharedPreferences("JobCash", MODE_PRIVATE);
        point =pre.getInt("point", 0);
        // The label and the cached point are set together so the tile checks match what the user
        // sees.
        tv_point.setText(String.valueOf(point));

        SharedPreferences pre1=getSharedPreferences("JobCash", MODE_PRIVATE);
        email =pre1.getString("email", "");
        emailtextid.setText(email);

        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removes the root listener registered in onCreate, so snapshots stop reaching the views
        // of a destroyed activity.
        FirebaseDatabase.getInstance().getReference().removeEventListener(settingsListener);
        super.onDestroy();
    }



    // True when a VPN tunnel interface (tun0) is up.
    public boolean checkvpn(){
        // Collects the names of network interfaces that are currently up.
        List<String> networkList = new ArrayList<>();
        try {
            // Any exception while enumerating is swallowed, which leaves the list partial or empty
            // and usually makes the check return false.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {

        }

        // Only an exact match on the name tun0 counts, so a tunnel interface with any other name
        // returns false.
        return networkList.contains("tun0");
    }



}
