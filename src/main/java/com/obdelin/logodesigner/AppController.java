package com.obdelin.logodesigner;

import android.widget.RelativeLayout;

import b.m.b_2;

public class AppController extends b_2 {
    /**
     * Set only in onCreate, so this is null until the application has been created.
     */
    private static AppController instance;
    public RelativeLayout logoContainer;


    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
