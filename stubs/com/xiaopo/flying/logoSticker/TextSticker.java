package com.xiaopo.flying.logoSticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Working replacement, written for this app, for the sticker library's TextSticker: one line of
 * text drawn with textPaint, whose colour, shadow, shader and alpha the editor sets.
 */
public class TextSticker extends Sticker {
    private static final float TEXT_SIZE = 64f;

    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private int width;
    private int height;

    public TextSticker(String text) {
        this.text = text;
        textPaint.setTextSize(TEXT_SIZE);
        refresh();
    }

    public String getText() {
        return text;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    /**
     * Measures the text again, after a change of its paint.
     */
    public void refresh() {
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        width = (int) Math.ceil(textPaint.measureText(text));
        height = (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        return this;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawText(text, 0, -textPaint.getFontMetrics().ascent, textPaint);
    }
}
