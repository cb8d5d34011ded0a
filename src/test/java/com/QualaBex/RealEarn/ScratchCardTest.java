/*
 * Tests ScratchCard. The card shows a random 1–10 coins. Scratching the surface shows the win
 * dialog, and collect pays after a countdown, raises "currentScratch" and starts a 10-minute break
 * under "scratchtime". Cards 1 to 11 are allowed, and at a count of 11 the toast says none are
 * left.
 */
package com.QualaBex.RealEarn;

import static com.QualaBex.RealEarn.Screens.breakMinutesLeft;
import static com.QualaBex.RealEarn.Screens.dialogText;
import static com.QualaBex.RealEarn.Screens.latestDialog;
import static com.QualaBex.RealEarn.Screens.open;
import static com.QualaBex.RealEarn.Screens.prefs;
import static com.QualaBex.RealEarn.Screens.text;
import static com.QualaBex.RealEarn.Screens.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScratchCardTest {
    @Test
    public void scratchedCardPaysItsCoinsThenBreaks() {
        prefs().edit().putInt("point", 7).commit();
        ScratchCard screen = open(ScratchCard.class);
        // The coin number is on the first line of tvpoint; trim and split drop the rest.
        int coins = Integer.parseInt(text(screen, R.id.tvpoint).trim().split("\n")[0]);
        assertTrue(coins >= 1 && coins <= 10);

        scratch(screen.findViewById(R.id.scratchCard));
        assertEquals(coins + " Coins !", dialogText(R.id.wincointext));
        latestDialog().findViewById(R.id.collectid).performClick();
        // Thirty seconds covers the pay countdown after collect, so the balance reaches 7 + coins.
        waitSeconds(30);
        assertEquals(7 + coins, prefs().getInt("point", 0));
        assertEquals(1, prefs().getInt("currentScratch", 0));
        long minutes = breakMinutesLeft("scratchtime");
        assertTrue("break of 10 minutes, was " + minutes, minutes >= 9 && minutes <= 10);
    }

    @Test
    public void roundEndsAfterElevenCards() {
        // A count of 10 makes this the eleventh card, which still pays.
        prefs().edit().putInt("currentScratch", 10).commit();
        ScratchCard eleventh = open(ScratchCard.class);
        scratch(eleventh.findViewById(R.id.scratchCard));
        assertEquals(text(eleventh, R.id.tvpoint).trim().split("\n")[0] + " Coins !", dialogText(R.id.wincointext));

        // At 11 the round is used up: scratching only shows the toast, and nothing is paid even
        // after 30 s.
        prefs().edit().putInt("currentScratch", 11).commit();
        ScratchCard screen = open(ScratchCard.class);
        scratch(screen.findViewById(R.id.scratchCard));
        assertEquals("No More Card Left....", ShadowToast.getTextOfLatestToast());
        waitSeconds(30);
        assertEquals(0, prefs().getInt("point", 0));
    }

    /** A finger wiping the card row by row. */
    private static void scratch(View card) {
        long down = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The step is one eighth of the height and width, giving nine rows and nine columns from 0
        // to the edge inclusive. Rows with an even index run left to right and odd rows right to
        // left, so the finger sweeps back and forth over the card without lifting.
        for (int y = 0; y <= card.getHeight(); y += card.getHeight() / 8) {
            for (int x = 0; x <= card.getWidth(); x += card.getWidth() / 8) {
                int across = (y / (card.getHeight() / 8)) % 2 == 0 ? x : card.getWidth() - x;
                card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, across, y, 0));
            }
        }
        // The up event at the bottom-right corner ends the gesture, and idling lets the posted
        // reveal and dialog appear.
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, card.getWidth(), card.getHeight(), 0));
        waitSeconds(0);
    }
}
