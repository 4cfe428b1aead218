/*
 * Shows image thumbnails, each loaded from its resource id with Glide, and shows an overlay on
 * items whose flag is set. The list is a static field that ThumbnailViewHolder reads on click, so
 * the adapter built last decides which resource a tap refers to.
 */
package com.obdelin.logodesigner.e;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdelin.logodesigner.R;
import com.obdelin.logodesigner.frames.FrameItem;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailViewHolder> {
    public static ArrayList<FrameItem> thumbnails;
    /**
     * Used for Glide requests, while onCreateViewHolder inflates cells with the parent's own
     * context.
     */
    Context context;

    public ThumbnailAdapter(ArrayList<FrameItem> thumbnailArray,Context ctx) {
        thumbnails = thumbnailArray;
        context = ctx;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View thumbnail = inflater.inflate(R.layout.list_thumbnail_item, parent, false);

        ThumbnailViewHolder viewHolder = new ThumbnailViewHolder(thumbnail);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder viewHolder, int position) {
        // Both branches set the visibility because a recycled holder keeps the overlay state of
        // the item it showed before.
        if(thumbnails.get(position).isSelected())
            viewHolder.overlay.setVisibility(View.VISIBLE);
        else
            viewHolder.overlay.setVisibility(View.GONE);

        // Glide decodes the drawable asynchronously and ties the request to this context's
        // lifecycle.
        Glide.with(context).load(thumbnails.get(position).getResId()).into(viewHolder.thumbnailView);
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }
}
