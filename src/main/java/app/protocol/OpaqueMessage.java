package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

/**
 * Base of the nested messages whose own fields nothing in the app reads or sets. Every field read
 * is kept as an unknown field, so writeTo writes the message back byte for byte and its size is
 * the size of those fields.
 */
public abstract class OpaqueMessage<M extends OpaqueMessage<M>> extends ExtendableMessageNano<M> implements Cloneable {

    protected OpaqueMessage() {
        unknownFieldData = null;
        cachedSize = -1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final M mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 ends the input, and storeUnknownField returns false on an end-group tag.
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return (M) this;
            }
        }
    }

    @Override
    public M clone() {
        try {
            // super.clone also copies the unknown fields, so the copy shares none with this one.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because this class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
