// Stand-in for the custom progress dialog library: a panel on the activity with a title, a text line and a
// horizontal bar, over a full-screen layer of the overlay colour that takes the touches meanwhile.
package njdude.custom.progressdialog;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class customprogressdialog {
    private BALayout overlay;
    private TextView text;
    private ProgressBar bar;

    public void _initialize(BA ba, ActivityWrapper activity, int width, double left, double top, String message, String image,
            int color, int overlayColor, String title, boolean cancelable) {
        Context c = ba.activityBA().context;
        overlay = new BALayout(c);
        overlay.setBackgroundColor(overlayColor);
        overlay.setClickable(true);
        LinearLayout panel = new LinearLayout(c);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(color);
        TextView t = new TextView(c);
        t.setText(title);
        t.setTextColor(Color.WHITE);
        panel.addView(t);
        text = new TextView(c);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        panel.addView(text);
        bar = new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal);
        panel.addView(bar);
        overlay.addView(panel, new AbsoluteLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, (int) left, (int) top));
        activity.getObject().addView(overlay, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
    }

    public void _setsetmax(int max) {
        bar.setMax(max);
    }

    public void _showprogress(String message, int textColor, int value) {
        text.setText(message);
        text.setTextColor(textColor);
        bar.setProgress(value);
    }

    public void _hide() {
        if (overlay != null && overlay.getParent() != null)
            ((ViewGroup) overlay.getParent()).removeView(overlay);
    }
}
