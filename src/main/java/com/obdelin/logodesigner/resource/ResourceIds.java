package com.obdelin.logodesigner.resource;

import com.obdelin.logodesigner.R;

/**
 * The art of the editor's grids.
 */
public class ResourceIds {
    /**
     * The shapes grid: shapes to add as stickers.
     */
    public static int[] shapeIds = {R.drawable.shape_circle, R.drawable.shape_square,
            R.drawable.shape_triangle};
    /**
     * The logos grid: logos to add as stickers.
     */
    public static int[] logoIds = {R.drawable.logo_star, R.drawable.logo_diamond,
            R.drawable.logo_hexagon};
    /**
     * The background frames.
     */
    public static int[] frameIds = {R.drawable.frame_gold, R.drawable.frame_navy,
            R.drawable.frame_rose};
    /**
     * The text textures; they are decoded as bitmaps.
     */
    public static int[] textureIds = {R.drawable.texture_orange, R.drawable.texture_lime,
            R.drawable.texture_violet};
}
