/*
 * Static wrappers for three Android media calls: opening a content URI as an image file, creating
 * a surface transaction, and removing a format key.
 */
package app.dispatch;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceControl;

import java.io.FileNotFoundException;

public abstract class MediaUtils {

    public static AssetFileDescriptor openImageAssetFile(
            ContentResolver resolver, Uri uri, Bundle opts)
            throws FileNotFoundException {

        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static SurfaceControl.Transaction createTransaction() {
        return new SurfaceControl.Transaction();
    }

    public static void removeCodecsString(MediaFormat format) {
        format.removeKey("codecs-string");
    }
}
