// Stand-in for the AppLovin ad SDK: a loaded ad, with nothing in it to show.
package com.applovin.sdk;

public class AppLovinAd {
}
