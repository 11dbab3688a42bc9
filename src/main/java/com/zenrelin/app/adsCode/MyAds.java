/*
 * Keeps two AppLovin MAX interstitial ads in static fields, a front one and a back one, each built
 * from an ad unit ID in the session's Connect data. Call a Load method before its matching Show
 * method, because Show does nothing while the field is null or the ad is not ready. After each
 * showing, the same ad object loads again for the next time.
 */
package com.zenrelin.app.adsCode;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.zenrelin.app.network.model.Connect;
import com.zenrelin.app.utils.Application;

// AppLovin MAX interstitials: a "front" one shown when a screen opens and a "back" one shown on back
public class MyAds {
    private static MaxInterstitialAd interstitialAd;
    private static MaxInterstitialAd interstitialAdBack;

    public static void LoadInterAds(Activity activity) {
        interstitialAd = new MaxInterstitialAd(connect().getMax_inter(), activity);
        interstitialAd.loadAd();
    }

    public static void LoadInterAdsBack(Activity activity) {
        interstitialAdBack = new MaxInterstitialAd(connect().getMax_inter_back(), activity);
        interstitialAdBack.loadAd();
    }

    public static void ShowInterAd(Activity activity) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd(activity);
            // Reloading right after showAd keeps one ad ready for the next ShowInterAd, with no
            // need to call LoadInterAds again.
            interstitialAd.loadAd();
        }
    }

    public static void ShowInterAdBack(Activity activity) {
        if (interstitialAdBack != null && interstitialAdBack.isReady()) {
            interstitialAdBack.showAd(activity);
            interstitialAdBack.loadAd();
        }
    }

    /**
     * Read on every call, so the session's main data must hold a Connect before any Load method
     * runs.
     */
    private static Connect connect() {
        return Application.sessionManager.getMaindata().getConnect();
    }
}
