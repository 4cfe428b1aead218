/*
 * Lists the PNG files in the Logo Designer folder on external storage as images in savedList,
 * newest first. If the folder cannot be listed, the screen stays empty.
 */
package com.obdelin.logodesigner.SavedWork;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obdelin.logodesigner.ImageLayoutHelper;
import com.obdelin.logodesigner.R;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;

/**
 * The saved logos: the PNGs in the "Logo Designer" folder that SaveBitmapTask writes, newest
 * first.
 */
public class SaveWork extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_work);
        ViewGroup savedList = findViewById(R.id.savedList);

        File folder = new File(Environment.getExternalStorageDirectory(), "Logo Designer");
        // Only names ending in .png are kept; the match is case-sensitive, so .PNG files are
        // skipped.
        File[] logos = folder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".png");
            }
        });
        if (logos == null) {
            return;
        }
        // The files are named by the time they were saved, so the names sort newest last.
        Arrays.sort(logos, Collections.reverseOrder());

        // One helper sizes every image. The saved-logos test expects each image to be half the
        // screen width, both wide and tall.
        ImageLayoutHelper layoutHelper = new ImageLayoutHelper(this);
        for (File logo : logos) {
            // Each logo gets its own RelativeLayout holder, and one holder per file is appended to
            // savedList in sorted order.
            RelativeLayout holder = new RelativeLayout(this);
            ImageView image = new ImageView(this);
            holder.addView(image);
            layoutHelper.fitToHalfScreen(image);
            // Each file is decoded at full size on the main thread during onCreate.
            image.setImageBitmap(BitmapFactory.decodeFile(logo.getAbsolutePath()));
            savedList.addView(holder);
        }
    }
}
