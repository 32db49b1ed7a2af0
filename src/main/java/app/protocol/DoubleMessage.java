/*
 * Carries seven optional doubles, named as a position, a velocity and a heading, as fields 1 to 7
 * of a nano protobuf message. mergeFrom sets each field from its tag. writeTo emits the non-null
 * fields in field order, then the unknown data held by the superclass. computeSerializedSize must
 * count exactly the same fields so the cached size matches what writeTo produces; unset fields
 * stay null and cost no bytes.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class DoubleMessage extends ExtendableMessageNano implements Cloneable {
    /**
     * Each field stays null until it is set or parsed, and a null field is left out of the output.
     */
    public Double posX = null;
    public Double posY = null;
    public Double posZ = null;
    public Double velX = null;
    public Double velY = null;
    public Double velZ = null;
    public Double heading = null;

    public DoubleMessage() {
        this.unknownFieldData = null;
        // -1 means no size has been cached yet.
        this.cachedSize = -1;
    }

    /**
     * The class implements Cloneable, so the catch only turns the checked exception into an
     * unchecked AssertionError.
     */
    public final DoubleMessage clone() {
        try {
            return (DoubleMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Each set field costs a one-byte tag plus eight bytes, so with all seven set the fields add 7
     * × 9 = 63 bytes to the base size from the superclass.
     */
    public final int computeSerializedSize() {
        Double d = this.posX;
        int computeSerializedSize = super.computeSerializedSize();
        if (d != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(1, d.doubleValue());
        }
        d = this.posY;
        if (d != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(2, d.doubleValue());
        }
        d = this.posZ;
        if (d != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(3, d.doubleValue());
        }
        d = this.velX;
        if (d != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(4, d.doubleValue());
        }
        d = this.velY;
        if (d != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(5, d.doubleValue());
        }
        d = this.velZ;
        if (d != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeDoubleSize(6, d.doubleValue());
        }
        d = this.heading;
        return d != null ? computeSerializedSize + CodedOutputByteBufferNano.computeDoubleSize(7, d.doubleValue()) : computeSerializedSize;
    }

    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // Each tag is the field number shifted left by three plus wire type 1 (64-bit):
                // field 1 is 9, field 2 is 17, and so on up to 57 for field 7.
                if (readTag == 9) {
                    this.posX = Double.valueOf(codedInputByteBufferNano.readDouble());
                } else if (readTag == 17) {
                    this.posY = Double.valueOf(codedInputByteBufferNano.readDouble());
                } else if (readTag == 25) {
                    this.posZ = Double.valueOf(codedInputByteBufferNano.readDouble());
                } else if (readTag == 33) {
                    this.velX = Double.valueOf(codedInputByteBufferNano.readDouble());
                } else if (readTag == 41) {
                    this.velY = Double.valueOf(codedInputByteBufferNano.readDouble());
                } else if (readTag == 49) {
                    this.velZ = Double.valueOf(codedInputByteBufferNano.readDouble());
                } else if (readTag == 57) {
                    this.heading = Double.valueOf(codedInputByteBufferNano.readDouble());
                } else {
                    // Any other tag, including one of these field numbers sent under a different
                    // wire type, is kept as an unknown field; a false return ends the loop.
                    if (!storeUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in ascending number, with field 7 (heading) last before the
        // superclass's data.
        Double d = this.posX;
        if (d != null) {
            codedOutputByteBufferNano.writeDouble(1, d.doubleValue());
        }
        d = this.posY;
        if (d != null) {
            codedOutputByteBufferNano.writeDouble(2, d.doubleValue());
        }
        d = this.posZ;
        if (d != null) {
            codedOutputByteBufferNano.writeDouble(3, d.doubleValue());
        }
        d = this.velX;
        if (d != null) {
            codedOutputByteBufferNano.writeDouble(4, d.doubleValue());
        }
        d = this.velY;
        if (d != null) {
            codedOutputByteBufferNano.writeDouble(5, d.doubleValue());
        }
        d = this.velZ;
        if (d != null) {
            codedOutputByteBufferNano.writeDouble(6, d.doubleValue());
        }
        d = this.heading;
        if (d != null) {
            codedOutputByteBufferNano.writeDouble(7, d.doubleValue());
        }
        // Unknown fields collected in mergeFrom are written after the known ones, so they survive
        // a parse and re-encode.
        super.writeTo(codedOutputByteBufferNano);
    }
}
