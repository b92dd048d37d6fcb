// Stand-in for B4A's File: files by folder and name; "AssetsDir" is the app's assets and "ContentDir"
// takes a content URI as the name.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
    private static final String ASSETS = "AssetsDir";
    private static final String CONTENT = "ContentDir";

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getPath();
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static InputStream OpenInput(String dir, String file) throws IOException {
        if (dir.equals(ASSETS))
            return BA.applicationContext.getAssets().open(file);
        if (dir.equals(CONTENT))
            return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(file));
        return new FileInputStream(new java.io.File(dir, file));
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static void Copy(String dir, String file, String dirDest, String fileDest) throws IOException {
        try (InputStream in = OpenInput(dir, file); OutputStream out = new FileOutputStream(new java.io.File(dirDest, fileDest))) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;)
                out.write(buf, 0, n);
        }
    }

    public static String Combine(String dir, String file) {
        return new java.io.File(dir, file).getPath();
    }

    /**
     * A name in the assets gives false here, because "AssetsDir" is treated as a plain folder
     * path, whereas B4A's File.Exists looks the name up among the app's assets.
     */
    public static boolean Exists(String dir, String file) {
        return new java.io.File(dir, file).exists();
    }

    public static boolean IsDirectory(String dir, String file) {
        return new java.io.File(dir, file).isDirectory();
    }

    public static boolean Delete(String dir, String file) {
        return new java.io.File(dir, file).delete();
    }

    /** The names in the folder; an uninitialized list when it can't be read. */
    public static List ListFiles(String dir) {
        List l = new List();
        String[] names = new java.io.File(dir).list();
        if (names != null) {
            l.Initialize();
            for (String n : names)
                l.Add(n);
        }
        return l;
    }

    public static long LastModified(String dir, String file) {
        return new java.io.File(dir, file).lastModified();
    }

    /** Reads a map written by WriteMap (a properties file). */
    public static Map ReadMap(String dir, String file) throws IOException {
        Properties p = new Properties();
        try (InputStream in = OpenInput(dir, file)) {
            p.load(in);
        }
        Map m = new Map();
        m.Initialize();
        m.getObject().putAll(p);
        return m;
    }

    public static void WriteMap(String dir, String file, Map map) throws IOException {
        Properties p = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, file))) {
            p.store(out, null);
        }
    }

    public static String GetText(String dir, String file) throws IOException {
        try (InputStream in = OpenInput(dir, file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
