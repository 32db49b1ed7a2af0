// Stand-in for Firebase Sessions: writes a ApplicationInfo as JSON fields.
package firebase.sessions;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ApplicationInfoEncoder implements ObjectEncoder<ApplicationInfo> {
    public static final ApplicationInfoEncoder INSTANCE = new ApplicationInfoEncoder();

    @Override
    public void encode(ApplicationInfo value, ObjectEncoderContext context) throws IOException {
        context.add("app_id", value.getAppId()).add("device_model", value.getDeviceModel()).add("os_version", value.getOsVersion()).add("android_app_info", value.getAndroidAppInfo());
    }
}
