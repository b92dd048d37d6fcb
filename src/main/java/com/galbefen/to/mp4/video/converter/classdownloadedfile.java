/*
 * Builds a list of maps that describe the regular files lying directly in the save folder given by
 * initcode._duongdanmacdinh. Subfolders are skipped and the list is not sorted.
 */
package com.galbefen.to.mp4.video.converter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

// The converted files: one map a file with its name ("ten") and its last-modified ticks ("ngaygio")
public class classdownloadedfile {
    public BA ba;
    public List _danhsachfiledatai = null;

    public String _initialize(BA _ba) throws Exception {
        ba = _ba;
        _danhsachfiledatai = new List();
        String _thumuc = initcode._duongdanmacdinh(ba);
        // The list stays uninitialized when the save folder does not exist yet
        List _files = File.ListFiles(_thumuc);
        // Readers must test _danhsachfiledatai.IsInitialized before they use it, because this
        // early return leaves it uninitialized.
        if (!_files.IsInitialized()) {
            return "";
        }
        _danhsachfiledatai.Initialize();
        for (int _i = 0; _i < _files.getSize(); _i++) {
            String _ten = BA.ObjectToString(_files.Get(_i));
            if (!File.IsDirectory(_thumuc, _ten)) {
                Map _m = new Map();
                _m.Initialize();
                _m.Put("ten", _ten);
                // The last-modified time is stored as a long, so later code can compare or format
                // it.
                _m.Put("ngaygio", File.LastModified(_thumuc, _ten));
                _danhsachfiledatai.Add(_m.getObject());
            }
        }
        return "";
    }
}
