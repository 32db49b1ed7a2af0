/*
 * Holds a projection number, two nested point messages and an enabled flag as protobuf nano fields
 * 1 to 4. The nested points are IntPairMessage4 instances written length-delimited, so their own
 * serialized sizes feed into this message's size and output. clone copies the nested points as
 * well, and mergeFrom merges into existing points rather than replacing them. Projection numbers
 * outside 0 to 4 are kept as unknown field data and are never stored in projection.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ProjectionMessage extends ExtendableMessageNano implements Cloneable {
  public Integer projection = null;
  
  public IntPairMessage4 primaryPoint = null;
  
  public IntPairMessage4 secondaryPoint = null;
  
  public Boolean enabled = null;
  
  public ProjectionMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }
  
  public final ProjectionMessage clone() {
    ProjectionMessage projectionMessage;
    try {
      projectionMessage = (ProjectionMessage)super.clone();
    } catch (CloneNotSupportedException cloneNotSupportedException) {
      throw new AssertionError(cloneNotSupportedException);
    } 
    // super.clone copies references only, so each non-null point is cloned separately. Without
    // this, the copy and the original would share and mutate the same point objects.
    IntPairMessage4 point = this.primaryPoint;
    if (point != null)
      projectionMessage.primaryPoint = point.clone(); 
    point = this.secondaryPoint;
    if (point != null)
      projectionMessage.secondaryPoint = point.clone(); 
    return projectionMessage;
  }
  
  public final int computeSerializedSize() {
    int i = super.computeSerializedSize();
    if (this.projection != null)
      i = com.mbridge.msdk.video.signal.communication.b.e(this.projection, 1, i); 
    IntPairMessage4 point = this.primaryPoint;
    // computeMessageSize counts the tag, the length prefix and the nested message's own size.
    if (point != null)
      i += CodedOutputByteBufferNano.computeMessageSize(2, point); 
    point = this.secondaryPoint;
    if (point != null)
      i += CodedOutputByteBufferNano.computeMessageSize(3, point); 
    if (this.enabled != null)
      i = com.mbridge.msdk.video.signal.communication.b.c(this.enabled, 4, i); 
    return i;
  }
  
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int i = input.readTag();
      if (i != 0) {
        if (i != 8) {
          // Tags 18 and 26 are fields 2 and 3 with wire type 2 (length-delimited). Tag 32 is field
          // 4 as a varint bool.
          if (i != 18) {
            if (i != 26) {
              if (i != 32) {
                if (!storeUnknownField(input, i))
                  return this; 
                continue;
              } 
              this.enabled = Boolean.valueOf(input.readBool());
              continue;
            } 
            // An existing point is reused, so repeated or merged input is merged into it field by
            // field instead of replacing it.
            if (this.secondaryPoint == null)
              this.secondaryPoint = new IntPairMessage4(); 
            input.readMessage(this.secondaryPoint);
            continue;
          } 
          if (this.primaryPoint == null)
            this.primaryPoint = new IntPairMessage4(); 
          input.readMessage(this.primaryPoint);
          continue;
        } 
        int j = input.getPosition();
        try {
          int k = input.readInt32();
          // Only 0 to 4 are accepted. For example, 7 throws here and is caught below, the rewound
          // bytes are stored as an unknown field, and projection keeps its earlier value.
          if (k < 0 || k > 4)
            throw new IllegalArgumentException(new StringBuilder(42).append(k).append(" is not a valid enum Projection").toString()); 
          this.projection = Integer.valueOf(k);
          continue;
        } catch (IllegalArgumentException illegalArgumentException) {
          // Unknown enum value: keep it as an unknown field
          input.rewindToPosition(j);
          storeUnknownField(input, i);
          continue;
        } 
      } 
      break;
    } 
    return this;
  }
  
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.projection != null)
      output.writeInt32(1, this.projection.intValue()); 
    IntPairMessage4 point = this.primaryPoint;
    if (point != null)
      output.writeMessage(2, point); 
    point = this.secondaryPoint;
    if (point != null)
      output.writeMessage(3, point); 
    if (this.enabled != null)
      output.writeBool(4, this.enabled.booleanValue()); 
    // Unknown fields, such as rejected projection values, are written after the known fields, so
    // their original field number reappears in the output.
    super.writeTo(output);
  }
}
