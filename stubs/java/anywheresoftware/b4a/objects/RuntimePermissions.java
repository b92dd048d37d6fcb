// Stand-in for B4A's RuntimePermissions: a held permission is reported at once, else the activity asks for it
// and its onRequestPermissionsResult reports the answer.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /** The app's own folder on external storage, with that subfolder made. */
    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File f = new java.io.File(BA.applicationContext.getExternalFilesDir(null), subFolder);
        f.mkdirs();
        return f.getPath();
    }

    public void CheckAndRequest(BA ba, String permission) {
        BA a = ba.activityBA();
        if (a.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            ba.raiseEvent(null, "activity_permissionresult", permission, true);
        else
            a.activity.requestPermissions(new String[] {permission}, 1);
    }
}
