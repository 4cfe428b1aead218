/*
 * Robolectric tests that drive the logo editor through AppDriver helpers: they add text through
 * the dialog, style it with the font, colour, shadow, texture and opacity controls, and then read
 * the TextSticker's paint. Most controls and the sticker view are static fields of ActivityEditor,
 * imported statically, so they refer to whatever editor the @Before method opened last. The
 * helpers and the toast record replace real taps and screens. One test checks that a selected logo
 * is refused by each control with its own toast and is left unchanged.
 */
package com.obdelin.logodesigner;

import static com.obdelin.logodesigner.AppDriver.addLogo;
import static com.obdelin.logodesigner.AppDriver.addText;
import static com.obdelin.logodesigner.AppDriver.enterText;
import static com.obdelin.logodesigner.AppDriver.palette;
import static com.obdelin.logodesigner.AppDriver.press;
import static com.obdelin.logodesigner.AppDriver.tapItem;
import static com.obdelin.logodesigner.AppDriver.touch;
import static com.obdelin.logodesigner.EditorJob.ActivityEditor.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * ShadowToast keeps the latest toast text, so each test can assert on the message without a
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TextTest {
    private ActivityEditor editor;
    private RecyclerView fonts;

    @Before
    public void openEditor() {
        editor = AppDriver.openEditor();
        // The fonts list is looked up per editor, unlike the other controls, which are read from
        // ActivityEditor's static fields.
        fonts = editor.findViewById(R.id.fontsRecycler);
    }

    /**
     * This casts the current sticker, so it fails if a logo or nothing is selected; callers use it
     * only right after addText.
     */
    private static Paint currentTextPaint() {
        return ((TextSticker) stickerView.getCurrentSticker()).textPaint;
    }

    @Test
    public void doneAddsTextStickerAndShowsOptions() {
        addText(editor, "ACME");
        TextSticker text = (TextSticker) stickerView.getCurrentSticker();
        assertEquals("ACME", text.getText());
        // The editor's own currentTextSticker must be the very sticker the view selected, since
        // the options act on it.
        assertSame(text, currentTextSticker);
        assertEquals(Color.BLACK, text.textPaint.getColor());
        assertEquals(View.VISIBLE, optionsLayout.getVisibility());
    }

    @Test
    public void emptyTextOrCancelAddsNothing() {
        // A single space counts as empty text, so nothing is added and a toast asks for text
        // instead.
        enterText(editor, " ", DialogInterface.BUTTON_POSITIVE);
        assertNull(stickerView.getCurrentSticker());
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());

        // Cancelling adds nothing and leaves the options hidden.
        enterText(editor, "ACME", DialogInterface.BUTTON_NEGATIVE);
        assertNull(stickerView.getCurrentSticker());
        assertEquals(View.GONE, optionsLayout.getVisibility());
    }

    @Test
    public void optionsStyleCurrentTextSticker() {
        addText(editor, "ACME");
        TextSticker text = (TextSticker) stickerView.getCurrentSticker();

        tapItem(fonts, 1, R.id.fonts);
        // The expected width comes from a copy of the paint with font item 1's typeface, rounded
        // up with ceil, which holds only if the sticker is measured again after the font change.
        Paint serifBold = new Paint(text.textPaint);
        serifBold.setTypeface(Typeface.createFromAsset(editor.getAssets(), "f1.ttf"));
        assertEquals((int) Math.ceil(serifBold.measureText("ACME")), text.getWidth());

        tapItem(fontColorRecycler, 2, R.id.fontColorHolder);
        assertEquals(palette(2), text.textPaint.getColor());

        tapItem(textShadowColorsRecycler, 3, R.id.fontColorHolder);
        // The shadow colour is picked before the sliders, and the blur radius takes the slider
        // value as it is, so progress 10 gives radius 10.
        textShadowSeekBar.setProgress(10);
        textShadowXYSeekBar.setProgress(70);
        assertEquals(10f, text.textPaint.getShadowLayerRadius(), 0f);
        assertEquals(70f, text.textPaint.getShadowLayerDy(), 0f);
        assertEquals(palette(3), text.textPaint.getShadowLayerColor());

        tapItem(fontTextureRecycler, 0, R.id.thumbnail);
        assertTrue(text.textPaint.getShader() instanceof BitmapShader);

        // Opacity maps progress straight to paint alpha, so progress 90 gives alpha 90.
        textOpacitySeekBar.setProgress(90);
        assertEquals(90, text.textPaint.getAlpha());
        // A cancelled dialog must not reset the style of the sticker already on the canvas.
        enterText(editor, "ACME", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(90, text.textPaint.getAlpha());
        assertEquals(10f, text.textPaint.getShadowLayerRadius(), 0f);
    }

    @Test
    public void shadowSlidersStyleTheTappedTextSticker() {
        addText(editor, "ACME");
        TextSticker first = (TextSticker) stickerView.getCurrentSticker();
        float[] corners = first.getMappedCorners();
        // The first sticker is grabbed one pixel inside its top-left corner and dragged, so that
        // corner ends near (9, 9), away from the centre where the next text lands.
        touch(stickerView, MotionEvent.ACTION_DOWN, corners[0] + 1, corners[1] + 1);
        touch(stickerView, MotionEvent.ACTION_MOVE, 10, 10);
        addText(editor, "CORP");
        // Only the first sticker lies under (10, 10), so the tap selects it rather than the
        // sticker added last.
        touch(stickerView, MotionEvent.ACTION_DOWN, 10, 10);
        assertSame(first, stickerView.getCurrentSticker());

        textShadowSeekBar.setProgress(10);
        textShadowXYSeekBar.setProgress(70);
        assertEquals(10f, first.textPaint.getShadowLayerRadius(), 0f);
        assertEquals(70f, first.textPaint.getShadowLayerDy(), 0f);
    }

    @Test
    public void optionsLeaveLogoStickerAsItIs() {
        addLogo(editor, 0);
        // The logo is dragged to the top left, out of the way of the text, and tapped there later.
        touch(stickerView, MotionEvent.ACTION_DOWN, stickerView.getWidth() / 2f, stickerView.getHeight() / 2f);
        touch(stickerView, MotionEvent.ACTION_MOVE, 50, 50);
        addText(editor, "ACME");
        // The text sits in the centre, so this tap reselects the logo.
        touch(stickerView, MotionEvent.ACTION_DOWN, 50, 50);
        DrawableSticker logo = (DrawableSticker) stickerView.getCurrentSticker();

        tapItem(fonts, 1, R.id.fonts);
        assertEquals("Cant Apply font on Drawable", ShadowToast.getTextOfLatestToast());
        tapItem(fontColorRecycler, 2, R.id.fontColorHolder);
        assertEquals("Cant Apply color on Drawable", ShadowToast.getTextOfLatestToast());
        tapItem(textShadowColorsRecycler, 3, R.id.fontColorHolder);
        assertEquals("Cant Apply shadow on Drawable", ShadowToast.getTextOfLatestToast());
        tapItem(fontTextureRecycler, 0, R.id.thumbnail);
        assertEquals("Can't Apply Gradients On Drawable", ShadowToast.getTextOfLatestToast());
        // Opacity is tried by touching its bar, and its refusal uses a different message from the
        // lists.
        press(textOpacitySeekBar);
        assertEquals("Please choose a text sticker", ShadowToast.getTextOfLatestToast());

        assertSame(logo, stickerView.getCurrentSticker());
        // No colour filter and full alpha 255 show that none of the refused controls reached the
        // drawable.
        assertNull(logo.getDrawable().getColorFilter());
        assertEquals(255, logo.getDrawable().getAlpha());
    }

    @Test
    public void offsetSliderAboveMiddleMovesOnlyVerticallyBelowMovesBoth() {
        addText(editor, "ACME");
        // A non-zero blur comes first, since Paint.setShadowLayer with radius 0 removes the shadow
        // layer.
        textShadowSeekBar.setProgress(8);

        textShadowXYSeekBar.setProgress(20);
        // At 20, below the middle, the offset goes into both dx and dy.
        assertEquals(20f, currentTextPaint().getShadowLayerDx(), 0f);
        assertEquals(20f, currentTextPaint().getShadowLayerDy(), 0f);

        textShadowXYSeekBar.setProgress(80);
        // At 80, above the middle, only dy follows, and dx keeps 20 from the last value below the
        // middle.
        assertEquals(20f, currentTextPaint().getShadowLayerDx(), 0f);
        assertEquals(80f, currentTextPaint().getShadowLayerDy(), 0f);
    }

    @Test
    public void newShadowColorKeepsBlurAndOffset() {
        addText(editor, "ACME");
        textShadowSeekBar.setProgress(12);
        textShadowXYSeekBar.setProgress(30);

        // Picking a colour after the sliders must reuse the current blur 12 and offset 30, not
        // reset them.
        tapItem(textShadowColorsRecycler, 5, R.id.fontColorHolder);
        assertEquals(palette(5), currentTextPaint().getShadowLayerColor());
        assertEquals(12f, currentTextPaint().getShadowLayerRadius(), 0f);
        assertEquals(30f, currentTextPaint().getShadowLayerDx(), 0f);
        assertEquals(30f, currentTextPaint().getShadowLayerDy(), 0f);
    }
}
