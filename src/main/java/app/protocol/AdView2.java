/*
 * Holds one protobuf-nano message and converts it to and from the wire format. Scalar Integer and
 * Float fields use null to mean absent, every repeated field is an array that starts empty, and
 * metadata is a nested message that starts null. writeTo emits the present fields in ascending
 * field-number order and then the unknown fields kept by the base class, and computeSerializedSize
 * must count exactly the bytes writeTo emits, so any field change needs matching edits there, in
 * mergeFrom's tag switch and in clone. mergeFrom overwrites scalars, appends to repeated arrays
 * and merges into existing metadata, while clone deep-copies nested messages and non-empty arrays.
 */
package app.protocol;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.mbridge.msdk.video.signal.communication.b;

import java.io.IOException;

/**
 * The base classes hold unknownFieldData and cachedSize, and they supply storeUnknownField and the
 * unknown-field parts of sizing and writing that the methods below build on.
 */
public final class AdView2 extends ExtendableMessageNano<AdView2> implements Cloneable {
   /**
    * Field 5, read from tag 45 (5 << 3 | 5, fixed32) and written with writeFloat; null means
    * absent, so nothing is written or counted for it.
    */
   public Float endTime = null;
   /**
    * Field 4, read from tag 37 (4 << 3 | 5); null means absent.
    */
   public Float startTime = null;
   /**
    * Field 22, read from tag 181 (22 << 3 | 5); null means absent.
    */
   public Float speed = null;

   /**
    * Field 10, one length-delimited message per element, read from tag 82.
    */
   public IntPairMessage[] events;

   /**
    * Field 25, read from tag 202; unlike the other message arrays its elements are IntLongMessage.
    */
   public IntLongMessage[] keyframes;

   /**
    * Field 13, read from tag 106.
    */
   public IntPairMessage[] regions;

   /**
    * Field 8, read from tag 66.
    */
   public IntPairMessage[] sources;

   /**
    * Field 6, read from tag 53 (6 << 3 | 5); null means absent.
    */
   public Float volume = null;

   /**
    * Field 15; mergeFrom accepts it packed (tag 122) or one value per tag (tag 125), but writeTo
    * always writes it one value per tag.
    */
   public float[] xPositions;
   /**
    * Field 14, a varint read from tag 112; null means absent.
    */
   public Integer priority = null;
   /**
    * Field 9, read from tag 74.
    */
   public IntPairMessage[] tracks;
   /**
    * Field 16, packed tag 130 or unpacked tag 133.
    */
   public float[] yPositions;

   /**
    * Field 7, read from tag 58; stays null until set or parsed, and is not written while null.
    */
   public DeviceMetadata metadata;
   /**
    * Field 20, packed tag 162 or unpacked tag 165.
    */
   public float[] rotations;
   /**
    * Field 2, read from tag 18.
    */
   public IntPairMessage[] slots;
   /**
    * Field 12, read from tag 98.
    */
   public IntPairMessage[] frames;

   /**
    * Field 11, read from tag 90.
    */
   public IntPairMessage[] banners;
   /**
    * Field 18, packed tag 146 or unpacked tag 149.
    */
   public float[] heights;
   /**
    * Field 21, read from tag 173 (21 << 3 | 5); null means absent.
    */
   public Float opacity = null;
   /**
    * Field 19, packed tag 154 or unpacked tag 157.
    */
   public float[] scales;
   /**
    * Field 17, packed tag 138 or unpacked tag 141.
    */
   public float[] widths;

   /**
    * Field 3, a varint read from tag 24; null means absent.
    */
   public Integer duration = null;
   /**
    * Field 24, a varint read from tag 192.
    */
   public Integer offset = null;
   /**
    * Field 23, a varint read from tag 184.
    */
   public Integer width = null;
   /**
    * Field 1, a varint read from tag 8; null means absent.
    */
   public Integer type = null;

   /**
    * Every repeated field starts as a zero-length array rather than null, so the size, write and
    * clone loops simply do nothing and mergeFrom can append without a special first case; the
    * scalars and metadata stay null until set.
    */
   public AdView2() {
      this.xPositions = WireFormatNano.EMPTY_FLOAT_ARRAY;
      this.yPositions = WireFormatNano.EMPTY_FLOAT_ARRAY;
      this.widths = WireFormatNano.EMPTY_FLOAT_ARRAY;
      this.heights = WireFormatNano.EMPTY_FLOAT_ARRAY;
      this.scales = WireFormatNano.EMPTY_FLOAT_ARRAY;
      this.rotations = WireFormatNano.EMPTY_FLOAT_ARRAY;
      this.slots = IntPairMessage.emptyArray();
      this.sources = IntPairMessage.emptyArray();
      this.tracks = IntPairMessage.emptyArray();
      this.events = IntPairMessage.emptyArray();
      this.banners = IntPairMessage.emptyArray();
      this.frames = IntPairMessage.emptyArray();
      this.regions = IntPairMessage.emptyArray();
      // Lazily create the shared empty keyframe array under the library's init lock.
      if (IntLongMessage.emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (IntLongMessage.emptyArray == null) {
               IntLongMessage.emptyArray = new IntLongMessage[0];
            }
         }
      }
      // All instances share this single zero-length array; it has no elements to change, and clone
      // and mergeFrom replace the reference rather than fill it.
      this.keyframes = IntLongMessage.emptyArray;
      // No unknown fields have been seen yet, and a cachedSize of -1 marks the serialized size as
      // not yet computed.
      this.unknownFieldData = null;
      this.cachedSize = -1;
   }

   @Override
   public final AdView2 clone() {
      AdView2 result;
      try {
         // super.clone yields a field-by-field copy, so metadata and every array still point at
         // this instance's objects until they are replaced below; the Integer and Float wrappers
         // are immutable and can be shared.
         result = super.clone();
      } catch (CloneNotSupportedException e) {
         // Cannot happen while the class implements Cloneable; wrapping it in AssertionError keeps
         // the checked exception out of the signature.
         throw new AssertionError(e);
      }
      int i;
      // Each non-empty message array gets a new array with every non-null element cloned, so
      // editing the copy's elements leaves the original untouched; null elements stay null, and
      // empty arrays stay shared because they have nothing to mutate.
      if (this.slots != null && this.slots.length > 0) {
         result.slots = new IntPairMessage[this.slots.length];

         for(i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null) {
               result.slots[i] = this.slots[i].clone();
            }
         }
      }

      // metadata is cloned only when present; a null reference is simply copied.
      if (this.metadata != null) {
         result.metadata = this.metadata.clone();
      }

      if (this.sources != null && this.sources.length > 0) {
         result.sources = new IntPairMessage[this.sources.length];

         for(i = 0; i < this.sources.length; ++i) {
            if (this.sources[i] != null) {
               result.sources[i] = this.sources[i].clone();
            }
         }
      }

      if (this.tracks != null && this.tracks.length > 0) {
         result.tracks = new IntPairMessage[this.tracks.length];

         for(i = 0; i < this.tracks.length; ++i) {
            if (this.tracks[i] != null) {
               result.tracks[i] = this.tracks[i].clone();
            }
         }
      }

      if (this.events != null && this.events.length > 0) {
         result.events = new IntPairMessage[this.events.length];

         for(i = 0; i < this.events.length; ++i) {
            if (this.events[i] != null) {
               result.events[i] = this.events[i].clone();
            }
         }
      }

      if (this.banners != null && this.banners.length > 0) {
         result.banners = new IntPairMessage[this.banners.length];

         for(i = 0; i < this.banners.length; ++i) {
            if (this.banners[i] != null) {
               result.banners[i] = this.banners[i].clone();
            }
         }
      }

      if (this.frames != null && this.frames.length > 0) {
         result.frames = new IntPairMessage[this.frames.length];

         for(i = 0; i < this.frames.length; ++i) {
            if (this.frames[i] != null) {
               result.frames[i] = this.frames[i].clone();
            }
         }
      }

      if (this.regions != null && this.regions.length > 0) {
         result.regions = new IntPairMessage[this.regions.length];

         for(i = 0; i < this.regions.length; ++i) {
            if (this.regions[i] != null) {
               result.regions[i] = this.regions[i].clone();
            }
         }
      }


      // float arrays hold primitives, so one array clone is a full copy; for example {1f, 2f}
      // becomes a new two-element array with the same values.
      if (this.xPositions != null && this.xPositions.length > 0) {
         result.xPositions = this.xPositions.clone();
      }

      if (this.yPositions != null && this.yPositions.length > 0) {
         result.yPositions = this.yPositions.clone();
      }

      if (this.widths != null && this.widths.length > 0) {
         result.widths = this.widths.clone();
      }

      if (this.heights != null && this.heights.length > 0) {
         result.heights = this.heights.clone();
      }

      if (this.scales != null && this.scales.length > 0) {
         result.scales = this.scales.clone();
      }

      if (this.rotations != null && this.rotations.length > 0) {
         result.rotations = this.rotations.clone();
      }

      
      // Same deep copy as the IntPairMessage arrays, but built from IntLongMessage elements.
      if (this.keyframes != null && this.keyframes.length > 0) {
         result.keyframes = new IntLongMessage[this.keyframes.length];

         for(i = 0; i < this.keyframes.length; ++i) {
            if (this.keyframes[i] != null) {
               result.keyframes[i] = this.keyframes[i].clone();
            }
         }
      }

      return result;
   }

   @Override
   public final int computeSerializedSize() {
      int size = super.computeSerializedSize();
      int i;
      if (this.type != null) {
         // type is field 1; the running size is passed in together with the value and the field
         // number, and the call's result replaces it.
         size = b.e(this.type, 1, size);
      }

      if (this.slots != null && this.slots.length > 0) {
         for(i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null) {
               // computeMessageSize covers the tag, the length prefix and the nested message's own
               // size; null elements are skipped here just as writeTo skips them.
               size += CodedOutputByteBufferNano.computeMessageSize(2, this.slots[i]);
            }
         }
      }

      if (this.duration != null) {
         size = b.e(this.duration, 3, size);
      }

      if (this.startTime != null) {
         size = b.d(this.startTime, 4, size);
      }

      if (this.endTime != null) {
         size = b.d(this.endTime, 5, size);
      }

      if (this.volume != null) {
         size = b.d(this.volume, 6, size);
      }

      if (this.metadata != null) {
         // metadata is counted as field 7 only when it is non-null.
         size += CodedOutputByteBufferNano.computeMessageSize(7, this.metadata);
      }

      if (this.sources != null && this.sources.length > 0) {
         for(i = 0; i < this.sources.length; ++i) {
            if (this.sources[i] != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(8, this.sources[i]);
            }
         }
      }

      if (this.tracks != null && this.tracks.length > 0) {
         for(i = 0; i < this.tracks.length; ++i) {
            if (this.tracks[i] != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(9, this.tracks[i]);
            }
         }
      }

      if (this.events != null && this.events.length > 0) {
         for(i = 0; i < this.events.length; ++i) {
            if (this.events[i] != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(10, this.events[i]);
            }
         }
      }

      if (this.banners != null && this.banners.length > 0) {
         for(i = 0; i < this.banners.length; ++i) {
            if (this.banners[i] != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(11, this.banners[i]);
            }
         }
      }

      if (this.frames != null && this.frames.length > 0) {
         for(i = 0; i < this.frames.length; ++i) {
            if (this.frames[i] != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(12, this.frames[i]);
            }
         }
      }

      if (this.regions != null && this.regions.length > 0) {
         for(i = 0; i < this.regions.length; ++i) {
            if (this.regions[i] != null) {
               size += CodedOutputByteBufferNano.computeMessageSize(13, this.regions[i]);
            }
         }
      }


      if (this.priority != null) {
         // priority is field 14, handled through the same call pattern as type.
         size = b.e(this.priority, 14, size);
      }

      int dataSize;
      if (this.xPositions != null && this.xPositions.length > 0) {
         // Floats are written one per tag, not packed, so each element costs 4 data bytes plus its
         // own tag. Field 15's tag (15 << 3 | 5 = 125) fits in one varint byte, so 3 values give
         // 3*4 + 3*1 = 15 bytes.
         dataSize = 4 * this.xPositions.length;
         size += dataSize;
         size += 1 * this.xPositions.length;
      }

      if (this.yPositions != null && this.yPositions.length > 0) {
         dataSize = 4 * this.yPositions.length;
         size += dataSize;
         // Field 16's tag is 133, which is 128 or more and therefore needs two varint bytes; 3
         // values give 3*4 + 3*2 = 18 bytes. Fields 17 to 20 below follow the same rule.
         size += 2 * this.yPositions.length;
      }

      if (this.widths != null && this.widths.length > 0) {
         dataSize = 4 * this.widths.length;
         size += dataSize;
         size += 2 * this.widths.length;
      }

      if (this.heights != null && this.heights.length > 0) {
         dataSize = 4 * this.heights.length;
         size += dataSize;
         size += 2 * this.heights.length;
      }

      if (this.scales != null && this.scales.length > 0) {
         dataSize = 4 * this.scales.length;
         size += dataSize;
         size += 2 * this.scales.length;
      }

      if (this.rotations != null && this.rotations.length > 0) {
         dataSize = 4 * this.rotations.length;
         size += dataSize;
         size += 2 * this.rotations.length;
      }

      if (this.opacity != null) {
         // Fields 21 to 24 carry field numbers above 15, so their tags also take two bytes.
         size = b.d(this.opacity, 21, size);
      }

      if (this.speed != null) {
         size = b.d(this.speed, 22, size);
      }

      if (this.width != null) {
         size = b.e(this.width, 23, size);
      }

      if (this.offset != null) {
         size = b.e(this.offset, 24, size);
      }

      if (this.keyframes != null && this.keyframes.length > 0) {
         for(i = 0; i < this.keyframes.length; ++i) {
            if (this.keyframes[i] != null) {
               // keyframes are field 25 (tag 202), and computeMessageSize counts the two-byte tag
               // for each one.
               size += CodedOutputByteBufferNano.computeMessageSize(25, this.keyframes[i]);
            }
         }
      }

      return size;
   }

   @Override
   public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while(true) {
         int tag;
         do {
            // readTag returns 0 once the input is exhausted, and that ends the merge.
            tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            case 8:
               this.type = input.readInt32();
               break;
            case 18:
               // getRepeatedFieldArrayLength counts this tag and any copies of it that follow
               // straight after, then rewinds, so the array grows once for the whole run. For
               // example, three consecutive tag-18 entries after two existing slots give an array
               // of 5.
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
               int i = this.slots == null?0:this.slots.length;
               IntPairMessage[] newArray = new IntPairMessage[i + length];
               if (i != 0) {
                  // Existing entries keep their positions ahead of the newly parsed ones.
                  System.arraycopy(this.slots, 0, newArray, 0, i);
               }

               // The run's first tag was already consumed by readTag, so each entry except the
               // last reads its message and then skips the next tag, which the count has shown to
               // be the same tag. The last entry is read after the loop so the following tag is
               // left for the switch.
               while(i < newArray.length - 1) {
                  newArray[i] = new IntPairMessage();
                  input.readMessage(newArray[i]);
                  input.readTag();
                  ++i;
               }

               newArray[i] = new IntPairMessage();
               input.readMessage(newArray[i]);
               this.slots = newArray;
               break;
            case 24:
               this.duration = input.readInt32();
               break;
            case 37:
               this.startTime = input.readFloat();
               break;
            case 45:
               this.endTime = input.readFloat();
               break;
            case 53:
               this.volume = input.readFloat();
               break;
            case 58:
               // A second field-7 record merges into the existing metadata object instead of
               // replacing it.
               if (this.metadata == null) {
                  this.metadata = new DeviceMetadata();
               }

               input.readMessage(this.metadata);
               break;
            case 66:
               // Same run-ahead append as slots, for field 8.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
               i = this.sources == null?0:this.sources.length;
               newArray = new IntPairMessage[i + length];
               if (i != 0) {
                  System.arraycopy(this.sources, 0, newArray, 0, i);
               }

               while(i < newArray.length - 1) {
                  newArray[i] = new IntPairMessage();
                  input.readMessage(newArray[i]);
                  input.readTag();
                  ++i;
               }

               newArray[i] = new IntPairMessage();
               input.readMessage(newArray[i]);
               this.sources = newArray;
               break;
            case 74:
               // Same pattern for field 9.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
               i = this.tracks == null?0:this.tracks.length;
               newArray = new IntPairMessage[i + length];
               if (i != 0) {
                  System.arraycopy(this.tracks, 0, newArray, 0, i);
               }

               while(i < newArray.length - 1) {
                  newArray[i] = new IntPairMessage();
                  input.readMessage(newArray[i]);
                  input.readTag();
                  ++i;
               }

               newArray[i] = new IntPairMessage();
               input.readMessage(newArray[i]);
               this.tracks = newArray;
               break;
            case 82:
               // Same pattern for field 10.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
               i = this.events == null?0:this.events.length;
               newArray = new IntPairMessage[i + length];
               if (i != 0) {
                  System.arraycopy(this.events, 0, newArray, 0, i);
               }

               while(i < newArray.length - 1) {
                  newArray[i] = new IntPairMessage();
                  input.readMessage(newArray[i]);
                  input.readTag();
                  ++i;
               }

               newArray[i] = new IntPairMessage();
               input.readMessage(newArray[i]);
               this.events = newArray;
               break;
            case 90:
               // Same pattern for field 11.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
               i = this.banners == null?0:this.banners.length;
               newArray = new IntPairMessage[i + length];
               if (i != 0) {
                  System.arraycopy(this.banners, 0, newArray, 0, i);
               }

               while(i < newArray.length - 1) {
                  newArray[i] = new IntPairMessage();
                  input.readMessage(newArray[i]);
                  input.readTag();
                  ++i;
               }

               newArray[i] = new IntPairMessage();
               input.readMessage(newArray[i]);
               this.banners = newArray;
               break;
            case 98:
               // Same pattern for field 12.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
               i = this.frames == null?0:this.frames.length;
               newArray = new IntPairMessage[i + length];
               if (i != 0) {
                  System.arraycopy(this.frames, 0, newArray, 0, i);
               }

               while(i < newArray.length - 1) {
                  newArray[i] = new IntPairMessage();
                  input.readMessage(newArray[i]);
                  input.readTag();
                  ++i;
               }

               newArray[i] = new IntPairMessage();
               input.readMessage(newArray[i]);
               this.frames = newArray;
               break;
            case 106:
               // Same pattern for field 13.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
               i = this.regions == null?0:this.regions.length;
               newArray = new IntPairMessage[i + length];
               if (i != 0) {
                  System.arraycopy(this.regions, 0, newArray, 0, i);
               }

               while(i < newArray.length - 1) {
                  newArray[i] = new IntPairMessage();
                  input.readMessage(newArray[i]);
                  input.readTag();
                  ++i;
               }

               newArray[i] = new IntPairMessage();
               input.readMessage(newArray[i]);
               this.regions = newArray;
               break;
            case 112:
               this.priority = input.readInt32();
               break;
            case 122:
               // Packed form (wire type 2) is a byte length followed by raw 4-byte floats.
               // pushLimit stops reads at the end of the block and popLimit restores the outer
               // limit, so a length of 12 appends 12/4 = 3 floats after the existing ones.
               int arrayLength = input.readRawVarint32();
               int limit = input.pushLimit(arrayLength);
               length = arrayLength / 4;
               i = this.xPositions == null?0:this.xPositions.length;
               float[] x = new float[i + length];
               if (i != 0) {
                  System.arraycopy(this.xPositions, 0, x, 0, i);
               }

               while(i < x.length) {
                  x[i] = input.readFloat();
                  ++i;
               }

               this.xPositions = x;
               input.popLimit(limit);
               break;
            case 125:
               // Unpacked form (wire type 5) has one float per tag and uses the same run-ahead
               // pattern as the message arrays. Both forms append to xPositions, so input that
               // mixes them collects every value.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 125);
               i = this.xPositions == null?0:this.xPositions.length;
               float[] values = new float[i + length];
               if (i != 0) {
                  System.arraycopy(this.xPositions, 0, values, 0, i);
               }

               while(i < values.length - 1) {
                  values[i] = input.readFloat();
                  input.readTag();
                  ++i;
               }

               values[i] = input.readFloat();
               this.xPositions = values;
               break;
            case 130:
               // Packed form of field 16 (16 << 3 | 2 = 130), with the same limit handling as tag
               // 122.
               arrayLength = input.readRawVarint32();
               limit = input.pushLimit(arrayLength);
               length = arrayLength / 4;
               i = this.yPositions == null?0:this.yPositions.length;
               x = new float[i + length];
               if (i != 0) {
                  System.arraycopy(this.yPositions, 0, x, 0, i);
               }

               while(i < x.length) {
                  x[i] = input.readFloat();
                  ++i;
               }

               this.yPositions = x;
               input.popLimit(limit);
               break;
            case 133:
               // Unpacked form of field 16 (16 << 3 | 5 = 133).
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 133);
               i = this.yPositions == null?0:this.yPositions.length;
               values = new float[i + length];
               if (i != 0) {
                  System.arraycopy(this.yPositions, 0, values, 0, i);
               }

               while(i < values.length - 1) {
                  values[i] = input.readFloat();
                  input.readTag();
                  ++i;
               }

               values[i] = input.readFloat();
               this.yPositions = values;
               break;
            case 138:
               // Packed form of field 17.
               arrayLength = input.readRawVarint32();
               limit = input.pushLimit(arrayLength);
               length = arrayLength / 4;
               i = this.widths == null?0:this.widths.length;
               x = new float[i + length];
               if (i != 0) {
                  System.arraycopy(this.widths, 0, x, 0, i);
               }

               while(i < x.length) {
                  x[i] = input.readFloat();
                  ++i;
               }

               this.widths = x;
               input.popLimit(limit);
               break;
            case 141:
               // Unpacked form of field 17.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 141);
               i = this.widths == null?0:this.widths.length;
               values = new float[i + length];
               if (i != 0) {
                  System.arraycopy(this.widths, 0, values, 0, i);
               }

               while(i < values.length - 1) {
                  values[i] = input.readFloat();
                  input.readTag();
                  ++i;
               }

               values[i] = input.readFloat();
               this.widths = values;
               break;
            case 146:
               // Packed form of field 18.
               arrayLength = input.readRawVarint32();
               limit = input.pushLimit(arrayLength);
               length = arrayLength / 4;
               i = this.heights == null?0:this.heights.length;
               x = new float[i + length];
               if (i != 0) {
                  System.arraycopy(this.heights, 0, x, 0, i);
               }

               while(i < x.length) {
                  x[i] = input.readFloat();
                  ++i;
               }

               this.heights = x;
               input.popLimit(limit);
               break;
            case 149:
               // Unpacked form of field 18.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 149);
               i = this.heights == null?0:this.heights.length;
               values = new float[i + length];
               if (i != 0) {
                  System.arraycopy(this.heights, 0, values, 0, i);
               }

               while(i < values.length - 1) {
                  values[i] = input.readFloat();
                  input.readTag();
                  ++i;
               }

               values[i] = input.readFloat();
               this.heights = values;
               break;
            case 154:
               // Packed form of field 19.
               arrayLength = input.readRawVarint32();
               limit = input.pushLimit(arrayLength);
               length = arrayLength / 4;
               i = this.scales == null?0:this.scales.length;
               x = new float[i + length];
               if (i != 0) {
                  System.arraycopy(this.scales, 0, x, 0, i);
               }

               while(i < x.length) {
                  x[i] = input.readFloat();
                  ++i;
               }

               this.scales = x;
               input.popLimit(limit);
               break;
            case 157:
               // Unpacked form of field 19.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 157);
               i = this.scales == null?0:this.scales.length;
               values = new float[i + length];
               if (i != 0) {
                  System.arraycopy(this.scales, 0, values, 0, i);
               }

               while(i < values.length - 1) {
                  values[i] = input.readFloat();
                  input.readTag();
                  ++i;
               }

               values[i] = input.readFloat();
               this.scales = values;
               break;
            case 162:
               // Packed form of field 20.
               arrayLength = input.readRawVarint32();
               limit = input.pushLimit(arrayLength);
               length = arrayLength / 4;
               i = this.rotations == null?0:this.rotations.length;
               x = new float[i + length];
               if (i != 0) {
                  System.arraycopy(this.rotations, 0, x, 0, i);
               }

               while(i < x.length) {
                  x[i] = input.readFloat();
                  ++i;
               }

               this.rotations = x;
               input.popLimit(limit);
               break;
            case 165:
               // Unpacked form of field 20.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 165);
               i = this.rotations == null?0:this.rotations.length;
               values = new float[i + length];
               if (i != 0) {
                  System.arraycopy(this.rotations, 0, values, 0, i);
               }

               while(i < values.length - 1) {
                  values[i] = input.readFloat();
                  input.readTag();
                  ++i;
               }

               values[i] = input.readFloat();
               this.rotations = values;
               break;
            case 173:
               // Fields 21 and 22 are single fixed32 floats; a repeated occurrence overwrites the
               // earlier value.
               this.opacity = input.readFloat();
               break;
            case 181:
               this.speed = input.readFloat();
               break;
            case 184:
               this.width = input.readInt32();
               break;
            case 192:
               this.offset = input.readInt32();
               break;
            case 202:
               // Field 25 uses the same run-ahead append, building IntLongMessage elements.
               length = WireFormatNano.getRepeatedFieldArrayLength(input, 202);
               i = this.keyframes == null?0:this.keyframes.length;
               IntLongMessage[] newKeyframes = new IntLongMessage[i + length];
               if (i != 0) {
                  System.arraycopy(this.keyframes, 0, newKeyframes, 0, i);
               }

               while(i < newKeyframes.length - 1) {
                  newKeyframes[i] = new IntLongMessage();
                  input.readMessage(newKeyframes[i]);
                  input.readTag();
                  ++i;
               }

               newKeyframes[i] = new IntLongMessage();
               input.readMessage(newKeyframes[i]);
               this.keyframes = newKeyframes;
               break;


            default:
               // storeUnknownField keeps an unrecognised field in unknownFieldData so writeTo can
               // emit it again. It returns false for an end-group tag, which ends this message.
               if (!this.storeUnknownField(input, tag)) {
                  return this;
               }
            }
         } while(true);
      }
   }

   @Override
   public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
      int i;
      if (this.type != null) {
         output.writeInt32(1, this.type);
      }

      if (this.slots != null && this.slots.length > 0) {
         for(i = 0; i < this.slots.length; ++i) {
            if (this.slots[i] != null) {
               output.writeMessage(2, this.slots[i]);
            }
         }
      }

      if (this.duration != null) {
         output.writeInt32(3, this.duration);
      }

      if (this.startTime != null) {
         output.writeFloat(4, this.startTime);
      }

      if (this.endTime != null) {
         output.writeFloat(5, this.endTime);
      }

      if (this.volume != null) {
         output.writeFloat(6, this.volume);
      }

      if (this.metadata != null) {
         output.writeMessage(7, this.metadata);
      }

      if (this.sources != null && this.sources.length > 0) {
         for(i = 0; i < this.sources.length; ++i) {
            if (this.sources[i] != null) {
               output.writeMessage(8, this.sources[i]);
            }
         }
      }

      if (this.tracks != null && this.tracks.length > 0) {
         for(i = 0; i < this.tracks.length; ++i) {
            if (this.tracks[i] != null) {
               output.writeMessage(9, this.tracks[i]);
            }
         }
      }

      if (this.events != null && this.events.length > 0) {
         for(i = 0; i < this.events.length; ++i) {
            if (this.events[i] != null) {
               output.writeMessage(10, this.events[i]);
            }
         }
      }

      if (this.banners != null && this.banners.length > 0) {
         for(i = 0; i < this.banners.length; ++i) {
            if (this.banners[i] != null) {
               output.writeMessage(11, this.banners[i]);
            }
         }
      }

      if (this.frames != null && this.frames.length > 0) {
         for(i = 0; i < this.frames.length; ++i) {
            if (this.frames[i] != null) {
               output.writeMessage(12, this.frames[i]);
            }
         }
      }

      if (this.regions != null && this.regions.length > 0) {
         for(i = 0; i < this.regions.length; ++i) {
            if (this.regions[i] != null) {
               output.writeMessage(13, this.regions[i]);
            }
         }
      }

      if (this.priority != null) {
         output.writeInt32(14, this.priority);
      }

      // Each float is written with its own tag rather than packed, although mergeFrom accepts both
      // forms.
      if (this.xPositions != null && this.xPositions.length > 0) {
         for(i = 0; i < this.xPositions.length; ++i) {
            output.writeFloat(15, this.xPositions[i]);
         }
      }

      if (this.yPositions != null && this.yPositions.length > 0) {
         for(i = 0; i < this.yPositions.length; ++i) {
            output.writeFloat(16, this.yPositions[i]);
         }
      }

      if (this.widths != null && this.widths.length > 0) {
         for(i = 0; i < this.widths.length; ++i) {
            output.writeFloat(17, this.widths[i]);
         }
      }

      if (this.heights != null && this.heights.length > 0) {
         for(i = 0; i < this.heights.length; ++i) {
            output.writeFloat(18, this.heights[i]);
         }
      }

      if (this.scales != null && this.scales.length > 0) {
         for(i = 0; i < this.scales.length; ++i) {
            output.writeFloat(19, this.scales[i]);
         }
      }

      if (this.rotations != null && this.rotations.length > 0) {
         for(i = 0; i < this.rotations.length; ++i) {
            output.writeFloat(20, this.rotations[i]);
         }
      }

      if (this.opacity != null) {
         output.writeFloat(21, this.opacity);
      }

      if (this.speed != null) {
         output.writeFloat(22, this.speed);
      }

      if (this.width != null) {
         output.writeInt32(23, this.width);
      }

      if (this.offset != null) {
         output.writeInt32(24, this.offset);
      }

      // Non-null keyframes are written as field 25 after all the lower-numbered fields.
      if (this.keyframes != null && this.keyframes.length > 0) {
         for(i = 0; i < this.keyframes.length; ++i) {
            if (this.keyframes[i] != null) {
               output.writeMessage(25, this.keyframes[i]);
            }
         }
      }

      // Unknown fields kept from parsing are appended after all the known fields.
      super.writeTo(output);
   }
}
