// Stand-in for the B4A runtime's root layout: an absolute layout whose children carry pixel bounds.
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends AbsoluteLayout {
    private static float scale = 1;

    public BALayout(Context context) {
        super(context);
    }

    public static void setDeviceScale(float deviceScale) {
        scale = deviceScale;
        Common.Density = deviceScale;
    }

    public static float getDeviceScale() {
        return scale;
    }
}
