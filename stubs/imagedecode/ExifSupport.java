// Stand-in for a bundled SDK class (renamed by the bundler; its SDK is not served): only the members the bundled fragments use.
package imagedecode;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ExifSupport {
    public static final Set<String> mimeTypes = new HashSet<>(Arrays.asList("image/jpeg", "image/webp", "image/heic", "image/heif"));
    private ExifSupport() {}
}
