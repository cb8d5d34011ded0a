// Stand-in for the AppLovin ad SDK: "shows" a full-screen ad. Nothing is drawn; with an ad, the
// display listener set by then hears it displayed and then hidden, on the main thread after the
// caller has returned, as the real ad shows later. With no ad nothing happens.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;

    public void showAndRender(AppLovinAd ad) {
        if (ad == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (displayListener != null) {
                displayListener.adDisplayed(ad);
                displayListener.adHidden(ad);
            }
        });
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    /** Ads are handed in to showAndRender, so this dialog loads none and the listener never hears. */
    public void setAdLoadListener(AppLovinAdLoadListener listener) {
    }
}
