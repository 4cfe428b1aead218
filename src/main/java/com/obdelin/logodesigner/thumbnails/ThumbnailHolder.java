/*
 * Turns a tapped thumbnail into a fill pattern for the editor's selected text sticker. The image
 * at the row's position in ThumbnailAdapter's static list is decoded to a bitmap, wrapped in a
 * BitmapShader and set on the sticker's text paint, and then the view is redrawn. Non-text
 * stickers get a toast instead.
 */
package com.obdelin.logodesigner.thumbnails;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.R;
import com.xiaopo.flying.logoSticker.TextSticker;

public class ThumbnailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView thumbnail;

    public ThumbnailHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.thumbnail);
        thumbnail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(ActivityEditor.stickerView.getCurrentSticker() instanceof TextSticker) {
            ActivityEditor.currentTextSticker = (TextSticker) ActivityEditor.stickerView.getCurrentSticker();
            // The bitmap is decoded again on every tap. CLAMP on both axes stretches the edge
            // pixels past the bitmap's bounds instead of tiling the image.
            BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(v.getResources(), ThumbnailAdapter.images.get(getAdapterPosition()).getResId()),
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // While a shader is set, the paint fills the text from it instead of from its color.
            // Another tap replaces the shader.
            ActivityEditor.currentTextSticker.textPaint.setShader(shader);
            ActivityEditor.stickerView.invalidate();
        }else {
            Toast.makeText(v.getContext(), "Can't Apply Gradients On Drawable", Toast.LENGTH_SHORT).show();

        }
    }
}
