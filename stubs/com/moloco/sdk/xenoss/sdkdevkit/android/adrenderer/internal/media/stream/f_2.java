// Stand-in for an internal class of the Moloco ad SDK (not served): only the members the bundled fragments use.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import java.io.File;

public class f_2 {
    public final File file;
    public final g_2 progress;
    public f_2(File file, g_2 progress) {
        this.file = file;
        this.progress = progress;
    }
}
