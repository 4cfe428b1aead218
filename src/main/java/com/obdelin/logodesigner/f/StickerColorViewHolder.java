/*
 * A color swatch cell that, when tapped, sets the text paint color of the editor's current sticker
 * if that sticker is a text sticker. The color is taken from androidcolors at this cell's adapter
 * position. Any other case shows a toast instead.
 */
package com.obdelin.logodesigner.f;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xiaopo.flying.logoSticker.TextSticker;

public class StickerColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    RoundedImageView swatch;

    public StickerColorViewHolder(View itemView) {
        super(itemView);
        swatch = itemView.findViewById(R.id.fontColorHolder);
        swatch.invalidate();
        swatch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
            // instanceof is false for null, so when no sticker is selected the code also falls
            // through to the toast.
            if (ActivityEditor.stickerView.getCurrentSticker() instanceof TextSticker) {
                // Saves the sticker into the editor's shared field so other editor code can see
                // which text sticker was changed.
                ActivityEditor.currentTextSticker = (TextSticker) ActivityEditor.stickerView.getCurrentSticker();
                TypedArray intArray = v.getContext().getResources().obtainTypedArray(R.array.androidcolors);
                ActivityEditor.currentTextSticker.textPaint.setColor(intArray.getColor(getAdapterPosition(), Color.TRANSPARENT));
                intArray.recycle();
                // Changing the paint alone does not redraw the view, so the view is invalidated.
                ActivityEditor.stickerView.invalidate();
            } else {
                Toast.makeText(v.getContext(),"Cant Apply color on Drawable",Toast.LENGTH_SHORT).show();
            }
    }
}
