/*
 * Models a message with an optional nested StringValueMessage header (field 1) and a repeated list
 * of TimedCountMessage items (field 2). The constructor starts items as a shared zero-length
 * array, and mergeFrom grows it by appending each run of field-2 entries. clone,
 * computeSerializedSize and writeTo walk the array while skipping null slots.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ParentMessage extends ExtendableMessageNano implements Cloneable {
  public StringValueMessage header = null;
  public TimedCountMessage[] items;

  public ParentMessage() {
    super();
    // Double-checked locking on the library's shared lock creates the zero-length array once, so
    // every new instance points at the same empty array instead of allocating its own.
    if (TimedCountMessage.emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (TimedCountMessage.emptyArray == null) {
          TimedCountMessage.emptyArray = new TimedCountMessage[0];
        }
      }
    }
    this.items = TimedCountMessage.emptyArray;
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override
  public final ParentMessage clone() {
    try {
      ParentMessage out = (ParentMessage) super.clone();
      // Nested messages are mutable, so the header and each item are cloned rather than shared; an
      // empty or null items array is left as super.clone copied it.
      if (this.header != null) {
        out.header = this.header.clone();
      }
      if (this.items != null && this.items.length > 0) {
        out.items = new TimedCountMessage[this.items.length];
        for (int i = 0; i < this.items.length; i++) {
          if (this.items[i] != null) {
            out.items[i] = this.items[i].clone();
          }
        }
      }
      return out;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.header != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
    }
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        if (this.items[i] != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, this.items[i]);
        }
      }
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10:
          // If the header is already set, readMessage merges the new bytes into it, so several
          // field-1 entries combine into one header.
          if (this.header == null) {
            this.header = new StringValueMessage();
          }
          input.readMessage(this.header);
          break;
        case 18:
          // The helper counts how many field-2 entries follow in a row, including the current one.
          // Example: 2 items already held and 3 in a row on the wire give a 5-slot array, with
          // slots 0 and 1 copied and slots 2 to 4 parsed.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = this.items == null ? 0 : this.items.length;
          TimedCountMessage[] newArray = new TimedCountMessage[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.items, 0, newArray, 0, i);
          }
          // Every element but the last is followed by the repeated field's tag, consumed here
          while (i < newArray.length - 1) {
            newArray[i] = new TimedCountMessage();
            input.readMessage(newArray[i]);
            input.readTag();
            ++i;
          }
          newArray[i] = new TimedCountMessage();
          input.readMessage(newArray[i]);
          this.items = newArray;
          break;
        default:
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.header != null) {
      output.writeMessage(1, this.header);
    }
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; i++) {
        if (this.items[i] != null) {
          output.writeMessage(2, this.items[i]);
        }
      }
    }
    super.writeTo(output);
  }
}
