// Stand-in for the B4A runtime's BA: subs called by name, events, hooks, activity results and resumable subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;
    public static WeakReference<Activity> lastActivity = new WeakReference<>(null);

    public final Context context;
    public final Activity activity;
    public final BALayout layout;
    public final SharedProcessBA sharedProcessBA;

    /** What the process BA and every activity BA of the process share. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        final HashMap<String, Method> subs = new HashMap<>();
        final HashMap<String, ArrayList<Object[]>> waiting = new HashMap<>();
        final HashMap<Integer, IOnActivityResult> results = new HashMap<>();
        int lastRequestCode;
        final ArrayList<Object> hooks = new ArrayList<>();
        Object sender;
        Exception lastException;
        boolean activityPaused = true;
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent intent);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    public BA(Context context, BALayout layout, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.layout = layout;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        applicationContext = context.getApplicationContext();
        if (activity != null)
            lastActivity = new WeakReference<>(activity);
    }

    /** The BA of the activity that is showing, or this one when none is. */
    public BA activityBA() {
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? this : a;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && java.lang.reflect.Modifier.isStatic(m.getModifiers()))
                sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Resumes the first resumable sub waiting for this event, else calls the sub of that name. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        // allowDuringPause and throwErrorIfMissingSub are ignored here: an event raised while the
        // activity is paused still runs, and a missing sub just gives null. B4A's BA instead skips
        // events during a pause unless they are allowed, and throws for a missing sub when asked
        // to.
        event = event.toLowerCase(cul);
        Object oldSender = sharedProcessBA.sender;
        sharedProcessBA.sender = sender;
        try {
            ArrayList<Object[]> w = sharedProcessBA.waiting.get(event);
            if (w != null && !w.isEmpty()) {
                Object[] waiter = w.remove(0);
                ((ResumableSub) waiter[1]).resume((BA) waiter[0], params);
                return null;
            }
            Method m = sharedProcessBA.subs.get(event);
            if (m == null)
                return null;
            return m.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            sharedProcessBA.sender = oldSender;
        }
    }

    public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
        return null;
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        raiseEventFromUI(sender, event, params);
    }

    /** Makes the next raise of this event resume rs. */
    public void waitFor(String event, ResumableSub rs) {
        sharedProcessBA.waiting.computeIfAbsent(event.toLowerCase(cul), k -> new ArrayList<>()).add(new Object[] {this, rs});
    }

    public static void resumeLater(final BA ba, final ResumableSub rs, int ms) {
        handler.postDelayed(() -> {
            try {
                rs.resume(ba, null);
            } catch (Exception e) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        }, ms);
    }

    public void addHook(Object hook) {
        sharedProcessBA.hooks.add(hook);
    }

    /** Calls _<hook> on each registered hook object; true when one consumed the call. */
    public boolean runHook(String hook, Object target, Object[] args) {
        boolean consumed = false;
        for (Object h : new ArrayList<>(sharedProcessBA.hooks)) {
            for (Method m : h.getClass().getMethods()) {
                if (m.getName().equalsIgnoreCase("_" + hook) && m.getParameterCount() == (args == null ? 0 : args.length)) {
                    try {
                        consumed |= Boolean.TRUE.equals(m.invoke(h, args));
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return consumed;
    }

    public void startActivityForResult(IOnActivityResult listener, Intent intent) {
        int code = ++sharedProcessBA.lastRequestCode;
        sharedProcessBA.results.put(code, listener);
        activityBA().activity.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        IOnActivityResult l = sharedProcessBA.results.remove(requestCode);
        if (l != null)
            l.ResultArrived(resultCode, intent);
    }

    public void setActivityPaused(boolean paused) {
        // The flag is stored, but nothing here reads it, unlike B4A, where a paused activity holds
        // back events.
        sharedProcessBA.activityPaused = paused;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Exception getLastException() {
        return sharedProcessBA.lastException;
    }

    public Object getSender() {
        return sharedProcessBA.sender;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String s) {
        Log(s);
    }

    public static void Log(String s) {
        Log.i("B4A", String.valueOf(s));
    }

    public static String TypeToString(Object o, boolean clsName) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (sb.length() > 1)
                sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static String NumberToString(double d) {
        return d == Math.rint(d) && !Double.isInfinite(d) ? Long.toString((long) d) : Double.toString(d);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }
}
