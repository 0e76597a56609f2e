/*
 * Opens the editor as the tests do, draws its whole decor view into an ARGB bitmap the size of the
 * screen and writes it as a PNG to a path relative to the working directory.
 */
package com.miverio.Janmashtamiphotoframes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Not a test: starts the app under Robolectric from the manifest's launcher activity and writes
 * the editor's screen to target/editor.png. Run it with mvn test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Launch.reset();
        View screen = Launch.editor().getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The relative path needs a target directory under the working directory; otherwise the
        // stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/editor.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Editor screen written to target/editor.png");
    }
}
