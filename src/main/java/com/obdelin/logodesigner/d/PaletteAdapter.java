/*
 * Fills a RecyclerView with color swatch cells, painting each cell's background from the resource
 * id held by its item. The list lives in a static field, so each new adapter replaces the list for
 * every instance.
 */
package com.obdelin.logodesigner.d;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.R;
import com.obdelin.logodesigner.fonts.FontItem;

import java.util.ArrayList;

public class PaletteAdapter extends RecyclerView.Adapter<PaletteViewHolder> {
    /**
     * Replaced by each constructor. The constructor's context argument is not kept.
     */
    public static ArrayList<FontItem> colors;

    public PaletteAdapter(Context context,ArrayList<FontItem> colorsArray) {
        colors = colorsArray;
    }

    @Override
    public PaletteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View contactView = inflater.inflate(R.layout.font_color_holder, parent, false);

        PaletteViewHolder viewHolder = new PaletteViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PaletteViewHolder viewHolder, int position) {
        // For these items getFontId holds a color resource id taken from the androidcolors array.
        viewHolder.swatch.setBackgroundResource(colors.get(position).getFontId());

    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
