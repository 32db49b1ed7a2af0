// Stand-in for Firebase Sessions: writes a AndroidApplicationInfo as JSON fields.
package firebase.sessions;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class AndroidApplicationInfoEncoder implements ObjectEncoder<AndroidApplicationInfo> {
    public static final AndroidApplicationInfoEncoder INSTANCE = new AndroidApplicationInfoEncoder();

    @Override
    public void encode(AndroidApplicationInfo value, ObjectEncoderContext context) throws IOException {
        context.add("package_name", value.getPackageName()).add("version_name", value.getVersionName()).add("app_build_version", value.getAppBuildVersion()).add("device_manufacturer", value.getDeviceManufacturer()).add("current_process_details", value.getCurrentProcessDetails()).add("app_process_details", value.getAppProcessDetails());
    }
}
