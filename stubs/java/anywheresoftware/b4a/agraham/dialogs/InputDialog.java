// Stand-in for the Dialogs library's InputDialog: a modal dialog with a text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
    private String hint = "";
    private String input = "";

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getInput() {
        return input;
    }

    /** Shows the dialog and returns the code of the button that closed it. */
    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        final EditText edit = new EditText(ba.activityBA().context);
        edit.setHint(hint);
        edit.setText(input);
        final int[] result = {DialogResponse.CANCEL};
        Common.showModal(Common.builder(ba, message, title, positive, cancel, negative, icon, (d, which) -> result[0] = which)
                .setView(edit).create());
        input = edit.getText().toString();
        return result[0];
    }
}
