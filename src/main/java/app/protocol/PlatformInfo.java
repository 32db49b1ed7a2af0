/*
 * Pairs an enum-coded platform number (field 1, varint) with a name string (field 2) and converts
 * them to and from the protobuf-nano wire format. mergeFrom accepts only platform values 0 to 3.
 * Any other number is rewound and stored unchanged among the unknown fields, which writeTo later
 * emits after the known ones. Such a value therefore survives a read-write round trip without ever
 * appearing in platform.
 */
package app.protocol;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class PlatformInfo extends ExtendableMessageNano<PlatformInfo> implements Cloneable {
  public Integer platform = null;
  public String platformName = null;

  public PlatformInfo() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  /**
   * A shallow copy is enough because Integer and String values are immutable.
   */
  @Override
  public PlatformInfo clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (platform != null) {
      size = com.mbridge.msdk.video.signal.communication.b.e(platform, 1, size);
    }
    if (platformName != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeStringSize(2, platformName);
    }
    return size;
  }

  @Override
  public MessageNano mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 as a varint. The position is saved first so the raw bytes can be
        // re-read if the value is rejected.
        case 8: {
          int position = input.getPosition();
          try {
            int value = input.readInt32();
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
                platform = value;
                break;
              default:
                // The throw is caught just below and only routes out-of-range numbers to the
                // rewind path.
                throw new IllegalArgumentException(value
                        + " is not a valid enum Platform");
            }
          } catch (IllegalArgumentException e) {
            // Unknown enum values are kept as unknown fields.
            input.rewindToPosition(position);
            // For a value of 7, platform keeps whatever it held before (null on a fresh object)
            // and the original bytes are stored under tag 8.
            storeUnknownField(input, tag);
          }
          break;
        }
        // Tag 18 is field 2 as length-delimited UTF-8 text; a later occurrence replaces an earlier
        // one.
        case 18: {
          platformName = input.readString();
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
    if (platform != null) {
      output.writeInt32(1, platform);
    }
    if (platformName != null) {
      output.writeString(2, platformName);
    }
    super.writeTo(output);
  }
}
