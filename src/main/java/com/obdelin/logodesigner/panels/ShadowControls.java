/*
 * Builds a text-shadow panel: three sliders set blur radius, shadow offset and sticker alpha, and
 * three horizontal lists show color swatches and texture thumbnails. The blur and offset sliders
 * write into static fields of FontColorHolder. They then reapply the whole shadow layer (radius,
 * dx, dy, color) to the text paint of the selected TextSticker, so each slider reuses the others'
 * last values. Only a TextSticker on ActivityEditor.stickerView is changed, and it is also stored
 * in ActivityEditor.currentTextSticker. All binding happens once, in the constructor.
 */
package com.obdelin.logodesigner.panels;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.R;
import com.obdelin.logodesigner.fontcolors.FontColorAdapter;
import com.obdelin.logodesigner.fontcolors.FontColorHolder;
import com.obdelin.logodesigner.fonts.FontItem;
import com.obdelin.logodesigner.frames.FrameItem;
import com.obdelin.logodesigner.resource.ResourceIds;
import com.obdelin.logodesigner.thumbnails.ThumbnailAdapter;
import com.obdelin.logodesigner.f.StickerColorAdapter;
import com.xiaopo.flying.logoSticker.TextSticker;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ShadowControls {

    Context context;

    /**
     * Filled by loadColors; the constructor calls loadColors twice (palette and swatch lists), so
     * the field ends up holding the androidcolors ids two times over, in order.
     */
    ArrayList<Integer> colorIds = new ArrayList<>();

    public ShadowControls(final Context context,
                          DiscreteSeekBar blurAmount, DiscreteSeekBar offsetAmount,
                          DiscreteSeekBar opacityAmount, RecyclerView gridBgColor,
                          RecyclerView shadowColorPalette, RecyclerView shadowGridRecyclerView) {
        this.context = context;

        bindBlurSeekBar(blurAmount);
        bindOffsetSeekBar(offsetAmount);
        bindOpacitySeekBar(opacityAmount);

        setupPaletteList(gridBgColor);
        setupSwatchList(shadowColorPalette);
        setupPatternList(shadowGridRecyclerView);
    }



    /**
     * Each setup method builds its own horizontal LinearLayoutManager, because a RecyclerView will
     * not accept a layout manager already attached to another one.
     */
    private void setupPaletteList(RecyclerView gridBgColor) {
        StickerColorAdapter fontColorAdapter = new StickerColorAdapter(context, loadColors());
        gridBgColor.setAdapter(fontColorAdapter);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        gridBgColor.setLayoutManager(mLayoutManager);
    }

    private void setupPatternList(RecyclerView shadowGridRecyclerView) {
        ThumbnailAdapter patternGridAdapter = new ThumbnailAdapter(loadPatterns(), context);
        shadowGridRecyclerView.setAdapter(patternGridAdapter);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        shadowGridRecyclerView.setLayoutManager(mLayoutManager);
    }

    private void setupSwatchList(RecyclerView shadowColorPalette) {
        FontColorAdapter shadowColorAdapter = new FontColorAdapter(loadColors(), context, 1);
        shadowColorPalette.setAdapter(shadowColorAdapter);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        shadowColorPalette.setLayoutManager(mLayoutManager);
    }

    /**
     * Blur radius runs 0..25 and starts at 5. The listener is detached during the reset, so the
     * default is not pushed into FontColorHolder.shadowRadius or onto any sticker.
     */
    private void bindBlurSeekBar(DiscreteSeekBar blurAmount) {

        blurAmount.setOnProgressChangeListener(null);
        blurAmount.setMax(25);
        blurAmount.setProgress(5);

        blurAmount.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {

                // Stored before the type check, so the radius is kept even with no TextSticker
                // selected and is used by the next setShadowLayer call in this class.
                FontColorHolder.shadowRadius = i;

                if (ActivityEditor.stickerView.getCurrentSticker() instanceof TextSticker) {

                    ActivityEditor.currentTextSticker = (TextSticker) ActivityEditor.stickerView.getCurrentSticker();

                    // The sticker checked above is now currentTextSticker, which takes the shadow.
                    ActivityEditor.currentTextSticker.textPaint.setShadowLayer(FontColorHolder.shadowRadius, FontColorHolder.shadowDx, FontColorHolder.shadowDy, FontColorHolder.shadowColor);
                    // setShadowLayer changes only the paint, so invalidate is what makes the
                    // sticker view redraw with the new shadow.
                    ActivityEditor.stickerView.invalidate();

                } else {

                    Log.v("Error:", "opration failed");
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });
    }

    /**
     * Offset runs 0..100 and starts at 50, with the listener detached. At 70 only shadowDy becomes
     * 70 and dx keeps its last value. At 30 both dx and dy become 30. At exactly 50, shadowDy is
     * stored as 50 but neither branch reapplies the layer, so the sticker keeps its previous
     * shadow.
     */
    private void bindOffsetSeekBar(DiscreteSeekBar offsetAmount) {

        offsetAmount.setOnProgressChangeListener(null);
        offsetAmount.setMax(100);
        offsetAmount.setProgress(50);

        offsetAmount.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {

                // Stored before both range checks, so it is kept for later setShadowLayer calls
                // even when no TextSticker is selected or the value is exactly 50.
                FontColorHolder.shadowDy = i;

                //Above the midpoint only the vertical offset changes
                if (i > 50) {

                    if (ActivityEditor.stickerView.getCurrentSticker() instanceof TextSticker) {

                        ActivityEditor.currentTextSticker = (TextSticker) ActivityEditor.stickerView.getCurrentSticker();

                        ActivityEditor.currentTextSticker.textPaint.setShadowLayer(FontColorHolder.shadowRadius,
                                FontColorHolder.shadowDx, FontColorHolder.shadowDy, FontColorHolder.shadowColor);
                        ActivityEditor.stickerView.invalidate();

                        ActivityEditor.currentTextSticker.refresh();
                    }
                }

                //Below the midpoint the value also sets the horizontal offset
                if (i < 50) {

                    if (ActivityEditor.stickerView.getCurrentSticker() instanceof TextSticker) {

                        ActivityEditor.currentTextSticker = (TextSticker) ActivityEditor.stickerView.getCurrentSticker();
                        // Unlike dy, dx is assigned only inside the TextSticker check, so with
                        // nothing selected a value below 50 changes dy alone.
                        FontColorHolder.shadowDx = i;

                        ActivityEditor.currentTextSticker.textPaint.setShadowLayer(FontColorHolder.shadowRadius,
                                FontColorHolder.shadowDx, FontColorHolder.shadowDy, FontColorHolder.shadowColor);
                        ActivityEditor.stickerView.invalidate();

                        ActivityEditor.currentTextSticker.refresh();

                    }
                }
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

            }
        });
    }

    /**
     * Sticker alpha runs 0..255 and starts opaque at 255. It is applied to the selected
     * TextSticker while dragging and again, with the last value, on release.
     */
    private void bindOpacitySeekBar(DiscreteSeekBar opacityAmount) {

        opacityAmount.setOnProgressChangeListener(null);
        opacityAmount.setMax(255);
        opacityAmount.setProgress(255);

        opacityAmount.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            // Starts at 255, the value just set, and follows every change so that release can
            // reapply it.
            int lastProgress = opacityAmount.getProgress();

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
                if (ActivityEditor.stickerView.getCurrentSticker() instanceof TextSticker) {
                    ActivityEditor.stickerView.getCurrentSticker().setAlpha(lastProgress);
                    ActivityEditor.stickerView.invalidate();
                } else {
                    // Only release shows a toast; during the drag a missing TextSticker is just
                    // logged.
                    Toast.makeText(context, "Please choose a text sticker", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int i, boolean b) {
                lastProgress = i;
                if (ActivityEditor.stickerView.getCurrentSticker() instanceof TextSticker) {
                    ActivityEditor.stickerView.getCurrentSticker().setAlpha(i);
                    ActivityEditor.stickerView.invalidate();
                } else {
                    Log.v("Msg:", "No Drawable Sticker Selected");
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

        // The length comes from the string form of androidcolors and the ids from its TypedArray
        // form. getResourceId yields 0 for an entry that is not a resource reference.
        String[] colorsHexArray = context.getResources().getStringArray(R.array.androidcolors);
        int fontId = 0;
        TypedArray colorIdArray = context.getResources().obtainTypedArray(R.array.androidcolors);

        for (int i = 0; i < colorsHexArray.length; i++) {

            fontId = colorIdArray.getResourceId(i, 0);
            colorIds.add(fontId);

            FontItem colorItem = new FontItem();
            colorItem.setFontId(fontId);
            colorItem.noOp("");
            colorList.add(colorItem);
        }
        // recycle frees the TypedArray after the loop, so it must not be read afterwards.
        colorIdArray.recycle();

        return colorList;
    }

    public ArrayList<FrameItem> loadPatterns() {
        ArrayList<FrameItem> shadowPatterns = new ArrayList<>();

        // Each id from ResourceIds.textureIds becomes one thumbnail entry.
        for (int i : ResourceIds.textureIds) {
            FrameItem frameItem = new FrameItem(i);
            shadowPatterns.add(frameItem);
        }

        // Order follows ResourceIds.textureIds, and an empty array yields an empty list.
        return shadowPatterns;
    }
}
