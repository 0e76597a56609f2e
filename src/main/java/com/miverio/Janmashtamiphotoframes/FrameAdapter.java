/*
 * Binds frame drawable ids to square thumbnails in a RecyclerView. The item size is fixed at
 * construction. Each bind reads the lock flag for the same position from RewardState.lockedFlags,
 * so that list must be filled before binding and hold at least as many entries as frames.
 */
package com.miverio.Janmashtamiphotoframes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The frame list: one square item per frame, a quarter of the screen wide, with a lock mark on
 * each frame that RewardState.lockedFlags marks locked.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    private Context context;
    private int[] frames;
    private int itemSize;

    public FrameAdapter(Context context, int[] frames, int screenWidth, int screenHeight) {
        this.context = context;
        this.frames = frames;
        // Only the width is used: at 1080 pixels each item is 270 pixels square, so four fit
        // across, and screenHeight is ignored.
        this.itemSize = screenWidth / 4;
    }

    @Override
    public int getItemCount() {
        return frames.length;
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        holder.frameThumb.setImageResource(frames[position]);
        holder.frameLock.setVisibility(RewardState.lockedFlags.get(position) ? View.VISIBLE : View.GONE);
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.frame_item, parent, false);
        // Inflating against parent without attaching gives the view layout params, which are then
        // overwritten so every item is the same square.
        view.getLayoutParams().width = itemSize;
        view.getLayoutParams().height = itemSize;
        return new FrameViewHolder(view);
    }

    class FrameViewHolder extends RecyclerView.ViewHolder {
        ImageView frameThumb;
        ImageView frameLock;

        public FrameViewHolder(View itemView) {
            super(itemView);
            frameThumb = itemView.findViewById(R.id.frameThumb);
            frameLock = itemView.findViewById(R.id.frameLock);
        }
    }
}
