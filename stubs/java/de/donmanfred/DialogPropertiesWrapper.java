// Stand-in for the file picker library's dialog properties: where the picker starts and which files it lists.
package de.donmanfred;

import anywheresoftware.b4a.BA;

public class DialogPropertiesWrapper {
    /** What the picker reads: the root folder and the allowed extensions (each with its dot). */
    public static class Properties {
        public String root;
        public String[] extensions;
    }

    private final Properties properties = new Properties();

    /** selectionMode 0 picks one entry, selectionType 0 picks files; the stand-in does only that. */
    public void Initialize(BA ba, String errorDir, String rootDir, int selectionMode, int selectionType, String[] extensions) {
        properties.root = rootDir;
        properties.extensions = extensions;
    }

    public Properties getObject() {
        return properties;
    }
}
