/*
 * End-to-end tests of saving a designed logo, each starting from the same design built in
 * designLogo. They check the written PNG against the canvas, the share screen's preview, share
 * intent, back button and ads, and the saved-logos screen reached from the share screen. Colours
 * are compared by exact pixel value, with palette(6) for the background and STAR for the logo.
 */
package com.obdelin.logodesigner;

import static com.obdelin.logodesigner.AppDriver.addLogo;
import static com.obdelin.logodesigner.AppDriver.addText;
import static com.obdelin.logodesigner.AppDriver.next;
import static com.obdelin.logodesigner.AppDriver.palette;
import static com.obdelin.logodesigner.AppDriver.save;
import static com.obdelin.logodesigner.AppDriver.tap;
import static com.obdelin.logodesigner.AppDriver.tapItem;
import static com.obdelin.logodesigner.EditorJob.ActivityEditor.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.SavedWork.SaveWork;
import com.obdelin.logodesigner.c.AdManager;
import com.obdelin.logodesigner.h.SaveBitmapTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    /**
     * The expected colour at the centre of a saved or previewed logo, where the star sits.
     */
    private static final int STAR = Color.rgb(251, 192, 45);
    private ActivityEditor editor;

    /**
     * A blue canvas with a text and, on top of it in the middle, a star logo.
     */
    @Before
    public void designLogo() {
        editor = AppDriver.openEditor();
        tap(editor.findViewById(R.id.colorLayout));
        tap(backColorsButton);
        // Palette entry 6 becomes the canvas background, and the tests read it back through
        // palette(6).
        tapItem(colorsRecycler, 6, R.id.fontColorHolder);
        addText(editor, "ACME");
        // Added last, so the star lies over the text and is the current sticker when saving.
        addLogo(editor, 0);
    }

    @Test
    public void saveWritesCanvasWithoutBorderAndToasts() throws InterruptedException {
        save(editor);
        assertEquals("Logo Saved to Photos Successfully", ShadowToast.getTextOfLatestToast());
        // Exactly one file is expected after one save.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Logo Designer").listFiles();
        assertEquals(1, saved.length);

        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The PNG has the size of userImageView, so the saved area is the canvas image view.
        assertEquals(userImageView.getWidth(), png.getWidth());
        assertEquals(userImageView.getHeight(), png.getHeight());
        assertEquals(palette(6), png.getPixel(1, 1));
        assertEquals(STAR, png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        // Every pixel is compared with this colour, so a single matching pixel anywhere fails the
        // test.
        int border = Color.rgb(255, 64, 129);
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                assertNotEquals(border, png.getPixel(x, y));
            }
        }
    }

    @Test
    public void shareScreenPreviewsSendsFileAndGoesBack() throws InterruptedException {
        ShareActivity share = save(editor);
        Bitmap preview = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.img)).getDrawable()).getBitmap();
        assertEquals(STAR, preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2));

        tap(share.findViewById(R.id.share));
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The URI is rebuilt from the same authority and the file the app shared, so equality
        // checks both.
        Uri expected = FileProvider.getUriForFile(share, "com.obdelin.logodesigner.fileprovider",
                SaveBitmapTask.savedFile);
        assertEquals(expected, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("content", expected.getScheme());
        // The receiving app needs read permission on the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        tap(share.findViewById(R.id.btnBack));
        assertTrue(share.isFinishing());
    }

    @Test
    public void shareScreenShowsBannerAndKeepsInterstitialCallback() throws InterruptedException {
        ShareActivity share = save(editor);
        FrameLayout banner = share.findViewById(R.id.admob_banner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        AdManager.AdClosedCallback callback = new AdManager.AdClosedCallback() {
            @Override
            public void onClosed() {
            }
        };
        // showInterstitial returns false here but still stores the callback.
        assertFalse(AdManager.showInterstitial(callback));
        assertSame(callback, AdManager.closedCallback);
    }

    @Test
    public void savedLogosShowEachSaveHalfScreenWideAndSquare() throws InterruptedException {
        // Two saves in one test; only the second share screen is used to open the library.
        save(editor);
        ShareActivity share = save(editor);
        tap(share.findViewById(R.id.btnLibraty));
        SaveWork savedLogos = next(share, SaveWork.class);

        ViewGroup list = savedLogos.findViewById(R.id.savedList);
        // One list entry per saved PNG.
        assertEquals(2, list.getChildCount());
        // Half the screen width in pixels, rounded down by integer division; a width of 1080 gives
        // 540.
        int half = savedLogos.getResources().getDisplayMetrics().widthPixels / 2;
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView logo = (ImageView) ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            assertEquals(half, logo.getWidth());
            assertEquals(half, logo.getHeight());
            assertEquals(palette(6), ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(1, 1));
        }
    }
}
