/*
 * Keeps the app settings in one process-wide map, loaded lazily from a properties file in the
 * internal folder. Every accessor loads first, so callers need no setup beyond _process_globals.
 * Changes reach the disk only through _savesettings.
 */
package com.galbefen.to.mp4.video.converter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class statemanager {
    public static String _settingsfile = "";
    public static Map _settings = null;

    public static String _process_globals() throws Exception {
        _settingsfile = "settings.properties";
        // The map is left uninitialized as the not-yet-loaded marker that _loadsettings tests.
        _settings = new Map();
        return "";
    }

    // The settings are read from the internal folder the first time one is asked for
    public static String _loadsettings(BA _ba) throws Exception {
        if (!_settings.IsInitialized()) {
            if (File.Exists(File.getDirInternal(), _settingsfile)) {
                _settings = File.ReadMap(File.getDirInternal(), _settingsfile);
            } else {
                _settings.Initialize();
            }
        }
        return "";
    }

    public static String _getsetting(BA _ba, String _key) throws Exception {
        _loadsettings(_ba);
        Object _value = _settings.Get(_key);
        // A missing key gives an empty string, not null.
        return _value == null ? "" : BA.ObjectToString(_value);
    }

    public static String _setsetting(BA _ba, String _key, String _value) throws Exception {
        _loadsettings(_ba);
        _settings.Put(_key, _value);
        return "";
    }

    public static String _savesettings(BA _ba) throws Exception {
        _loadsettings(_ba);
        File.WriteMap(File.getDirInternal(), _settingsfile, _settings);
        return "";
    }
}
