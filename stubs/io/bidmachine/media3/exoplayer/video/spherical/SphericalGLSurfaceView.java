// Stand-in for an internal class of the BidMachine SDK (not served): only the members the bundled fragments use.
package io.bidmachine.media3.exoplayer.video.spherical;

public class SphericalGLSurfaceView {
    public android.graphics.SurfaceTexture texture;
    public static void b(SphericalGLSurfaceView view, android.graphics.SurfaceTexture texture) { view.texture = texture; }
}
