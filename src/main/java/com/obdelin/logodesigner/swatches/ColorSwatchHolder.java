package com.obdelin.logodesigner.swatches;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.R;
import com.xiaopo.flying.logoSticker.DrawableSticker;

/**
 * Tinting a drawable sticker with the swatch color at the tapped adapter position.
 */
public class ColorSwatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView swatchImage;
    TextView clearLabel;

    public ColorSwatchHolder(View itemView) {
        super(itemView);

        this.swatchImage = itemView.findViewById(R.id.fontColorHolder);
        this.clearLabel = itemView.findViewById(R.id.textClear);

        swatchImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        if (ActivityEditor.stickerView.getCurrentSticker() instanceof DrawableSticker) {

            Context context = view.getContext();

            TypedArray arrColors = context.getResources().obtainTypedArray(R.array.androidcolors);
            // getAdapterPosition() is used as the index into androidcolors, so adapter order must match that array;
            // a missing entry gives 0.
            int clrHex = arrColors.getColor(getAdapterPosition(), 0);
            arrColors.recycle();

            // Channels are divided into small integers, not normalised; 0xFF0000 / 65535 is 255
            // and 0xFF00 / 255 is 255, while blue stays 0 to 255.
            int r = (clrHex & 0xff0000) / 65535;
            int g = (clrHex & 0xff00) / 255;
            int b = (clrHex & 0xff);

            // Create a color matrix from the result
            float[] src = {
                    //    Red, Green, Blue, Alpha, Constant
                    0f, 0f, 0f, 0f, r,  // Red
                    0f, 0f, 0f, 0f, g,  // Green
                    0f, 0f, 0f, 0f, b,  // Blue
                    0f, 0f, 0f, 1f, 0f   // Alpha
            };

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(src);

            final Drawable drawable = ((DrawableSticker) ActivityEditor.stickerView.getCurrentSticker()).getDrawable();
            drawable.setColorFilter(filter);

            // The filtered drawable is set back on the current sticker and handed to replace before
            // redrawing.
            ActivityEditor.stickerView.replace(ActivityEditor.stickerView.getCurrentSticker().setDrawable(drawable));
            ActivityEditor.stickerView.invalidate();
        }else {
            Toast.makeText(view.getContext(), "Cant Apply shadow on TextSticker", Toast.LENGTH_LONG).show();
        }
    }
}
