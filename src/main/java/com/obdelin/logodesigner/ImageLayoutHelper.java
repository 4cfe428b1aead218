/*
 * Sizes an ImageView to a square whose side is half the default display's width, with 5-pixel
 * margins and stretched scaling.
 */
package com.obdelin.logodesigner;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageLayoutHelper {
    Context context;
    RelativeLayout.LayoutParams layoutParams;

    public ImageLayoutHelper(Context context) {
        this.context = context;
    }

    public void fitToHalfScreen(ImageView imageView) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // On a 1080-pixel-wide display, each side comes out as 540 pixels.
        int width = metrics.widthPixels / 2;
        layoutParams = new RelativeLayout.LayoutParams(width, width);
        imageView.setLayoutParams(layoutParams);
        // The cast works because the RelativeLayout params set just above extend
        // MarginLayoutParams, and the margins go onto that same object.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        mlp.setMargins(5, 5, 5, 5);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.invalidate();
    }
}
