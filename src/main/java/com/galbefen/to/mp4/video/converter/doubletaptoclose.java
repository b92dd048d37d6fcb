/*
 * Hooks the activity's key presses through BA to turn Back into a two-step exit, keeping the time
 * of the last Back press in _lastback.
 */
package com.galbefen.to.mp4.video.converter;

import android.view.KeyEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

// Back once shows the message; Back again within two seconds closes the activity
public class doubletaptoclose {
    public BA ba;
    public String _message = "";
    public long _lastback = 0L;

    public String _initialize(BA _ba, String _msg) throws Exception {
        ba = _ba;
        _message = _msg;
        _lastback = 0L;
        ba.addHook(this);
        return "";
    }

    // Called through BA.runHook("onkeydown"); true consumes the key
    public boolean _onkeydown(int _keycode, KeyEvent _event) throws Exception {
        if (_keycode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // For example, presses at 10.0 s and 11.5 s close the activity, while presses at 10.0 s
        // and 12.5 s only show the message again and restart the wait.
        if (_lastback > 0 && DateTime.getNow() - _lastback < 2000) {
            ba.activityBA().activity.finish();
        } else {
            _lastback = DateTime.getNow();
            Common.ToastMessageShow(BA.ObjectToCharSequence(_message), false);
        }
        return true;
    }
}
