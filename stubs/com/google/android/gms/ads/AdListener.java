package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener: E() an ad closed, H(m) a load failed, N() an ad loaded.
 */
public abstract class AdListener {
    public void E() {
    }

    public void H(m error) {
    }

    public void N() {
    }
}
