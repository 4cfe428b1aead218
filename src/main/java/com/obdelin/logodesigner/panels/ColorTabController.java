/*
 * Wires two tabs that switch a panel between a frames grid and a colors grid, dimming the tab that
 * is not selected and the editor's back-pick button. The colors tab builds a new list of color
 * items from the androidcolors array and installs a new PaletteAdapter in a five-column grid. The
 * templates tab only gives the frames grid a three-column layout and shows it, leaving its adapter
 * untouched.
 */
package com.obdelin.logodesigner.panels;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.obdelin.logodesigner.R;
import com.obdelin.logodesigner.d.PaletteAdapter;
import com.obdelin.logodesigner.fonts.FontItem;

import java.util.ArrayList;

public class ColorTabController {

    /**
     * Gains one entry per color on every buildColorList call, and nothing in this class reads it.
     */
    ArrayList<Integer> resourceIds = new ArrayList<>();
    Context context;

    public ColorTabController(Context ctx, TextView templatesTab, TextView colorsTab, RecyclerView framesView,
                              RecyclerView colorsView) {
        this.context = ctx;

        templatesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected tab is shown at full alpha and the other at 0.3, the same scheme
                // the editor's other panels use.
                templatesTab.setAlpha(1.0f);
                colorsTab.setAlpha(0.3f);

                ActivityEditor.backPickButton.setAlpha(0.3f);

                showFramesPage(framesView,colorsView);
            }
        });

        colorsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorsTab.setAlpha(1.0f);
                templatesTab.setAlpha(0.3f);
                ActivityEditor.backPickButton.setAlpha(0.3f);

                showColorsPage(framesView,colorsView);
            }
        });
    }

    public void showColorsPage(RecyclerView framesGrid,RecyclerView colorGrid) {
        framesGrid.setVisibility(View.GONE);
        colorGrid.setVisibility(View.VISIBLE);

        // Each tap makes a new adapter, which replaces PaletteAdapter's static color list.
        colorGrid.setAdapter(new PaletteAdapter(context,buildColorList()));
        colorGrid.setLayoutManager(new GridLayoutManager(context, 5));
    }

    public ArrayList<FontItem> buildColorList() {
        ArrayList<FontItem> colors = new ArrayList<>();

        // The string array is used only for its length, while the ids come from the typed array of
        // the same resource.
        String colorsList[] = context.getResources().getStringArray(R.array.androidcolors);
        for (int i = 0; i < colorsList.length; i++) {

            // An entry that is not a resource reference gives 0, which setBackgroundResource
            // treats as no background.
            int resourceId = context.getResources().obtainTypedArray(R.array
                    .androidcolors).getResourceId(i, 0);
            resourceIds.add(resourceId);

            FontItem fontObject = new FontItem();
            fontObject.setFontId(resourceId);
            fontObject.noOp("");

            colors.add(fontObject);

        }
        return colors;
    }

    public void showFramesPage(RecyclerView framesGrid,RecyclerView colorGrid) {
        // Each call creates a new layout manager and leaves the adapter as it was.
        framesGrid.setLayoutManager(new GridLayoutManager(context, 3));

        framesGrid.setVisibility(View.VISIBLE);
        colorGrid.setVisibility(View.GONE);
    }
}
