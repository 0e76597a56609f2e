/*
 * Binds an array of hex strings to square TextView swatches, each a tenth of the given width on a
 * side. Each bind sets both the background and the text, because a recycled holder keeps what an
 * earlier position gave it. Without clearing the text, a colour swatch could still show the custom
 * label.
 */
package com.miverio.Janmashtamiphotoframes.colorPicker;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miverio.Janmashtamiphotoframes.R;

/**
 * One swatch per hex colour, a tenth of the screen wide. An empty entry is the button that opens
 * the custom colour dialog, so it shows a word instead of a colour.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ColorViewHolder> {
    private Context context;
    private String[] hexes;
    private int swatchSize;

    public ColorPickerAdapter(Context context, String[] hexes, int width, int height) {
        this.context = context;
        this.hexes = hexes;
        // At 1080 pixels wide each swatch is 108 pixels; height is ignored.
        this.swatchSize = width / 10;
    }

    @Override
    public int getItemCount() {
        return hexes.length;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        if (hexes[position].isEmpty()) {
            holder.swatch.setBackgroundColor(Color.DKGRAY);
            holder.swatch.setText(R.string.custom_color);
        } else {
            // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on
            // anything else, so every non-empty entry must be in one of those forms. A null entry
            // throws at the isEmpty check.
            holder.swatch.setBackgroundColor(Color.parseColor(hexes[position]));
            holder.swatch.setText("");
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.color_item, parent, false);
        view.getLayoutParams().width = swatchSize;
        view.getLayoutParams().height = swatchSize;
        return new ColorViewHolder(view);
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        TextView swatch;

        public ColorViewHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.colorSwatch);
        }
    }
}
