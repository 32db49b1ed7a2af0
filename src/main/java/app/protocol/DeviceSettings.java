/*
 * Protobuf-nano message carrying five optional enum-valued settings, each held as a nullable
 * Integer where null means absent. writeTo emits every set field as an int32 in field-number order
 * 1 to 5, then hands over to the superclass for stored unknown fields. computeSerializedSize must
 * count exactly the same fields so the cached size matches the bytes written. mergeFrom reads tags
 * until end of input, accepts only values 0 to 2 for each field, and keeps any out-of-range or
 * unrecognized field as unknown data so it survives a later writeTo.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class DeviceSettings extends ExtendableMessageNano<DeviceSettings> implements Cloneable {
  /**
   * Declaration order differs from wire order (labelsState is field 1, comfortModeState 2,
   * startConfiguration 3, guestMode 4, humanScaleMode 5), so check the number in writeTo and
   * mergeFrom before changing a field.
   */
  public Integer comfortModeState;
  public Integer guestMode;
  public Integer humanScaleMode;
  public Integer labelsState;
  public Integer startConfiguration;

  public DeviceSettings() {
    this.labelsState = null;
    this.comfortModeState = null;
    this.startConfiguration = null;
    this.guestMode = null;
    this.humanScaleMode = null;
    // Null unknownFieldData means no unknown fields have been kept yet, and a cachedSize of -1
    // marks the serialized size as not yet computed.
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
  public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
    // A null field is skipped entirely, so an unset setting produces no bytes rather than a zero
    // value.
    Integer labelsState = this.labelsState;
    if (labelsState != null) {
      codedOutputByteBufferNano.writeInt32(1, labelsState.intValue());
    }
    Integer comfortModeState = this.comfortModeState;
    if (comfortModeState != null) {
      codedOutputByteBufferNano.writeInt32(2, comfortModeState.intValue());
    }
    Integer startConfiguration = this.startConfiguration;
    if (startConfiguration != null) {
      codedOutputByteBufferNano.writeInt32(3, startConfiguration.intValue());
    }
    Integer guestMode = this.guestMode;
    if (guestMode != null) {
      codedOutputByteBufferNano.writeInt32(4, guestMode.intValue());
    }
    Integer humanScaleMode = this.humanScaleMode;
    if (humanScaleMode != null) {
      codedOutputByteBufferNano.writeInt32(5, humanScaleMode.intValue());
    }
    // Unknown fields kept by mergeFrom are appended after the known ones, which is how rejected
    // enum values round-trip.
    super.writeTo(codedOutputByteBufferNano);
  }

  @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
  public final int computeSerializedSize() {
    // Starts from the size of the superclass data so the total matches what writeTo emits after
    // its own fields; any field added to writeTo must be counted here too.
    int computeSerializedSize = super.computeSerializedSize();
    Integer labelsState = this.labelsState;
    if (labelsState != null) {
      // Returns the running size with the int32 field added
      computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(labelsState, 1, computeSerializedSize);
    }
    Integer comfortModeState = this.comfortModeState;
    if (comfortModeState != null) {
      computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(comfortModeState, 2, computeSerializedSize);
    }
    Integer startConfiguration = this.startConfiguration;
    if (startConfiguration != null) {
      computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(startConfiguration, 3, computeSerializedSize);
    }
    Integer guestMode = this.guestMode;
    if (guestMode != null) {
      computeSerializedSize = com.mbridge.msdk.video.signal.communication.b.e(guestMode, 4, computeSerializedSize);
    }
    Integer humanScaleMode = this.humanScaleMode;
    return humanScaleMode != null ? com.mbridge.msdk.video.signal.communication.b.e(humanScaleMode, 5, computeSerializedSize) : computeSerializedSize;
  }

  @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
  public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
    StringBuilder sb;
    String str;
    while (true) {
      // A tag is the field number shifted left three bits plus the wire type, so 8, 16, 24, 32 and
      // 40 are fields 1 to 5 as varints, and 0 signals end of input.
      int readTag = codedInputByteBufferNano.readTag();
      if (readTag == 0) {
        return this;
      }
      if (readTag == 8) {
        // The position is taken after the tag so that a rejected value can be read again by
        // storeUnknownField.
        int position = codedInputByteBufferNano.getPosition();
        try {
          int readInt32 = codedInputByteBufferNano.readInt32();
          // For example, a value of 3 fails here: the exception is caught just below, labelsState
          // keeps its earlier value, and the field's bytes go to unknown data instead.
          if (readInt32 < 0 || readInt32 > 2) {
            sb = new StringBuilder(43);
            sb.append(readInt32);
            str = " is not a valid enum LabelsState";
            sb.append(str);
            throw new IllegalArgumentException(sb.toString());
          }
          this.labelsState = Integer.valueOf(readInt32);
        } catch (IllegalArgumentException e) {
          // Rewinding first is required because readInt32 has already consumed the value, and
          // storeUnknownField must read it again to copy it.
          codedInputByteBufferNano.rewindToPosition(position);
          storeUnknownField(codedInputByteBufferNano, readTag);
        }
      } else if (readTag != 16) {
        if (readTag == 24) {
          int position = codedInputByteBufferNano.getPosition();
          try {
            int readInt32 = codedInputByteBufferNano.readInt32();
            if (readInt32 >= 0) {
              if (readInt32 <= 2) {
                this.startConfiguration = Integer.valueOf(readInt32);
                // continue skips the exception path below, so only values that fail the range
                // check reach the throw.
                continue;
              }
            }
            StringBuilder message = new StringBuilder(50);
            message.append(readInt32);
            message.append(" is not a valid enum StartConfiguration");
            throw new IllegalArgumentException(message.toString());
          } catch (IllegalArgumentException e) {
            codedInputByteBufferNano.rewindToPosition(position);
            storeUnknownField(codedInputByteBufferNano, readTag);
          }
        } else if (readTag == 32) {
          int position = codedInputByteBufferNano.getPosition();
          try {
            int readInt32 = codedInputByteBufferNano.readInt32();
            if (readInt32 >= 0 && readInt32 <= 2) {
              this.guestMode = Integer.valueOf(readInt32);
              continue;
            }
            StringBuilder message = new StringBuilder(41);
            message.append(readInt32);
            message.append(" is not a valid enum GuestMode");
            throw new IllegalArgumentException(message.toString());
          } catch (IllegalArgumentException e) {
            codedInputByteBufferNano.rewindToPosition(position);
            storeUnknownField(codedInputByteBufferNano, readTag);
          }
        } else if (readTag == 40) {
          int position = codedInputByteBufferNano.getPosition();
          try {
            int readInt32 = codedInputByteBufferNano.readInt32();
            if (readInt32 >= 0 && readInt32 <= 2) {
              this.humanScaleMode = Integer.valueOf(readInt32);
              continue;
            }
            StringBuilder message = new StringBuilder(46);
            message.append(readInt32);
            message.append(" is not a valid enum HumanScaleMode");
            throw new IllegalArgumentException(message.toString());
          } catch (IllegalArgumentException e) {
            codedInputByteBufferNano.rewindToPosition(position);
            storeUnknownField(codedInputByteBufferNano, readTag);
          }
        } else if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
          return this;
        }
      } else {
        // Field 2 follows the same read, range-check, rewind-on-failure pattern as the other four
        // fields.
        int position = codedInputByteBufferNano.getPosition();
        try {
          int readInt32 = codedInputByteBufferNano.readInt32();
          if (readInt32 >= 0 && readInt32 <= 2) {
            this.comfortModeState = Integer.valueOf(readInt32);
            continue;
          }
          StringBuilder message = new StringBuilder(48);
          message.append(readInt32);
          message.append(" is not a valid enum ComfortModeState");
          throw new IllegalArgumentException(message.toString());
        } catch (IllegalArgumentException e) {
          codedInputByteBufferNano.rewindToPosition(position);
          storeUnknownField(codedInputByteBufferNano, readTag);
        }
      }
    }
  }

  @Override
  public final DeviceSettings clone() {
    try {
      // A shallow copy is enough for the five fields because Integer values are immutable.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so this catch only turns the checked exception into an
      // unchecked error.
      throw new AssertionError(e);
    }
  }
}
