/*
 * Keeps the working colour in a field that the bars and the OK button share. onCreate sets the
 * preview and puts each channel of the initial colour on its bar. It then attaches one listener to
 * all three bars, which rebuilds the colour from all their positions on every change. The
 * two-argument callback carries the live updates, always with the flag true, and the one-argument
 * callback carries the final choice.
 */
package com.miverio.Janmashtamiphotoframes.colorPicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.miverio.Janmashtamiphotoframes.R;

/**
 * Red, green and blue bars that start at the initial colour, with a preview. Each move of a bar
 * reports the colour with fromTouch true; OK reports it once more and closes the dialog.
 */
public class ColorPickerDialog extends Dialog {
    private int color;
    private OnColorSelectedListener listener;
    private SeekBar red, green, blue;
    private View preview;

    public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.color = initialColor;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_color_picker);
        preview = findViewById(R.id.colorPreview);
        preview.setBackgroundColor(color);
        red = findViewById(R.id.seekRed);
        green = findViewById(R.id.seekGreen);
        blue = findViewById(R.id.seekBlue);
        // The bars are set before the listener is attached, so these calls report nothing. The
        // bars' range must reach 255 for every channel value to be shown.
        red.setProgress(Color.red(color));
        green.setProgress(Color.green(color));
        blue.setProgress(Color.blue(color));

        SeekBar.OnSeekBarChangeListener barListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reads all three bars, not just the one that moved. Color.rgb always gives an
                // opaque colour, so any alpha in the initial colour is dropped on the first
                // change. Changes made by code, with fromUser false, are reported as well.
                color = Color.rgb(red.getProgress(), green.getProgress(), blue.getProgress());
                preview.setBackgroundColor(color);
                listener.onColorSelected(color, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        red.setOnSeekBarChangeListener(barListener);
        green.setOnSeekBarChangeListener(barListener);
        blue.setOnSeekBarChangeListener(barListener);

        findViewById(R.id.colorOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onColorSelected(color);
                dismiss();
            }
        });
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);

        void onColorSelected(int color, Boolean fromTouch);
    }
}
