/*
 * Static lock state for the frame list, shared across the app. loadLocks rebuilds lockedFlags from
 * scratch: it marks every frame unlocked, then sets each listed index from its preference.
 */
package com.miverio.Janmashtamiphotoframes;

import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The locked frames and their unlocks. frameIndices and lockKeys go in the same order: lockKeys[k]
 * is the preference that unlocks frame frameIndices[k] when it holds false.
 */
public class RewardState {
    public static Integer[] frameIndices = new Integer[]{10, 11, 12, 13, 14, 15, 16, 17, 18, 19};
    public static String[] lockKeys = new String[]{"lock_frame11", "lock_frame12", "lock_frame13", "lock_frame14",
            "lock_frame15", "lock_frame16", "lock_frame17", "lock_frame18", "lock_frame19", "lock_frame20"};
    /**
     * One flag per frame, true while that frame is locked.
     */
    public static ArrayList<Boolean> lockedFlags = new ArrayList<>();
    public static int selectedIndex;

    /**
     * Fills lockedFlags from prefs: a locked frame whose key is absent or true stays locked.
     */
    public static void loadLocks(SharedPreferences prefs) {
        lockedFlags.clear();
        for (int i = 0; i < EditingActivity.frameResIds.length; i++) {
            lockedFlags.add(false);
        }
        for (int k = 0; k < frameIndices.length; k++) {
            // The default of true keeps a frame locked until its key is written false.
            // frameIndices[0] is 10 and lockKeys[0] is lock_frame11, so each key's number is its
            // index plus one. Every index must be below EditingActivity.frameResIds.length, or set
            // throws.
            lockedFlags.set(frameIndices[k], prefs.getBoolean(lockKeys[k], true));
        }
    }
}
