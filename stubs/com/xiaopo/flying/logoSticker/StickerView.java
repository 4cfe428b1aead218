package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Working replacement, written for this app, for the sticker library's StickerView: it draws its
 * stickers in the order they were added, a border and corner handles round the current one, and
 * a touch selects the topmost sticker under the finger, which a drag then moves.
 */
public class StickerView extends View {
    private static final float HANDLE_RADIUS = 10f;

    /**
     * The current sticker, or null when none is selected.
     */
    public static Sticker handlingSticker;
    public boolean showIcons = true;
    public boolean showBorder = true;

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A new canvas starts with nothing selected.
        handlingSticker = null;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.rgb(255, 64, 129));
        handlePaint.setColor(Color.rgb(255, 64, 129));
    }

    /**
     * Puts the sticker in the middle of the view and makes it the current one.
     */
    public void addSticker(Sticker sticker) {
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f,
                (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    /**
     * Puts the given sticker in the place of the current one and makes it current.
     */
    public void replace(Sticker sticker) {
        stickers.set(stickers.indexOf(handlingSticker), sticker);
        handlingSticker = sticker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker == null) {
            return;
        }
        float[] corners = handlingSticker.getMappedCorners();
        for (int i = 0; i < corners.length; i += 2) {
            if (showBorder) {
                canvas.drawLine(corners[i], corners[i + 1], corners[(i + 2) % corners.length],
                        corners[(i + 3) % corners.length], borderPaint);
            }
            if (showIcons) {
                canvas.drawCircle(corners[i], corners[i + 1], HANDLE_RADIUS, handlePaint);
            }
        }
    }

    /**
     * This stub handles only selecting and dragging. The library's StickerView also zooms, rotates
     * and deletes through its corner icons.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handlingSticker = null;
                for (int i = stickers.size() - 1; i >= 0 && handlingSticker == null; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        handlingSticker = stickers.get(i);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker != null) {
                    handlingSticker.getMatrix().postTranslate(x - lastX, y - lastY);
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
