/*
 * Sets up process-wide values once per process: a RuntimePermissions object and the path of the
 * folder that is shared with other apps.
 */
package com.galbefen.to.mp4.video.converter;

import anywheresoftware.b4a.objects.RuntimePermissions;

public class starter {
    public static RuntimePermissions _rp = null;
    // Folder that the FileProvider exposes (res/xml/provider_paths.xml); files are copied here before they
    // are opened or shared.
    public static String _shared = "";

    public static String _process_globals() throws Exception {
        _rp = new RuntimePermissions();
        _shared = _rp.GetSafeDirDefaultExternal("shared");
        return "";
    }
}
