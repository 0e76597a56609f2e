/*
 * A static holder for the editor's current photo, shared across classes.
 */
package com.miverio.Janmashtamiphotoframes;

import android.graphics.Bitmap;

/**
 * The photo currently shown in the editor.
 */
public class SharedBitmap {
    public static Bitmap image;
}
