/*
 * Tests moving between screens. The invite tile opens Invite, and Invite shares the store link
 * through a chooser. Redeem opens from home and returns there. Each close icon returns home and
 * cancels any running countdown. Destroyed screens ignore later settings writes.
 */
package com.QualaBex.RealEarn;

import static com.QualaBex.RealEarn.Screens.closed;
import static com.QualaBex.RealEarn.Screens.nextStarted;
import static com.QualaBex.RealEarn.Screens.open;
import static com.QualaBex.RealEarn.Screens.prefs;
import static com.QualaBex.RealEarn.Screens.settingRewritten;
import static com.QualaBex.RealEarn.Screens.tap;
import static com.QualaBex.RealEarn.Screens.tapWord;
import static com.QualaBex.RealEarn.Screens.text;
import static com.QualaBex.RealEarn.Screens.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void inviteTileOpensInviteWhichSharesStoreLink() {
        MainActivity home = open(MainActivity.class);
        tap(home, R.id.invite);
        assertEquals(Invite.class.getName(), nextStarted(home).getComponent().getClassName());

        Invite invite = open(Invite.class);
        tap(invite, R.id.shareid);
        Intent chooser = nextStarted(invite);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The package under test is com.QualaBex.RealEarn, so getPackageName yields this exact
        // store link.
        assertEquals("https://play.google.com/store/apps/details?id=com.QualaBex.RealEarn",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void redeemOpensFromHomeAndGoesBack() {
        MainActivity home = open(MainActivity.class);
        tap(home, R.id.redeem);
        assertEquals(Redeem.class.getName(), nextStarted(home).getComponent().getClassName());
        Redeem redeem = open(Redeem.class);
        tap(redeem, R.id.home);
        assertReturnedHome(redeem);
    }

    @Test
    public void closeReturnsHomeAndCancelsCountdown() {
        for (Class<? extends Activity> screen : List.of(MathQuiz.class, ReadNews.class, WatchVideo.class,
                WatchVideos.class, ScratchCard.class, Invite.class)) {
            Activity task = open(screen);
            // Only the link-task screens have readnews. Tapping it starts a countdown, and
            // nextStarted drains the opened link so the next read sees only the home intent.
            if (task.findViewById(R.id.readnews) != null) {
                tap(task, R.id.readnews);
                nextStarted(task);
            }
            tapWord(task, R.id.iv_close, "Close");
            assertReturnedHome(task);
            // Sixty seconds is the link pay time, so a zero balance proves that closing cancelled
            // the countdown.
            waitSeconds(60);
            assertEquals(screen.getSimpleName(), 0, prefs().getInt("point", 0));
        }
    }

    @Test
    public void closedScreensHearNoMoreSettings() {
        WatchVideo video = closed(WatchVideo.class);
        ((TextView) video.findViewById(R.id.textreadnews)).setText("");
        MathQuiz quiz = closed(MathQuiz.class);
        quiz.math_point = 0;
        ScratchCard card = closed(ScratchCard.class);
        card.point_for_install = 0;
        MainActivity home = closed(MainActivity.class);
        home.daily_checking_point = 0;

        // settingRewritten writes math_point = 10 and runs the looper, so any listener still
        // attached would fire before these checks.
        settingRewritten();
        assertEquals("", text(video, R.id.textreadnews));
        assertEquals(0, quiz.math_point);
        assertEquals(0, card.point_for_install);
        assertEquals(0, home.daily_checking_point);
    }

    private static void assertReturnedHome(Activity screen) {
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // isFinishing proves finish() was called, not only that home was started.
        assertTrue(screen.isFinishing());
    }
}
