/*
 * Shows one row per FontItem, with each row's label drawn in a typeface loaded from the app assets
 * at the item's font file path. Taps are handled by FontHolder, which picks its font by row
 * position rather than from this list.
 */
package com.obdelin.logodesigner.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<FontHolder> {

    Context context;
    ArrayList<FontItem> fonts = new ArrayList<>();

    public FontAdapter(Context context, ArrayList<FontItem> fontItems) {
        this.context = context;
        this.fonts = fontItems;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_holder,parent,false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        // A new Typeface is created from assets on every bind, including rebinds while scrolling.
        // getFontFile must name an existing asset path.
        holder.fontName.setTypeface(Typeface.createFromAsset(context.getAssets(),fonts.get(position).getFontFile()));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
}
