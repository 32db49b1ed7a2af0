// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package vrcore;

public class VrCoreException extends Exception {
    public final int errorCode;
    public VrCoreException(int errorCode) {
        super("VR Core error " + errorCode);
        this.errorCode = errorCode;
    }
}
