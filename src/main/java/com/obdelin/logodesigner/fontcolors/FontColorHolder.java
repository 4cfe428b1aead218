/*
 * Applies a text shadow to the editor's selected sticker when a swatch is tapped. The color is
 * read from the androidcolors array at the row's adapter position. Radius and offsets come from
 * static fields shared by every holder, so they stay 0 unless other code sets them before the tap.
 * Any sticker that is not a TextSticker gets a toast instead.
 */
package com.obdelin.logodesigner.fontcolors;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaopo.flying.logoSticker.TextSticker;

public class FontColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    RoundedImageView colorSwatch;
    /**
     * Static, so the last color picked by any holder can be read by other classes.
     */
    public static int shadowColor;
    /**
     * Shared shadow geometry that defaults to 0, and Paint removes the shadow layer when the
     * radius is 0.
     */
    public static int shadowRadius;
    public static int shadowDx;
    public static int shadowDy;
    public FontColorHolder(View itemView) {
        super(itemView);
        colorSwatch = itemView.findViewById(R.id.fontColorHolder);
        colorSwatch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == colorSwatch) {
            // A null current sticker fails instanceof too, so it takes the toast branch instead of
            // throwing.
            if(ActivityEditor.stickerView.getCurrentSticker() instanceof TextSticker) {
                ActivityEditor.currentTextSticker = (TextSticker) ActivityEditor.stickerView.getCurrentSticker();
                TypedArray colors = v.getContext().getResources().obtainTypedArray(R.array.androidcolors);
                // The color comes from androidcolors at index getAdapterPosition(), falling back to 0 if that entry
                // has no color.
                shadowColor = colors.getColor(getAdapterPosition(), 0);
                // The TypedArray is recycled right after the single read and must not be used
                // afterwards.
                colors.recycle();
                ActivityEditor.currentTextSticker.textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
                // Redraws the sticker view so the new shadow shows at once.
                ActivityEditor.stickerView.invalidate();
            }else{
                Toast.makeText(v.getContext(), "Cant Apply shadow on Drawable", Toast.LENGTH_LONG).show();
            }
        }
    }
}
