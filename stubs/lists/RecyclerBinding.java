// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package lists;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding {
    public final RecyclerView recyclerView;
    public final RecyclerHolder holder;
    public RecyclerBinding(RecyclerView recyclerView, RecyclerHolder holder) {
        this.recyclerView = recyclerView;
        this.holder = holder;
    }
}
