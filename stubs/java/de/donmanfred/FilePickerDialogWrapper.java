// Stand-in for the file picker library: a dialog listing a folder's subfolders and allowed files; a folder
// opens on a tap ("..": one up, not above the root), a file raises <event>_onSelectedFilePaths({path}).
package de.donmanfred;

import android.app.AlertDialog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FilePickerDialogWrapper {
    private BA ba;
    private String eventName;
    private DialogPropertiesWrapper.Properties properties;
    private AlertDialog dialog;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void setProperties(DialogPropertiesWrapper.Properties properties) {
        this.properties = properties;
    }

    public void show() {
        open(new File(properties.root));
    }

    private boolean allowed(File f) {
        for (String ext : properties.extensions)
            if (f.getName().toLowerCase(BA.cul).endsWith(ext.toLowerCase(BA.cul)))
                return true;
        return false;
    }

    private void open(final File dir) {
        dismiss();
        final ArrayList<File> entries = new ArrayList<>();
        File[] all = dir.listFiles();
        if (all != null) {
            Arrays.sort(all);
            for (File f : all)
                if (f.isDirectory())
                    entries.add(f);
            for (File f : all)
                if (f.isFile() && allowed(f))
                    entries.add(f);
        }
        if (!dir.equals(new File(properties.root)))
            entries.add(0, dir.getParentFile());
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = entries.get(i).equals(dir.getParentFile()) ? ".." : entries.get(i).getName() + (entries.get(i).isDirectory() ? "/" : "");
        dialog = new AlertDialog.Builder(ba.activityBA().activity).setTitle(dir.getPath()).setItems(names, (d, which) -> {
            File f = entries.get(which);
            if (f.isDirectory())
                open(f);
            else
                ba.raiseEvent(null, eventName + "_onselectedfilepaths", (Object) new String[] {f.getPath()});
        }).create();
        dialog.show();
        Msgbox.track(dialog);
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }
}
