// Stand-in for Firebase Sessions: writes a SessionInfo as JSON fields.
package firebase.sessions;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionInfoEncoder implements ObjectEncoder<SessionInfo> {
    public static final SessionInfoEncoder INSTANCE = new SessionInfoEncoder();

    @Override
    public void encode(SessionInfo value, ObjectEncoderContext context) throws IOException {
        context.add("session_id", value.getSessionId()).add("first_session_id", value.getFirstSessionId()).add("session_index", value.getSessionIndex()).add("event_timestamp_us", value.getEventTimestampUs()).add("data_collection_status", value.getDataCollectionStatus()).add("firebase_installation_id", value.getFirebaseInstallationId());
    }
}
