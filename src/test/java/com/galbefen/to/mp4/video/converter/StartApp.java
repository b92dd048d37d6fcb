/*
 * Dumps the screen rather than checking anything: it starts the app and walks every public field
 * of main_2. For each field that wraps a View, it prints the field name, the view class, the text
 * of a TextView and whether the view is shown. autotextsizelabel and customlistview are first
 * unwrapped to their inner wrapper. Finally it draws the decor view into an ARGB bitmap and saves
 * it as a PNG; NATIVE graphics mode is what gives the drawing real pixels.
 */
package com.galbefen.to.mp4.video.converter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The host: starts the app, prints each bound view and saves the screen to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        main_2 app = AppRunner.start();
        for (Field f : main_2.class.getFields()) {
            Object w = f.get(app);
            if (w instanceof autotextsizelabel)
                w = ((autotextsizelabel) w)._mlbl;
            if (w instanceof customlistview)
                w = ((customlistview) w)._asview();
            if (w instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) w).getObjectOrNull() instanceof View) {
                View v = (View) ((AbsObjectWrapper<?>) w).getObjectOrNull();
                // substring(1) drops the first character of the field name, so _lbltenfile prints
                // as lbltenfile.
                System.out.println(f.getName().substring(1) + "\t" + v.getClass().getSimpleName() + "\t"
                        + (v instanceof TextView ? "\"" + ((TextView) v).getText() + "\"" : "") + "\tvisible=" + v.isShown());
            }
        }
        View decor = app.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(b));
        // FileOutputStream throws if the target folder does not exist, so the test must run where
        // target/ is present.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
