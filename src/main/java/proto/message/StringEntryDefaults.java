/*
 * Holds one shared default map entry whose key and value are both string-typed with empty
 * defaults. Protobuf-lite string-to-string map fields can reuse it instead of building their own.
 */
package proto.message;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringEntryDefaults {

    // Default entry for a string-to-string map field.
    public static final MapEntryLite<String, String>
            defaultEntry =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "",
                                            WireFormat.FieldType.STRING, "");

}
