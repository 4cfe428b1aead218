/*
 * A swatch cell that, when tapped, hides the editor's placeholder, shows the user image view and
 * gives that view the color at this cell's position in the androidcolors array. The cell order
 * therefore has to match that array's order.
 */
package com.obdelin.logodesigner.d;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PaletteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    RoundedImageView swatch;

    public PaletteViewHolder(View itemView) {
        super(itemView);
        swatch = itemView.findViewById(R.id.fontColorHolder);
        swatch.invalidate();
        swatch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ActivityEditor.placeholderImage.setVisibility(View.GONE);
        ActivityEditor.userImageView.setVisibility(View.VISIBLE);
        TypedArray intArray = v.getContext().getResources().obtainTypedArray(R.array.androidcolors);
        // Color.TRANSPARENT is used when the entry has no color value.
        ActivityEditor.userImageView.setBackgroundColor(intArray.getColor(getAdapterPosition(), Color.TRANSPARENT));
        // Releases the pooled TypedArray once the single color has been read.
        intArray.recycle();
    }
}
