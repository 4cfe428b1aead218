/*
 * Controls the logos panel's two tabs. The presets tab shows a five-column grid of logo
 * thumbnails. The other tab hides that grid and shows a settings layout with a color swatch grid
 * and an opacity bar that sets the alpha of the selected drawable sticker. Each switch rebuilds
 * the adapters and rebinds the bar's listener, so the bar always starts again at full opacity.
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
import com.obdelin.logodesigner.swatches.ColorSwatchAdapter;
import com.obdelin.logodesigner.frames.FrameItem;
import com.obdelin.logodesigner.fonts.FontItem;
import com.obdelin.logodesigner.resource.ResourceIds;
import com.xiaopo.flying.logoSticker.DrawableSticker;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class OpacityTabController {

    /**
     * Gains an entry per color on each buildStickerColorList call, and nothing in this class reads
     * it.
     */
    ArrayList<Integer> resourceIds = new ArrayList<>();
    Context context;

    public OpacityTabController(Context ctx, TextView presetsTab, TextView colorTab,
                                RecyclerView presetsView, RecyclerView colorsView,
                                DiscreteSeekBar opacityBar, LinearLayout layout) {
        this.context = ctx;

        presetsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected tab goes to full alpha and the other tab and the editor's logo-pick
                // button to 0.3.
                presetsTab.setAlpha(1.0f);
                colorTab.setAlpha(0.3f);
                ActivityEditor.logoPickButton.setAlpha(0.3f);

                showPresets(presetsView,layout);
            }
        });

        colorTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorTab.setAlpha(1.0f);
                presetsTab.setAlpha(0.3f);
                ActivityEditor.logoPickButton.setAlpha(0.3f);

                showOpacityPanel(presetsView,layout,colorsView,opacityBar);
            }
        });
    }

    /**
     * Swatches are shown in a five-column grid with a new ColorSwatchAdapter on each call.
     */
    public void showColorGrid(RecyclerView colorsGrid) {
        colorsGrid.setAdapter(new ColorSwatchAdapter(buildStickerColorList(), context));
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        colorsGrid.setLayoutManager(new GridLayoutManager(context, 5));
    }

    /**
     * Builds the same logo list as EditorToolbar.buildLogoList, with every item unselected because
     * isLocked returns false.
     */
    public ArrayList<FrameItem> buildPresetList() {
        ArrayList<FrameItem> thumbnailList = new ArrayList<>();
        for (int i = 0; i < ResourceIds.logoIds.length; i++) {
            FrameItem item = new FrameItem(ResourceIds.logoIds[i]);
            item.setSelected(isLocked(30, i, 4));
            thumbnailList.add(item);
        }

        return thumbnailList;
    }

    /**
     * Returns false whatever the arguments are.
     */
    public static boolean isLocked(int advisedPos, int currentPos, int offset) {
        return false;
    }

    /**
     * Uses one TypedArray for all entries and recycles it after the loop. Entries that are not
     * resource references get id 0.
     */
    public ArrayList<FontItem> buildStickerColorList() {
        ArrayList<FontItem> colors = new ArrayList<>();

        // Only this array's length is used, to bound the loop.
        String colorsList[] = context.getResources().getStringArray(R.array.androidcolors);
        TypedArray colorIdArray = context.getResources().obtainTypedArray(R.array.androidcolors);
        for (int i = 0; i < colorsList.length; i++) {

            int resourceId = colorIdArray.getResourceId(i, 0);
            resourceIds.add(resourceId);

            FontItem fontObject = new FontItem();
            fontObject.setFontId(resourceId);
            fontObject.noOp("");

            colors.add(fontObject);

        }
        colorIdArray.recycle();
        return colors;
    }

    public void showOpacityPanel(RecyclerView presetsView,LinearLayout layout,
                                 RecyclerView colorsView,DiscreteSeekBar opacityBar) {
        // Hides the presets first and shows the settings, then rebuilds the swatches and resets
        // the bar.
        presetsView.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);

        showColorGrid(colorsView);
        // Each opening puts the bar back at 255, even if the selected sticker's alpha is lower
        // than that.
        bindOpacitySeekBar(opacityBar);
    }

    public void showPresets(RecyclerView presetsView,LinearLayout layout) {
        presetsView.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);

        presetsView.setLayoutManager(new GridLayoutManager(context, 5));
        presetsView.setAdapter(new ThumbnailAdapter(buildPresetList(),context));
    }

    public void bindOpacitySeekBar(DiscreteSeekBar opacitySeekBar) {
        // Alpha runs from 0 to 255; it starts fully opaque, e.g. 128 gives roughly half
        // transparency. The old listener is dropped first, so the reset leaves the sticker alone.
        opacitySeekBar.setOnProgressChangeListener(null);
        opacitySeekBar.setMax(255);
        opacitySeekBar.setProgress(255);
        opacitySeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            // Holds the last value so the tracking callback can apply it again; it is the bar's
            // value until the first change.
            int progress = opacitySeekBar.getProgress();

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                // When the finger lifts, the last value is applied again. Text stickers and an
                // empty selection get a toast instead.
                if (ActivityEditor.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    ActivityEditor.stickerView.getCurrentSticker().setAlpha(progress);
                    ActivityEditor.stickerView.invalidate();
                } else {
                    Toast.makeText(context, "Please choose a sticker first", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // This value is kept for onStopTrackingTouch.
                progress = value;
                // Applied live on every change, including programmatic ones after this listener is
                // set.
                if (ActivityEditor.stickerView.getCurrentSticker() instanceof DrawableSticker) {
                    ActivityEditor.stickerView.getCurrentSticker().setAlpha(value);
                    ActivityEditor.stickerView.invalidate();
                } else {
                    // Only logged here, so a drag with no drawable sticker gives a single toast at
                    // release instead of one per step.
                    Log.v("Error Msg: ", "No Sticker is Selected");
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }
}
