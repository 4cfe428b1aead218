/*
 * Saves an image of a view as a PNG in a "Logo Designer" folder on external storage. The view's
 * drawing cache is captured and scaled when the task is constructed, on the calling thread. The
 * file is written in doInBackground while a progress dialog is shown. onPostExecute then closes
 * the dialog, shows the result or error message, asks the media scanner to index the file and
 * turns the drawing cache off.
 */
package com.obdelin.logodesigner.h;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveBitmapTask extends AsyncTask<Void, Void, String> {
    /**
     * Static so other code can read the last target file. It is set before writing, so it names
     * the file whether or not the write worked.
     */
    public static File savedFile;
    private ProgressDialog progressDialog;
    private Bitmap bitmap;
    private View view;

    public SaveBitmapTask(View view, int width, int height) {
        this.view = view;
        view.setDrawingCacheEnabled(true);
        // The view must already be laid out when the task is constructed. Passing false for filter
        // scales by nearest neighbour.
        bitmap = Bitmap.createScaledBitmap(view.getDrawingCache(), width, height, false);
    }

    @Override
    public String doInBackground(Void... params) {

        String pathToSave = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "Logo Designer";

        File folder = new File(pathToSave);

        if (!folder.exists()) {
            // If the folder cannot be made, opening the stream below throws, and the exception
            // message becomes the toast text.
            folder.mkdir();
        }

        long yourmilliseconds = System.currentTimeMillis();

        // Named after the current time in milliseconds, which keeps saves made in different
        // milliseconds apart.
        savedFile = new File(folder, yourmilliseconds + ".png");
        try (FileOutputStream fos = new FileOutputStream(savedFile)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();

            return "Logo Saved to Photos Successfully";
        } catch (IOException e) {
            // This message, like the success text, is shown in the toast in onPostExecute.
            return e.getMessage();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onPostExecute(String msg) {
        progressDialog.dismiss();
        Toast.makeText(view.getContext(), msg, Toast.LENGTH_LONG).show();
        // Asks the media scanner to index the file so it appears in gallery apps.
        view.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile)));
        // The drawing cache was turned on in the constructor and is turned off only after the save
        // ends.
        view.setDrawingCacheEnabled(false);
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(view.getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Saving........");
        progressDialog.show();
    }
}
