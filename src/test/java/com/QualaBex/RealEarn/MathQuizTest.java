/*
 * Tests MathQuiz, where the right answer is the sum of the two numbers shown. A right answer shows
 * the win dialog and, after a 7-second countdown from collect, pays math_point (10) and raises
 * "mathcount". The eleventh right answer pays a 100-coin bonus and starts a 30-minute break under
 * "mathtime", after which answers get a "No More for Now" toast.
 */
package com.QualaBex.RealEarn;

import static com.QualaBex.RealEarn.Screens.breakMinutesLeft;
import static com.QualaBex.RealEarn.Screens.dialogText;
import static com.QualaBex.RealEarn.Screens.latestDialog;
import static com.QualaBex.RealEarn.Screens.open;
import static com.QualaBex.RealEarn.Screens.prefs;
import static com.QualaBex.RealEarn.Screens.tap;
import static com.QualaBex.RealEarn.Screens.text;
import static com.QualaBex.RealEarn.Screens.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MathQuizTest {
    @Test
    public void rightAnswerPaysMathPointAfterCountdown() {
        // Starting from 5 shows the pay is added rather than written over: 5 + 10 = 15.
        prefs().edit().putInt("point", 5).commit();
        MathQuiz quiz = open(MathQuiz.class);

        answer(quiz, sum(quiz));
        assertEquals("10 Coins !", dialogText(R.id.wincointext));
        latestDialog().findViewById(R.id.collectid).performClick();
        // Waiting 6 s and then 1 s more places the pay between the sixth and seventh second after
        // collect.
        waitSeconds(6);
        assertEquals(5, prefs().getInt("point", 0));
        waitSeconds(1);
        assertEquals(15, prefs().getInt("point", 0));
        assertEquals(1, prefs().getInt("mathcount", 0));
    }

    @Test
    public void emptyAndWrongAnswersPayNothing() {
        MathQuiz quiz = open(MathQuiz.class);
        answer(quiz, "");
        assertNotNull(((EditText) quiz.findViewById(R.id.inputid)).getError());
        // One more than the true sum is always a wrong answer.
        answer(quiz, String.valueOf(Integer.parseInt(sum(quiz)) + 1));
        assertEquals("Sorry ! Try again", ShadowToast.getTextOfLatestToast());
        // Ten seconds is past the 7-second pay delay, so any pay that had been scheduled would
        // already have landed.
        waitSeconds(10);
        assertEquals(0, prefs().getInt("point", 0));
    }

    @Test
    public void eleventhRightAnswerPaysBonusAndStartsBreak() {
        // With "mathcount" at 10, the next right answer is the eleventh.
        prefs().edit().putInt("mathcount", 10).commit();
        MathQuiz quiz = open(MathQuiz.class);

        answer(quiz, sum(quiz));
        assertEquals("Collect your \n 100 Bonus !", dialogText(R.id.wincointext));
        latestDialog().findViewById(R.id.collectid).performClick();
        // 120 s covers the bonus countdown, which is longer than the normal 7 s.
        waitSeconds(120);
        assertEquals(100, prefs().getInt("point", 0));
        assertEquals(11, prefs().getInt("mathcount", 0));
        long minutes = breakMinutesLeft("mathtime");
        assertTrue("break of 30 minutes, was " + minutes, minutes >= 29 && minutes <= 30);

        answer(quiz, sum(quiz));
        assertEquals("No More for Now", ShadowToast.getTextOfLatestToast());
    }

    private static String sum(MathQuiz quiz) {
        // Reads both operand views and adds them as plain ints; the quiz's own check must agree
        // with this sum.
        return String.valueOf(Integer.parseInt(text(quiz, R.id.math1)) + Integer.parseInt(text(quiz, R.id.math2)));
    }

    private static void answer(MathQuiz quiz, String answer) {
        ((EditText) quiz.findViewById(R.id.inputid)).setText(answer);
        tap(quiz, R.id.submitid);
    }
}
