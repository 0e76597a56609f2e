/*
 * Robolectric tests of the text panel and the clip arts it makes. setUp opens the editor, keeps
 * the userText field and taps textLayout, so every test starts with the panel open. Tests type
 * into the field and pick fonts and colours by tapping RecyclerView items. They then confirm
 * through ok(), which returns the bitmap of the single clip art in mainlayout33, and textColor()
 * reads the ink colour from that bitmap. Further tests cover cancel, the custom colour dialog, and
 * selecting, dragging and deselecting a clip art by touch.
 */
package com.miverio.Janmashtamiphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.miverio.Janmashtamiphotoframes.colorPicker.ColorPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextTest {
    private EditingActivity editor;
    private EditText input;

    @Before
    public void setUp() throws Exception {
        Launch.reset();
        editor = Launch.editor();
        input = editor.findViewById(R.id.userText);
        editor.findViewById(R.id.textLayout).performClick();
        Launch.idle();
    }

    /**
     * The item must already be laid out, since findViewHolderForAdapterPosition gives null
     * otherwise. The tap lands 5,5 into the item.
     */
    private void tapItem(int list, int position) {
        RecyclerView recycler = editor.findViewById(list);
        Launch.tap(recycler.findViewHolderForAdapterPosition(position).itemView, 5, 5);
    }

    /**
     * Looks only at direct children of mainlayout33.
     */
    private List<ClipArt> clipArts() {
        List<ClipArt> found = new ArrayList<>();
        ViewGroup layout = editor.findViewById(R.id.mainlayout33);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ClipArt) {
                found.add((ClipArt) layout.getChildAt(i));
            }
        }
        return found;
    }

    /** OK on the panel; the one clip art's picture. */
    private Bitmap ok() {
        editor.findViewById(R.id.textOk).performClick();
        Launch.idle();
        // One clip art is required even after a second OK in the same test, so confirming again
        // does not leave two.
        assertEquals(1, clipArts().size());
        return ((BitmapDrawable) clipArts().get(0).getDrawable()).getBitmap();
    }

    /** The colour of the most opaque pixel, which is text, not its anti-aliased edge. */
    private static int textColor(Bitmap bitmap) {
        // Starts from 0, which is fully transparent, and replaces only on strictly higher alpha.
        // So the first fully opaque pixel wins over any edge pixel at, say, alpha 128, and an
        // all-transparent bitmap gives 0.
        int best = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) > Color.alpha(best)) {
                    best = bitmap.getPixel(x, y);
                }
            }
        }
        return best;
    }

    @Test
    public void okPutsStyledTextOnPhotoAsOneClipArt() {
        assertEquals(View.VISIBLE, editor.findViewById(R.id.textDialogLinear).getVisibility());
        input.setText("Radhe");
        tapItem(R.id.fontRecyclerView, 0);
        editor.findViewById(R.id.boldLayout).performClick();
        // Colour item 6 is expected to give #ef5a24.
        tapItem(R.id.colorrecyclerview, 6);

        assertTrue(input.getTypeface().isBold());
        Bitmap text = ok();
        assertEquals(Color.parseColor("#ef5a24"), textColor(text));
        // The clip art's bitmap has the same width as textAsBitmap gives for this text and
        // typeface.
        assertEquals(editor.textAsBitmap("Radhe", 0, input.getTypeface()).getWidth(), text.getWidth());

        input.setText("Krishna");
        // Longer text yields a wider bitmap, so Krishna comes out wider than Radhe.
        assertTrue(ok().getWidth() > text.getWidth());
    }

    @Test
    public void emptyInputGivesDefaultTextInOpaqueBlack() {
        input.setText("");
        Bitmap text = ok();
        assertEquals(Color.BLACK, textColor(text));
        String fallback = editor.getString(R.string.textstyltext);
        // With empty input the string textstyltext is drawn instead, and it is measured the same
        // way.
        assertEquals(editor.textAsBitmap(fallback, 0, input.getTypeface()).getWidth(), text.getWidth());
    }

    @Test
    public void cancelClosesPanelAndAddsNothing() {
        editor.findViewById(R.id.textCancel).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.textDialogLinear).getVisibility());
        assertTrue(clipArts().isEmpty());
    }

    @Test
    public void customColourDialogColoursText() {
        // Item 0 opens a ColorPickerDialog instead of picking a colour, and its red bar starts at
        // 0.
        tapItem(R.id.colorrecyclerview, 0);
        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        SeekBar red = dialog.findViewById(R.id.seekRed);
        assertEquals(0, red.getProgress());

        red.setProgress(200);
        // Moving a bar recolours the input at once, before the dialog is confirmed.
        assertEquals(Color.rgb(200, 0, 0), input.getCurrentTextColor());
        dialog.findViewById(R.id.colorOk).performClick();
        assertFalse(dialog.isShowing());
        // The picked colour survives closing the dialog and is drawn into the clip art.
        assertEquals(Color.rgb(200, 0, 0), textColor(ok()));
    }

    @Test
    public void touchSelectsAndDragsClipArtAndBarActionsDeselectIt() {
        ok();
        ClipArt clip = clipArts().get(0);
        float x = clip.getX(), y = clip.getY();
        Launch.touch(clip, MotionEvent.ACTION_DOWN, 5, 5);
        assertSame(clip, ClipArt.currentClipArt);
        Bitmap drawn = Bitmap.createBitmap(clip.getWidth(), clip.getHeight(), Bitmap.Config.ARGB_8888);
        clip.draw(new Canvas(drawn));
        // Selection draws an orange mark at the left edge, 2 pixels in and halfway down.
        assertEquals(Color.parseColor("#FF9800"), drawn.getPixel(2, clip.getHeight() / 2));

        Launch.touch(clip, MotionEvent.ACTION_MOVE, 35, 25);
        // A down at (5,5) followed by a move to (35,25) shifts the clip art by the finger's 30 and
        // 20 pixels, within 0.5.
        assertEquals(x + 30, clip.getX(), 0.5f);
        assertEquals(y + 20, clip.getY(), 0.5f);

        Launch.barButton(editor, R.id.imgFrame);
        // A bottom bar button clears the static selection.
        assertNull(ClipArt.currentClipArt);
    }
}
