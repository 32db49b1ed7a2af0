// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package imagedecode;

import coil.decode.ExifOrientationPolicy;

public class BitmapDecodeTask {
    public ImageData imageSource;
    public ExifOrientationPolicy exifPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE;
    public DecodeOptions requestOptions;
}
