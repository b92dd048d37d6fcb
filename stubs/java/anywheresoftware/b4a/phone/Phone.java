// Stand-in for B4A's Phone library: keyboard, SDK version, shell commands and the content chooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class Phone {
    public static void HideKeyboard(ActivityWrapper activity) {
        InputMethodManager imm = (InputMethodManager) activity.getObject().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getObject().getWindowToken(), 0);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** Runs the command through sh; returns its exit code. */
    public static int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) throws IOException, InterruptedException {
        // The args array is ignored and the command string is handed whole to sh -c, unlike B4A's
        // Phone.Shell, which runs the command with those arguments.
        Process p = new ProcessBuilder("sh", "-c", command).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        String err = new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        if (stdOut != null)
            stdOut.append(out);
        if (stdErr != null)
            stdErr.append(err);
        return p.waitFor();
    }

    /** Asks another app for content; raises <event>_Result(success, dir, filename) with dir "ContentDir". */
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public void Show(final BA ba, String mimeType, String title) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
            ba.startActivityForResult((resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
                    ba.raiseEvent(null, eventName + "_result", true, "ContentDir", data.getData().toString());
                else
                    ba.raiseEvent(null, eventName + "_result", false, "", "");
            }, Intent.createChooser(i, title));
        }
    }
}
