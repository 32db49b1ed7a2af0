// Stand-in for the DivKit histogram filter defaults (renamed by the bundler): the default filter HistogramRecorder uses.
package loading;

import markers.MarkerClickListener;

public class LoadContext {
    public static final MarkerClickListener DEFAULT = new MarkerClickListener(0);
}
