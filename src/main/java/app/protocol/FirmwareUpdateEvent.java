/*
 * Holds one optional update outcome as protobuf nano field 1, stored on the wire as an int32
 * varint. mergeFrom hands parsing to readFrom. computeSerializedSize must count exactly the bytes
 * writeTo emits, because the library uses the computed size as the length prefix when this message
 * is nested. Outcome numbers the parser does not accept are kept as unknown field data and written
 * back after the known field.
 */
package app.protocol;

import com.google.common.logging.Vr;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

public final class FirmwareUpdateEvent extends ExtendableMessageNano implements Cloneable {
  public Vr.VREvent.Eva.CameraFirmwareUpdate.UpdateOutcome outcome = null;
  
  public FirmwareUpdateEvent() {
    this.unknownFieldData = null;
    // -1 marks the size as not yet computed, so the first size request runs computeSerializedSize.
    this.cachedSize = -1;
  }
  
  public final FirmwareUpdateEvent clone() {
    try {
      return (FirmwareUpdateEvent)super.clone();
    } catch (CloneNotSupportedException cloneNotSupportedException) {
      throw new AssertionError(cloneNotSupportedException);
    } 
  }
  
  public final int computeSerializedSize() {
    int i = super.computeSerializedSize();
    Vr.VREvent.Eva.CameraFirmwareUpdate.UpdateOutcome updateOutcome = this.outcome;
    // A null outcome adds nothing. Otherwise the field costs one tag byte plus the varint of the
    // enum number; for example, number 2 adds 1 + 1 = 2 bytes.
    if (updateOutcome != null) {
      if (updateOutcome == null)
        return i; 
    } else {
      return i;
    } 
    return i + CodedOutputByteBufferNano.computeInt32Size(1, updateOutcome.getNumber());
  }
  
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) {
    readFrom(input);
    return this;
  }
  
  public final void readFrom(CodedInputByteBufferNano input) {
    try {
      while (true) {
        // Tag 0 means the input is exhausted. Tag 8 is field 1 with varint wire type (1 << 3 | 0).
        int i = input.readTag();
        if (i == 0)
          return; 
        if (i != 8) {
          if (!storeUnknownField(input, i))
            return; 
          continue;
        } 
        // The position is saved before the value so that a rejected number can be re-read as a
        // whole unknown field, leaving outcome unchanged.
        int j = input.getPosition();
        int k = input.readInt32();
        if (k != 0 && k != 1 && k != 2 && k != 3 && k != 4) {
          // Unknown enum value: keep it as an unknown field
          input.rewindToPosition(j);
          storeUnknownField(input, i);
          continue;
        } 
        this.outcome = Vr.VREvent.Eva.CameraFirmwareUpdate.UpdateOutcome.forNumber(k);
      } 
    } catch (Throwable throwable) {
      // Any failure while reading, including the buffer's checked IOException, leaves unchanged
      // through rethrow.
      throw rethrow(throwable);
    } 
  }
  
  public final void writeTo(CodedOutputByteBufferNano output) {
    try {
      Vr.VREvent.Eva.CameraFirmwareUpdate.UpdateOutcome updateOutcome = this.outcome;
      if (updateOutcome != null && updateOutcome != null)
        output.writeInt32(1, updateOutcome.getNumber()); 
      super.writeTo(output);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // This method never returns normally. The RuntimeException return type only lets callers write
    // throw rethrow(...) so the compiler sees the branch end.
    throw (T)thrown;
  }
}
