/*
 * Holds a share type, an urgent flag and a sequence number as protobuf nano fields 1 to 3.
 * mergeFrom hands parsing to readFrom, which accepts share type numbers 0 to 7. Any other number
 * is kept as unknown field data so it survives a later writeTo. Checked exceptions from the input
 * or output buffer leave readFrom and writeTo unchecked through rethrow, so neither method
 * declares them.
 */
package app.protocol;

import com.google.common.logging.Vr;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class ShareEvent extends ExtendableMessageNano implements Cloneable {
  public Vr.VREvent.Cyclops.Share.Type shareType = null;
  public Boolean urgent = null;
  public Integer sequence = null;
  
  public ShareEvent() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }
  
  public final ShareEvent clone() {
    try {
      return (ShareEvent)super.clone();
    } catch (CloneNotSupportedException cloneNotSupportedException) {
      throw new AssertionError(cloneNotSupportedException);
    } 
  }
  
  public final int computeSerializedSize() {
    // Each non-null field adds its tag and value. The type contributes the varint of its enum
    // number; for example, number 5 adds one tag byte and one value byte.
    int i = super.computeSerializedSize();
    Vr.VREvent.Cyclops.Share.Type type = this.shareType;
    if (type != null && type != null)
      i += CodedOutputByteBufferNano.computeInt32Size(1, type.getNumber()); 
    Boolean urgent = this.urgent;
    if (urgent != null)
      i = com.mbridge.msdk.video.signal.communication.b.c(urgent, 2, i); 
    Integer integer = this.sequence;
    if (integer != null)
      i = com.mbridge.msdk.video.signal.communication.b.e(integer, 3, i); 
    return i;
  }
  
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) {
    readFrom(input);
    return this;
  }
  
  public final void readFrom(CodedInputByteBufferNano input) {
    try {
      while (true) {
        int i = input.readTag();
        if (i == 0)
          return; 
        // Tags are the field number times eight plus the wire type, so 8, 16 and 24 are fields 1,
        // 2 and 3 as varints.
        if (i == 8) {
          // The position before the value is saved so that a number outside 0 to 7 can be re-read
          // whole as an unknown field.
          int j = input.getPosition();
          int k = input.readInt32();
          switch (k) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
              this.shareType = Vr.VREvent.Cyclops.Share.Type.forNumber(k);
              continue;
            default:
              // Unknown enum value: keep it as an unknown field
              input.rewindToPosition(j);
              // storeUnknownField re-reads the value from the rewound position. Its return value
              // is ignored here, so the loop goes on to the next tag.
              storeUnknownField(input, i);
              continue;
          } 
        } 
        if (i == 16) {
          this.urgent = Boolean.valueOf(input.readBool());
          continue;
        } 
        if (i == 24) {
          this.sequence = Integer.valueOf(input.readInt32());
          continue;
        } 
        // Other tags are kept as unknown. A false return ends parsing and keeps the fields read so
        // far.
        if (!storeUnknownField(input, i))
          return; 
      } 
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  public final void writeTo(CodedOutputByteBufferNano output) {
    try {
      Vr.VREvent.Cyclops.Share.Type type = this.shareType;
      if (type != null && type != null)
        output.writeInt32(1, type.getNumber()); 
      Boolean urgent = this.urgent;
      if (urgent != null)
        output.writeBool(2, urgent.booleanValue()); 
      Integer integer = this.sequence;
      if (integer != null)
        output.writeInt32(3, integer.intValue()); 
      // Unknown fields, including rejected share type numbers, are written after the three known
      // fields.
      super.writeTo(output);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked throwable pass the compiler. The RuntimeException
    // return type only lets callers write throw rethrow(...), because this method never returns
    // normally.
    throw (T)thrown;
  }
}
