/*
 * Carries five optional numeric fields as a protobuf nano message: a 64-bit timestamp in field 1,
 * and int32 width, height, mode and count in fields 2 to 5. Null means a field is absent, so it is
 * neither counted nor written. mergeFrom overwrites only the fields present in the input and
 * leaves the rest as they were. Unrecognised tags and rejected mode values are kept as unknown
 * field data, which writeTo emits after the known fields.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class FrameMetricsMessage extends ExtendableMessageNano implements Cloneable {
  public Long timestamp = null;
  
  public Integer width = null;
  
  public Integer height = null;
  
  public Integer mode = null;
  
  public Integer count = null;
  
  public FrameMetricsMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }
  
  public final FrameMetricsMessage clone() {
    try {
      return (FrameMetricsMessage)super.clone();
    } catch (CloneNotSupportedException cloneNotSupportedException) {
      throw new AssertionError(cloneNotSupportedException);
    } 
  }
  
  public final int computeSerializedSize() {
    // Starts from the base class size for stored unknown fields and extensions, then adds each
    // non-null field under its field number. The fields checked here must match the ones writeTo
    // writes, or a length prefix built from this size would be wrong.
    int i = super.computeSerializedSize();
    if (this.timestamp != null)
      i = com.mbridge.msdk.video.signal.communication.b.f(this.timestamp, 1, i); 
    if (this.width != null)
      i = com.mbridge.msdk.video.signal.communication.b.e(this.width, 2, i); 
    if (this.height != null)
      i = com.mbridge.msdk.video.signal.communication.b.e(this.height, 3, i); 
    if (this.mode != null)
      i = com.mbridge.msdk.video.signal.communication.b.e(this.mode, 4, i); 
    if (this.count != null)
      i = com.mbridge.msdk.video.signal.communication.b.e(this.count, 5, i); 
    return i;
  }
  
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int i = input.readTag();
      // Each tag is the field number shifted left three bits plus the wire type, so 8, 16, 24, 32
      // and 40 are fields 1 to 5 as varints. Any other tag is stored as unknown, and a zero tag
      // ends the loop.
      if (i != 0) {
        if (i != 8) {
          if (i != 16) {
            if (i != 24) {
              if (i != 32) {
                if (i != 40) {
                  if (!storeUnknownField(input, i))
                    return this; 
                  continue;
                } 
                this.count = Integer.valueOf(input.readInt32());
                continue;
              } 
              // Mode is checked by ProjectionEnum.validate. When that throws
              // IllegalArgumentException, the reader rewinds to this saved position so the raw
              // value is stored as unknown and mode keeps its previous value.
              int j = input.getPosition();
              try {
                int k = input.readInt32();
                ProjectionEnum.validate(k);
                this.mode = Integer.valueOf(k);
                continue;
              } catch (IllegalArgumentException illegalArgumentException) {
                // Unknown enum value: keep it as an unknown field
                input.rewindToPosition(j);
                storeUnknownField(input, i);
                continue;
              } 
            } 
            this.height = Integer.valueOf(input.readInt32());
            continue;
          } 
          this.width = Integer.valueOf(input.readInt32());
          continue;
        } 
        // Read as a signed 64-bit varint, matching writeInt64 in writeTo.
        this.timestamp = Long.valueOf(input.readInt64());
        continue;
      } 
      break;
    } 
    return this;
  }
  
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.timestamp != null)
      output.writeInt64(1, this.timestamp.longValue()); 
    if (this.width != null)
      output.writeInt32(2, this.width.intValue()); 
    if (this.height != null)
      output.writeInt32(3, this.height.intValue()); 
    if (this.mode != null)
      output.writeInt32(4, this.mode.intValue()); 
    if (this.count != null)
      output.writeInt32(5, this.count.intValue()); 
    // Unknown fields, including rejected mode values, are written after the five known fields.
    super.writeTo(output);
  }
}
