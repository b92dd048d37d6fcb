// Stand-in for B4A's LayoutValues: the screen size in pixels and its scale.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
    public final int Width;
    public final int Height;
    public final float Scale;

    public LayoutValues(int width, int height, float scale) {
        Width = width;
        Height = height;
        Scale = scale;
    }

    /** The diagonal in inches, at 160 dots per inch for each unit of scale. */
    public double getApproximateScreenSize() {
        return Math.sqrt((double) Width * Width + (double) Height * Height) / (160 * Scale);
    }
}
