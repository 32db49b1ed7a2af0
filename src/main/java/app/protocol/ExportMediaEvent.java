/*
 * Holds an export-media event of three optional enum-valued fields and converts it to and from the
 * protobuf nano wire format. mergeFrom hands the stream to readFields, which reads tags until the
 * input ends, storing each accepted value in its field and passing every other tag to the
 * inherited unknown-field store. writeTo emits the set fields in field-number order followed by
 * the inherited extension and unknown data, and computeSerializedSize sums the same pieces. A null
 * field means absent and is neither written nor counted.
 */
package app.protocol;

import com.google.common.logging.Vr;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class ExportMediaEvent extends ExtendableMessageNano<ExportMediaEvent> implements Cloneable {
    /**
     * Null means absent; once set it holds a number from 0 to 3, since readFields accepts only
     * that range for tag 16.
     */
    public Integer action = null;
    /**
     * Null means absent; once set it holds 0 to 3, the range readFields accepts for tag 24.
     */
    public Integer failureType = null;
    /**
     * Set from tag 8 only for the wire numbers 0, 1 and 2, mapped through forNumber.
     */
    public Vr.VREvent.Eva.ExportMedia.Type type = null;

    public ExportMediaEvent() {
        // No unknown fields are held yet, and a cachedSize of -1 marks the serialized size as not
        // yet computed.
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    // Values outside an enum's range are kept as unknown fields.
    public final void readFields(CodedInputByteBufferNano input) {
        try {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 marks the end of input, so parsing stops and the fields read so far
                // are kept.
                if (tag == 0) {
                    return;
                }
                // A tag packs field number and wire type as (field << 3) | type, so 8, 16 and 24
                // are fields 1, 2 and 3 read as varints, e.g. 24 = (3 << 3) | 0.
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            // When storeUnknownField reports false, parsing stops and the rest of
                            // the input is left unread.
                            if (!storeUnknownField(input, tag)) {
                                return;
                            }
                        } else {
                            // The position after the tag is saved so a rejected value can be
                            // re-read whole as an unknown field.
                            int savePos = input.getPosition();
                            try {
                                int value = input.readInt32();
                                // For example 5 fails this check, the throw lands in the catch
                                // below, and failureType keeps its previous value.
                                if (value >= 0 && value <= 3) {
                                    this.failureType = Integer.valueOf(value);
                                } else {
                                    throw new IllegalArgumentException(value + " is not a valid enum FailureType");
                                }
                            } catch (IllegalArgumentException e) {
                                // Rewinding undoes the varint read, so storeUnknownField sees the
                                // value again and keeps its bytes for writeTo to emit.
                                input.rewindToPosition(savePos);
                                storeUnknownField(input, tag);
                            }
                        }
                    } else {
                        int savePos2 = input.getPosition();
                        try {
                            int value2 = input.readInt32();
                            // Same 0 to 3 rule as field 3; a later tag 16 overwrites an earlier
                            // one.
                            if (value2 >= 0 && value2 <= 3) {
                                this.action = Integer.valueOf(value2);
                            } else {
                                throw new IllegalArgumentException(value2 + " is not a valid enum Action");
                            }
                        } catch (IllegalArgumentException e2) {
                            input.rewindToPosition(savePos2);
                            storeUnknownField(input, tag);
                        }
                    }
                } else {
                    int savePos3 = input.getPosition();
                    int value3 = input.readInt32();
                    // Field 1 checks the number directly instead of throwing; any other value,
                    // e.g. 7, is rewound and stored as unknown.
                    if (value3 != 0 && value3 != 1 && value3 != 2) {
                        input.rewindToPosition(savePos3);
                        storeUnknownField(input, tag);
                    } else {
                        this.type = Vr.VREvent.Eva.ExportMedia.Type.forNumber(value3);
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure, including an IOException from the input, leaves through rethrow with
            // its original type.
            throw rethrow(th);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) {
        // Fields stay as they are unless the input carries their tag, so calling this on two
        // inputs merges them.
        readFields(input);
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public final void writeTo(CodedOutputByteBufferNano output) {
        try {
            Vr.VREvent.Eva.ExportMedia.Type type = this.type;
            if (type != null) {
                // The enum is written by its wire number, the same number readFields accepted.
                output.writeInt32(1, type.getNumber());
            }
            Integer action = this.action;
            if (action != null) {
                output.writeInt32(2, action.intValue());
            }
            Integer failureType = this.failureType;
            if (failureType != null) {
                output.writeInt32(3, failureType.intValue());
            }
            super.writeTo(output);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    public final int computeSerializedSize() {
        // Starts from the inherited size of extension and unknown data, then adds the same fields
        // writeTo emits, so the two stay in step.
        int size = super.computeSerializedSize();
        Vr.VREvent.Eva.ExportMedia.Type type = this.type;
        if (type != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, type.getNumber());
        }
        Integer action = this.action;
        if (action != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(action, 2, size);
        }
        Integer failureType = this.failureType;
        return failureType != null ? com.mbridge.msdk.video.signal.communication.b.e(failureType, 3, size) : size;
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano, java.lang.Object
    public final ExportMediaEvent clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this catch is not reached in practice;
            // AssertionError turns it into an unchecked failure.
            throw new AssertionError(e);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so no throws clause is needed, while the
        // erased cast throws the original object; the return type lets callers write throw
        // rethrow(th).
        throw (T) thrown;
    }
}
