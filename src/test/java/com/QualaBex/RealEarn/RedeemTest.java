/*
 * Tests Redeem. The rate labels come from settings. A withdrawal form deducts that method's coins
 * and writes a pending request under "withdraw" holding the account, amount and method. Refusals
 * for too few coins or an empty account take nothing. Requests are read back from the same
 * FirebaseDatabase instance through a value listener.
 */
package com.QualaBex.RealEarn;

import static com.QualaBex.RealEarn.Screens.latestDialog;
import static com.QualaBex.RealEarn.Screens.open;
import static com.QualaBex.RealEarn.Screens.prefs;
import static com.QualaBex.RealEarn.Screens.tap;
import static com.QualaBex.RealEarn.Screens.text;
import static com.QualaBex.RealEarn.Screens.waitSeconds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    @Test
    public void showsRatesFromSettings() {
        Redeem redeem = open(Redeem.class);
        // These labels are filled from the settings delivered during setup.
        assertEquals("1000 Coins", text(redeem, R.id.bkashpointText));
        assertEquals("50 Taka", text(redeem, R.id.BkashdollarText));
        assertEquals("1000 Coins", text(redeem, R.id.nagadcoistext));
        assertEquals("50 Taka", text(redeem, R.id.nagadtktext));
        assertEquals("500 Coins", text(redeem, R.id.mobilerecharecoinstext));
        assertEquals("20 Taka", text(redeem, R.id.mobilerechargetktext));
    }

    @Test
    public void bkashWithdrawTakesRateAndRecordsRequest() {
        prefs().edit().putInt("point", 1500).commit();
        // 1500 − 1000 for Bkash leaves 500.
        withdraw(open(Redeem.class), R.id.llbkash, "01711000001");
        assertEquals(500, prefs().getInt("point", 0));
        // The amount is compared as a Long because the database returns whole numbers as Long, and
        // Map equality needs the exact type.
        assertEquals(Map.of("account", "01711000001", "amount", 1000L, "method", "Bkash", "status", "pending"),
                request("01711000001"));
    }

    @Test
    public void pubgWithdrawTakesItsCoinsAndRecordsRequest() {
        prefs().edit().putInt("point", 30000).commit();
        // PUBG costs 25000 coins: 30000 − 25000 leaves 5000.
        withdraw(open(Redeem.class), R.id.llpubg, "player-42");
        assertEquals(5000, prefs().getInt("point", 0));
        assertEquals(Map.of("account", "player-42", "amount", 25000L, "method", "PUBG", "status", "pending"),
                request("player-42"));
    }

    @Test
    public void refusedWithdrawsTakeNothing() {
        prefs().edit().putInt("point", 900).commit();
        Redeem redeem = open(Redeem.class);
        // The latest dialog is captured first; if it is unchanged after both taps, neither opened
        // a form.
        Dialog before = latestDialog();
        tap(redeem, R.id.llbkash);
        // 900 is below the 1000 minimum for Bkash, and PayPal's minimum is 10000; both messages
        // end with a space.
        assertEquals("Minimum Coin for withdraw is 1000 ", ShadowToast.getTextOfLatestToast());
        tap(redeem, R.id.llpaypal);
        assertEquals("Minimum Coin for withdraw is 10000 ", ShadowToast.getTextOfLatestToast());
        assertEquals(before, latestDialog());

        prefs().edit().putInt("point", 1500).commit();
        // An empty account is refused at submit: the toast shows, the balance stays 1500 and no
        // request is written.
        withdraw(open(Redeem.class), R.id.llnagad, "");
        assertEquals("Please Enter your account  Where you want to receive money..", ShadowToast.getTextOfLatestToast());
        assertEquals(1500, prefs().getInt("point", 0));
        assertNull(request(""));
    }

    private static void withdraw(Redeem redeem, int method, String account) {
        tap(redeem, method);
        Dialog form = latestDialog();
        ((EditText) form.findViewById(R.id.enteraccount)).setText(account);
        form.findViewById(R.id.submitid).performClick();
        // Running the main looper lets the work posted on submit finish before the test checks
        // balance or database.
        waitSeconds(0);
    }

    /** The request under "withdraw" for this account, as the server holds it. */
    private static Object request(String account) {
        // A one-element array lets the anonymous listener store a result that this method then
        // returns.
        Object[] found = new Object[1];
        FirebaseDatabase.getInstance().getReference("withdraw").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // When "withdraw" holds nothing the value is not a Map and found stays null. Each
                // matching request overwrites found, so the last match in iteration order wins.
                if (snapshot.getValue() instanceof Map) {
                    for (Object request : ((Map<?, ?>) snapshot.getValue()).values()) {
                        if (account.equals(((Map<?, ?>) request).get("account"))) {
                            found[0] = request;
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Idling the main looper lets the listener's delivery run before found[0] is read.
        waitSeconds(0);
        return found[0];
    }
}
