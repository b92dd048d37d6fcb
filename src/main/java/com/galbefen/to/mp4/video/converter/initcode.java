/*
 * Holds the app-wide folder names and small helper actions. _process_globals must run first,
 * because the other members read the values it sets. The save folder path is the external storage
 * root plus _duongdanluu. The mail and store helpers each build an intent and hand it to
 * StartActivity.
 */
package com.galbefen.to.mp4.video.converter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class initcode {
    // Name of the save folder under external storage
    public static String _duongdanluu = "";
    // Subfolder of the save folder that holds the copies of picked files
    public static String _duongdantem = "";
    public static String _emaildeveloper = "";

    public static String _process_globals() throws Exception {
        _duongdanluu = "MOVConverter";
        _duongdantem = "Temp";
        _emaildeveloper = "YOUR_DEVELOPER_EMAIL";
        return "";
    }

    // The folder with the converted files
    public static String _duongdanmacdinh(BA _ba) throws Exception {
        // The path has no trailing slash, so callers pass file names separately, as File.ListFiles
        // and File.Combine expect.
        return File.getDirRootExternal() + "/" + _duongdanluu;
    }

    public static String _emailme(BA _ba) throws Exception {
        IntentWrapper _in = new IntentWrapper();
        // SENDTO with a mailto URI limits the handlers to mail apps.
        _in.Initialize("android.intent.action.SENDTO", "mailto:" + _emaildeveloper);
        _in.PutExtra("android.intent.extra.SUBJECT", "Device not supported");
        Common.StartActivity(_ba, _in.getObject());
        return "";
    }

    // Opens this app's page in the store
    public static String _danhgiaapp(BA _ba) throws Exception {
        IntentWrapper _in = new IntentWrapper();
        // The running package name is used, so the link follows the build's application id.
        _in.Initialize(IntentWrapper.ACTION_VIEW, "market://details?id=" + B4AApplication.getPackageName());
        Common.StartActivity(_ba, _in.getObject());
        return "";
    }
}
