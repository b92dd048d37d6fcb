/*
 * Test helpers shared by the Robolectric tests. start resets main_2's static state and the
 * FileProvider cache so each test sees a fresh process, then builds the activity and runs it until
 * its first layout has finished. The idle helpers move the paused main looper forward in 20 ms
 * steps. The dialog helpers act on the latest AlertDialog that Robolectric recorded.
 */
package com.galbefen.to.mp4.video.converter;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts main_2 as a fresh process would, and runs the main looper for the tests. */
public class AppRunner {
    public static ActivityController<main_2> controller;

    public static main_2 start() throws Exception {
        // These statics live across tests in one JVM, and clearing them makes main_2 run its
        // process setup again. Boolean fields become false except isFirst, which becomes true;
        // every other field becomes null.
        for (String f : new String[] {"processBA", "processGlobalsRun", "isFirst", "afterFirstLayout", "mostCurrent", "previousOne"}) {
            Field field = main_2.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? f.equals("isFirst") : null);
        }
        // FileProvider keeps each authority's roots for the process; each test has its own folders
        Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // setup() takes the activity through create, start and resume, and makes it visible.
        controller = Robolectric.buildActivity(main_2.class).setup();
        // The first layout finishes through work posted to the looper, so the looper is run until
        // main_2 reports it.
        idleUntil(() -> main_2.afterFirstLayout);
        idle();
        return controller.get();
    }

    public static void idle() {
        // Moves the paused main looper's clock on by 20 ms and runs every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the looper until the condition holds, for at most 60 s of real time. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The limit is in real time, because idle only moves the looper's clock. The 5 ms sleep
        // gives background threads time to post their results.
        long end = System.nanoTime() + 60_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end)
                throw new AssertionError("timed out");
            idle();
            Thread.sleep(5);
        }
    }

    /** Answers the next dialog: the answer runs from the main looper, inside a modal dialog's loop too. */
    public static void answer(Consumer<AlertDialog> answer) {
        // Posting through BA.handler makes the answer run after the code that shows the dialog has
        // started waiting on it.
        BA.handler.post(() -> answer.accept((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()));
    }

    public static void click(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        idle();
    }

    /** The texts of the TextViews under a view, in order. */
    public static ArrayList<String> texts(View v) {
        ArrayList<String> out = new ArrayList<>();
        // Walks depth-first, parent before children; for example a row with a name label and a
        // path label gives [name, path].
        if (v instanceof TextView)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** A 2-second test video made by the ffmpeg program. */
    public static java.io.File video(java.io.File f) throws Exception {
        f.getParentFile().mkdirs();
        // -y overwrites any old file, lavfi testsrc generates a 2 s, 320x240, 25 fps test pattern,
        // and yuv420p sets the pixel format.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=25",
                "-pix_fmt", "yuv420p", f.getPath()).inheritIO().start();
        if (p.waitFor() != 0)
            throw new AssertionError("ffmpeg failed");
        return f;
    }
}
