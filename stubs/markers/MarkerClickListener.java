// Stand-in for the DivKit histogram filter (renamed by the bundler; DivKit is not in the build): the mode HistogramRecorder reads.
package markers;

public class MarkerClickListener {
    public int mode;

    public MarkerClickListener(int mode) {
        this.mode = mode;
    }
}
