/*
 * Holds a protobuf-nano message with six optional scalar fields (numbers 1–6) and three repeated
 * float fields (7, 8, 9), and converts it to and from the wire format. mergeFrom reads tags until
 * the input ends. It accepts each float field either packed or as one tagged value per element,
 * and appends to whatever the arrays already hold. writeTo always emits floats unpacked, one tag
 * per value, and computeSerializedSize counts them the same way, so the two must change together.
 * clone copies the float arrays so a copy can be edited without touching the source.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.mbridge.msdk.video.signal.communication.b;

import java.io.IOException;

public final class FloatDataMessage extends ExtendableMessageNano implements Cloneable {
   public static volatile FloatDataMessage[] emptyArray;
   /**
    * Boxed scalars use null for "not set". Only non-null ones are sized and written, so a field
    * set to zero is still sent.
    */
   public Integer kind = null;
   public Float scale = null;
   public float[] xValues;
   public float[] yValues;
   public Integer priority = null;
   public Integer layer = null;
   public Integer group = null;
   public Integer level = null;
   public float[] zValues;

   /**
    * Float arrays start as the shared zero-length array rather than null, and a cachedSize of -1
    * marks the serialized size as not yet computed.
    */
   public FloatDataMessage() {
      xValues = WireFormatNano.EMPTY_FLOAT_ARRAY;
      yValues = WireFormatNano.EMPTY_FLOAT_ARRAY;
      zValues = WireFormatNano.EMPTY_FLOAT_ARRAY;
      this.unknownFieldData = null;
      this.cachedSize = -1;
   }

   public final FloatDataMessage clone() {
      FloatDataMessage clone = null;
      try {
         clone = (FloatDataMessage)super.clone();
      } catch (CloneNotSupportedException e) {
         throw new AssertionError(e);
      }

      // super.clone copies references only, so each non-empty array is cloned to give the copy its
      // own elements. Empty arrays stay shared because they hold nothing to change.
      if (xValues != null && xValues.length > 0) {
         clone.xValues = xValues.clone();
      }

      if (yValues != null && yValues.length > 0) {
         clone.yValues = yValues.clone();
      }

      if (zValues != null && zValues.length > 0) {
         clone.zValues = zValues.clone();
      }

      return clone;
   }

   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (kind != null) {
         size = b.e(kind, 1, size);
      }

      if (scale != null) {
         size = b.d(scale, 2, size);
      }

      if (priority != null) {
         size = b.e(priority, 3, size);
      }

      if (layer != null) {
         size = b.e(layer, 4, size);
      }

      if (group != null) {
         size = b.e(group, 5, size);
      }

      if (level != null) {
         size = b.e(level, 6, size);
      }

      // Each float costs 4 bytes of fixed32 data plus one tag byte, since tags 61, 69 and 77 each
      // fit in a single varint byte. This matches the unpacked form writeTo uses; for example,
      // three xValues add 12 + 3 = 15 bytes.
      if (xValues != null && xValues.length > 0) {
         int dataSize = 4 * xValues.length;
         size = size + dataSize + xValues.length;
      }

      if (yValues != null && yValues.length > 0) {
         int dataSize = 4 * yValues.length;
         size = size + dataSize + yValues.length;
      }

      if (zValues != null && zValues.length > 0) {
         int dataSize = 4 * zValues.length;
         size = size + dataSize + zValues.length;
      }

      return size;
   }

   public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         // A tag is the field number shifted left three bits plus the wire type, and 0 signals the
         // end of the input.
         int tag = input.readTag();
         switch(tag) {
            case 0:
               return this;
            case 8:
               kind = input.readInt32();
               break;
            // 21 is field 2 with wire type 5, the fixed32 encoding used for a float.
            case 21:
               scale = input.readFloat();
               break;
            case 24:
               priority = input.readInt32();
               break;
            case 32:
               layer = input.readInt32();
               break;
            case 40:
               group = input.readInt32();
               break;
            case 48:
               level = input.readInt32();
               break;
            // Tag 58 is field 7 in packed form: a byte length followed by raw floats, so length /
            // 4 gives the count. pushLimit keeps reads inside that block and popLimit restores the
            // outer limit. For example, a length of 8 with two floats already held grows the array
            // to 4 and fills slots 2 and 3.
            case 58: {
               int length = input.readRawVarint32();
               int limit = input.pushLimit(length);
               int arrayLength = length / 4;
               int i = xValues == null ? 0 : xValues.length;
               float[] newXValues = new float[i + arrayLength];
               if (i != 0) {
                  System.arraycopy(xValues, 0, newXValues, 0, i);
               }

               while(i < newXValues.length) {
                  newXValues[i] = input.readFloat();
                  ++i;
               }

               xValues = newXValues;
               input.popLimit(limit);
               break;
            }
            // Tag 61 is field 7 unpacked. getRepeatedFieldArrayLength counts how many copies of
            // this tag follow in a row without moving the input, so the array is sized once.
            // Inside the loop, readTag consumes the tag before each following element. The last
            // element is read outside the loop so that the tag after the run is left for the outer
            // readTag.
            case 61: {
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 61);
               int i = xValues == null ? 0 : xValues.length;
               float[] xValuesNew = new float[i + arrayLength];
               if (i != 0) {
                  System.arraycopy(xValues, 0, xValuesNew, 0, i);
               }

               while(i < xValuesNew.length - 1) {
                  xValuesNew[i] = input.readFloat();
                  input.readTag();
                  ++i;
               }

               xValuesNew[i] = input.readFloat();
               xValues = xValuesNew;
               break;
            }
            // Tags 66 and 69 repeat the packed and unpacked handling above for field 8 into
            // yValues.
            case 66: {
               int length = input.readRawVarint32();
               int limit = input.pushLimit(length);
               int arrayLength = length / 4;
               int i = yValues == null ? 0 : yValues.length;
               float[] newYValues = new float[i + arrayLength];
               if (i != 0) {
                  System.arraycopy(yValues, 0, newYValues, 0, i);
               }

               while(i < newYValues.length) {
                  newYValues[i] = input.readFloat();
                  ++i;
               }

               yValues = newYValues;
               input.popLimit(limit);
               break;
            }
            case 69: {
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 69);
               int i = yValues == null ? 0 : yValues.length;
               float[] yValuesNew = new float[i + arrayLength];
               if (i != 0) {
                  System.arraycopy(yValues, 0, yValuesNew, 0, i);
               }

               while(i < yValuesNew.length - 1) {
                  yValuesNew[i] = input.readFloat();
                  input.readTag();
                  ++i;
               }

               yValuesNew[i] = input.readFloat();
               yValues = yValuesNew;
               break;
            }
            // Tags 74 and 77 do the same for field 9 into zValues.
            case 74: {
               int length = input.readRawVarint32();
               int limit = input.pushLimit(length);
               int arrayLength = length / 4;
               int i = zValues == null ? 0 : zValues.length;
               float[] newZValues = new float[i + arrayLength];
               if (i != 0) {
                  System.arraycopy(zValues, 0, newZValues, 0, i);
               }

               while(i < newZValues.length) {
                  newZValues[i] = input.readFloat();
                  ++i;
               }

               zValues = newZValues;
               input.popLimit(limit);
               break;
            }
            case 77: {
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 77);
               int i = zValues == null ? 0 : zValues.length;
               float[] zValuesNew = new float[i + arrayLength];
               if (i != 0) {
                  System.arraycopy(zValues, 0, zValuesNew, 0, i);
               }

               while(i < zValuesNew.length - 1) {
                  zValuesNew[i] = input.readFloat();
                  input.readTag();
                  ++i;
               }

               zValuesNew[i] = input.readFloat();
               zValues = zValuesNew;
               break;
            }
            default:
               // Any other tag is kept as unknown field data so that super.writeTo writes it back
               // out. A false result stops parsing.
               if (!this.storeUnknownField(input, tag)) {
                  return this;
               }
         }
      }
   }

   public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (kind != null) {
         output.writeInt32(1, kind);
      }

      if (scale != null) {
         output.writeFloat(2, scale);
      }

      if (priority != null) {
         output.writeInt32(3, priority);
      }

      if (layer != null) {
         output.writeInt32(4, layer);
      }

      if (group != null) {
         output.writeInt32(5, group);
      }

      if (level != null) {
         output.writeInt32(6, level);
      }

      // Floats are written one tagged value per element even if they were read packed, so field 7
      // always leaves as tag 61.
      if (xValues != null && xValues.length > 0) {
         for(int i = 0; i < xValues.length; ++i) {
            output.writeFloat(7, xValues[i]);
         }
      }

      if (yValues != null && yValues.length > 0) {
         for(int i = 0; i < yValues.length; ++i) {
            output.writeFloat(8, yValues[i]);
         }
      }

      if (zValues != null && zValues.length > 0) {
         for(int i = 0; i < zValues.length; ++i) {
            output.writeFloat(9, zValues[i]);
         }
      }

      // Unknown fields and extensions are written last, after every known field.
      super.writeTo(output);
   }
}
