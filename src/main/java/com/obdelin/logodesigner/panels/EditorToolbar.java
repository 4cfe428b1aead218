/*
 * Drives the editor toolbar. Four tab layouts each get a click handler that picks which editor
 * panel is visible, fills that panel's RecyclerView with a new adapter, creates the panel's
 * sub-controller and asks the activity to highlight the tab. The upload tab hides sticker
 * decorations, starts a background save of the composed layout and opens the share screen. All
 * views come from ActivityEditor static fields. The context must be that ActivityEditor, because
 * the handlers cast it.
 */
package com.obdelin.logodesigner.panels;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.AppController;
import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.R;
import com.obdelin.logodesigner.ShareActivity;
import com.obdelin.logodesigner.b.TextInputDialog;
import com.obdelin.logodesigner.e.ThumbnailAdapter;
import com.obdelin.logodesigner.h.SaveBitmapTask;
import com.obdelin.logodesigner.frames.FrameAdapter;
import com.obdelin.logodesigner.frames.FrameItem;
import com.obdelin.logodesigner.resource.ResourceIds;

import java.util.ArrayList;

public class EditorToolbar {
    Context context;

    public EditorToolbar(Context ctx) {
        this.context = ctx;
    }

    /**
     * Returns false for any arguments, so every item built with it is unselected and
     * ThumbnailAdapter shows no overlay for it.
     */
    public static boolean isLocked(int advisedPos, int currentPos, int offset) {
        return false;
    }

    /**
     * Makes one FrameItem per entry of logoIds, in order, each with its selected flag set to
     * false.
     */
    public static ArrayList<FrameItem> buildLogoList() {
        ArrayList<FrameItem> thumbnailList = new ArrayList<>();
        for (int i = 0; i < ResourceIds.logoIds.length; i++) {
            FrameItem item = new FrameItem(ResourceIds.logoIds[i]);
            item.setSelected(isLocked(30, i, 4));
            thumbnailList.add(item);
        }
        return thumbnailList;
    }

    /**
     * Works like buildLogoList but uses frameIds and different arguments, and the flags still come
     * out false.
     */
    public static ArrayList<FrameItem> buildFrameList() {
        ArrayList<FrameItem> thumbnailList = new ArrayList<>();
        for (int i = 0; i < ResourceIds.frameIds.length; i++) {
            FrameItem item = new FrameItem(ResourceIds.frameIds[i]);
            item.setSelected(isLocked(10, i, 2));
            thumbnailList.add(item);
        }
        return thumbnailList;
    }

    /**
     * Shapes never call setSelected, so each item keeps FrameItem's initial flag.
     */
    public ArrayList<FrameItem> buildShapeList() {
        ArrayList<FrameItem> thumbnailList = new ArrayList<>();

        for (int shapeId : ResourceIds.shapeIds) {
            thumbnailList.add(new FrameItem(shapeId));
        }
        return thumbnailList;
    }

    /**
     * Shows only the thumb layout, then resets the shapes panel so it opens on the shape list with
     * settings hidden.
     */
    public void showShapesPanel() {
        ActivityEditor.emojisLayout.setVisibility(View.GONE);
        ActivityEditor.thumbLayout.setVisibility(View.VISIBLE);
        ActivityEditor.framesLayout.setVisibility(View.GONE);
        ActivityEditor.optionsLayout.setVisibility(View.GONE);
        // A new controller is built on every opening and given the shapes tabs, the settings
        // layout and both recyclers.
        new ColorPanelController(context, ActivityEditor.shapesOpacitySeekBar,
                ActivityEditor.shapesTab, ActivityEditor.shapesSettingsTab,
                ActivityEditor.shapesSettingsLayout, ActivityEditor.shapesColorRecycler,
                ActivityEditor.thumbnailsRecycler);

        // Resets the tab alphas to match the shape list shown below, whichever sub-tab was open
        // last time.
        ActivityEditor.shapesTab.setAlpha(1.0f);
        ActivityEditor.shapesSettingsTab.setAlpha(0.3f);

        ActivityEditor.thumbnailsRecycler.setVisibility(View.VISIBLE);
        ActivityEditor.shapesSettingsLayout.setVisibility(View.GONE);

        // The new adapter replaces ThumbnailAdapter's static list, which taps read to choose the
        // sticker resource.
        ActivityEditor.thumbnailsRecycler.setAdapter(new ThumbnailAdapter(buildShapeList(), context));
        ActivityEditor.thumbnailsRecycler.setLayoutManager(new GridLayoutManager(context, 5));
    }

    /**
     * Highlight indices are color 4, shapes 2, presets 1 and text 3. Upload highlights no tab.
     */
    public void bindTabListeners(LinearLayout colorLayout, LinearLayout shapesLayout,
                                 LinearLayout presetLayout, LinearLayout textLayout,
                                 LinearLayout uploadLayout) {
        colorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called with the editor's frames recycler, the same view that showColorPanel
                // makes visible.
                showColorPanel(ActivityEditor.framesRecycler);

                ((ActivityEditor) EditorToolbar.this.context).highlightTab(4);
            }
        });

        shapesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShapesPanel();

                ((ActivityEditor) EditorToolbar.this.context).highlightTab(2);
            }
        });

        presetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPresetPanel(ActivityEditor.emojisRecycler);

                ((ActivityEditor) EditorToolbar.this.context).highlightTab(1);
            }
        });

        textLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTextPanel();

                ((ActivityEditor) EditorToolbar.this.context).highlightTab(3);
            }
        });

        //Upload Layout
        uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndShare();
            }
        });
    }

    public void showTextPanel() {
        // The flag is set before the dialog opens, even if no text gets entered.
        ActivityEditor.isTextEdited = true;
        // The dialog is prefilled with the editor's pending text, the default typeface and the
        // black color resource.
        new TextInputDialog(context).showTextInputDialog(ActivityEditor.pendingText,
                Typeface.DEFAULT, context.getResources().getColor(R.color.blackColor));

        ActivityEditor.emojisLayout.setVisibility(View.GONE);
        ActivityEditor.framesLayout.setVisibility(View.GONE);
        ActivityEditor.thumbLayout.setVisibility(View.GONE);
        // Unlike the other panels, this one leaves optionsLayout's visibility unchanged.
        new ShadowControls(context, ActivityEditor.textShadowSeekBar,
                ActivityEditor.textShadowXYSeekBar, ActivityEditor.textOpacitySeekBar,
                ActivityEditor.fontColorRecycler, ActivityEditor.textShadowColorsRecycler,
                ActivityEditor.fontTextureRecycler);
    }

    /**
     * Only the passed view gets the layout manager and adapter. Everything else uses
     * ActivityEditor.emojisRecycler, so callers pass that same recycler.
     */
    public void showPresetPanel(RecyclerView view) {
        ActivityEditor.emojisLayout.setVisibility(View.VISIBLE);
        ActivityEditor.framesLayout.setVisibility(View.GONE);
        ActivityEditor.thumbLayout.setVisibility(View.GONE);
        ActivityEditor.optionsLayout.setVisibility(View.GONE);

        view.setLayoutManager(new GridLayoutManager(context, 5));
        // Logo items all have the flag false, so no overlays show.
        view.setAdapter(new ThumbnailAdapter(buildLogoList(), context));

        // Builds a new controller that binds the logos and logo-settings tabs for this panel.
        new OpacityTabController(context, ActivityEditor.logosTab, ActivityEditor.logoSettingsTab,
                ActivityEditor.emojisRecycler, ActivityEditor.logoColorRecycler,
                ActivityEditor.logoOpacitySeekBar, ActivityEditor.logoSettingsLayout);

        // Opens on the logo list with the settings hidden, matching the reset below.
        ActivityEditor.logosTab.setAlpha(1.0f);
        ActivityEditor.logoSettingsTab.setAlpha(0.3f);

        ActivityEditor.emojisRecycler.setVisibility(View.VISIBLE);
        ActivityEditor.logoSettingsLayout.setVisibility(View.GONE);
    }

    /**
     * The passed view gets three columns and a FrameAdapter over frameIds, and the colors recycler
     * is hidden so frames show first.
     */
    public void showColorPanel(RecyclerView view) {
        ActivityEditor.framesRecycler.setVisibility(View.VISIBLE);
        ActivityEditor.emojisLayout.setVisibility(View.GONE);
        ActivityEditor.framesLayout.setVisibility(View.VISIBLE);
        ActivityEditor.thumbLayout.setVisibility(View.GONE);
        ActivityEditor.optionsLayout.setVisibility(View.GONE);

        ActivityEditor.colorsRecycler.setVisibility(View.GONE);

        // Marks the templates sub-tab active, the same as ColorTabController's templates tab.
        ActivityEditor.backTemplatesButton.setAlpha(1.0f);
        ActivityEditor.backColorsButton.setAlpha(0.3f);
        ActivityEditor.backPickButton.setAlpha(0.3f);

        view.setLayoutManager(new GridLayoutManager(context, 3));
        view.setAdapter(new FrameAdapter(buildFrameList(), context));
    }

    public void saveAndShare() {
        // Hide the sticker decorations before the layout is captured
        ActivityEditor.stickerView.showIcons = false;
        // These flags are set before SaveBitmapTask is constructed because its constructor takes
        // the snapshot. This step does not turn them back on.
        ActivityEditor.stickerView.showBorder = false;
        ActivityEditor.stickerView.invalidate();

        // The image is scaled to the user image view's width and height, not to the saved layout's
        // own size.
        new SaveBitmapTask(ActivityEditor.saveLayout,
                ActivityEditor.userImageView.getWidth(),
                ActivityEditor.userImageView.getHeight()).execute();

        // The share screen gets the live layout through AppController and starts while the file is
        // still being written.
        AppController.getInstance().logoContainer = ActivityEditor.saveLayout;
        context.startActivity(new Intent(context, ShareActivity.class));
    }
}
