/*
 * An ArrayAdapter subclass that carries a static boolean flag, false by default.
 */
package com.obdelin.logodesigner.g;

import android.widget.ArrayAdapter;

public class EmptyAdapter extends ArrayAdapter<Object> {

    public static Boolean enabled = false;

    protected EmptyAdapter() {
        super(null,0);
    }
}
