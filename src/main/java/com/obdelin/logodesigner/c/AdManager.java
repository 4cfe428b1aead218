/*
 * Keeps one shared interstitial ad and a pending close callback in static fields, and adds banner
 * ads to an activity's banner frame. initInterstitial builds the interstitial and its listener on
 * the first call but loads nothing; later calls, or requestInterstitial, start a load.
 * showInterstitial stores the callback before it checks whether an ad is ready. When a shown ad
 * closes, the listener loads the next ad and then runs whatever callback was stored last.
 */
package com.obdelin.logodesigner.c;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.obdelin.logodesigner.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    /**
     * Null until initInterstitial runs, and every method here checks for null before using it.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Replaced on every showInterstitial call, even one that shows nothing, so it may run when a
     * later ad closes.
     */
    public static AdClosedCallback closedCallback;

    public static void showInterstitialIfLoaded() {
        if (AdManager.interstitialAd != null && AdManager.interstitialAd.isLoaded()) {
            AdManager.interstitialAd.show();
        }
    }

    /**
     * The first call leaves the ad unloaded, so the ad can only be shown after a second call or a
     * requestInterstitial.
     */
    public static void initInterstitial(Context context) {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(context.getString(R.string.admob_inter_id));

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Preload the next interstitial and notify the waiting caller
                    requestInterstitial();
                    if(closedCallback != null)
                        closedCallback.onClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
        } else {
            requestInterstitial();
        }
    }

    /**
     * The activity's layout must contain a FrameLayout with id admob_banner, and each call adds
     * another AdView to it.
     */
    public static void showBanner(Activity activity) {
        AdView banner = new AdView(activity);
        banner.setAdUnitId(activity.getString(R.string.admob_banner_id));
        banner.setAdSize(AdSize.BANNER);
        ((FrameLayout)activity.findViewById(R.id.admob_banner)).addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
    }

    public static void requestInterstitial() {
        if(AdManager.interstitialAd != null)
            interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns false when no ad is ready. In that case no close event comes from this call, so the
     * caller has to continue on its own.
     */
    public static boolean showInterstitial(AdClosedCallback interstitialListener){
        closedCallback = interstitialListener;
        if(AdManager.interstitialAd != null && AdManager.interstitialAd.isLoaded()) {
            AdManager.interstitialAd.show();
            return true;
        }
        return false;
    }

    public interface AdClosedCallback {
        void onClosed();
    }
}
