// Stand-in for the list-dialog library: a modal list of choices.
package com.maximus.id;

import android.app.AlertDialog;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;

public class id {
    /** Returns the tapped item's index, or DialogResponse.CANCEL when the list is dismissed. */
    public static int InputList1(List items, String title, BA ba) {
        CharSequence[] texts = new CharSequence[items.getSize()];
        for (int i = 0; i < texts.length; i++)
            texts[i] = BA.ObjectToCharSequence(items.Get(i));
        final int[] result = {DialogResponse.CANCEL};
        Common.showModal(new AlertDialog.Builder(ba.activityBA().activity).setTitle(title)
                .setItems(texts, (d, which) -> result[0] = which).create());
        return result[0];
    }
}
