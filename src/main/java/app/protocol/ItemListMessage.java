/*
 * Holds a protobuf-nano message whose only known field is a repeated KeyboardEvent message under
 * field number 2, and converts it to and from the wire format. mergeFrom appends parsed elements
 * to the existing array. computeSerializedSize and writeTo both skip null slots, so the size one
 * reports matches the bytes the other emits.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ItemListMessage extends ExtendableMessageNano implements Cloneable {
   public KeyboardEvent[] items;

   public ItemListMessage() {
      // Creates the shared zero-length KeyboardEvent array lazily with a double check under the
      // lock. Every new list then starts empty rather than null, and all instances reuse one
      // array.
      if (KeyboardEvent.emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (KeyboardEvent.emptyArray == null) {
               KeyboardEvent.emptyArray = new KeyboardEvent[0];
            }
         }
      }

      this.items = KeyboardEvent.emptyArray;
      this.unknownFieldData = null;
      this.cachedSize = -1;
   }

   public final ItemListMessage clone() {
      ItemListMessage clone = null;
      try {
         clone = (ItemListMessage)super.clone();
      } catch (CloneNotSupportedException e) {
         throw new AssertionError(e);
      }

      // Each element is cloned on its own, giving the copy independent KeyboardEvent objects; null
      // slots stay null in the new array.
      if (this.items != null && this.items.length > 0) {
         clone.items = new KeyboardEvent[this.items.length];

         for(int i = 0; i < this.items.length; ++i) {
            if (this.items[i] != null) {
               clone.items[i] = this.items[i].clone();
            }
         }
      }

      return clone;
   }

   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (this.items != null && this.items.length > 0) {
         for(int i = 0; i < this.items.length; ++i) {
            KeyboardEvent element = this.items[i];
            if (element != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
         }
      }

      return size;
   }

   public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      int tag;
      while(true) {
         tag = input.readTag();
         if (tag != 0) {
            // 18 is field 2 with wire type 2 (length-delimited). The run of consecutive tag-18
            // entries is counted first, and each entry then gets a fresh KeyboardEvent filled by
            // readMessage. readTag between elements consumes the repeated tag. The last element is
            // read without it, so the outer loop sees the next tag.
            if (tag == 18) {
               KeyboardEvent[] itemsNew = null;
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
               int i = this.items == null ? 0 : this.items.length;
               itemsNew = new KeyboardEvent[i + arrayLength];
               if (i != 0) {
                  System.arraycopy(this.items, 0, itemsNew, 0, i);
               }

               while(i < itemsNew.length - 1) {
                  itemsNew[i] = new KeyboardEvent();
                  input.readMessage(itemsNew[i]);
                  input.readTag();
                  ++i;
               }

               itemsNew[i] = new KeyboardEvent();
               input.readMessage(itemsNew[i]);
               this.items = itemsNew;
               continue;
            }

            // Unknown tags are kept and parsing continues. A tag of 0, or a false return from
            // storeUnknownField, ends parsing.
            if (this.storeUnknownField(input, tag)) {
               continue;
            }
         }

         return this;
      }

   }

   public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (this.items != null && this.items.length > 0) {
         for(int i = 0; i < this.items.length; ++i) {
            KeyboardEvent element = this.items[i];
            if (element != null) {
               output.writeMessage(2, element);
            }
         }
      }

      super.writeTo(output);
   }
}
