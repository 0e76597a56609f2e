/*
 * Robolectric tests of the editor's frame list, opened the way the launcher opens it. Each test
 * starts from reset statics and an editor whose frame gallery has been toggled open by its bar
 * button. Frames at position 10 and beyond start locked. The tests check three things: a tap on an
 * unlocked frame applies it; a locked frame tapped offline shows only the no-connection alert; a
 * locked frame tapped online shows a loading dialog and unlocks, in the list and in saved
 * preferences, only after the reward callback.
 */
package com.miverio.Janmashtamiphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {
    private EditingActivity editor;
    private RecyclerView gallery;

    @Before
    public void setUp() throws Exception {
        Launch.reset();
        open();
    }

    private void open() throws Exception {
        editor = Launch.editor();
        gallery = editor.findViewById(R.id.framegallery);
        Launch.barButton(editor, R.id.imgFrame);
        Launch.idle();
    }

    private View item(int position) {
        // Scrolling and then idling the main looper lets the list lay out the item, since
        // findViewHolderForAdapterPosition returns null for positions that are not laid out.
        gallery.scrollToPosition(position);
        Launch.idle();
        return gallery.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean lockShown(int position) {
        return item(position).findViewById(R.id.frameLock).getVisibility() == View.VISIBLE;
    }

    private int shownFrame() {
        ImageView frame = editor.findViewById(R.id.uderFrameSelected);
        // The drawable's shadow records the resource id it was created from, which identifies the
        // frame without comparing pixels.
        return shadowOf(frame.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void frameButtonTogglesListAndTapAppliesUnlockedFrame() {
        assertEquals(View.VISIBLE, gallery.getVisibility());
        assertEquals(20, gallery.getAdapter().getItemCount());
        assertFalse(lockShown(9));
        assertTrue(lockShown(10) && lockShown(19));

        // Position 3 shows frame4, so positions start at zero and frame names start at one.
        Launch.tap(item(3), 10, 10);
        assertEquals(R.drawable.frame4, shownFrame());

        Launch.barButton(editor, R.id.imgFrame);
        assertEquals(View.GONE, gallery.getVisibility());
    }

    @Test
    public void lockedFrameOfflineShowsNoInternet() {
        Launch.offline();
        Launch.tap(item(12), 10, 10);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection please try again later.", shadowOf(dialog).getMessage());
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof ProgressDialog);
        }
        // frame1 is still shown, so tapping a locked frame changed nothing.
        assertEquals(R.drawable.frame1, shownFrame());
    }

    @Test
    public void lockedFrameOnlineLoadsVideoAndRewardUnlocksIt() throws Exception {
        touchLocked(10);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("Loading..", shadowOf((ProgressDialog) loading).getMessage());
        Launch.idle();
        assertFalse(loading.isShowing());
        assertTrue(lockShown(10));
        assertEquals(R.drawable.frame1, shownFrame());

        // Calls the listener's onRewarded directly with a null reward item, then checks that the
        // first lock key was saved as false.
        MobileAds.getRewardedVideoAdInstance(editor).getRewardedVideoAdListener().onRewarded(null);
        assertFalse(editor.getSharedPreferences(editor.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean(RewardState.lockKeys[0], true));
        assertFalse(lockShown(10));

        // Reopening reads the saved flags, so frame 10 stays unlocked while 11 is still locked.
        open();
        assertFalse(lockShown(10));
        assertTrue(lockShown(11));
        Launch.tap(item(10), 10, 10);
        assertEquals(R.drawable.frame11, shownFrame());
        touchLocked(11);
        assertEquals(R.drawable.frame11, shownFrame());
    }

    /** A tap on a locked frame, seen before the stand-in's answer is delivered. */
    private void touchLocked(int position) {
        // Down and up are sent without idling, so the dialog is checked before queued main-looper
        // work runs.
        View view = item(position);
        Launch.touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        Launch.touch(view, MotionEvent.ACTION_UP, 10, 10);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
