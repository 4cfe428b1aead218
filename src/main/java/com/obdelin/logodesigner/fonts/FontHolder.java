/*
 * Sets the typeface of the editor's selected text sticker when a font row is tapped. The font
 * asset is chosen from the row's adapter position, so the numbered asset files must follow the
 * same order as the adapter's rows. After the typeface is set, the sticker is refreshed and the
 * sticker view redrawn, and any non-text sticker gets a toast instead.
 */
package com.obdelin.logodesigner.fonts;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.R;
import com.xiaopo.flying.logoSticker.TextSticker;

public class FontHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView fontName;
    public FontHolder(View itemView) {
        super(itemView);
        fontName = itemView.findViewById(R.id.fonts);
        fontName.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A null current sticker fails this check as well and ends in the toast.
        if(ActivityEditor.stickerView.getCurrentSticker() instanceof TextSticker) {
            ActivityEditor.currentTextSticker = (TextSticker) ActivityEditor.stickerView.getCurrentSticker();
            // The asset name is "f" plus the adapter position plus ".ttf", for example f3.ttf at position 3.
            Typeface tf = Typeface.createFromAsset(view.getContext().getAssets(), "f"+ getAdapterPosition() +".ttf");
            ActivityEditor.currentTextSticker.setTypeface(tf);
            // The sticker is refreshed before the view is invalidated, so the redraw follows the
            // typeface change.
            ActivityEditor.currentTextSticker.refresh();
            ActivityEditor.stickerView.invalidate();
        }else {
            Toast.makeText(view.getContext(), "Cant Apply font on Drawable", Toast.LENGTH_SHORT).show();
        }
    }
}
