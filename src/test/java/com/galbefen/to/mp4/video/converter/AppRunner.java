package com.galbefen.to.mp4.video.converter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts main_2 as a fresh process would, and runs the main looper for the tests. */
public class AppRunner {
    public static ActivityController<main_2> controller;

    public static main_2 start() throws Exception {
        for (String f : new String[] {"processBA", "processGlobalsRun", "isFirst", "afterFirstLayout", "mostCurrent", "previousOne"}) {
            Field field = main_2.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? f.equals("isFirst") : null);
        }
        controller = Robolectric.buildActivity(main_2.class).setup();
        idleUntil(() -> main_2.afterFirstLayout);
        idle();
        return controller.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the looper until the condition holds, for at most 60 s of real time. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 60_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end)
                throw new AssertionError("timed out");
            idle();
            Thread.sleep(5);
        }
    }
}
