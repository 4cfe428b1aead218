/*
 * Lists frame images by loading each FrameItem's resource id with Glide into its row, and shows an
 * overlay layout on rows whose item is marked selected. The list lives in a static field so
 * FrameHolder can look up a tapped item by position.
 */
package com.obdelin.logodesigner.frames;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdelin.logodesigner.R;

import java.util.ArrayList;

public class FrameAdapter extends RecyclerView.Adapter<FrameHolder> {
    /**
     * Static and reassigned by each constructor call, so FrameHolder clicks see only the list of
     * the most recently built adapter.
     */
    public static ArrayList<FrameItem> images = new ArrayList<>();
    Context context;

    public FrameAdapter(ArrayList<FrameItem> images, Context context) {
        this.images = images;
        this.context = context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }
    @Override
    public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FrameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.frames_image_holder,parent,false));
    }

    @Override
    public void onBindViewHolder(FrameHolder holder, int position) {
        // Both branches set visibility because holders are reused. Without the else, a recycled
        // row would keep the overlay of an earlier selected item.
        if(images.get(position).selected) {
            holder.adsLayout.setVisibility(View.VISIBLE);
        }else {
            holder.adsLayout.setVisibility(View.GONE);
        }
        Glide.with(context).load(images.get(position).getResId()).into(holder.userImage);

    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
