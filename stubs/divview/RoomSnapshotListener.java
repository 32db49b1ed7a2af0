// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package divview;

import android.content.Context;
import android.widget.FrameLayout;

public class RoomSnapshotListener extends FrameLayout {
    public Object releaseViewVisitor;
    public RoomSnapshotListener(Context context) {
        super(context);
    }
}
