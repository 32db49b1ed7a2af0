// Stand-in for the Appodeal SDK file helpers: the native-ad cache folder and the cache file name of
// a URL.
package files;

import android.content.Context;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "native_cache");
        dir.mkdirs();
        return dir;
    }

    public static String getFileName(String url) {
        return Integer.toHexString(url.hashCode());
    }
}
