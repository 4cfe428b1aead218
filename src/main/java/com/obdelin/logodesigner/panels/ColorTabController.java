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

    ArrayList<Integer> resourceIds = new ArrayList<>();
    Context context;

    public ColorTabController(Context ctx, TextView colorsTab, TextView swatchesTab, RecyclerView colorsView,
                              RecyclerView swatchesView) {
        this.context = ctx;

        colorsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorsTab.setAlpha(1.0f);
                swatchesTab.setAlpha(0.3f);

                ActivityEditor.backPickButton.setAlpha(0.3f);

                // The tab names and page methods are swapped: the colors tab calls
                // showSwatchesPage and the swatches tab calls showColorsPage.
                showSwatchesPage(colorsView,swatchesView);
            }
        });

        swatchesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swatchesTab.setAlpha(1.0f);
                colorsTab.setAlpha(0.3f);
                ActivityEditor.backPickButton.setAlpha(0.3f);

                showColorsPage(colorsView,swatchesView);
            }
        });
    }

    public void showColorsPage(RecyclerView colorGrid,RecyclerView imageSwatches) {
        colorGrid.setVisibility(View.GONE);
        imageSwatches.setVisibility(View.VISIBLE);

        imageSwatches.setAdapter(new PaletteAdapter(context,buildColorList()));
        imageSwatches.setLayoutManager(new GridLayoutManager(context, 5));
    }

    public ArrayList<FontItem> buildColorList() {
        ArrayList<FontItem> colors = new ArrayList<>();

        // The string array is read only for its length; the entries themselves come from the typed
        // array.
        String colorsList[] = context.getResources().getStringArray(R.array.androidcolors);
        for (int i = 0; i < colorsList.length; i++) {

            // A new TypedArray is obtained on each pass and never recycled; a missing id returns
            // 0.
            int resourceId = context.getResources().obtainTypedArray(R.array
                    .androidcolors).getResourceId(i, 0);
            // resourceIds grows on every call and is never cleared.
            resourceIds.add(resourceId);

            FontItem fontObject = new FontItem();
            fontObject.setFontId(resourceId);
            // Only the resource id matters for palette items; no name is set.
            fontObject.noOp("");

            colors.add(fontObject);

        }
        return colors;
    }

    public void showSwatchesPage(RecyclerView colorGrid,RecyclerView imageSwatches) {
        colorGrid.setLayoutManager(new GridLayoutManager(context, 3));

        colorGrid.setVisibility(View.VISIBLE);
        imageSwatches.setVisibility(View.GONE);
    }
}
