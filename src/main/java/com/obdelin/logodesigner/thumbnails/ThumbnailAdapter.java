/*
 * Loads each FrameItem's image resource into a thumbnail row with Glide. ThumbnailHolder reads the
 * same items through the static images field to fill the selected text with the tapped image.
 */
package com.obdelin.logodesigner.thumbnails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdelin.logodesigner.R;
import com.obdelin.logodesigner.frames.FrameItem;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailHolder> {
    /**
     * Starts as null until an adapter is constructed. Each new adapter replaces the list that
     * every ThumbnailHolder reads.
     */
    public static ArrayList<FrameItem> images;
    Context context;
    public ThumbnailAdapter(ArrayList<FrameItem> images, Context context) {
        this.images = images;
        this.context = context;
    }
    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbnailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_thumbnail_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        Glide.with(context).load(images.get(position).getResId()).into(holder.thumbnail);

    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
