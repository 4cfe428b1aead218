/*
 * Feeds color swatches to a RecyclerView. Each row paints its image with the resource id held in a
 * FontItem and shows the clear label only at position 0. The list is a static field, so each new
 * adapter replaces the data seen by every instance.
 */
package com.obdelin.logodesigner.swatches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.R;
import com.obdelin.logodesigner.fonts.FontItem;

import java.util.ArrayList;

public class ColorSwatchAdapter extends RecyclerView.Adapter<ColorSwatchHolder> {

    public static ArrayList<FontItem> colors = new ArrayList<FontItem>();

    public ColorSwatchAdapter(ArrayList<FontItem> images, Context mcontext) {
        this.colors = images;
    }


    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(ColorSwatchHolder holder, int position) {
        // getFontId must hold a drawable or color resource id, as setBackgroundResource expects;
        // an id of 0 removes the background.
        holder.swatchImage.setBackgroundResource(colors.get(position).getFontId());
        holder.clearLabel.setVisibility((position == 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public ColorSwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.font_color_holder, parent, false);
        ColorSwatchHolder mh = new ColorSwatchHolder(v);
        return mh;
    }
}
