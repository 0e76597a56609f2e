/*
 * Robolectric tests of saving an edited photo. setUp resets Launch and puts a 100x100 blue bitmap
 * and frame index 2 into the static AppState fields. It then opens the editor through
 * Launch.editor(), so every test starts from the same picture and frame. The save() helper drives
 * the screen as a user would: tap the frame, add the text "Om" as a clip art, select it, press the
 * save bar button, and hand back the intent that was started. The tests then check the JPEG on
 * disk, the toast, the MediaStore insert, the ImageDatabase row and that intent, or open the final
 * screen with it.
 */
package com.miverio.Janmashtamiphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miverio.Janmashtamiphotoframes.data.AppState;
import com.miverio.Janmashtamiphotoframes.data.ImageDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    private EditingActivity editor;

    @Before
    public void setUp() throws Exception {
        Launch.reset();
        AppState.sharedBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        AppState.sharedBitmap.eraseColor(Color.BLUE);
        // Index 2 is expected to show R.drawable.frame3 in the saved picture, just as StartTest
        // expects index 4 to show frame5.
        AppState.selectedFrame = 2;
        editor = Launch.editor();
    }

    /**
     * Compares only red, green and blue, each within 24, because JPEG compression shifts colours;
     * an expected blue of 255 passes from 231 upward. Alpha is not checked.
     */
    private static void assertNear(int expected, int actual) {
        assertEquals(Color.red(expected), Color.red(actual), 24);
        assertEquals(Color.green(expected), Color.green(actual), 24);
        assertEquals(Color.blue(expected), Color.blue(actual), 24);
    }

    /**
     * Opens a new ImageDatabase on the editor and queries the flag by exact path through a bound
     * argument. The cursor starts before the first row, so callers must move it first.
     */
    private Cursor flags(String path) {
        return new ImageDatabase(editor).getReadableDatabase()
                .rawQuery("SELECT flag FROM " + ImageDatabase.TABLE + " WHERE path = ?", new String[]{path});
    }

    /** Save with the photo, the frame and a selected text clip art on screen. */
    private Intent save() {
        editor.findViewById(R.id.uderFrameSelected).performClick();
        editor.findViewById(R.id.textLayout).performClick();
        ((TextView) editor.findViewById(R.id.userText)).setText("Om");
        editor.findViewById(R.id.textOk).performClick();
        Launch.idle();
        // Selects the clip art before saving; TextTest shows that selection draws an orange mark,
        // which the saved file must not contain.
        Launch.touch(editor.clipArt, MotionEvent.ACTION_DOWN, 5, 5);
        Launch.barButton(editor, R.id.imgSave);
        // Robolectric hands back and removes the oldest started intent, or null if none was
        // started.
        return shadowOf(editor).getNextStartedActivity();
    }

    @Test
    public void saveWritesJpegRecordsItAndOpensFinalScreen() throws Exception {
        Intent next = save();
        File folder = new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name));
        File[] saved = folder.listFiles();
        // Exactly one file must exist in the folder named after app_name. Its name is Image-, six
        // digits, an underscore, six digits and .jpg.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Image-\\d{6}_\\d{6}\\.jpg"));
        String path = saved[0].getAbsolutePath();

        View layout = editor.findViewById(R.id.mainlayout33);
        Bitmap picture = BitmapFactory.decodeFile(path);
        // The picture has the size of mainlayout33, so the whole layout is what gets written.
        assertEquals(layout.getWidth(), picture.getWidth());
        assertEquals(layout.getHeight(), picture.getHeight());
        // A point near the left edge must match the top-left colour of frame3, which shows the
        // frame is drawn over the photo.
        assertNear(BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame3).getPixel(0, 0), picture.getPixel(2, 100));
        ClipArt clip = editor.clipArt;
        // No mark: the clip art's edge shows the blue photo under it.
        assertNear(Color.BLUE, picture.getPixel((int) clip.getX() + 2, (int) clip.getY() + clip.getHeight() / 2));

        assertEquals("Image saved successfully", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver resolver = shadowOf(editor.getContentResolver());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals(path, resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        // A saved file gets exactly one row, with flag 0.
        Cursor row = flags(path);
        assertTrue(row.moveToFirst());
        assertEquals(0, row.getInt(0));

        assertEquals(FinalScreenActivity.class.getName(), next.getComponent().getClassName());
        // The final screen receives the file's absolute path under the extra final_image_path.
        assertEquals(path, next.getStringExtra("final_image_path"));
    }

    @Test
    public void finalScreenShowsSavedImage() throws Exception {
        Intent next = save();
        // The first child of the content view is the ImageView, and it must hold the same pixels
        // as the file decoded again.
        ImageView shown = (ImageView) ((ViewGroup) Launch.start(next).findViewById(android.R.id.content)).getChildAt(0);
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("final_image_path"));
        assertTrue(((BitmapDrawable) shown.getDrawable()).getBitmap().sameAs(saved));
    }

    @Test
    public void databaseKeepsOneRowPerPath() {
        // Two updates for one path leave one row holding the latest value, stored as 1 for true.
        ImageDatabase.update("/a.jpg", false);
        ImageDatabase.update("/a.jpg", true);
        Cursor rows = flags("/a.jpg");
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(1, rows.getInt(0));
    }
}
