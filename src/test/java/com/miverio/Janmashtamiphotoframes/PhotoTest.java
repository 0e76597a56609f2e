/*
 * Robolectric tests of how the editor gets its photo and moves it. A gallery pick is answered with
 * a content URI whose cursor row gives a file path. A camera capture is answered by writing a PNG
 * through the FileProvider URI the editor passed. With no camera activity registered, nothing
 * starts. A photo handed in through AppState.sharedBitmap is dragged and pinched with touches.
 * setUp only resets, so each test can set statics before opening the editor.
 */
package com.miverio.Janmashtamiphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.miverio.Janmashtamiphotoframes.data.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    private EditingActivity editor;
    private ImageView photo;

    @Before
    public void setUp() throws Exception {
        Launch.reset();
    }

    private void open() throws Exception {
        editor = Launch.editor();
        photo = editor.findViewById(R.id.userImage);
    }

    private File picture(int width, int height) throws Exception {
        // Each call overwrites the same cache file, so a test holds only one picture at a time.
        File file = new File(editor.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // Compresses a blank ARGB bitmap at quality 100; PNG ignores quality, so only the size
            // matters.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private Bitmap shown() {
        return ((BitmapDrawable) photo.getDrawable()).getBitmap();
    }

    /** The gallery's part: the picked row's DATA column holds path. */
    private Intent galleryPick(String path) {
        Uri picked = Uri.parse("content://gallery/images/1");
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{path}});
        // Registers the row for this exact URI on the shadow content resolver, so a query on that
        // URI returns it.
        shadowOf(editor.getContentResolver()).setCursor(picked, row);
        return new Intent().setData(picked);
    }

    @Test
    public void galleryPickReplacesPhotoSubsampled() throws Exception {
        open();
        File picture = picture(300, 150);
        Launch.barButton(editor, R.id.imgGrallery);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, galleryPick(picture.getPath()));
        Bitmap first = shown();
        // The 300 by 150 picture comes back as 100 by 50, a third on each side.
        assertEquals(100, first.getWidth());
        assertEquals(50, first.getHeight());

        // A row with a null path leaves the earlier bitmap in place as the same object.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, galleryPick(null));
        assertSame(first, shown());
    }

    @Test
    public void cameraPhotoThroughFileProviderShownAsHalfWidthSquare() throws Exception {
        open();
        ComponentName camera = new ComponentName("test.camera", "test.camera.Capture");
        // Registers an activity that answers ACTION_IMAGE_CAPTURE in the default category, so the
        // camera button finds an app to start.
        shadowOf(editor.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(editor.getPackageManager()).addIntentFilterForActivity(camera, filter);
        Launch.barButton(editor, R.id.imgCamera);

        ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.miverio.Janmashtamiphotoframes.provider", output.getAuthority());
        // Writing through the content resolver puts the bytes where the provider maps the URI, as
        // a camera app would.
        try (OutputStream out = editor.getContentResolver().openOutputStream(output)) {
            Files.copy(picture(400, 300).toPath(), out);
        }
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The 400 by 300 photo is shown as a square whose side is half the display width, whatever
        // its own proportions.
        int half = editor.getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(half, shown().getWidth());
        assertEquals(half, shown().getHeight());
    }

    @Test
    public void noCameraAppStartsNothing() throws Exception {
        open();
        Launch.barButton(editor, R.id.imgCamera);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
    }

    @Test
    public void sharedPhotoDragsWithOneFingerAndZoomsWithTwo() throws Exception {
        AppState.sharedBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        open();
        editor.findViewById(R.id.uderFrameSelected).performClick();
        float[] start = new float[9];
        photo.getImageMatrix().getValues(start);

        Launch.touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
        Launch.touch(photo, MotionEvent.ACTION_MOVE, 90, 80);
        Launch.touch(photo, MotionEvent.ACTION_UP, 90, 80);
        float[] moved = new float[9];
        photo.getImageMatrix().getValues(moved);
        // One finger going from (50, 50) to (90, 80) shifts the translation by 40 and 30.
        assertEquals(start[Matrix.MTRANS_X] + 40, moved[Matrix.MTRANS_X], 0.5f);
        assertEquals(start[Matrix.MTRANS_Y] + 30, moved[Matrix.MTRANS_Y], 0.5f);

        Launch.touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        // The second finger's pointer index, 1, is packed into the action bits. The fingers start
        // 50 apart, with their midpoint at (125, 100).
        Launch.touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 150, 100);
        // Moving the first finger to x 50 makes the spacing 100, twice the start, so the scale
        // doubles.
        Launch.touch(photo, MotionEvent.ACTION_MOVE, 50, 100, 150, 100);
        float[] zoomed = new float[9];
        photo.getImageMatrix().getValues(zoomed);
        assertEquals(moved[Matrix.MSCALE_X] * 2, zoomed[Matrix.MSCALE_X], 0.01f);
    }
}
