/*
 * Carries seventeen optional fields (six strings, ten 32-bit integers and one boolean) as a nano
 * protobuf message. mergeFrom maps each tag to its field and routes anything unrecognised into the
 * superclass's unknown data. writeTo emits the non-null fields in field-number order, then that
 * unknown data, and computeSerializedSize must add exactly the fields writeTo writes. sensorType
 * and controllerAxis are range-checked on read, and out-of-range values are kept as unknown bytes
 * instead of being assigned.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SensorConfig extends ExtendableMessageNano implements Cloneable {
    /**
     * Field numbers follow the order in writeTo, not the order of declaration: isCharging is
     * declared sixth but is field 16, and platform is field 6.
     */
    public String deviceName = null;
    public String deviceModel = null;
    public String packageName = null;
    public String bundleId = null;
    public String sdkVersion = null;
    public Boolean isCharging = null;
    public Integer platform = null;
    public String userAgent = null;
    public Integer screenWidth = null;
    public Integer screenHeight = null;
    public Integer density = null;
    public Integer orientation = null;
    /**
     * Only 0, 1 or 2 are accepted from the input for this field, and writeTo does not check a
     * value that is set directly.
     */
    public Integer sensorType = null;
    /**
     * Only 0 to 3 are accepted when parsed, and a value set directly is written without a check.
     */
    public Integer controllerAxis = null;
    public Integer batteryLevel = null;
    public Integer memoryMb = null;
    public Integer volume = null;

    public SensorConfig() {
        this.unknownFieldData = null;
        // -1 means the size has not been computed yet.
        this.cachedSize = -1;
    }

    public final SensorConfig clone() {
        try {
            return (SensorConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Every field is read into a local once. Each non-null string adds its size through
     * computeStringSize; each integer and the boolean is passed with its field number and the
     * running total to a helper, whose result becomes the new total.
     */
    public final int computeSerializedSize() {
        String deviceName = this.deviceName;
        String deviceModel = this.deviceModel;
        String packageName = this.packageName;
        String bundleId = this.bundleId;
        String sdkVersion = this.sdkVersion;
        Integer platform = this.platform;
        String userAgent = this.userAgent;
        Integer screenWidth = this.screenWidth;
        Integer screenHeight = this.screenHeight;
        Integer density = this.density;
        Integer orientation = this.orientation;
        Integer sensorType = this.sensorType;
        Integer controllerAxis = this.controllerAxis;
        Integer batteryLevel = this.batteryLevel;
        Integer memoryMb = this.memoryMb;
        Boolean isCharging = this.isCharging;
        Integer volume = this.volume;
        int computeSerializedSize = super.computeSerializedSize();
        if (deviceName != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, deviceName);
        }
        if (deviceModel != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, deviceModel);
        }
        if (packageName != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, packageName);
        }
        if (bundleId != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, bundleId);
        }
        if (sdkVersion != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, sdkVersion);
        }
        if (platform != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(platform, 6, computeSerializedSize);
        }
        if (userAgent != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, userAgent);
        }
        if (screenWidth != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(screenWidth, 8, computeSerializedSize);
        }
        if (screenHeight != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(screenHeight, 9, computeSerializedSize);
        }
        if (density != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(density, 10, computeSerializedSize);
        }
        if (orientation != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(orientation, 11, computeSerializedSize);
        }
        if (sensorType != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(sensorType, 12, computeSerializedSize);
        }
        if (controllerAxis != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(controllerAxis, 13, computeSerializedSize);
        }
        if (batteryLevel != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(batteryLevel, 14, computeSerializedSize);
        }
        if (memoryMb != null) {
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(memoryMb, 15, computeSerializedSize);
        }
        if (isCharging != null) {
            // Field 16 is the first field whose tag (16 << 3 = 128) no longer fits in a single
            // varint byte.
            computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.c(isCharging, 16, computeSerializedSize);
        }
        return volume != null ? com.mbridge.msdk.video.signal.communication.b.e(volume, 17, computeSerializedSize) : computeSerializedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            // Tag 0 means the input is exhausted, which ends the merge.
            if (readTag == 0) {
                return this;
            }
            int position;
            switch (readTag) {
                // Tags 10, 18, 26, 34, 42 and 58 are fields 1 to 5 and 7 with wire type 2
                // (length-delimited); 48, 64, 72 and the other multiples of 8 are varint fields,
                // for example 48 = 6 << 3.
                case 10:
                    this.deviceName = codedInputByteBufferNano.readString();
                    break;
                case 18:
                    this.deviceModel = codedInputByteBufferNano.readString();
                    break;
                case 26:
                    this.packageName = codedInputByteBufferNano.readString();
                    break;
                case 34:
                    this.bundleId = codedInputByteBufferNano.readString();
                    break;
                case 42:
                    this.sdkVersion = codedInputByteBufferNano.readString();
                    break;
                case 48:
                    this.platform = Integer.valueOf(codedInputByteBufferNano.readInt32());
                    break;
                case 58:
                    this.userAgent = codedInputByteBufferNano.readString();
                    break;
                case 64:
                    this.screenWidth = Integer.valueOf(codedInputByteBufferNano.readInt32());
                    break;
                case 72:
                    this.screenHeight = Integer.valueOf(codedInputByteBufferNano.readInt32());
                    break;
                case 80:
                    this.density = Integer.valueOf(codedInputByteBufferNano.readInt32());
                    break;
                case 88:
                    this.orientation = Integer.valueOf(codedInputByteBufferNano.readInt32());
                    break;
                case 96:
                    // The position before the value is saved so that a rejected value can be read
                    // again as an unknown field.
                    position = codedInputByteBufferNano.getPosition();
                    try {
                        int readInt32 = codedInputByteBufferNano.readInt32();
                        // For example, a value of 5 fails the 0 to 2 check. The exception is
                        // caught, the input is rewound, and tag 96 with value 5 is stored as
                        // unknown data, leaving sensorType as it was.
                        if (readInt32 >= 0 && readInt32 <= 2) {
                            this.sensorType = Integer.valueOf(readInt32);
                            break;
                        }
                        // The exception only jumps to the catch below. An IOException from
                        // readInt32 is not an IllegalArgumentException, so it is not caught here
                        // and propagates.
                        throw new IllegalArgumentException(new StringBuilder(42).append(readInt32).append(" is not a valid enum SensorType").toString());
                    } catch (IllegalArgumentException e) {
                        codedInputByteBufferNano.rewindToPosition(position);
                        // The result of storeUnknownField is ignored here, unlike in the default
                        // branch, so a rejected value does not stop the loop.
                        storeUnknownField(codedInputByteBufferNano, readTag);
                        break;
                    }
                case 104:
                    // Same scheme as field 12, but field 13 (tag 104) accepts 0 to 3.
                    position = codedInputByteBufferNano.getPosition();
                    try {
                        int readInt32 = codedInputByteBufferNano.readInt32();
                        if (readInt32 >= 0 && readInt32 <= 3) {
                            this.controllerAxis = Integer.valueOf(readInt32);
                            break;
                        }
                        throw new IllegalArgumentException(new StringBuilder(46).append(readInt32).append(" is not a valid enum ControllerAxis").toString());
                    } catch (IllegalArgumentException e2) {
                        codedInputByteBufferNano.rewindToPosition(position);
                        storeUnknownField(codedInputByteBufferNano, readTag);
                        break;
                    }
                case 112:
                    this.batteryLevel = Integer.valueOf(codedInputByteBufferNano.readInt32());
                    break;
                case 120:
                    this.memoryMb = Integer.valueOf(codedInputByteBufferNano.readInt32());
                    break;
                // Tags 128 and 136 are fields 16 and 17 as varints; on the wire each takes two
                // bytes.
                case 128:
                    this.isCharging = Boolean.valueOf(codedInputByteBufferNano.readBool());
                    break;
                case 136:
                    this.volume = Integer.valueOf(codedInputByteBufferNano.readInt32());
                    break;
                default:
                    // Unrecognised tags are skipped into unknown data; a false return stops
                    // parsing and returns this message as filled so far.
                    if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Non-null fields are written in ascending field number, with isCharging written as field 16
     * just before volume. The set of fields written must stay in step with computeSerializedSize.
     */
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        String deviceName = this.deviceName;
        String deviceModel = this.deviceModel;
        String packageName = this.packageName;
        String bundleId = this.bundleId;
        String sdkVersion = this.sdkVersion;
        Integer platform = this.platform;
        String userAgent = this.userAgent;
        Integer screenWidth = this.screenWidth;
        Integer screenHeight = this.screenHeight;
        Integer density = this.density;
        Integer orientation = this.orientation;
        Integer sensorType = this.sensorType;
        Integer controllerAxis = this.controllerAxis;
        Integer batteryLevel = this.batteryLevel;
        Integer memoryMb = this.memoryMb;
        Boolean isCharging = this.isCharging;
        Integer volume = this.volume;
        if (deviceName != null) {
            codedOutputByteBufferNano.writeString(1, deviceName);
        }
        if (deviceModel != null) {
            codedOutputByteBufferNano.writeString(2, deviceModel);
        }
        if (packageName != null) {
            codedOutputByteBufferNano.writeString(3, packageName);
        }
        if (bundleId != null) {
            codedOutputByteBufferNano.writeString(4, bundleId);
        }
        if (sdkVersion != null) {
            codedOutputByteBufferNano.writeString(5, sdkVersion);
        }
        if (platform != null) {
            codedOutputByteBufferNano.writeInt32(6, platform.intValue());
        }
        if (userAgent != null) {
            codedOutputByteBufferNano.writeString(7, userAgent);
        }
        if (screenWidth != null) {
            codedOutputByteBufferNano.writeInt32(8, screenWidth.intValue());
        }
        if (screenHeight != null) {
            codedOutputByteBufferNano.writeInt32(9, screenHeight.intValue());
        }
        if (density != null) {
            codedOutputByteBufferNano.writeInt32(10, density.intValue());
        }
        if (orientation != null) {
            codedOutputByteBufferNano.writeInt32(11, orientation.intValue());
        }
        if (sensorType != null) {
            codedOutputByteBufferNano.writeInt32(12, sensorType.intValue());
        }
        if (controllerAxis != null) {
            codedOutputByteBufferNano.writeInt32(13, controllerAxis.intValue());
        }
        if (batteryLevel != null) {
            codedOutputByteBufferNano.writeInt32(14, batteryLevel.intValue());
        }
        if (memoryMb != null) {
            codedOutputByteBufferNano.writeInt32(15, memoryMb.intValue());
        }
        if (isCharging != null) {
            codedOutputByteBufferNano.writeBool(16, isCharging.booleanValue());
        }
        if (volume != null) {
            codedOutputByteBufferNano.writeInt32(17, volume.intValue());
        }
        // Unknown fields, including enum values that mergeFrom rejected, are appended after the
        // known ones.
        super.writeTo(codedOutputByteBufferNano);
    }
}
