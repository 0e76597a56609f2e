/*
 * Shared Robolectric helpers for the tests. editor starts the launcher activity from the package
 * manager's launch intent, drains its recorded start and builds the activity it started. touch
 * builds a MotionEvent in window coordinates and dispatches it from the root view, so listeners
 * and interception run as they do for a real touch. idle runs the main looper's queued work.
 */
package com.miverio.Janmashtamiphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;

import com.miverio.Janmashtamiphotoframes.data.AppState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test helpers: the app started as a user starts it, from the manifest's launcher activity, and
 * touches delivered through the view tree.
 */
class Launch {

    /** Clears what an earlier test left in the app's statics. */
    static void reset() throws Exception {
        AppState.sharedBitmap = null;
        AppState.selectedFrame = 0;
        SplashScreen.splashAd = null;
        SharedBitmap.image = null;
        // FileProvider keeps the roots it found first, but each test has its own external storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes ConnectionChecker report offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        // Builds the activity class named by the intent's component; setup takes it through
        // create, start and resume until it is visible.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher activity, then the activity that it starts. */
    static EditingActivity editor() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Robolectric lists a start in both its lists: take it from both.
        shadowOf(splash).getNextStartedActivityForResult();
        return (EditingActivity) start(shadowOf(splash).getNextStartedActivity());
    }

    /** A click on the bottom-bar button that holds the icon. */
    static void barButton(Activity activity, int icon) {
        ((View) activity.findViewById(icon).getParent()).performClick();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch at points (x, y, ...) inside view, one per finger, delivered from the window down. */
    static void touch(View view, int action, float... xy) {
        // Coordinates come in x, y pairs, so a trailing odd value is ignored: (10, 10) gives one
        // pointer and (100, 100, 150, 100) gives two.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        int[] at = new int[2];
        // Local points are offset by the view's position in the window because dispatch starts at
        // the root view: a view at (0, 200) touched at (10, 10) gets the window point (10, 210).
        view.getLocationInWindow(at);
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[0] + xy[2 * i];
            coords[i].y = at[1] + xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The action is passed as given, so a pointer-down must already carry its pointer index in
        // the action bits.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, ids, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle();
    }
}
