// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package shapes;

import android.util.DisplayMetrics;

public class RadialShape {
    public final int startRadiusX;
    public final int startRadiusY;
    public final int endRadiusX;
    public final int endRadiusY;
    public final DisplayMetrics displayMetrics;
    public final int overflowMode;
    public RadialShape(int startRadiusX, int startRadiusY, int endRadiusX, int endRadiusY, DisplayMetrics displayMetrics, int overflowMode) {
        this.startRadiusX = startRadiusX;
        this.startRadiusY = startRadiusY;
        this.endRadiusX = endRadiusX;
        this.endRadiusY = endRadiusY;
        this.displayMetrics = displayMetrics;
        this.overflowMode = overflowMode;
    }
}
