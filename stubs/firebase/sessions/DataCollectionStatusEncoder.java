// Stand-in for Firebase Sessions: writes a DataCollectionStatus as JSON fields.
package firebase.sessions;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class DataCollectionStatusEncoder implements ObjectEncoder<DataCollectionStatus> {
    public static final DataCollectionStatusEncoder INSTANCE = new DataCollectionStatusEncoder();

    @Override
    public void encode(DataCollectionStatus value, ObjectEncoderContext context) throws IOException {
        context.add("performance", value.getPerformance()).add("crashlytics", value.getCrashlytics()).add("session_sampling_rate", value.getSessionSamplingRate());
    }
}
