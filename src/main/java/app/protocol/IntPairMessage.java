/*
 * Two optional int32 values, in fields 1 and 2, form this protobuf nano message. A null value is
 * left out of both the size and the output. Parsing sets a value only when its tag appears, so
 * merging into an existing instance overwrites just the fields the input carries. A shared
 * zero-length array is created on first request for callers that need an empty array of this type.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IntPairMessage extends ExtendableMessageNano implements Cloneable {
  public static volatile IntPairMessage[] cachedArray;
  
  public Integer firstValue = null;
  
  public Integer secondValue = null;
  
  public IntPairMessage() {
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }
  
  /**
   * The second null check under the library's shared lock stops a racing thread from replacing an
   * array another thread has just published. A zero-length array can be shared because it has no
   * elements to change.
   */
  public static IntPairMessage[] emptyArray() {
    if (cachedArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (cachedArray == null)
          cachedArray = new IntPairMessage[0]; 
      } 
    } 
    return cachedArray;
  }
  
  public final IntPairMessage clone() {
    try {
      // super.clone cannot fail here because the class implements Cloneable, so the exception is
      // wrapped as an AssertionError.
      return (IntPairMessage)super.clone();
    } catch (CloneNotSupportedException cloneNotSupportedException) {
      throw new AssertionError(cloneNotSupportedException);
    } 
  }
  
  public final int computeSerializedSize() {
    int i = super.computeSerializedSize();
    if (this.firstValue != null)
      i = com.mbridge.msdk.video.signal.communication.b.e(this.firstValue, 1, i); 
    if (this.secondValue != null)
      i = com.mbridge.msdk.video.signal.communication.b.e(this.secondValue, 2, i); 
    return i;
  }
  
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int i = input.readTag();
      if (i != 0) {
        // Tags 8 and 16 are fields 1 and 2 as varints. Other tags are stored as unknown until a
        // zero tag or a false return ends parsing.
        if (i != 8) {
          if (i != 16) {
            if (!storeUnknownField(input, i))
              return this; 
            continue;
          } 
          this.secondValue = Integer.valueOf(input.readInt32());
          continue;
        } 
        this.firstValue = Integer.valueOf(input.readInt32());
        continue;
      } 
      break;
    } 
    return this;
  }
  
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.firstValue != null)
      output.writeInt32(1, this.firstValue.intValue()); 
    if (this.secondValue != null)
      output.writeInt32(2, this.secondValue.intValue()); 
    super.writeTo(output);
  }
}
