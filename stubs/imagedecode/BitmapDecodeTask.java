// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package imagedecode;

public class BitmapDecodeTask {
    public ImageData imageSource;
    public ExifPolicy exifPolicy = ExifPolicy.RESPECT_PERFORMANCE;
    public DecodeOptions requestOptions;
}
