/*
 * Turns a wildcard into a regex and walks a folder tree on a new thread, collecting matching file
 * names and their full paths in two lists. Both lists are raised together to the caller's event
 * handler. Folders are never added to the lists; they are only used for recursion.
 */
package com.galbefen.to.mp4.video.converter;

import java.util.regex.Pattern;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

// Lists the files whose names match a wildcard (* any text, ? one character) on a background thread
public class wildcardlisting {
    public BA ba;
    public Class<?> _module = null;
    public String _meventname = "";

    public String _initialize(BA _ba, Class<?> _callback, String _eventname) throws Exception {
        ba = _ba;
        _module = _callback;
        _meventname = _eventname;
        return "";
    }

    public static Pattern _topattern(String _wildcard, boolean _ignorecase) throws Exception {
        StringBuilder _sb = new StringBuilder();
        for (char _c : _wildcard.toCharArray()) {
            // Every other character is quoted, so it matches literally; for example the dot in
            // "*.mov" matches only a dot.
            _sb.append(_c == '*' ? ".*" : _c == '?' ? "." : Pattern.quote(String.valueOf(_c)));
        }
        // UNICODE_CASE extends ignore-case matching to non-ASCII letters. Names are tested with
        // matches(), so the whole name must fit; for example "*.mov" rejects "a.mov.txt".
        return Pattern.compile(_sb.toString(), _ignorecase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
    }

    // Raises <event>_FilesAndFoldersFinish(names, full paths) with the matches, or <event>_DirListingError
    public String _listfilesandfolders(final String _dir, final boolean _subfolders, final String _wildcard, final boolean _ignorecase, final boolean _sorted) throws Exception {
        // The pattern is compiled once on the caller's thread and then only read by the worker
        // thread.
        final Pattern _p = _topattern(_wildcard, _ignorecase);
        new Thread(() -> {
            List _files = new List();
            List _paths = new List();
            _files.Initialize();
            _paths.Initialize();
            if (!_walk(_dir, _subfolders, _p, _files, _paths)) {
                // Only a failure on the top folder reaches here. The event is queued to the main
                // thread with the message as its one argument.
                ba.raiseEventFromDifferentThread(null, null, 0, _meventname + "_dirlistingerror", false, new Object[]{"Can not read " + _dir});
                return;
            }
            if (_sorted) {
                // sort(null) uses the strings' natural order, which is case-sensitive, so "Z.mov"
                // sorts before "a.mov".
                _files.getObject().sort(null);
                _paths.getObject().sort(null);
            }
            ba.raiseEventFromDifferentThread(null, null, 0, _meventname + "_filesandfoldersfinish", false, new Object[]{_files, _paths});
        }).start();
        return "";
    }

    // False when the folder can't be read; unreadable subfolders are skipped
    public static boolean _walk(String _dir, boolean _subfolders, Pattern _p, List _files, List _paths) {
        List _names = File.ListFiles(_dir);
        if (!_names.IsInitialized()) {
            return false;
        }
        for (int _i = 0; _i < _names.getSize(); _i++) {
            String _name = BA.ObjectToString(_names.Get(_i));
            if (File.IsDirectory(_dir, _name)) {
                if (_subfolders) {
                    // The recursion fills the same two lists, so the matches from every level end
                    // up together.
                    _walk(File.Combine(_dir, _name), true, _p, _files, _paths);
                }
            } else if (_p.matcher(_name).matches()) {
                _files.Add(_name);
                _paths.Add(File.Combine(_dir, _name));
            }
        }
        return true;
    }
}
