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
    TextView textreadnews, tv_watchcount;
    Button readnews;
    private String youtubelink1;
    private String youtubelink2;
    private String youtubelink4;
    private String youtubelink5;
    private String youtubelink3;
    private String youtubelink6;
    private String youtubelink7;
    private String youtubelink8;
    private String youtubelink9;
    private String youtubelink10;
    private String youtubelinkbonus;
    int newscount, point, read_point, point_for_install;
    private long break_time;
    boolean isRunning = false;
    CountDownTimer countDownTimer;
    ValueEventListener settingsListener;
    CountdownView mCountdownView;
    AlertDialog.Builder mBuilder;
    View mView;
    ImageView iv_close;
    float dollarcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_news);
        FirebaseApp.initializeApp(this);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReference();
        settingsListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String point_loca_installsdd = "" + dataSnapshot.child("point_for_install").getValue();
                point_for_install = Integer.parseInt(point_loca_installsdd);
                String pointtext1 = "" + dataSnapshot.child("point_for_read").getValue();
                read_point = Integer.parseInt(pointtext1);
                String readnewstext = "" + dataSnapshot.child("Notice_Visit").getValue();
                textreadnews.setText(readnewstext);
                youtubelink1 = "" + dataSnapshot.child("Websitelink1").getValue();
                youtubelink2 = "" + dataSnapshot.child("Websitelink2").getValue();
                youtubelink3 = "" + dataSnapshot.child("Websitelink3").getValue();
                youtubelink4 = "" + dataSnapshot.child("Websitelink4").getValue();
                youtubelink5 = "" + dataSnapshot.child("Websitelink5").getValue();
                youtubelink6 = "" + dataSnapshot.child("Websitelink6").getValue();
                youtubelink7 = "" + dataSnapshot.child("Websitelink7").getValue();
                youtubelink8 = "" + dataSnapshot.child("Websitelink8").getValue();
                youtubelink9 = "" + dataSnapshot.child("Websitelink9").getValue();
                youtubelink10 = "" + dataSnapshot.child("Websitelink10").getValue();
                youtubelinkbonus = "" + dataSnapshot.child("Websitelink_bonus").getValue();
                break_time = (long) dataSnapshot.child("break_time_visit").getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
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
        readnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (youtubelinkbonus == null) { // the links come with the settings, not here yet
                    return;
                }
                   StartAppAd.showAd(getApplicationContext());
                    timerforwatch();

                if (newscount >= 0 && newscount <= 0) {
                    ytlink0();
                }
                if (newscount >= 1 && newscount <= 1) {
                    ytlink1();
                }
                if (newscount >= 2 && newscount <= 2) {
                    ytlink2();
                }
                if (newscount >= 3 && newscount <= 3) {
                    ytlink3();
                }
                if (newscount >= 4 && newscount <= 4) {
                    ytlink4();

                }
                if (newscount >= 5 && newscount <= 5) {
                    ytlink5();
                }
                if (newscount >= 6 && newscount <= 6) {
                    ytlink6();
                }
                if (newscount >= 7 && newscount <= 7) {
                    ytlink7();
                }
                if (newscount == 8) {
                    AlertDialog.Builder alertbuilder = new AlertDialog.Builder(ReadNews.this);
                    ViewGroup viewGroup = findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialogue_for_dollar, viewGroup, false);
                    final TextView coin_dialogue_title = (TextView) dialogView.findViewById(R.id.wincointext);
                    final Button okbutton = (Button) dialogView.findViewById(R.id.collectid);
                    coin_dialogue_title.setText("Collect your \n " + String.valueOf(point_for_install) + " Bonus !");
                    okbutton.setText("Get Bonus");
                    alertbuilder.setView(dialogView);
                    final AlertDialog alertDialog = alertbuilder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog.show();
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

    public void timerforwatch() {
        SharedPreferences pref = getSharedPreferences("newstime", Context.MODE_PRIVATE);
        long tme = Long.parseLong(pref.getString("newstime", String.valueOf(0)));
        long current = System.currentTimeMillis();
        if (current > tme) {

            if (newscount == 9 || newscount >= 9) {

                newscount = 0;
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", 0);
                editor.apply();
            }
        } else {
            mBuilder = new AlertDialog.Builder(ReadNews.this);
            mView = getLayoutInflater().inflate(R.layout.dialog_timer, null);
            mCountdownView = mView.findViewById(R.id.ll);
            long time = tme - current;
            mCountdownView.start(time);
            mBuilder.setView(mView);
            AlertDialog dialog = mBuilder.create();
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    public void ytlink0() {
        String ytlink = youtubelinkbonus;
        Uri uri1 = Uri.parse(ytlink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown();
    }

    public void ytlink1() {
        String ytlink = youtubelink1;
        Uri uri1 = Uri.parse(ytlink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown1();
    }

    public void ytlink2() {
        String ytlink = youtubelink2;
        Uri uri1 = Uri.parse(ytlink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown2();
    }

    public void ytlink3() {
        String ytlink = youtubelink3;
        Uri uri1 = Uri.parse(ytlink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown3();
    }

    public void ytlink4() {
        String ytlink = youtubelink4;
        Uri uri1 = Uri.parse(ytlink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown4();
    }

    public void ytlink5() {
        String ytlink = youtubelink5;
        Uri uri1 = Uri.parse(ytlink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown5();
    }

    public void ytlink6() {
        String ytlink = youtubelink6;
        Uri uri1 = Uri.parse(ytlink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown6();
    }

    public void ytlink7() {
        String ytlink = youtubelink7;
        Uri uri1 = Uri.parse(ytlink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown7();
    }

    public void ytlink8() {
        String ytlink = youtubelink8;
        Uri uri1 = Uri.parse(ytlink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown8();
    }

    public void ytlink9() {
        String ytlink = youtubelink9;
        Uri uri1 = Uri.parse(ytlink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown9();
    }

    public void ytlink10() {
        String ytlink = youtubelink10;
        Uri uri1 = Uri.parse(ytlink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
        startActivity(intent);
        Toast.makeText(getApplicationContext(), "Please Wait...", Toast.LENGTH_SHORT).show();
        countdown10();
    }

    public void showadsforclick() {
        ytlink0();
        countDownTimer.cancel(); // the bonus link runs on the bonus countdown alone
        countdownforclick();

    }

    void countdown() {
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
                waitformath();
                readnews.setText("Watch Now");
                readnews.setEnabled(true);
                readnews.setClickable(true);
                newscount = newscount + 1;
                SharedPreferences.Editor editor = getSharedPreferences("JobCash", MODE_PRIVATE).edit();
                editor.putInt("newscount", newscount);
                editor.apply();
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
        SharedPreferences prefs = getSharedPreferences("JobCash", MODE_PRIVATE);
        newscount = prefs.getInt("newscount", 0);
        tv_watchcount.setText(String.valueOf(newscount) + "/10");
        SharedPreferences prefs1 = getSharedPreferences("JobCash", MODE_PRIVATE);
        point = prefs1.getInt("point", 0);
        SharedPreferences prefs2 = getSharedPreferences("JobCash", MODE_PRIVATE);
        dollarcount = prefs2.getFloat("dollarcount", 0);
        super.onResume();
    }

    public void waitformath() {
        long tim = 1000 * 60 * break_time;
        long val = System.currentTimeMillis() + tim;
        SharedPreferences.Editor editor = getSharedPreferences("newstime", MODE_PRIVATE).edit();
        editor.putString("newstime", val + "");
        editor.apply();
    }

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
        FirebaseDatabase.getInstance().getReference().removeEventListener(settingsListener);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

}
