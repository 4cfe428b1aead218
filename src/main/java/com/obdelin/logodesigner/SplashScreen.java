/*
 * A splash screen that starts ad setup, then after three seconds opens MainActivity and finishes
 * itself, so pressing back does not return here.
 */
package com.obdelin.logodesigner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.obdelin.logodesigner.c.AdManager;
import com.google.android.gms.ads.MobileAds;

public class SplashScreen extends AppCompatActivity {

    int delayMillis = 3000;

    private void initAds() {
        MobileAds.initialize(this);
        AdManager.initInterstitial(SplashScreen.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        initAds();
        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread, so the runnable starts the activity on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }
        }, delayMillis);
    }

}
