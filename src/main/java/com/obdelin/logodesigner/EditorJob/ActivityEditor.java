/*
 * Builds the editor screen. onCreate inflates the layout and stores every canvas, panel and
 * text-option view in static fields. It then hands the toolbar layouts to EditorToolbar, the
 * Background tab buttons and grids to ColorTabController, and a horizontal font list to
 * FontAdapter. Other classes, such as TextInputDialog, read and write those static fields, so the
 * fields point at whichever editor ran onCreate last and must not be used before it has run.
 * highlightTab dims every toolbar tab except the chosen one.
 */
package com.obdelin.logodesigner.EditorJob;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.logodesigner.R;
import com.obdelin.logodesigner.fonts.FontAdapter;
import com.obdelin.logodesigner.fonts.FontItem;
import com.obdelin.logodesigner.panels.ColorTabController;
import com.obdelin.logodesigner.panels.EditorToolbar;
import com.xiaopo.flying.logoSticker.StickerView;
import com.xiaopo.flying.logoSticker.TextSticker;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The editor screen. Its views are static so that the panels and the view holders reach them
 * directly.
 */
public class ActivityEditor extends AppCompatActivity {
    // The canvas
    public static RelativeLayout saveLayout;
    /**
     * Like every static view here, this is reassigned on each onCreate and is null before the
     * first one.
     */
    public static ImageView placeholderImage, userImageView;
    public static StickerView stickerView;
    /**
     * TextInputDialog sets this when it adds a text, and it is the sticker the text options act
     * on.
     */
    public static TextSticker currentTextSticker;
    public static boolean isTextEdited;
    public static String pendingText = "";

    // The Background panel
    public static LinearLayout framesLayout;
    public static TextView backTemplatesButton, backColorsButton, backPickButton;
    public static RecyclerView framesRecycler, colorsRecycler;

    // The Logos panel
    public static LinearLayout emojisLayout, logoSettingsLayout;
    public static TextView logosTab, logoSettingsTab, logoPickButton;
    public static RecyclerView emojisRecycler, logoColorRecycler;
    public static DiscreteSeekBar logoOpacitySeekBar;

    // The Shapes panel
    public static LinearLayout thumbLayout, shapesSettingsLayout;
    public static TextView shapesTab, shapesSettingsTab;
    public static RecyclerView thumbnailsRecycler, shapesColorRecycler;
    public static DiscreteSeekBar shapesOpacitySeekBar;

    // The text options
    public static View optionsLayout;
    public static RecyclerView fontColorRecycler, textShadowColorsRecycler, fontTextureRecycler;
    public static DiscreteSeekBar textShadowSeekBar, textShadowXYSeekBar, textOpacitySeekBar;

    // The bottom toolbar
    LinearLayout colorLayout, shapesLayout, presetLayout, textLayout, uploadLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        // All lookups run before the helpers below because those helpers receive these fields as
        // arguments; a helper built earlier would get nulls.
        saveLayout = findViewById(R.id.saveLayout);
        placeholderImage = findViewById(R.id.placeholderImage);
        userImageView = findViewById(R.id.userImageView);
        stickerView = findViewById(R.id.stickerView);
        // Cleared so that a new editor does not inherit the sticker of an editor created before
        // it.
        currentTextSticker = null;

        framesLayout = findViewById(R.id.framesLayout);
        backTemplatesButton = findViewById(R.id.backTemplatesButton);
        backColorsButton = findViewById(R.id.backColorsButton);
        backPickButton = findViewById(R.id.backPickButton);
        framesRecycler = findViewById(R.id.framesRecycler);
        colorsRecycler = findViewById(R.id.colorsRecycler);

        emojisLayout = findViewById(R.id.emojisLayout);
        logoSettingsLayout = findViewById(R.id.logoSettingsLayout);
        logosTab = findViewById(R.id.logosTab);
        logoSettingsTab = findViewById(R.id.logoSettingsTab);
        logoPickButton = findViewById(R.id.logoPickButton);
        emojisRecycler = findViewById(R.id.emojisRecycler);
        logoColorRecycler = findViewById(R.id.logoColorRecycler);
        logoOpacitySeekBar = findViewById(R.id.logoOpacitySeekBar);

        thumbLayout = findViewById(R.id.thumbLayout);
        shapesSettingsLayout = findViewById(R.id.shapesSettingsLayout);
        shapesTab = findViewById(R.id.shapesTab);
        shapesSettingsTab = findViewById(R.id.shapesSettingsTab);
        thumbnailsRecycler = findViewById(R.id.thumbnailsRecycler);
        shapesColorRecycler = findViewById(R.id.shapesColorRecycler);
        shapesOpacitySeekBar = findViewById(R.id.shapesOpacitySeekBar);

        optionsLayout = findViewById(R.id.optionsLayout);
        fontColorRecycler = findViewById(R.id.fontColorRecycler);
        textShadowColorsRecycler = findViewById(R.id.textShadowColorsRecycler);
        fontTextureRecycler = findViewById(R.id.fontTextureRecycler);
        textShadowSeekBar = findViewById(R.id.textShadowSeekBar);
        textShadowXYSeekBar = findViewById(R.id.textShadowXYSeekBar);
        textOpacitySeekBar = findViewById(R.id.textOpacitySeekBar);

        colorLayout = findViewById(R.id.colorLayout);
        shapesLayout = findViewById(R.id.shapesLayout);
        presetLayout = findViewById(R.id.presetLayout);
        textLayout = findViewById(R.id.textLayout);
        uploadLayout = findViewById(R.id.uploadLayout);

        // The five toolbar layouts are passed in their declaration order, and from then on
        // EditorToolbar handles taps on them.
        new EditorToolbar(this).bindTabListeners(colorLayout, shapesLayout, presetLayout,
                textLayout, uploadLayout);
        // The Templates tab shows the frames and the Colors tab the palette.
        new ColorTabController(this, backTemplatesButton, backColorsButton, framesRecycler,
                colorsRecycler);

        RecyclerView fontsRecycler = findViewById(R.id.fontsRecycler);
        fontsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // loadFonts runs only here, so font files are discovered once, when the editor is created.
        fontsRecycler.setAdapter(new FontAdapter(this, loadFonts()));
    }

    /**
     * One item a font asset, f0.ttf, f1.ttf and so on, the names that FontHolder loads by
     * position.
     */
    ArrayList<FontItem> loadFonts() {
        // The list size doubles as the next file number. With f0.ttf, f1.ttf and f3.ttf present,
        // the loop adds two items and stops at the missing f2.ttf; without f0.ttf the list stays
        // empty.
        ArrayList<FontItem> fonts = new ArrayList<>();
        try {
            // Lists only the top level of the assets folder, so fonts in subfolders are not found.
            List<String> assets = Arrays.asList(getAssets().list(""));
            while (assets.contains("f" + fonts.size() + ".ttf")) {
                FontItem font = new FontItem();
                font.setFontFile("f" + fonts.size() + ".ttf");
                fonts.add(font);
            }
        } catch (IOException e) {
            // The listing is the only call that throws, and it runs before any item is added, so a
            // failure returns an empty list.
            e.printStackTrace();
        }
        return fonts;
    }

    /**
     * Marks the chosen toolbar tab: 1 Logos, 2 Shapes, 3 Text, 4 Background.
     */
    public void highlightTab(int tab) {
        // Index i stands for tab i + 1. For tab 2, shapesLayout gets alpha 1.0 and the other three
        // get 0.3; a value outside 1 to 4 leaves all four at 0.3.
        LinearLayout[] tabs = {presetLayout, shapesLayout, textLayout, colorLayout};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setAlpha(i + 1 == tab ? 1.0f : 0.3f);
        }
    }
}
