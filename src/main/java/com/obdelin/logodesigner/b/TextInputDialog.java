/*
 * Shows an alert dialog with an EditText prefilled with the given text, typeface and color. Done
 * passes the typed text to addTextSticker, which builds a TextSticker, puts it on the editor's
 * static sticker view and records it as the current text sticker. Cancel closes the dialog without
 * touching the canvas.
 */
package com.obdelin.logodesigner.b;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.obdelin.logodesigner.EditorJob.ActivityEditor;
import com.xiaopo.flying.logoSticker.TextSticker;

/**
 * Asks for a text and adds it to the canvas as the current text sticker.
 */
public class TextInputDialog {
    /**
     * Used for the EditText, the dialog and the toast, so it has to be a context that can show an
     * AlertDialog.
     */
    Context context;

    public TextInputDialog(Context context) {
        this.context = context;
    }

    public void showTextInputDialog(String text, final Typeface typeface, final int color) {
        final EditText input = new EditText(context);
        input.setText(text);
        input.setTypeface(typeface);
        input.setTextColor(color);

        new AlertDialog.Builder(context)
                .setTitle("Enter Text")
                .setView(input)
                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read when Done is tapped, so the dialog's edited text is
                        // what gets added.
                        addTextSticker(input.getText().toString(), typeface, color);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    void addTextSticker(String text, Typeface typeface, int color) {
        // Blank input, including input of only spaces, shows a toast and adds nothing, leaving the
        // current sticker as it was.
        if (text.trim().isEmpty()) {
            Toast.makeText(context, "Please enter some text", Toast.LENGTH_SHORT).show();
            return;
        }
        TextSticker sticker = new TextSticker(text);
        sticker.setTypeface(typeface);
        sticker.textPaint.setColor(color);
        // Runs after the typeface and color are set, so both are in place when it runs.
        sticker.refresh();

        // Needs an editor whose onCreate has run; otherwise the static sticker view is null and
        // this call throws.
        ActivityEditor.stickerView.addSticker(sticker);
        ActivityEditor.currentTextSticker = sticker;
        // The text options act on the current text sticker, so they show once there is one.
        ActivityEditor.optionsLayout.setVisibility(View.VISIBLE);
    }
}
