/*
 * Protobuf-nano message holding two optional nested messages, ConfigBlock as field 1 and ExtraInfo
 * as field 2. Each is written length-prefixed, followed by unknown fields. mergeFrom creates a
 * sub-message only the first time it appears and merges every later occurrence into the same
 * instance. clone copies both sub-messages so that the copy and the original do not share them.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SettingsContainer extends ExtendableMessageNano<SettingsContainer> implements Cloneable {
  public ConfigBlock config;
  public ExtraInfo extra;

  public SettingsContainer() {
    this.config = null;
    this.extra = null;
    this.unknownFieldData = null;
    this.cachedSize = -1;
  }

  @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
  public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
    ConfigBlock configBlock = this.config;
    if (configBlock != null) {
      codedOutputByteBufferNano.writeMessage(1, configBlock);
    }
    ExtraInfo extraInfo = this.extra;
    if (extraInfo != null) {
      codedOutputByteBufferNano.writeMessage(2, extraInfo);
    }
    super.writeTo(codedOutputByteBufferNano);
  }

  @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
  public final int computeSerializedSize() {
    int computeSerializedSize = super.computeSerializedSize();
    ConfigBlock configBlock = this.config;
    if (configBlock != null) {
      // computeMessageSize covers the tag, the length prefix and the nested message's own size,
      // matching what writeMessage emits.
      computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, configBlock);
    }
    ExtraInfo extraInfo = this.extra;
    return extraInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, extraInfo) : computeSerializedSize;
  }

  @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
  public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
    while (true) {
      int readTag = codedInputByteBufferNano.readTag();
      if (readTag == 0) {
        return this;
      }
      // Tags 10 and 18 are fields 1 and 2 with the length-delimited wire type, and 0 means end of
      // input.
      if (readTag == 10) {
        // Reusing an existing instance means that two occurrences of field 1 are merged, with
        // later scalar values overwriting earlier ones, instead of the second replacing the first.
        if (this.config == null) {
          this.config = new ConfigBlock();
        }
        codedInputByteBufferNano.readMessage(this.config);
      } else if (readTag == 18) {
        if (this.extra == null) {
          this.extra = new ExtraInfo();
        }
        codedInputByteBufferNano.readMessage(this.extra);
      } else if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
        return this;
      }
    }
  }

  @Override
  public final SettingsContainer clone() {
    try {
      SettingsContainer settingsContainer = super.clone();
      ConfigBlock configBlock = this.config;
      // super.clone copies only the references, so each non-null sub-message is cloned again to
      // keep edits to the copy from reaching the original.
      if (configBlock != null) {
        settingsContainer.config = configBlock.clone();
      }
      ExtraInfo extraInfo = this.extra;
      if (extraInfo != null) {
        settingsContainer.extra = extraInfo.clone();
      }
      return settingsContainer;
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e);
    }
  }
}
