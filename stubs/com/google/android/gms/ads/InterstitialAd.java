package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's full-screen ad. There is no ad server here: every load fails, so
 * b() (loaded?) answers false and i() (show) has nothing to show.
 */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void f(String adUnitId) {
    }

    public void d(AdListener listener) {
        this.listener = listener;
    }

    public void c(AdRequest request) {
        if (listener != null) {
            listener.H(new m());
        }
    }

    public boolean b() {
        return false;
    }

    public void i() {
    }
}
