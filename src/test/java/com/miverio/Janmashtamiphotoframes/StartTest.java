/*
 * Robolectric tests of opening the editor and leaving it. setUp only resets Launch. Each test sets
 * what it needs, such as AppState.selectedFrame or Launch.offline(), before Launch.editor() starts
 * the editor, because the editor is checked as it comes up. They cover the action bar title, the
 * frame drawable, the hidden bottom bar and whether SplashScreen.splashAd is created. They also
 * cover the one-time frame tap, the up arrow and the exit dialog behind the back key.
 */
package com.miverio.Janmashtamiphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverio.Janmashtamiphotoframes.data.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Launch.reset();
    }

    @Test
    public void launcherOpensEditorWithSelectedFrameAndHiddenBar() throws Exception {
        AppState.selectedFrame = 4;
        EditingActivity editor = Launch.editor();

        // An ad object exists after a normal launch, even though the ad stubs never fill it.
        assertNotNull(SplashScreen.splashAd);
        assertEquals("Edit", editor.getSupportActionBar().getTitle());
        ImageView frame = editor.findViewById(R.id.uderFrameSelected);
        // getCreatedFromResId gives the resource the drawable was loaded from; index 4 maps to
        // frame5, one past the index.
        assertEquals(R.drawable.frame5, shadowOf(frame.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, editor.findViewById(R.id.bottomlayout).getVisibility());
    }

    @Test
    public void offlineLauncherCreatesNoAd() throws Exception {
        Launch.offline();
        Launch.editor();
        assertNull(SplashScreen.splashAd);
    }

    @Test
    public void firstTapOnFrameSlidesUpBottomBarOnce() throws Exception {
        EditingActivity editor = Launch.editor();
        View frame = editor.findViewById(R.id.uderFrameSelected);
        View bar = editor.findViewById(R.id.bottomlayout);

        frame.performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertNotNull(bar.getAnimation());
        // After the first tap the frame is neither clickable nor has a listener, so a second tap
        // cannot run the slide-up again.
        assertFalse(frame.isClickable());
        assertFalse(frame.hasOnClickListeners());
    }

    @Test
    public void upArrowDeletesCameraFileAndCloses() throws Exception {
        EditingActivity editor = Launch.editor();
        // createNewFile returning true proves the file did not exist before, so its absence
        // afterwards comes from the up arrow.
        assertTrue(EditingActivity.tempFile.createNewFile());

        Toolbar toolbar = editor.findViewById(R.id.toolbar);
        // The up arrow is reached as an ImageButton child of the toolbar, and every such child is
        // clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertFalse(EditingActivity.tempFile.exists());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeExit() throws Exception {
        EditingActivity editor = Launch.editor();

        Dialog dialog = pressBack(editor);
        assertEquals("Do you want to exit?", ((TextView) dialog.findViewById(R.id.txt_title)).getText());
        // Cancel only dismisses the dialog; the editor keeps running.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        // Each back press opens a new dialog, and that dialog's exit button finishes the editor.
        pressBack(editor).findViewById(R.id.btn_exit).performClick();
        assertTrue(editor.isFinishing());
    }

    /**
     * Sends a full down-up press and idles so the dialog can show. It fails unless the latest
     * dialog is showing.
     */
    private Dialog pressBack(EditingActivity editor) {
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Launch.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
