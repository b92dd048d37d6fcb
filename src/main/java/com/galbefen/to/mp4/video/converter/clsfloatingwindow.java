/*
 * Builds a window-like panel out of plain views: an outer panel with a GradientDrawable border and
 * a title label across the top. Below the title sits a content panel that callers fill through
 * _aspanel, and close and resize labels are pinned to the right corners. All sizes are in pixels,
 * and the title bar, the close square and the resize square all use _titleheight. _initialize must
 * run first, because every other method uses the views it creates. The four resize limits start at
 * 0, so they must be set before the resize handle is enabled.
 */
package com.galbefen.to.mp4.video.converter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

// A window inside a panel: title bar with a close button, a content panel and a resize handle
public class clsfloatingwindow {
    public BA ba;
    public Class<?> _module = null;
    public PanelWrapper _window = null;
    public LabelWrapper _title = null;
    public LabelWrapper _close = null;
    public PanelWrapper _content = null;
    public LabelWrapper _resize = null;
    public GradientDrawable _border = null;
    public String _closeevent = "";
    public boolean _hideonclose = true;
    public int _titleheight = 0;
    public int _minimumheightafterresize = 0;
    public int _minimumwidthafterresize = 0;
    public int _maximumheightafterresize = 0;
    public int _maximumwidthafterresize = 0;
    public float _downx = 0f;
    public float _downy = 0f;

    public String _initialize(BA _ba, PanelWrapper _parent, int _left, int _top, int _width, int _height, Class<?> _callback) throws Exception {
        ba = _ba;
        _module = _callback;
        // 30 dip converted to pixels; it is both the title bar height and the side of the close
        // and resize squares.
        _titleheight = Common.DipToCurrent(30);
        _window = new PanelWrapper();
        // A BALayout places each child at the absolute left and top passed to AddView, which all
        // the layout below relies on.
        _window.setObject(new BALayout(_parent.getObject().getContext()));
        _border = new GradientDrawable();
        // The drawable is kept in a field so _setborder can change its stroke later without
        // replacing the background.
        _window.getObject().setBackground(_border);
        _parent.AddView(_window.getObject(), _left, _top, _width, _height);
        _title = _label("", Gravity.CENTER_VERTICAL);
        _window.AddView(_title.getObject(), 0, 0, _width, _titleheight);
        _content = new PanelWrapper();
        _content.setObject(new BALayout(_window.getObject().getContext()));
        // The content fills the rest of the window; for example a 300 px window with a 90 px title
        // leaves 210 px.
        _window.AddView(_content.getObject(), 0, _titleheight, _width, _height - _titleheight);
        _close = _label("X", Gravity.CENTER);
        // The close button stays hidden until _enableclosebutton shows it.
        _close.setVisible(false);
        _close.getObject().setOnClickListener(v -> _closewindow());
        // It is added after the title so it is drawn over the title's right end.
        _window.AddView(_close.getObject(), _width - _titleheight, 0, _titleheight, _titleheight);
        _resize = _label("\u25e2", Gravity.CENTER);
        _resize.setVisible(false);
        _resize.getObject().setOnTouchListener((v, e) -> _resizetouch(e));
        // The bottom-right square; for example a 400x300 window with 90 px squares puts it at left
        // 310, top 210.
        _window.AddView(_resize.getObject(), _width - _titleheight, _height - _titleheight, _titleheight, _titleheight);
        return "";
    }

    /**
     * Creates a TextView in the window's context that is not yet attached; the caller adds it with
     * its own bounds.
     */
    public LabelWrapper _label(String _text, int _gravity) {
        LabelWrapper _l = new LabelWrapper();
        _l.setObject(new TextView(_window.getObject().getContext()));
        _l.setText(_text);
        _l.setGravity(_gravity);
        return _l;
    }

    public String _settitletext(String _text) throws Exception {
        _title.setText(_text);
        return "";
    }

    public String _settitletextcolor(int _color) throws Exception {
        _title.setTextColor(_color);
        _close.setTextColor(_color);
        return "";
    }

    public String _settitletextsize(float _size) throws Exception {
        _title.setTextSize(_size);
        return "";
    }

    public String _settitlebackground(Drawable _d) throws Exception {
        _title.getObject().setBackground(_d);
        return "";
    }

    // The close button raises _event on the module when it has that sub, then hides (or removes) the window
    public String _enableclosebutton(boolean _show, boolean _hideonly, String _event) throws Exception {
        _close.setVisible(_show);
        // bringToFront keeps the button above any views added to the window after it.
        _close.getObject().bringToFront();
        _hideonclose = _hideonly;
        _closeevent = _event;
        return "";
    }

    public String _closewindow() {
        // The event is raised only when the sub exists, so a handler is optional; the window view
        // is passed as the sender.
        if (ba.subExists(_closeevent)) {
            ba.raiseEvent(_window.getObject(), _closeevent);
        }
        if (_hideonclose) {
            // Removing the window detaches its view, so it cannot be shown again without being
            // added back; a window that is already detached is left alone.
            _hide();
        } else if (_window.getObject().getParent() != null) {
            ((android.view.ViewGroup) _window.getObject().getParent()).removeView(_window.getObject());
        }
        return "";
    }

    public String _enableresizebutton(boolean _enable) throws Exception {
        _resize.setVisible(_enable);
        _resize.getObject().bringToFront();
        return "";
    }

    // Dragging the handle resizes the window within the ...AfterResize limits
    public boolean _resizetouch(MotionEvent _e) {
        // Raw screen coordinates are used because the handle moves under the finger, which would
        // make coordinates relative to the handle drift.
        if (_e.getAction() == MotionEvent.ACTION_DOWN) {
            _downx = _e.getRawX();
            _downy = _e.getRawY();
            return true;
        }
        if (_e.getAction() == MotionEvent.ACTION_MOVE || _e.getAction() == MotionEvent.ACTION_UP) {
            // Each move adds the finger's travel since the last event to the current size, then
            // clamps the result. For example, width 400 with +50 travel and a maximum of 420 gives
            // 420. The minimum is applied last, so it wins if it exceeds the maximum.
            int _w = (int) Math.max(_minimumwidthafterresize, Math.min(_maximumwidthafterresize, _window.getWidth() + _e.getRawX() - _downx));
            int _h = (int) Math.max(_minimumheightafterresize, Math.min(_maximumheightafterresize, _window.getHeight() + _e.getRawY() - _downy));
            // The position is stored so the next event adds only the new travel, not the total
            // travel since the press.
            _downx = _e.getRawX();
            _downy = _e.getRawY();
            _window.setWidth(_w);
            _window.setHeight(_h);
            // Children in a BALayout do not follow their parent's size, so the title, the content
            // and both corner squares are moved and resized by hand.
            _title.setWidth(_w);
            _content.setWidth(_w);
            _content.setHeight(_h - _titleheight);
            _close.setLeft(_w - _titleheight);
            _resize.setLeft(_w - _titleheight);
            _resize.setTop(_h - _titleheight);
        }
        // The touch is always consumed, so the handle keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Callers add their views to this inner panel, not to the outer window.
     */
    public PanelWrapper _aspanel() throws Exception {
        return _content;
    }

    public String _colorw(int _color) throws Exception {
        _content.setColor(_color);
        return "";
    }

    public String _setborder(int _color, int _width) throws Exception {
        // The stroke width is in pixels.
        _border.setStroke(_width, _color);
        return "";
    }

    public String _hide() {
        // The window is only hidden; its views stay attached and it reappears when _window is made
        // visible.
        _window.setVisible(false);
        return "";
    }
}
