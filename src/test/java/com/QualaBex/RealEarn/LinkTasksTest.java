/*
 * Tests the three link-task screens, which share one layout. A tap opens the next link with
 * ACTION_VIEW, pay lands 60 s later, and a count key goes up by one. The ninth step shows a
 * 100-coin bonus dialog, pays after a longer countdown, and starts a 30-minute break stored as an
 * end-time string in a prefs file named like its key.
 */
package com.QualaBex.RealEarn;

import static com.QualaBex.RealEarn.Screens.beforeSettings;
import static com.QualaBex.RealEarn.Screens.breakMinutesLeft;
import static com.QualaBex.RealEarn.Screens.dialogText;
import static com.QualaBex.RealEarn.Screens.latestDialog;
import static com.QualaBex.RealEarn.Screens.nextStarted;
import static com.QualaBex.RealEarn.Screens.open;
import static com.QualaBex.RealEarn.Screens.prefs;
import static com.QualaBex.RealEarn.Screens.tap;
import static com.QualaBex.RealEarn.Screens.text;
import static com.QualaBex.RealEarn.Screens.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Watch video, watch videos and visit websites: a list of links, each paid after its countdown. */
@RunWith(RobolectricTestRunner.class)
public class LinkTasksTest {
    /**
     * Both video screens show this notice; ReadNews shows its own wording.
     */
    private static final String YOUTUBE_NOTICE = "Watch each video until the timer ends to earn your coins.";

    @Test
    public void watchVideoPaysEachLink() {
        paysEachLink(WatchVideo.class, "videocount", YOUTUBE_NOTICE, "https://example.com/video/", 20);
    }

    @Test
    public void watchVideoBonusStartsBreak() {
        // WatchVideo keeps its break under "videostime" and WatchVideos under "videotime", while
        // both count in "videocount".
        ninthStepPaysBonusThenBreaks(WatchVideo.class, "videocount", "videostime", "https://example.com/video/");
    }

    @Test
    public void watchVideosPaysEachLink() {
        paysEachLink(WatchVideos.class, "videocount", YOUTUBE_NOTICE, "https://example.com/videos/", 20);
    }

    @Test
    public void watchVideosBonusStartsBreak() {
        ninthStepPaysBonusThenBreaks(WatchVideos.class, "videocount", "videotime", "https://example.com/videos/");
    }

    @Test
    public void readNewsPaysEachLink() {
        paysEachLink(ReadNews.class, "newscount",
                "Open each website and stay on it until the timer ends to earn your coins.", "https://example.com/site/", 15);
    }

    @Test
    public void readNewsBonusStartsBreak() {
        ninthStepPaysBonusThenBreaks(ReadNews.class, "newscount", "newstime", "https://example.com/site/");
    }

    @Test
    public void tapBeforeSettingsArriveOpensNothing() {
        // All three screens share the readnews button id, so one loop covers them.
        for (Class<? extends Activity> screen : List.of(WatchVideo.class, WatchVideos.class, ReadNews.class)) {
            Activity task = beforeSettings(screen);
            task.findViewById(R.id.readnews).performClick();
            assertNull(screen.getSimpleName(), nextStarted(task));
        }
    }

    private static void paysEachLink(Class<? extends Activity> screen, String count, String notice, String links, int coins) {
        // open runs the full setup, so the settings with the notice and coin values are in place
        // before the first tap.
        Activity task = open(screen);
        assertEquals(notice, text(task, R.id.textreadnews));

        tap(task, R.id.readnews);
        // A round's first link is the "bonus" one; numbered links follow, so the second tap opens
        // "1".
        assertEquals(links + "bonus", opened(task));
        // Waiting 59 s and then 1 s more pins the pay to exactly 60 s: nothing at 59, the full
        // coins at 60.
        waitSeconds(59);
        assertEquals(0, prefs().getInt("point", 0));
        waitSeconds(1);
        assertEquals(coins, prefs().getInt("point", 0));
        assertEquals(1, prefs().getInt(count, 0));

        tap(task, R.id.readnews);
        assertEquals(links + "1", opened(task));
        // The second link also pays after 60 s, so the balance reaches 2 × coins, for example 40
        // for the video screens.
        waitSeconds(60);
        assertEquals(2 * coins, prefs().getInt("point", 0));
        assertEquals(2, prefs().getInt(count, 0));
    }

    private static void ninthStepPaysBonusThenBreaks(Class<? extends Activity> screen, String count, String breakEnd,
                                                     String links) {
        // With a count of 8 stored, the next paid step is the ninth, which carries the bonus.
        prefs().edit().putInt(count, 8).commit();
        Activity task = open(screen);

        tap(task, R.id.readnews);
        assertEquals("Collect your \n 100 Bonus !", dialogText(R.id.wincointext));
        latestDialog().findViewById(R.id.collectid).performClick();
        assertEquals(links + "bonus", opened(task));
        // The bonus countdown runs past 60 s: at 60 s the button is still disabled and nothing is
        // paid, and by 120 s the 100 coins have landed.
        waitSeconds(60);
        // only the bonus countdown runs: no link's pay at 60 s
        assertFalse(task.findViewById(R.id.readnews).isEnabled());
        assertEquals(0, prefs().getInt("point", 0));
        waitSeconds(60);
        assertEquals(100, prefs().getInt("point", 0));
        assertEquals(9, prefs().getInt(count, 0));
        // breakMinutesLeft integer-divides the remaining milliseconds by 60000, so a just-started
        // 30-minute break reads 29 or 30 depending on the time already passed.
        long minutes = breakMinutesLeft(breakEnd);
        assertTrue("break of 30 minutes, was " + minutes, minutes >= 29 && minutes <= 30);

        tap(task, R.id.readnews);
        // During the break a tap shows the dialog holding view ll and opens no link.
        assertNotNull(latestDialog().findViewById(R.id.ll));
        assertNull(nextStarted(task));

        // the break is over: a new round starts at once
        RuntimeEnvironment.getApplication().getSharedPreferences(breakEnd, Context.MODE_PRIVATE).edit()
                .putString(breakEnd, "0").commit();
        tap(task, R.id.readnews);
        assertEquals(links + "bonus", opened(task));
    }

    private static String opened(Activity task) {
        // nextStarted removes the intent it returns, so each call reads the link from the latest
        // tap only.
        Intent link = nextStarted(task);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        return link.getDataString();
    }
}
