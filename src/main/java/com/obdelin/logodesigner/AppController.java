/*
 * An application subclass that stores itself in a static field, so getInstance returns null until
 * onCreate runs. It also holds a shared logo container view.
 */
package com.obdelin.logodesigner;

import android.widget.RelativeLayout;

import androidx.multidex.MultiDexApplication;

public class AppController extends MultiDexApplication {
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
