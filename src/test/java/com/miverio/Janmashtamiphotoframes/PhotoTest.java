package com.miverio.Janmashtamiphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.miverio.Janmashtamiphotoframes.data.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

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

    private void barButton(int icon) {
        ((View) editor.findViewById(icon).getParent()).performClick();
    }

    private Bitmap shown() {
        return ((BitmapDrawable) photo.getDrawable()).getBitmap();
    }

    /** The gallery's part: the picked row's DATA column holds path. */
    private Intent galleryPick(final String path) {
        ShadowContentResolver.registerProviderInternal("gallery", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(columns);
                cursor.addRow(new Object[]{path});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        return new Intent().setData(Uri.parse("content://gallery/images/1"));
    }

    @Test
    public void galleryPickReplacesPhotoSubsampled() throws Exception {
        open();
        File picture = new File(editor.getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        barButton(R.id.imgGrallery);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, galleryPick(picture.getPath()));
        Bitmap first = shown();
        assertEquals(100, first.getWidth());
        assertEquals(50, first.getHeight());

        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, galleryPick(null));
        assertSame(first, shown());
    }

    @Test
    public void cameraPhotoThroughFileProviderShownAsHalfWidthSquare() throws Exception {
        ComponentName camera = new ComponentName("test.camera", "test.camera.Capture");
        shadowOf(editor().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(editor.getPackageManager()).addIntentFilterForActivity(camera, filter);
        barButton(R.id.imgCamera);

        ShadowActivity.IntentForResult capture = shadowOf(editor).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.miverio.Janmashtamiphotoframes.provider", output.getAuthority());
        try (OutputStream out = editor.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
        int half = editor.getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(half, shown().getWidth());
        assertEquals(half, shown().getHeight());
    }

    private EditingActivity editor() throws Exception {
        open();
        return editor;
    }

    @Test
    public void noCameraAppStartsNothing() throws Exception {
        open();
        barButton(R.id.imgCamera);
        assertNull(shadowOf(editor).getNextStartedActivityForResult());
    }

    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        int[] at = new int[2];
        photo.getLocationInWindow(at);
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[0] + xy[2 * i];
            coords[i].y = at[1] + xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        photo.getRootView().dispatchTouchEvent(event);
    }

    @Test
    public void sharedPhotoDragsWithOneFingerAndZoomsWithTwo() throws Exception {
        AppState.sharedBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        open();
        editor.findViewById(R.id.uderFrameSelected).performClick();
        float[] start = new float[9];
        photo.getImageMatrix().getValues(start);

        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_MOVE, 90, 80);
        touch(MotionEvent.ACTION_UP, 90, 80);
        float[] moved = new float[9];
        photo.getImageMatrix().getValues(moved);
        assertEquals(start[Matrix.MTRANS_X] + 40, moved[Matrix.MTRANS_X], 0.5f);
        assertEquals(start[Matrix.MTRANS_Y] + 30, moved[Matrix.MTRANS_Y], 0.5f);

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 150, 100);
        touch(MotionEvent.ACTION_MOVE, 50, 100, 150, 100);
        float[] zoomed = new float[9];
        photo.getImageMatrix().getValues(zoomed);
        assertEquals(moved[Matrix.MSCALE_X] * 2, zoomed[Matrix.MSCALE_X], 0.01f);
    }
}
