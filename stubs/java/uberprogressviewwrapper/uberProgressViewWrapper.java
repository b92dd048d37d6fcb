// Stand-in for the UberProgressView library: an indeterminate progress bar from the layout.
package uberprogressviewwrapper;

import android.widget.ProgressBar;

import anywheresoftware.b4a.objects.ViewWrapper;

public class uberProgressViewWrapper extends ViewWrapper<ProgressBar> {
}
