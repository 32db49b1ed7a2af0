/*
 * Maps ten optional scalar settings to protobuf nano fields 1 through 10: four booleans, four
 * int32 values and two int64 times. Every field is boxed so that null can mean absent.
 * computeSerializedSize and writeTo skip nulls and visit the fields in ascending number, and
 * writeTo appends the base class's unknown fields last. mergeFrom overwrites each field as its tag
 * appears and sends tags it does not know to the unknown-field store. Field 9, temperatureState,
 * is range-checked while parsing, and out-of-range values are kept as unknown data rather than
 * stored.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import com.mbridge.msdk.video.signal.communication.b;

import java.io.IOException;

public final class SensorSettingsMessage extends ExtendableMessageNano<SensorSettingsMessage> implements Cloneable {
    public Boolean active = null;
    public Boolean enabled = null;
    public Long endTime = null;
    public Integer maxRetries = null;
    public Integer priority = null;
    public Boolean ready = null;
    public Integer retryCount = null;
    public Long startTime = null;
    public Integer temperatureState = null;
    public Boolean verified = null;

    public SensorSettingsMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final SensorSettingsMessage clone() {
        try {
            // A shallow copy is enough because every field is an immutable Boolean, Integer or
            // Long.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        // The field numbers here mirror writeTo. If they differed, the computed size would
        // disagree with the bytes actually written.
        int size = super.computeSerializedSize();
        if (this.enabled != null) {
            size = b.c(this.enabled, 1, size);
        }
        if (this.priority != null) {
            size = b.e(this.priority, 2, size);
        }
        if (this.active != null) {
            size = b.c(this.active, 3, size);
        }
        if (this.retryCount != null) {
            size = b.e(this.retryCount, 4, size);
        }
        if (this.startTime != null) {
            size = b.f(this.startTime, 5, size);
        }
        if (this.endTime != null) {
            size = b.f(this.endTime, 6, size);
        }
        if (this.verified != null) {
            size = b.c(this.verified, 7, size);
        }
        if (this.ready != null) {
            size = b.c(this.ready, 8, size);
        }
        if (this.temperatureState != null) {
            size = b.e(this.temperatureState, 9, size);
        }
        return this.maxRetries != null ? b.e(this.maxRetries, 10, size) : size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each case label is a wire tag: the field number shifted left by three, with wire
            // type 0 (varint) in the low bits. For example, case 40 is 5 << 3, which is field 5,
            // startTime.
            switch (tag) {
                case 0:
                    // A tag of 0 means the input is exhausted.
                    return this;
                case 8:
                    this.enabled = Boolean.valueOf(input.readBool());
                    break;
                case 16:
                    this.priority = Integer.valueOf(input.readInt32());
                    break;
                case 24:
                    this.active = Boolean.valueOf(input.readBool());
                    break;
                case 32:
                    this.retryCount = Integer.valueOf(input.readInt32());
                    break;
                case 40:
                    this.startTime = Long.valueOf(input.readInt64());
                    break;
                case 48:
                    this.endTime = Long.valueOf(input.readInt64());
                    break;
                case 56:
                    this.verified = Boolean.valueOf(input.readBool());
                    break;
                case 64:
                    this.ready = Boolean.valueOf(input.readBool());
                    break;
                case 72: {
                    // The position is saved so that a rejected state can be re-read from the start
                    // of its varint.
                    int savedPos = input.getPosition();
                    try {
                        int state = input.readInt32();
                        // Valid TemperatureState values are 0..4
                        if (state < 0 || state > 4) {
                            // For example, a wire value of 7 fails this check, and so does a
                            // negative int32 such as -1.
                            throw new IllegalArgumentException(state + " is not a valid enum TemperatureState");
                        }
                        this.temperatureState = Integer.valueOf(state);
                        break;
                    } catch (IllegalArgumentException e) {
                        // Rewinding lets storeUnknownField record tag 72 with its original varint,
                        // so super.writeTo re-emits it later. temperatureState keeps any earlier
                        // value.
                        input.rewindToPosition(savedPos);
                        storeUnknownField(input, tag);
                        break;
                    }
                }
                case 80:
                    this.maxRetries = Integer.valueOf(input.readInt32());
                    break;
                default:
                    // A false return from storeUnknownField ends the merge early with whatever has
                    // been read so far.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.enabled != null) {
            output.writeBool(1, this.enabled.booleanValue());
        }
        if (this.priority != null) {
            output.writeInt32(2, this.priority.intValue());
        }
        if (this.active != null) {
            output.writeBool(3, this.active.booleanValue());
        }
        if (this.retryCount != null) {
            output.writeInt32(4, this.retryCount.intValue());
        }
        if (this.startTime != null) {
            output.writeInt64(5, this.startTime.longValue());
        }
        if (this.endTime != null) {
            output.writeInt64(6, this.endTime.longValue());
        }
        if (this.verified != null) {
            output.writeBool(7, this.verified.booleanValue());
        }
        if (this.ready != null) {
            output.writeBool(8, this.ready.booleanValue());
        }
        if (this.temperatureState != null) {
            output.writeInt32(9, this.temperatureState.intValue());
        }
        if (this.maxRetries != null) {
            output.writeInt32(10, this.maxRetries.intValue());
        }
        // Unknown fields, including rejected temperatureState values, are written after all known
        // fields.
        super.writeTo(output);
    }
}
