/*
 * Holds a resource id and an asset path. FontColorAdapter reads the id as a swatch background, and
 * FontAdapter reads the path to load a typeface.
 */
package com.obdelin.logodesigner.fonts;

public class FontItem {
    int fontId;
    String fontFile;

    public int getFontId() {
        return fontId;
    }

    public String getFontFile() {
        return fontFile;
    }

    public void setFontId(int fontId) {
        this.fontId = fontId;
    }

    public void setFontFile(String fontFile) {
        this.fontFile = fontFile;
    }

    // Does nothing.
    public void noOp(String fontPath) {
    }
}
