/*
 * Static fields that the editor reads on opening; they keep their values for the life of the
 * process unless overwritten.
 */
package com.miverio.Janmashtamiphotoframes.data;

import android.graphics.Bitmap;

/**
 * What the editor is handed on opening: the photo, if any, and the frame to show over it.
 */
public class AppState {
    public static Bitmap sharedBitmap;
    public static int selectedFrame;
    public static boolean frameUnlocked;
}
