/*
 * Shows a bitmap over the photo as a view that can be selected and dragged. The static
 * currentClipArt points to the one selected instance. A down touch on another clip art clears the
 * old selection through disableAll, takes the field and redraws. onDraw draws the stroked
 * rectangle only on the instance that the field points to.
 */
package com.miverio.Janmashtamiphotoframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A picture placed on the photo, such as the text. A touch selects it, which draws a mark around
 * it, and dragging moves it by the finger's distance. At most one clip art is selected.
 */
public class ClipArt extends ImageView {
    public static ClipArt currentClipArt;
    private Paint markPaint = new Paint();
    private float lastX, lastY;

    public ClipArt(Context context, Bitmap bitmap) {
        super(context);
        setImageBitmap(bitmap);
        setPadding(6, 6, 6, 6);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4);
        markPaint.setColor(Color.parseColor("#FF9800"));
    }

    public static void disableAll() {
        // The field is cleared before the old view is invalidated, so its redraw sees that it is
        // no longer selected and leaves out the mark.
        ClipArt selected = currentClipArt;
        currentClipArt = null;
        if (selected != null) {
            selected.invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (currentClipArt != this) {
                    disableAll();
                    currentClipArt = this;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because moving the view shifts its own local
                // coordinates. lastX is stored after every event, so a finger going from raw x 100
                // to 130 adds 30 to getX.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                break;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentClipArt == this) {
            canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, markPaint);
        }
    }
}
