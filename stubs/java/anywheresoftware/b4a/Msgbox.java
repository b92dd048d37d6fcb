// Stand-in for the B4A runtime's dialog bookkeeping: the open dialogs, closed when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing = false;
    static final ArrayList<Dialog> open = new ArrayList<>();

    public static void track(Dialog d) {
        open.add(d);
        d.setOnDismissListener(x -> open.remove(d));
    }

    public static void dismiss(boolean onlyNonCancelable) {
        isDismissing = true;
        for (Dialog d : new ArrayList<>(open))
            d.dismiss();
        isDismissing = false;
    }
}
