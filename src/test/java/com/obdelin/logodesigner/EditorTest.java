/*
 * Robolectric tests of the editor panels, each run on a fresh editor that openEditor opens through
 * AppDriver. They act through the toolbar and grids as a user would and assert on ActivityEditor's
 * static views. The static import reaches those views directly, and they belong to the fresh
 * editor because each onCreate reassigns them. The checks cover grid sizes, what a tap puts on the
 * canvas, the tint and opacity of the current sticker, and which tab is highlighted.
 */
package com.obdelin.logodesigner;

import static com.obdelin.logodesigner.AppDriver.addLogo;
import static com.obdelin.logodesigner.AppDriver.addText;
import static com.obdelin.logodesigner.AppDriver.idle;
import static com.obdelin.logodesigner.AppDriver.palette;
import static com.obdelin.logodesigner.AppDriver.press;
import static com.obdelin.logodesigner.AppDriver.tap;
import static com.obdelin.logodesigner.AppDriver.tapItem;
import static com.obdelin.logodesigner.EditorJob.ActivityEditor.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private ActivityEditor editor;

    @Before
    public void openEditor() {
        editor = AppDriver.openEditor();
    }

    private static int columns(RecyclerView list) {
        // Fails with a ClassCastException if the list is not laid out by a GridLayoutManager.
        return ((GridLayoutManager) list.getLayoutManager()).getSpanCount();
    }

    private static int centreOf(DrawableSticker sticker) {
        // Assumes the sticker holds a BitmapDrawable; for a 100 by 80 bitmap it reads pixel (50,
        // 40).
        Bitmap bitmap = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void assertTab(View chosen, View... others) {
        // The comparison has zero tolerance, so each alpha must be exactly 1.0 or 0.3.
        assertEquals(1.0f, chosen.getAlpha(), 0f);
        for (View other : others) {
            assertEquals(0.3f, other.getAlpha(), 0f);
        }
    }

    @Test
    public void backgroundShowsFramesAndTapPutsFrameOnCanvas() throws InterruptedException {
        tap(editor.findViewById(R.id.colorLayout));
        assertEquals(View.VISIBLE, framesLayout.getVisibility());
        assertEquals(3, columns(framesRecycler));
        assertEquals(3, framesRecycler.getAdapter().getItemCount());

        // Position 1 of the three-frame grid. The canvas switches to the placeholder image before
        // the frame has arrived.
        tapItem(framesRecycler, 1, R.id.userIV);
        assertEquals(View.VISIBLE, placeholderImage.getVisibility());
        assertEquals(View.GONE, userImageView.getVisibility());
        // The frame arrives later, so the drawable is polled for up to 300 rounds of 10 ms, about
        // three seconds, before the canvas is drawn.
        for (int i = 0; i < 300 && placeholderImage.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        Bitmap canvas = Bitmap.createBitmap(placeholderImage.getWidth(), placeholderImage.getHeight(),
                Bitmap.Config.ARGB_8888);
        placeholderImage.draw(new Canvas(canvas));
        // A corner pixel of the drawn placeholder must have the expected frame colour.
        assertEquals(Color.rgb(26, 35, 126), canvas.getPixel(2, 2));
    }

    @Test
    public void colorsTabPaintsCanvasAndTemplatesBringsFramesBack() {
        tap(editor.findViewById(R.id.colorLayout));
        tap(backColorsButton);
        assertEquals(View.GONE, framesRecycler.getVisibility());
        assertEquals(View.VISIBLE, colorsRecycler.getVisibility());
        assertEquals(5, columns(colorsRecycler));

        // With five columns, position 6 is the second cell of the second row. Its colour must
        // become the plain background of userImageView.
        tapItem(colorsRecycler, 6, R.id.fontColorHolder);
        assertEquals(View.VISIBLE, userImageView.getVisibility());
        assertEquals(View.GONE, placeholderImage.getVisibility());
        assertEquals(palette(6), ((ColorDrawable) userImageView.getBackground()).getColor());

        // Going back to Templates swaps the grids again and highlights only that button.
        tap(backTemplatesButton);
        assertEquals(View.VISIBLE, framesRecycler.getVisibility());
        assertEquals(View.GONE, colorsRecycler.getVisibility());
        assertTab(backTemplatesButton, backColorsButton, backPickButton);
    }

    @Test
    public void logoTapAddsThatLogoAsCurrentSticker() {
        addLogo(editor, 1);
        assertEquals(View.VISIBLE, emojisLayout.getVisibility());
        // The middle pixel of the added sticker's bitmap shows which logo art was used.
        assertEquals(Color.rgb(142, 36, 170), centreOf((DrawableSticker) stickerView.getCurrentSticker()));
    }

    @Test
    public void logoSettingsTintAndFadeCurrentLogo() {
        addLogo(editor, 0);
        DrawableSticker logo = (DrawableSticker) stickerView.getCurrentSticker();
        tap(logoSettingsTab);
        assertEquals(View.VISIBLE, logoSettingsLayout.getVisibility());
        assertEquals(View.GONE, emojisRecycler.getVisibility());

        // The tint is checked only by the filter's type, not by its colour.
        tapItem(logoColorRecycler, 2, R.id.fontColorHolder);
        assertTrue(logo.getDrawable().getColorFilter() instanceof ColorMatrixColorFilter);
        assertSame(logo, stickerView.getCurrentSticker());
        // Progress is applied directly as the drawable's alpha, so 100 becomes alpha 100.
        logoOpacitySeekBar.setProgress(100);
        assertEquals(100, logo.getDrawable().getAlpha());
        // Leaving the settings and coming back must not reset the sticker's opacity.
        tap(logosTab);
        tap(logoSettingsTab);
        assertEquals(100, logo.getDrawable().getAlpha());
    }

    @Test
    public void logoSettingsLeaveTextStickerAsItIs() {
        // With a text sticker current, the logo settings must refuse to act on it.
        addText(editor, "ACME");
        TextSticker text = (TextSticker) stickerView.getCurrentSticker();
        tap(editor.findViewById(R.id.presetLayout));
        tap(logoSettingsTab);

        tapItem(logoColorRecycler, 2, R.id.fontColorHolder);
        assertEquals("Cant Apply shadow on TextSticker", ShadowToast.getTextOfLatestToast());
        // A slider press must also be refused, and the text must keep its black paint.
        press(logoOpacitySeekBar);
        assertEquals("Please choose a sticker first", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.BLACK, text.textPaint.getColor());
    }

    @Test
    public void shapeTapAddsItAndSettingsTintAndFadeIt() {
        tap(editor.findViewById(R.id.shapesLayout));
        assertEquals(View.VISIBLE, thumbLayout.getVisibility());
        // Position 0 of the shapes grid.
        tapItem(thumbnailsRecycler, 0, R.id.thumbnail);
        DrawableSticker shape = (DrawableSticker) stickerView.getCurrentSticker();
        assertEquals(Color.rgb(229, 57, 53), centreOf(shape));

        tap(shapesSettingsTab);
        assertEquals(View.VISIBLE, shapesSettingsLayout.getVisibility());
        assertEquals(View.GONE, thumbnailsRecycler.getVisibility());
        // A newly added shape starts with no tint.
        assertNull(shape.getDrawable().getColorFilter());
        tapItem(shapesColorRecycler, 9, R.id.fontColorHolder);
        assertTrue(shape.getDrawable().getColorFilter() instanceof ColorMatrixColorFilter);
        // A press at the right edge sets the slider to its top, which gives full alpha, 255.
        press(shapesOpacitySeekBar);
        assertEquals(255, shape.getDrawable().getAlpha());
        // setProgress changes the alpha without any touch, with 60 giving alpha 60.
        shapesOpacitySeekBar.setProgress(60);
        assertEquals(60, shape.getDrawable().getAlpha());
        tap(shapesTab);
        tap(shapesSettingsTab);
        assertEquals(60, shape.getDrawable().getAlpha());
    }

    @Test
    public void toolbarTabIsHighlightedAndHidesTheOtherPanels() {
        View background = editor.findViewById(R.id.colorLayout);
        View shapes = editor.findViewById(R.id.shapesLayout);
        View logos = editor.findViewById(R.id.presetLayout);
        View text = editor.findViewById(R.id.textLayout);
        // Adding text goes through the Text tab, so that tab is highlighted and the text options
        // are shown.
        addText(editor, "ACME");
        assertTab(text, background, shapes, logos);
        assertEquals(View.VISIBLE, optionsLayout.getVisibility());

        // Each later tab hides the panel before it and highlights only itself.
        tap(background);
        assertTab(background, shapes, logos, text);
        assertEquals(View.GONE, optionsLayout.getVisibility());

        tap(shapes);
        assertTab(shapes, background, logos, text);
        assertEquals(View.GONE, framesLayout.getVisibility());
        assertEquals(View.VISIBLE, thumbLayout.getVisibility());

        tap(logos);
        assertTab(logos, background, shapes, text);
        assertEquals(View.GONE, thumbLayout.getVisibility());
        assertEquals(View.VISIBLE, emojisLayout.getVisibility());
    }
}
