/*
 * Static one-call wrappers over Android HTTP request builders, activities, activity options and
 * upload sinks. Several of them pin a fixed argument, such as zero animations or a false flag.
 */
package app.dispatch;

import android.app.Activity;
import android.app.ActivityOptions;
import android.net.http.UploadDataSink;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public abstract class CompatHelper {

    public static void setUserAgent(UrlRequest.Builder builder, String userAgent) {
        builder.addHeader("User-Agent", userAgent);
    }

    public static void setHttpMethod(UrlRequest.Builder builder, String method) {
        builder.setHttpMethod(method);
    }

    public static UrlRequest.Builder setDirectExecutorAllowed(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }

    public static void overrideOpenTransition(Activity activity) {
        // Passing 0 for both the enter and exit resources asks for no animation on opening;
        // overrideCloseTransition does the same for closing.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }

    public static void setShareIdentityEnabled(ActivityOptions options) {
        // The flag is always false, so the started activity is not given this app's identity.
        options.setShareIdentityEnabled(false);
    }

    public static void onReadSucceeded(UploadDataSink uploadSink) {
        // False reports that this chunk is not the last one of the upload.
        uploadSink.onReadSucceeded(false);
    }

    public static void setUploadDataProvider(
            UrlRequest.Builder builder,
            io.bidmachine.media3.datasource.b uploadProvider,
            Executor executor) {

        builder.setUploadDataProvider(uploadProvider, executor);
    }

    public static void setRangeHeader(UrlRequest.Builder builder, String value) {
        // The value is sent as given, so it must be a complete range such as bytes=0-1023.
        builder.addHeader("Range", value);
    }

    public static void addHeader(
            UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }

    public static void overrideCloseTransition(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }
}
