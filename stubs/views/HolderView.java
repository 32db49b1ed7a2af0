// Stand-in for a bundled SDK's holder view (renamed by the bundler): what TaggedHolder.createView builds.
package views;

import modes.ViewMode;

public class HolderView {
    public final Object holder;
    public final ViewMode mode;
    public final boolean attached;

    public HolderView(Object holder, ViewMode mode, boolean attached) {
        this.holder = holder;
        this.mode = mode;
        this.attached = attached;
    }
}
