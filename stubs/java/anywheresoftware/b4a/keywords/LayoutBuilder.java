// Stand-in for B4A's layout loader: inflates a layout into a panel, runs the layout's designer script, then
// binds its views to the module's fields by id.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;
    private static int parentWidth, parentHeight;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<View> vw;

        public ViewWrapperAndAnchor(ViewWrapper<View> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        float dip = BALayout.getDeviceScale();
        double s = 1 + scaleRate * ((parentWidth + parentHeight) / (320 * dip + 430 * dip) - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<View> v = a.vw;
            v.setLeft((int) (v.getLeft() * s));
            v.setTop((int) (v.getTop() * s));
            v.setWidth((int) (v.getWidth() * s));
            v.setHeight((int) (v.getHeight() * s));
            if (v.getObject() instanceof TextView) {
                TextView t = (TextView) v.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
            }
        }
    }

    /** A view's width or height: its layout size when it has one, else its laid-out size. */
    public static int sizeOf(View v, boolean width) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int s = lp == null ? -1 : width ? lp.width : lp.height;
        return s >= 0 ? s : width ? v.getWidth() : v.getHeight();
    }

    public static void loadLayout(String name, BA ba, ViewGroup parent) {
        Context ctx = parent.getContext();
        Object module = ba.activityBA().activity;
        int width = sizeOf(parent, true), height = sizeOf(parent, false);
        int first = parent.getChildCount();
        // This inflates an Android layout resource of that name, while B4A loads its own designer
        // layout file.
        LayoutInflater.from(ctx).inflate(ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName()), parent, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = first; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
            if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT)
                lp.width = width - lp.x;
            if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT)
                lp.height = height - lp.y;
            ViewWrapper<View> vw = new ViewWrapper<>();
            vw.setObject(v);
            String id = ctx.getResources().getResourceEntryName(v.getId());
            views.put(id, new ViewWrapperAndAnchor(vw));
        }
        parentWidth = width;
        parentHeight = height;
        try {
            Class.forName(module.getClass().getPackage().getName() + ".designerscripts.LS_" + name)
                    .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, width, height, BALayout.getDeviceScale());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        for (java.util.Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet())
            bind(ba, module, e.getKey(), e.getValue().vw.getObject());
    }

    /** Hands the view to the module field of the same name: a wrapper wraps it, a custom view is built on it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, Object module, String id, View v) {
        try {
            Field f = module.getClass().getField("_" + id);
            Object target = f.get(module);
            if (target instanceof ViewWrapper) {
                ((AbsObjectWrapper) target).setObject(v);
                ((ViewWrapper) target).innerInitialize(ba, id);
            } else if (target != null) {
                // The label wraps the view itself, and only when it is a TextView, whereas B4A
                // passes a separate label that holds the text settings made in the designer.
                LabelWrapper lbl = new LabelWrapper();
                if (v instanceof TextView)
                    lbl.setObject((TextView) v);
                // Props stays empty, unlike B4A, which fills it with the custom view's designer
                // properties.
                Map props = new Map();
                props.Initialize();
                target.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(target, ba, module, id);
                target.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(target, v, lbl, props);
            }
        } catch (NoSuchFieldException e) {
            // a view that the module does not name stays unbound
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
