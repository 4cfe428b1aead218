/*
 * Binds a list of FontItem entries to inflated font_color_holder rows and paints each row's swatch
 * from the item's resource id, while taps on the swatches go to FontColorHolder. The mode given at
 * construction decides whether binding paints anything.
 */
package com.obdelin.logodesigner.fontcolors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.R;
import com.obdelin.logodesigner.fonts.FontItem;

import java.util.ArrayList;

public class FontColorAdapter extends RecyclerView.Adapter<FontColorHolder> {
    ArrayList<FontItem> colors = new ArrayList<>();
    int mode;
    public FontColorAdapter(ArrayList<FontItem> fontItems, Context context, int mode) {
        this.colors = fontItems;
        this.mode = mode;
    }

    @Override
    public FontColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontColorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_color_holder,parent,false));
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onBindViewHolder(FontColorHolder holder, int position) {
        // Only mode 1 sets a background. In any other mode the swatch keeps the layout's default,
        // and a reused holder keeps the background of the row it showed before.
        if (mode == 1) {
            // getFontId is read here as a background resource id for the swatch, not as a font.
            holder.colorSwatch.setBackgroundResource(colors.get(position).getFontId());
        }

    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
