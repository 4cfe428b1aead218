/*
 * Handles taps on a frame row: the editor's placeholder image is shown with the chosen frame and
 * the user's image view is hidden. Both the overlay layout and the image send their clicks to the
 * same handler.
 */
package com.obdelin.logodesigner.frames;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.R;

public class FrameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView userImage;
    RelativeLayout adsLayout;
    public FrameHolder(View itemView) {
        super(itemView);
        adsLayout = itemView.findViewById(R.id.useAds);
        userImage = itemView.findViewById(R.id.userIV);
        adsLayout.setOnClickListener(this);
        userImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ActivityEditor.placeholderImage.setVisibility(View.VISIBLE);
        ActivityEditor.userImageView.setVisibility(View.GONE);
        // The resource id is looked up in FrameAdapter's static list, so it matches the tapped row
        // only while that list belongs to the adapter on screen.
        Glide.with(v.getContext()).load(FrameAdapter.images.get(getAdapterPosition()).getResId()).into(ActivityEditor.placeholderImage);
    }

}
