// Stand-in for B4A's view wrapper: bounds through the view's absolute layout params, and its click event.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Called once the view is bound: raises <event>_click when the module has that sub. */
    public void innerInitialize(final BA ba, final String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        final View v = getObject();
        // Only the click event is wired here, whereas B4A's view wrapper also raises
        // <event>_longclick when the module has that sub.
        if (ba.subExists(this.eventName + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(v, this.eventName + "_click"));
    }

    private ViewGroup.LayoutParams lp() {
        return getObject().getLayoutParams();
    }

    public int getLeft() {
        return lp() instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp()).x : getObject().getLeft();
    }

    public int getTop() {
        return lp() instanceof AbsoluteLayout.LayoutParams ? ((AbsoluteLayout.LayoutParams) lp()).y : getObject().getTop();
    }

    public int getWidth() {
        return LayoutBuilder.sizeOf(getObject(), true);
    }

    public int getHeight() {
        return LayoutBuilder.sizeOf(getObject(), false);
    }

    public void setLeft(int left) {
        ((AbsoluteLayout.LayoutParams) lp()).x = left;
        getObject().requestLayout();
    }

    public void setTop(int top) {
        ((AbsoluteLayout.LayoutParams) lp()).y = top;
        getObject().requestLayout();
    }

    public void setWidth(int width) {
        lp().width = width;
        getObject().requestLayout();
    }

    public void setHeight(int height) {
        lp().height = height;
        getObject().requestLayout();
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }
}
