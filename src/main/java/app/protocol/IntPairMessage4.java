/*
 * Carries two optional 32-bit integers as protobuf fields 1 and 2, read, sized and written in that
 * order, with null standing for an absent value.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IntPairMessage4 extends ExtendableMessageNano implements Cloneable {
  public Integer minValue = null;
  public Integer maxValue = null;

  public IntPairMessage4() {
    super();
    this.unknownFieldData = null;
    // Starting with cachedSize at -1 tells the library that no size has been computed for this
    // instance yet.
    this.cachedSize = -1;
  }

  @Override
  public final IntPairMessage4 clone() {
    try {
      IntPairMessage4 out = (IntPairMessage4) super.clone();
      return out;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.minValue != null) {
      size = com.mbridge.msdk.video.signal.communication.b.e(this.minValue, 1, size);
    }
    if (this.maxValue != null) {
      size = com.mbridge.msdk.video.signal.communication.b.e(this.maxValue, 2, size);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 8 is field 1 and tag 16 is field 2, both varints; a repeated tag overwrites the
      // earlier value, so the last one read wins.
      switch (tag) {
        case 0:
          return this;
        case 8:
          this.minValue = input.readInt32();
          break;
        case 16:
          this.maxValue = input.readInt32();
          break;
        default:
          // Unrecognised tags are kept as unknown field data so that writeTo can emit them again
          // after the known fields; a false result ends parsing early.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.minValue != null) {
      output.writeInt32(1, this.minValue.intValue());
    }
    if (this.maxValue != null) {
      output.writeInt32(2, this.maxValue.intValue());
    }
    super.writeTo(output);
  }
}
