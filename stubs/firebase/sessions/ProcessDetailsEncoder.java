// Stand-in for Firebase Sessions: writes a ProcessDetails as JSON fields.
package firebase.sessions;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class ProcessDetailsEncoder implements ObjectEncoder<ProcessDetails> {
    public static final ProcessDetailsEncoder INSTANCE = new ProcessDetailsEncoder();

    @Override
    public void encode(ProcessDetails value, ObjectEncoderContext context) throws IOException {
        context.add("process_name", value.getProcessName()).add("pid", value.getPid()).add("importance", value.getImportance()).add("default_process", value.isDefaultProcess());
    }
}
