/*
 * Carries two optional floats, written as fixed 32-bit fields 1 and 2, and converts them to and
 * from the protobuf-nano wire format. mergeFrom reads what writeTo emits, and the size method
 * counts the same two fields.
 */
package app.protocol;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class FloatSignal extends ExtendableMessageNano<FloatSignal> implements Cloneable {
  public Float scale = null;
  public Float offset = null;

  public FloatSignal() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  @Override
  public FloatSignal clone() {
    // A shallow copy is enough because Float values are immutable.
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (scale != null) {
      size = com.mbridge.msdk.video.signal.communication.b.d(scale, 1, size);
    }
    if (offset != null) {
      size = com.mbridge.msdk.video.signal.communication.b.d(offset, 2, size);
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
        // Tag 13 is field 1 with wire type 5, a fixed 4-byte value; 21 is field 2 with the same
        // wire type.
        case 13: {
          scale = input.readFloat();
          break;
        }
        case 21: {
          offset = input.readFloat();
          break;
        }
        // Other tags, including a float field sent with a different wire type such as tag 8 for a
        // varint, go to the unknown-field store.
        default: {
          if (!storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
          throws java.io.IOException {
    if (scale != null) {
      output.writeFloat(1, scale);
    }
    if (offset != null) {
      output.writeFloat(2, offset);
    }
    super.writeTo(output);
  }

  public static volatile FloatSignal[] instances;
}
