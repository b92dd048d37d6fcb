/*
 * Fits a label's text by shrinking its text size. The designer hook records the label and takes
 * its starting size as the upper bound. Each _settext call starts again from that bound and steps
 * down until the wrapped text fits. _designercreateview must run before _settext or _gettext,
 * because both of them read _mlbl.
 */
package com.galbefen.to.mp4.video.converter;

import android.text.StaticLayout;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

// A label whose text size shrinks until its text fits the label
public class autotextsizelabel {
    public BA ba;
    public String _meventname = "";
    public Object _mcallback = null;
    public LabelWrapper _mlbl = null;
    public float _maxsize = 0f;

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        ba = _ba;
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        _mlbl = _lbl;
        // The size is read in pixels, which is why _settext sets every size with COMPLEX_UNIT_PX.
        _maxsize = _lbl.getObject().getTextSize();
        _settext(_lbl.getText());
        return "";
    }

    public String _settext(String _value) throws Exception {
        TextView _tv = _mlbl.getObject();
        _mlbl.setText(_value);
        // The usable width is never below 1, so the layout builder never gets a zero or negative
        // width, for example when the label has not been laid out yet.
        int _width = Math.max(1, _mlbl.getWidth() - _tv.getPaddingLeft() - _tv.getPaddingRight());
        float _size = _maxsize;
        _tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, _size);
        // One pixel smaller at a time while the wrapped text is taller than the label
        while (_size > 6 && StaticLayout.Builder.obtain(_value, 0, _value.length(), _tv.getPaint(), _width).build().getHeight() > _mlbl.getHeight()) {
            _size -= 1;
            _tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, _size);
        }
        return "";
    }

    public String _gettext() throws Exception {
        return _mlbl.getText();
    }
}
