/*
 * A thumbnail cell whose tap on either the image or the overlay adds a new drawable sticker to the
 * editor's sticker view. The sticker's resource is looked up in ThumbnailAdapter's static list by
 * adapter position.
 */
package com.obdelin.logodesigner.e;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.R;
import com.xiaopo.flying.logoSticker.DrawableSticker;

public class ThumbnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView thumbnailView;
    RelativeLayout overlay;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
        thumbnailView = itemView.findViewById(R.id.thumbnail);
        overlay = itemView.findViewById(R.id.useAds);
        // The overlay also listens for taps, so a tap on a covered item still adds the sticker.
        overlay.setOnClickListener(this);
        thumbnailView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tap builds a new sticker, so tapping the same item twice adds two copies.
        ActivityEditor.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(view.getContext(),ThumbnailAdapter.thumbnails.get(getAdapterPosition()).getResId())));
        ActivityEditor.stickerView.invalidate();
    }
}
