// Stand-in for B4A's Gravity keyword.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int FILL = android.view.Gravity.FILL;
    public static final int CENTER = android.view.Gravity.CENTER;
}
