/*
 * Binds color items to swatch cells whose taps recolor the selected text sticker. Each cell's
 * background is drawn from its item's resource id. The list is kept in a static field that every
 * constructor replaces.
 */
package com.obdelin.logodesigner.f;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.R;
import com.obdelin.logodesigner.fonts.FontItem;

import java.util.ArrayList;

public class StickerColorAdapter extends RecyclerView.Adapter<StickerColorViewHolder> {
    /**
     * Shared by all instances. The context argument is not stored.
     */
    public static ArrayList<FontItem> colors;

    public StickerColorAdapter(Context context, ArrayList<FontItem> colorsArray) {
        colors = colorsArray;
    }

    @Override
    public StickerColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View contactView = inflater.inflate(R.layout.font_color_holder, parent, false);

        StickerColorViewHolder viewHolder = new StickerColorViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(StickerColorViewHolder viewHolder, int position) {
        // getFontId holds a color resource id from androidcolors for these items.
        viewHolder.swatch.setBackgroundResource(colors.get(position).getFontId());

    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
