/*
 * A screen that draws the shared logo container into a bitmap for a preview and shares a saved PNG
 * through a chooser. onCreate wires the share, back and library buttons, draws the preview and
 * shows a banner; onResume may show an interstitial. The preview reads the container from
 * AppController and the share reads the file from SaveBitmapTask, so both must be set before this
 * screen uses them.
 */
package com.obdelin.logodesigner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.obdelin.logodesigner.SavedWork.SaveWork;
import com.obdelin.logodesigner.c.AdManager;
import com.obdelin.logodesigner.h.SaveBitmapTask;
import com.xiaopo.flying.logoSticker.StickerView;

public class ShareActivity extends AppCompatActivity {
    ImageView previewImage, shareButton;
    Bitmap logoBitmap;

    private Bitmap captureView(int width, int height, View view) {
        StickerView.handlingSticker = null;
        // The bitmap matches the container's current size. A zero width or height makes
        // createBitmap throw, and loadPreview catches that, leaving logoBitmap unchanged.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private void loadPreview() {
        previewImage = findViewById(R.id.img);
        // A null container or a failed capture is only logged here, and the preview then shows
        // whatever logoBitmap already holds.
        try {
            logoBitmap = captureView(AppController.getInstance().logoContainer.getWidth(), AppController.getInstance().logoContainer.getHeight(), AppController.getInstance().logoContainer);

        } catch (Exception e) {
            e.printStackTrace();
        }
        previewImage.setImageBitmap(logoBitmap);
    }

    public void shareLogo() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "My Logo");
        intent.putExtra(Intent.EXTRA_TEXT, "Logo Designer");
        // The file is exposed through the app's FileProvider authority, which is the package name
        // plus ".fileprovider". The read-permission flag lets the receiving app open that URI.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ShareActivity.this, getApplicationContext().getPackageName() + ".fileprovider", SaveBitmapTask.savedFile));
        intent.setType("image/png");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "send"));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        shareButton = findViewById(R.id.share);
        AdManager.closedCallback = null;
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                shareLogo();
            }
        });
        // This runs after setContentView so that findViewById can locate the preview image.
        loadPreview();
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });
        findViewById(R.id.btnLibraty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShareActivity.this, SaveWork.class));
            }
        });

        AdManager.showBanner(ShareActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.showInterstitialIfLoaded();
    }

}
