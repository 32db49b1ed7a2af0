// Stand-in for Firebase Sessions: writes a SessionEvent as JSON fields.
package firebase.sessions;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder<SessionEvent> {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();

    @Override
    public void encode(SessionEvent value, ObjectEncoderContext context) throws IOException {
        context.add("event_type", value.getEventType()).add("session_data", value.getSessionData()).add("application_info", value.getApplicationInfo());
    }
}
