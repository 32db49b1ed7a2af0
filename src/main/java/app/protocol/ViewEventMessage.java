/*
 * Holds a protobuf-nano message for a view event: four enum fields from Vr.VREvent.Eva.View, two
 * int64 times and two int32 fields, numbered 1 to 8. parseFields reads tags until the input ends
 * and accepts an enum value only if its number is in the listed set. Any other value is rewound
 * and saved as unknown data, so writeTo still emits it through super.writeTo. mergeFrom and
 * writeTo declare no checked exception; stream failures pass through sneakyThrow unchanged.
 */
package app.protocol;

import com.google.common.logging.Vr;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.mbridge.msdk.video.signal.communication.b;

public final class ViewEventMessage extends ExtendableMessageNano implements Cloneable {
   public Vr.VREvent.Eva.View.MediaType mediaType = null;
   public Vr.VREvent.Eva.View.ViewType viewType = null;
   public Long startTime = null;
   public Long endTime = null;
   public Vr.VREvent.Eva.View.ViewSource viewSource = null;
   public Integer durationMs = null;
   public Integer offsetMs = null;
   public Vr.VREvent.Eva.View.TriggerAction triggerAction = null;

   public ViewEventMessage() {
      this.unknownFieldData = null;
      this.cachedSize = -1;
   }

   /**
    * Every field is an immutable boxed value or an enum constant, so the shallow copy from
    * super.clone is enough.
    */
   public final ViewEventMessage clone() {
      try {
         return (ViewEventMessage)super.clone();
      } catch (CloneNotSupportedException e) {
         throw new AssertionError(e);
      }
   }

   public final void parseFields(CodedInputByteBufferNano input) {
      try {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               return;
            }

            switch(tag) {
               default:
                  if (!this.storeUnknownField(input, tag)) {
                     return;
                  }
                  break;
               case 8: {
                  // Each enum tag (8, 16, 40, 64) follows the same pattern: remember the position,
                  // read the int32, and if the number is outside the accepted set, rewind and hand
                  // the whole field to storeUnknownField. For example, a viewType of 7 leaves
                  // viewType unchanged and is kept in unknown data instead.
                  int position = input.getPosition();
                  int value = input.readInt32();
                  // mediaType accepts only 0 to 2, while the other three enum fields accept 0 to
                  // 3.
                  switch(value) {
                     case 0:
                     case 1:
                     case 2:
                        mediaType = Vr.VREvent.Eva.View.MediaType.forNumber(value);
                        // continue goes straight to the next tag. The break paths below leave both
                        // switches and return to the same loop.
                        continue;
                     default:
                        input.rewindToPosition(position);
                        this.storeUnknownField(input, tag);
                        break;
                  }
                  break;
               }

               case 16: {
                  int position = input.getPosition();
                  int value = input.readInt32();
                  switch(value) {
                     case 0:
                     case 1:
                     case 2:
                     case 3:
                        viewType = Vr.VREvent.Eva.View.ViewType.forNumber(value);
                        continue;
                     default:
                        input.rewindToPosition(position);
                        this.storeUnknownField(input, tag);
                        break;
                  }
                  break;
               }

               // 24 and 32 are fields 3 and 4 as varint int64; 48 and 56 are fields 6 and 7 as
               // varint int32.
               case 24:
                  startTime = input.readInt64();
                  break;
               case 32:
                  endTime = input.readInt64();
                  break;
               case 40: {
                  int position = input.getPosition();
                  int value = input.readInt32();
                  switch(value) {
                     case 0:
                     case 1:
                     case 2:
                     case 3:
                        viewSource = Vr.VREvent.Eva.View.ViewSource.forNumber(value);
                        continue;
                     default:
                        input.rewindToPosition(position);
                        this.storeUnknownField(input, tag);
                        break;
                  }
                  break;
               }

               case 48:
                  durationMs = input.readInt32();
                  break;
               case 56:
                  offsetMs = input.readInt32();
                  break;
               case 64: {
                  int position = input.getPosition();
                  int value = input.readInt32();
                  switch(value) {
                     case 0:
                     case 1:
                     case 2:
                     case 3:
                        triggerAction = Vr.VREvent.Eva.View.TriggerAction.forNumber(value);
                        break;
                     default:
                        input.rewindToPosition(position);
                        this.storeUnknownField(input, tag);
                  }
               }
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns. Writing throw in front of the call lets the compiler treat
         // this path as ending, and the original exception, checked or not, propagates as it is.
         throw sneakyThrow(thrown);
      }
   }

   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (mediaType != null && mediaType != null) {
         // Each enum is sized as the int32 of its number, matching how writeTo emits it.
         size += CodedOutputByteBufferNano.computeInt32Size(1, mediaType.getNumber());
      }

      if (viewType != null && viewType != null) {
         size += CodedOutputByteBufferNano.computeInt32Size(2, viewType.getNumber());
      }

      if (startTime != null) {
         size = b.f(startTime, 3, size);
      }

      if (endTime != null) {
         size = b.f(endTime, 4, size);
      }

      if (viewSource != null && viewSource != null) {
         size += CodedOutputByteBufferNano.computeInt32Size(5, viewSource.getNumber());
      }

      if (durationMs != null) {
         size = b.e(durationMs, 6, size);
      }

      if (offsetMs != null) {
         size = b.e(offsetMs, 7, size);
      }

      if (triggerAction != null && triggerAction != null) {
         size += CodedOutputByteBufferNano.computeInt32Size(8, triggerAction.getNumber());
      }

      return size;
   }

   /**
    * Delegates entirely to parseFields, which returns once the tag is 0 or an unknown field cannot
    * be stored.
    */
   public final MessageNano mergeFrom(CodedInputByteBufferNano input) {
      this.parseFields(input);
      return this;
   }

   /**
    * Known fields go out in field-number order. Enum values rejected during parsing are held in
    * unknown data and written after them by super.writeTo, so their position in the output can
    * differ from the input.
    */
   public final void writeTo(CodedOutputByteBufferNano output) {
      try {
         if (mediaType != null && mediaType != null) {
            output.writeInt32(1, mediaType.getNumber());
         }

         if (viewType != null && viewType != null) {
            output.writeInt32(2, viewType.getNumber());
         }

         if (startTime != null) {
            output.writeInt64(3, startTime);
         }

         if (endTime != null) {
            output.writeInt64(4, endTime);
         }

         if (viewSource != null && viewSource != null) {
            output.writeInt32(5, viewSource.getNumber());
         }

         if (durationMs != null) {
            output.writeInt32(6, durationMs);
         }

         if (offsetMs != null) {
            output.writeInt32(7, offsetMs);
         }

         if (triggerAction != null && triggerAction != null) {
            output.writeInt32(8, triggerAction.getNumber());
         }

         super.writeTo(output);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at runtime, so the cast performs no check and the original throwable is thrown
      // as it is. At call sites the compiler infers T as an unchecked type, so no throws clause is
      // needed.
      throw (T) thrown;
   }
}
