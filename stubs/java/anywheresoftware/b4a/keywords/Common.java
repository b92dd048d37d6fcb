// Stand-in for B4A's Common keywords: dialogs, toasts, sizes, resumable-sub waits and number helpers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;
import java.util.function.BooleanSupplier;

public class Common {
    public static float Density = 1;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    public static void Log(String s) {
        BA.Log(s);
    }

    /**
     * The colour is ignored here and the line is only logged, unlike B4A, which shows it in that
     * colour in the log.
     */
    public static void LogColor(String s, int color) {
        Log(s);
    }

    /** Runs the main looper's messages until done answers true: the loop behind modal dialogs. */
    public static void pumpUntil(BooleanSupplier done) {
        try {
            MessageQueue q = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            Field target = Message.class.getDeclaredField("target");
            Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
            next.setAccessible(true);
            target.setAccessible(true);
            recycle.setAccessible(true);
            while (!done.getAsBoolean()) {
                Message m = (Message) next.invoke(q);
                ((Handler) target.get(m)).dispatchMessage(m);
                recycle.invoke(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Shows the dialog and returns once it is closed. */
    public static void showModal(Dialog d) {
        d.show();
        Msgbox.track(d);
        pumpUntil(() -> !d.isShowing());
    }

    /** A dialog whose three buttons report POSITIVE, CANCEL and NEGATIVE; an empty label has no button. */
    public static AlertDialog.Builder builder(BA ba, CharSequence message, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, DialogInterface.OnClickListener l) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.activityBA().activity).setMessage(message).setTitle(title);
        if (!positive.isEmpty())
            b.setPositiveButton(positive, l);
        if (!cancel.isEmpty())
            b.setNeutralButton(cancel, l);
        if (!negative.isEmpty())
            b.setNegativeButton(negative, l);
        if (icon != null)
            b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        return b;
    }

    /**
     * This returns nothing and raises msgbox_result with a null sender, whereas B4A's Msgbox2Async
     * returns the dialog as an object that Wait For can use as a sender filter.
     */
    public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        AlertDialog d = builder(ba, message, title, positive, cancel, negative, icon.getObject(),
                (x, which) -> ba.raiseEvent(null, "msgbox_result", which)).setCancelable(cancelable).create();
        d.show();
        Msgbox.track(d);
    }

    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        final int[] result = {DialogResponse.CANCEL};
        showModal(builder(ba, message, title, positive, cancel, negative, icon, (x, which) -> result[0] = which).setCancelable(false).create());
        return result[0];
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /**
     * senderFilter is not passed on here, unlike B4A, where Wait For with a sender waits only for
     * that sender's event.
     */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs);
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        BA.resumeLater(ba, rs, ms);
    }

    public static void DoEvents() {
        MessageQueue q = Looper.myQueue();
        pumpUntil(q::isIdle);
    }

    public static void ExitApplication() {
        Activity a = BA.lastActivity.get();
        if (a != null)
            a.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void StartActivity(BA ba, Object intent) {
        ba.activityBA().context.startActivity((Intent) intent);
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.activityBA().activity, "", text, true, false);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.activityBA().layout.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.activityBA().layout.getHeight() * percent / 100);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BALayout.getDeviceScale());
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        BALayout l = ba.activityBA().layout;
        return new LayoutValues(l.getWidth(), l.getHeight(), BALayout.getDeviceScale());
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new java.util.ArrayList<>(Arrays.asList(array)));
        return l;
    }

    /**
     * The format is ignored and the value is only turned into a string, unlike B4A, which applies
     * smart string formats such as number or date ones.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return BA.ObjectToString(value);
    }

    public static String NumberFormat(double number, int minInt, int maxFrac) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(BA.cul);
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        return f.format(number);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static long Round(double d) {
        return Math.round(d);
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    /** Loads a bitmap, sampled down by powers of two while it stays at least width x height. */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String file, int width, int height) throws java.io.IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = File.OpenInput(dir, file)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        int sample = 1;
        while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height)
            sample *= 2;
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = sample;
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = File.OpenInput(dir, file)) {
            b.setObject(BitmapFactory.decodeStream(in, null, o2));
        }
        return b;
    }
}
