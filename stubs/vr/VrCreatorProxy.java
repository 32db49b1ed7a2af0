// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package vr;

import android.os.IBinder;

public class VrCreatorProxy implements VrCreatorApi {
    public final IBinder remote;
    public final String descriptor;
    public VrCreatorProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
