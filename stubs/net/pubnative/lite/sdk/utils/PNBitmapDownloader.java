// Stand-in for an internal class of an ad SDK (not served): only the members the bundled fragments use.
package net.pubnative.lite.sdk.utils;

public class PNBitmapDownloader {
    public android.graphics.Bitmap bitmap;
    public Exception failure;
    public static void a(PNBitmapDownloader d, android.graphics.Bitmap bitmap) { d.bitmap = bitmap; }
    public static void b(PNBitmapDownloader d, Exception e) { d.failure = e; }
}
