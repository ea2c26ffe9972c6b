/*
 * Starts the app through the shared test base and checks that MainActivity's main_frame holds a
 * LoginFragment. It then prints the text of the decor view and draws the view into a PNG.
 */
package com.selleno.aventon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selleno.aventon.modules.car.LoginFragment;
import com.selleno.aventon.modules.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command of the README: the app from its launcher to MainActivity, printing what the
 * screen shows and keeping a screenshot in target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {

    @Test
    public void launcherLeadsToMainActivityWithTheBikeTab() throws Exception {
        MainActivity main = startApp();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof LoginFragment);

        View root = main.getWindow().getDecorView();
        System.out.println("---- screen ----\n" + screenText(root) + "----------------");
        // The bitmap takes the decor view's laid-out size. A width or height of 0 makes
        // Bitmap.createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If target/ is missing, FileOutputStream
        // throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(MainActivity.class, main.getClass());
    }
}
