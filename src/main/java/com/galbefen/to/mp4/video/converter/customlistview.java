/*
 * Keeps item panels stacked in a vertical LinearLayout inside a ScrollView, with a parallel
 * _values list, so index i names both the i-th child panel and its value. The designer hook must
 * run before _add or any scrolling, because it creates the stack and registers the scroll
 * listener. Every scroll works out which items overlap the viewport and raises
 * <event>_visiblerangechanged only when the first or last index changes. Item positions are found
 * by summing panel heights; only the last visible range is cached.
 */
package com.galbefen.to.mp4.video.converter;

import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

// A vertical scroll list of panels, each with a value
public class customlistview {
    public BA ba;
    public String _meventname = "";
    public Object _mcallback = null;
    public ScrollView _sv = null;
    public LinearLayout _items = null;
    public List _values = null;
    public int _firstvisible = -1;
    public int _lastvisible = -1;

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        ba = _ba;
        _meventname = _eventname;
        _mcallback = _callback;
        _values = new List();
        _values.Initialize();
        return "";
    }

    public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
        _sv = (ScrollView) _base;
        _items = new LinearLayout(_sv.getContext());
        _items.setOrientation(LinearLayout.VERTICAL);
        // The stack is the ScrollView's only direct child, and every item goes into the stack.
        _sv.addView(_items);
        _sv.setOnScrollChangeListener((v, x, y, oldx, oldy) -> {
            try {
                _checkvisiblerange();
            } catch (Exception e) {
                // The exception is wrapped because the listener's method cannot throw checked
                // exceptions.
                throw new RuntimeException(e);
            }
        });
        return "";
    }

    public B4XViewWrapper _asview() throws Exception {
        B4XViewWrapper _v = new B4XViewWrapper();
        _v.setObject(_sv);
        return _v;
    }

    public String _add(B4XViewWrapper _pnl, Object _value) throws Exception {
        // The panel's current width and height become its fixed layout size, so set them before
        // calling _add.
        _items.addView(_pnl.getObject(), new LinearLayout.LayoutParams(_pnl.getWidth(), _pnl.getHeight()));
        // The values stay index-aligned with the child views only as long as views are added and
        // removed through these methods.
        _values.Add(_value);
        return "";
    }

    public String _clear() throws Exception {
        _items.removeAllViews();
        // Resetting the range to -1 makes the next check raise the event again, even if the same
        // indices come back.
        _values.Initialize();
        _firstvisible = -1;
        _lastvisible = -1;
        return "";
    }

    public int _getsize() throws Exception {
        return _values.getSize();
    }

    public B4XViewWrapper _getpanel(int _index) throws Exception {
        B4XViewWrapper _p = new B4XViewWrapper();
        _p.setObject(_items.getChildAt(_index));
        return _p;
    }

    public Object _getvalue(int _index) throws Exception {
        return _values.Get(_index);
    }

    // The index of the item whose panel holds the view, or -1
    public int _getitemfromview(B4XViewWrapper _v) throws Exception {
        View _child = _v.getObject();
        // The loop climbs toward the root until the parent is the stack, at which point _child is
        // the item panel; for example a button inside a panel inside item 2 returns 2.
        for (ViewParent _parent = _child.getParent(); _parent != null; _parent = _parent.getParent()) {
            if (_parent == _items) {
                return _items.indexOfChild(_child);
            }
            _child = (View) _parent;
        }
        return -1;
    }

    // The top of the item: the heights of the items above it
    public int _itemtop(int _index) throws Exception {
        int _top = 0;
        // The cost grows with the index; for example index 3 with 100 px panels gives 300.
        for (int _i = 0; _i < _index; _i++) {
            _top += _getpanel(_i).getHeight();
        }
        return _top;
    }

    public String _jumptoitem(int _index) throws Exception {
        _sv.scrollTo(0, _itemtop(_index));
        return "";
    }

    // Raises VisibleRangeChanged when the items in view have changed
    public String _checkvisiblerange() throws Exception {
        int _top = _sv.getScrollY();
        int _bottom = _top + _asview().getHeight();
        int _first = -1;
        int _last = -1;
        int _t = 0;
        for (int _i = 0; _i < _getsize(); _i++) {
            int _h = _getpanel(_i).getHeight();
            // An item counts as visible when any part of it lies between top and bottom. For
            // example, a viewport from 250 to 650 with 100 px items gives items 2 to 6.
            if (_t < _bottom && _t + _h > _top) {
                if (_first == -1) {
                    _first = _i;
                }
                _last = _i;
            }
            _t += _h;
        }
        // An empty list yields -1 and -1, which matches the state right after _clear, so no event
        // follows.
        if (_first != _firstvisible || _last != _lastvisible) {
            _firstvisible = _first;
            _lastvisible = _last;
            ba.raiseEvent(_sv, _meventname + "_visiblerangechanged", _first, _last);
        }
        return "";
    }
}
