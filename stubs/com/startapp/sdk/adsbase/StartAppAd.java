// Stand-in for the StartApp ad SDK: shows no ad; every call returns without effect.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void loadAd() {
    }

    public static void showAd(Context context) {
    }

    public static void disableSplash() {
    }
}
