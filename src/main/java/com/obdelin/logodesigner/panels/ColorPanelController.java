/*
 * Wires two tab labels of a sticker panel. Tapping a label sets it to full alpha, dims the other
 * to 0.3 and swaps which views are shown. The styles tab shows a five-column grid of shape
 * thumbnails and hides the slider row. The color tab shows a five-column grid of color swatches
 * and an opacity slider, and rebuilds that slider's listener on each tap. The slider writes alpha
 * straight to the current sticker of the shared ActivityEditor.stickerView when it is a
 * DrawableSticker. The constructor itself changes no visibility or adapter until a label is
 * tapped.
 */
package com.obdelin.logodesigner.panels;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.R;
import com.obdelin.logodesigner.e.ThumbnailAdapter;
import com.obdelin.logodesigner.fonts.FontItem;
import com.obdelin.logodesigner.frames.FrameItem;
import com.obdelin.logodesigner.swatches.ColorSwatchAdapter;
import com.obdelin.logodesigner.resource.ResourceIds;
import com.xiaopo.flying.logoSticker.DrawableSticker;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ColorPanelController {

    Context context;
    /**
     * Filled by loadColors, which appends the whole androidcolors set on each call, so after two
     * taps on the color label it holds every id twice.
     */
    ArrayList<Integer> colorIds = new ArrayList<>();

    public ColorPanelController(final Context context, DiscreteSeekBar opacityBar,
                                final TextView textViewSticker, final TextView textViewBgColor,
                                final LinearLayout sliderLayout,
                                final RecyclerView gridBgColor, final RecyclerView stylesRecyclerView) {

        this.context = context;

        textViewSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textViewSticker.setAlpha(1.0f);
                textViewBgColor.setAlpha(0.3f);
                // Only the styles list and the slider row are toggled here; gridBgColor keeps
                // whatever adapter and visibility it already had.
                showStyleGrid(stylesRecyclerView, sliderLayout);
            }
        });

        textViewBgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textViewBgColor.setAlpha(1.0f);
                textViewSticker.setAlpha(0.3f);
                showColorPalette(gridBgColor, stylesRecyclerView, sliderLayout, opacityBar);
            }
        });
    }


    /**
     * Resets the bar to the range 0..255 at 255 (opaque) and attaches a listener that applies each
     * value to the selected DrawableSticker while dragging and again on release. It runs from
     * showColorPalette, so each tap on the color label resets the bar and replaces its listener.
     */
    private void bindAlphaSeekBar(DiscreteSeekBar opacityBar) {

        // The old listener is dropped first, so the reset below leaves the sticker's alpha alone.
        opacityBar.setOnProgressChangeListener(null);
        opacityBar.setMax(255);
        opacityBar.setProgress(255);

        opacityBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            // Holds the last value seen by onProgressChanged so onStopTrackingTouch can apply it
            // again; it is the bar's value until the slider first moves.
            int lastProgress = opacityBar.getProgress();

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
                // On release the last value is applied once more; with no DrawableSticker selected
                // the user gets a toast here, while during the drag the miss is only logged.
                if (ActivityEditor.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    ActivityEditor.stickerView.getCurrentSticker().setAlpha(lastProgress);
                    ActivityEditor.stickerView.invalidate();
                } else {
                    Toast.makeText(context, "Please choose a sticker first", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {
                lastProgress = i;
                if (ActivityEditor.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    // The raw 0..255 value goes to setAlpha at every step, so a drag from 255 down
                    // to 128 updates the sticker each time the value changes.
                    ActivityEditor.stickerView.getCurrentSticker().setAlpha(i);
                    ActivityEditor.stickerView.invalidate();
                } else {
                    Log.v("Error Msg: ", "No Sticker is Selected");
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {
            }
        });
    }

    //Loads the color swatches from the androidcolors array resource
    public ArrayList<FontItem> loadColors() {
        ArrayList<FontItem> colorList = new ArrayList<>();

        // The string array is used only for its length; the same resource read as a TypedArray
        // supplies the resource ids.
        String[] colorsHexArray = context.getResources().getStringArray(R.array.androidcolors);
        int fontId = 0;
        TypedArray colorIdArray = context.getResources().obtainTypedArray(R.array.androidcolors);

        for (int i = 0; i < colorsHexArray.length; i++) {

            // Each id is read at index i of the same androidcolors array whose string length bounds
            // the loop.
            fontId = colorIdArray.getResourceId(i, 0);
            colorIds.add(fontId);

            FontItem colorItem = new FontItem();
            colorItem.setFontId(fontId);
            colorItem.noOp("");
            colorList.add(colorItem);
        }
        // recycle hands the TypedArray back after the last read, so colorIdArray must not be used
        // past this point.
        colorIdArray.recycle();

        return colorList;
    }

    public ArrayList<FrameItem> loadStyles() {
        ArrayList<FrameItem> styles = new ArrayList<>();

        // One FrameItem per id in ResourceIds.shapeIds, in array order; an empty array gives an
        // empty grid.
        for (int styleId : ResourceIds.shapeIds) {
            styles.add(new FrameItem(styleId));
        }

        return styles;
    }

    public void showStyleGrid(RecyclerView stylesRecyclerView, LinearLayout sliderLayout) {

        stylesRecyclerView.setVisibility(View.VISIBLE);
        sliderLayout.setVisibility(View.GONE);

        ThumbnailAdapter stylesAdapter = new ThumbnailAdapter(loadStyles(), context);
        stylesRecyclerView.setAdapter(stylesAdapter);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(context, 5);
        stylesRecyclerView.setLayoutManager(mLayoutManager);
    }

    public void showColorPalette(RecyclerView colorGridRecyclerView, RecyclerView stylesRecyclerView, LinearLayout sliderLayout, DiscreteSeekBar opacityBar) {

        stylesRecyclerView.setVisibility(View.GONE);
        sliderLayout.setVisibility(View.VISIBLE);
        ColorSwatchAdapter fontColorAdapter = new ColorSwatchAdapter(loadColors(), context);
        colorGridRecyclerView.setAdapter(fontColorAdapter);


        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        mLayoutManager = new GridLayoutManager(context, 5);
        colorGridRecyclerView.setLayoutManager(mLayoutManager);

        // Binding comes last, after the swatch grid is set up; the reset inside runs with the
        // listener detached, so the selected sticker keeps its alpha until the slider moves.
        bindAlphaSeekBar(opacityBar);
    }
}
