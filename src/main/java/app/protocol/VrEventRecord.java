/*
 * Holds one event record as a protobuf-nano message with thirty-three optional fields, numbered 1
 * to 33 and read and written in that order, and converts it to and from the binary wire format. A
 * field set to null, or an empty entries array, is absent and is neither counted nor written.
 * computeSerializedSize must measure exactly what writeTo emits, because the runtime uses the
 * measured size as the length prefix when the record is nested in another message. mergeFrom fills
 * the fields from a stream by tag and keeps any tag or enum value it does not recognise as unknown
 * field data. clone makes a deep copy of every nested message.
 */
package app.protocol;

import com.google.common.logging.nano.Vr;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Extending ExtendableMessageNano provides the unknown-field storage used by storeUnknownField in
 * mergeFrom and by the super calls in computeSerializedSize and writeTo.
 */
public final class VrEventRecord extends ExtendableMessageNano<VrEventRecord> implements Cloneable {
    /**
     * Every message-typed field here follows the same rule: null means absent, and mergeFrom
     * creates the instance on first sight and merges any later occurrence of the same tag into it.
     */
    public Header header = null;
    public AdDetail session = null;
    /**
     * Field 3 on the wire, read with readInt64 and written with writeInt64; it is boxed so that
     * null can mark it as absent, since 0 is still written.
     */
    public Long timestampMicros = null;
    /**
     * Field 4, a repeated message; the constructor sets it to the shared empty array, mergeFrom
     * appends to it, and null elements are skipped when sizing, writing and cloning.
     */
    public AdDetail[] entries;
    public MediaSession device = null;
    public NativeCallback appInfo = null;
    /**
     * Field 7, written as a length-delimited string; an empty string is still written because only
     * null is treated as absent.
     */
    public String label = null;
    /**
     * Field 8, an enum held as Integer; mergeFrom accepts only 0 to 6, 11 and 21 and sends any
     * other value to unknown field data.
     */
    public Integer bucket = null;
    public AdView2 screen = null;
    public WrapperMessage tracking = null;
    public RenderConfig sensor = null;
    public ControllerInfo controller = null;
    public ComposedResponse overlay = null;
    public PoseInfo pose = null;
    public RenderStats renderStats = null;
    public ItemListMessage frameTiming = null;
    public NativeAction input = null;
    public AudioInfo audio = null;
    public SettingsContainer network = null;
    public SessionInfo storage = null;
    public PermissionInfo permissions = null;
    public Vr.VREvent.SdkConfigurationParams sdkConfig = null;
    public BatteryInfo battery = null;
    public MemoryInfo memory = null;
    public ThermalInfo thermal = null;
    public ParentMessage location = null;
    public StringMessage camera = null;
    public DisplayInfo display = null;
    public LifecycleInfo lifecycle = null;
    /**
     * Field 30, an enum held as Integer; mergeFrom accepts only 0 to 4.
     */
    public Integer eventSource = null;
    public AdSignalBundle crash = null;
    public NumericFlagMessage diagnostics = null;
    public MediaConfig metadata = null;

    /**
     * Leaves a new record with every field absent, entries empty and the size cache unset.
     */
    public VrEventRecord() {
        // The zero-length array is created once and shared by all instances; the check is repeated
        // inside the lock so two threads racing here cannot each install their own array.
        if (AdDetail.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (AdDetail.emptyArray == null) {
                    AdDetail.emptyArray = new AdDetail[0];
                }
            }
        }
        // Sharing a zero-length array is harmless because it has no slots to change; mergeFrom
        // replaces it with a new array instead of writing into it.
        this.entries = AdDetail.emptyArray;
        this.device = null;
        this.appInfo = null;
        this.label = null;
        this.bucket = null;
        this.screen = null;
        this.tracking = null;
        this.sensor = null;
        this.controller = null;
        this.overlay = null;
        this.pose = null;
        this.renderStats = null;
        this.frameTiming = null;
        this.input = null;
        this.audio = null;
        this.network = null;
        this.storage = null;
        this.permissions = null;
        this.sdkConfig = null;
        this.battery = null;
        this.memory = null;
        this.thermal = null;
        this.location = null;
        this.camera = null;
        this.display = null;
        this.lifecycle = null;
        this.crash = null;
        this.metadata = null;
        // No unknown fields yet; storeUnknownField fills this in when mergeFrom meets tags it does
        // not handle.
        this.unknownFieldData = null;
        // -1 marks the cached size as not yet computed, so the runtime calls computeSerializedSize
        // the next time the size is needed.
        this.cachedSize = -1;
    }

    /**
     * Adds up the encoded length of every present field; each check here has to match the one in
     * writeTo, or the length prefix written for a nested copy of this record would disagree with
     * the bytes that follow it.
     */
    @Override
    public final int computeSerializedSize() {
        // The base class adds the length of any stored unknown fields, which writeTo writes last
        // through super.writeTo.
        int size = super.computeSerializedSize();
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
        }
        if (this.session != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.session);
        }
        // Field 3 is measured through a helper call that returns the new running total, not an
        // amount to add, so its result is assigned to size.
        if (this.timestampMicros != null) {
            size = com.mbridge.msdk.video.signal.communication.b.f(this.timestampMicros, 3, size);
        }
        // Each non-null element gets its own tag and length prefix, so with three elements field 4
        // adds three separate message sizes.
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                AdDetail element = this.entries[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.device != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.device);
        }
        if (this.appInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.appInfo);
        }
        // The string size counts its tag, its length prefix and the encoded bytes of the text.
        if (this.label != null) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.label);
        }
        // Like field 3, the helper returns the updated total; writeTo emits this field with
        // writeInt32, so the amount added here has to match that encoding.
        if (this.bucket != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(this.bucket, 8, size);
        }
        if (this.screen != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.screen);
        }
        if (this.tracking != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.tracking);
        }
        if (this.sensor != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.sensor);
        }
        if (this.controller != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(12, this.controller);
        }
        if (this.overlay != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, this.overlay);
        }
        if (this.pose != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(14, this.pose);
        }
        if (this.renderStats != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, this.renderStats);
        }
        if (this.frameTiming != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, this.frameTiming);
        }
        if (this.input != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(17, this.input);
        }
        if (this.audio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(18, this.audio);
        }
        if (this.network != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(19, this.network);
        }
        if (this.storage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, this.storage);
        }
        if (this.permissions != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(21, this.permissions);
        }
        if (this.sdkConfig != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(22, this.sdkConfig);
        }
        if (this.battery != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(23, this.battery);
        }
        if (this.memory != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(24, this.memory);
        }
        if (this.thermal != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(25, this.thermal);
        }
        if (this.location != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(26, this.location);
        }
        if (this.camera != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(27, this.camera);
        }
        if (this.display != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(28, this.display);
        }
        if (this.lifecycle != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(29, this.lifecycle);
        }
        // Measured the same way as field 8, and written with writeInt32 in writeTo.
        if (this.eventSource != null) {
            size = com.mbridge.msdk.video.signal.communication.b.e(this.eventSource, 30, size);
        }
        if (this.crash != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(31, this.crash);
        }
        if (this.diagnostics != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(32, this.diagnostics);
        }
        // The last field is folded into the return instead of a separate check; the result is the
        // same as adding it before returning.
        return this.metadata != null ? size + CodedOutputByteBufferNano.computeMessageSize(33, this.metadata) : size;
    }

    /**
     * Reads tags until the stream ends and fills the fields on top of whatever the record already
     * holds, so calling it twice merges two inputs instead of replacing the first.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            // Each tag is the field number shifted left by three, OR-ed with the wire type; for
            // example 10 is field 1 with wire type 2 (length-delimited), and 24 is field 3 with
            // wire type 0 (varint).
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                // Tag 0 means the input is used up; the break leaves the switch and reaches return
                // this.
                case 0:
                    break;
                case 10:
                    // The existing instance is kept, so a second occurrence of tag 10 merges its
                    // fields into the first instead of discarding it.
                    if (this.header == null) {
                        this.header = new Header();
                    }
                    codedInputByteBufferNano.readMessage(this.header);
                    continue;
                case 18:
                    if (this.session == null) {
                        this.session = new AdDetail();
                    }
                    codedInputByteBufferNano.readMessage(this.session);
                    continue;
                case 24:
                    this.timestampMicros = Long.valueOf(codedInputByteBufferNano.readInt64());
                    continue;
                case 34:
                    // Counts how many tag-34 fields follow in a row, starting at the current one,
                    // so the array can grow once instead of once per element; the stream position
                    // is left where it was.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                    int length = this.entries == null ? 0 : this.entries.length;
                    // For example, with 2 entries already held and 3 more in a row, the new array
                    // has 5 slots and the old 2 are copied to the front, so new entries are
                    // appended.
                    AdDetail[] newArray = new AdDetail[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.entries, 0, newArray, 0, length);
                    }
                    // Every element but the last consumes the following tag, which is known to be
                    // 34; the last one leaves the next tag for the outer readTag, so whatever
                    // field comes next is still handled.
                    while (length < newArray.length - 1) {
                        newArray[length] = new AdDetail();
                        codedInputByteBufferNano.readMessage(newArray[length]);
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    // Continuing the example, the loop fills slots 2 and 3, and this line fills
                    // slot 4.
                    newArray[length] = new AdDetail();
                    codedInputByteBufferNano.readMessage(newArray[length]);
                    this.entries = newArray;
                    continue;
                case 42:
                    if (this.device == null) {
                        this.device = new MediaSession();
                    }
                    codedInputByteBufferNano.readMessage(this.device);
                    continue;
                case 50:
                    if (this.appInfo == null) {
                        this.appInfo = new NativeCallback();
                    }
                    codedInputByteBufferNano.readMessage(this.appInfo);
                    continue;
                case 58:
                    // A later occurrence of tag 58 replaces the earlier string, because scalar
                    // fields are overwritten while message fields are merged.
                    this.label = codedInputByteBufferNano.readString();
                    continue;
                case 64:
                    // The start of the value is saved so it can be read again if the enum check
                    // fails.
                    int position = codedInputByteBufferNano.getPosition();
                    try {
                        int readInt32 = codedInputByteBufferNano.readInt32();
                        // The accepted values are 0 to 6 plus exactly 11 and 21; the single-value
                        // ranges test for equality with 11 and 21. For example, 7 is rejected and
                        // 11 is accepted.
                        if ((readInt32 >= 0 && readInt32 <= 6) || ((readInt32 >= 11 && readInt32 <= 11) || (readInt32 >= 21 && readInt32 <= 21))) {
                            this.bucket = Integer.valueOf(readInt32);
                            continue;
                        }
                        // Throwing here routes a rejected value into the same catch block used for
                        // a failed read, so both end in one place.
                        throw new IllegalArgumentException(new StringBuilder(38).append(readInt32).append(" is not a valid enum Bucket").toString());
                    } catch (IllegalArgumentException e) {
                        // Unknown enum values are kept as unknown fields
                        codedInputByteBufferNano.rewindToPosition(position);
                        // Rewinding first lets storeUnknownField capture the whole varint, so an
                        // unaccepted value is kept as unknown data and is written back by writeTo.
                        storeUnknownField(codedInputByteBufferNano, readTag);
                        continue;
                    }
                case 74:
                    if (this.screen == null) {
                        this.screen = new AdView2();
                    }
                    codedInputByteBufferNano.readMessage(this.screen);
                    continue;
                case 82:
                    if (this.tracking == null) {
                        this.tracking = new WrapperMessage();
                    }
                    codedInputByteBufferNano.readMessage(this.tracking);
                    continue;
                case 90:
                    if (this.sensor == null) {
                        this.sensor = new RenderConfig();
                    }
                    codedInputByteBufferNano.readMessage(this.sensor);
                    continue;
                case 98:
                    if (this.controller == null) {
                        this.controller = new ControllerInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.controller);
                    continue;
                case 106:
                    if (this.overlay == null) {
                        this.overlay = new ComposedResponse();
                    }
                    codedInputByteBufferNano.readMessage(this.overlay);
                    continue;
                case 114:
                    if (this.pose == null) {
                        this.pose = new PoseInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.pose);
                    continue;
                case 122:
                    if (this.renderStats == null) {
                        this.renderStats = new RenderStats();
                    }
                    codedInputByteBufferNano.readMessage(this.renderStats);
                    continue;
                case 130:
                    if (this.frameTiming == null) {
                        this.frameTiming = new ItemListMessage();
                    }
                    codedInputByteBufferNano.readMessage(this.frameTiming);
                    continue;
                case 138:
                    if (this.input == null) {
                        this.input = new NativeAction();
                    }
                    codedInputByteBufferNano.readMessage(this.input);
                    continue;
                case 146:
                    if (this.audio == null) {
                        this.audio = new AudioInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.audio);
                    continue;
                case 154:
                    if (this.network == null) {
                        this.network = new SettingsContainer();
                    }
                    codedInputByteBufferNano.readMessage(this.network);
                    continue;
                case 162:
                    if (this.storage == null) {
                        this.storage = new SessionInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.storage);
                    continue;
                case 170:
                    if (this.permissions == null) {
                        this.permissions = new PermissionInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.permissions);
                    continue;
                case 178:
                    if (this.sdkConfig == null) {
                        // Unlike the other fields, this one uses a message type from the Vr
                        // logging classes, but it is created and merged in the same way.
                        this.sdkConfig = new Vr.VREvent.SdkConfigurationParams();
                    }
                    codedInputByteBufferNano.readMessage(this.sdkConfig);
                    continue;
                case 186:
                    if (this.battery == null) {
                        this.battery = new BatteryInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.battery);
                    continue;
                case 194:
                    if (this.memory == null) {
                        this.memory = new MemoryInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.memory);
                    continue;
                case 202:
                    if (this.thermal == null) {
                        this.thermal = new ThermalInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.thermal);
                    continue;
                case 210:
                    if (this.location == null) {
                        this.location = new ParentMessage();
                    }
                    codedInputByteBufferNano.readMessage(this.location);
                    continue;
                case 218:
                    if (this.camera == null) {
                        this.camera = new StringMessage();
                    }
                    codedInputByteBufferNano.readMessage(this.camera);
                    continue;
                case 226:
                    if (this.display == null) {
                        this.display = new DisplayInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.display);
                    continue;
                case 234:
                    if (this.lifecycle == null) {
                        this.lifecycle = new LifecycleInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.lifecycle);
                    continue;
                case 240:
                    // Same pattern as tag 64: save the position, check the range 0 to 4, and on
                    // failure rewind and store the field as unknown data. For example, 5 or -1
                    // ends up in unknown data.
                    int position2 = codedInputByteBufferNano.getPosition();
                    try {
                        int readInt322 = codedInputByteBufferNano.readInt32();
                        if (readInt322 >= 0 && readInt322 <= 4) {
                            this.eventSource = Integer.valueOf(readInt322);
                            continue;
                        }
                        throw new IllegalArgumentException(new StringBuilder(43).append(readInt322).append(" is not a valid enum EventSource").toString());
                    } catch (IllegalArgumentException e) {
                        codedInputByteBufferNano.rewindToPosition(position2);
                        storeUnknownField(codedInputByteBufferNano, readTag);
                        continue;
                    }
                case 250:
                    if (this.crash == null) {
                        this.crash = new AdSignalBundle();
                    }
                    codedInputByteBufferNano.readMessage(this.crash);
                    continue;
                case 258:
                    if (this.diagnostics == null) {
                        this.diagnostics = new NumericFlagMessage();
                    }
                    codedInputByteBufferNano.readMessage(this.diagnostics);
                    continue;
                case 266:
                    if (this.metadata == null) {
                        this.metadata = new MediaConfig();
                    }
                    codedInputByteBufferNano.readMessage(this.metadata);
                    continue;
                default:
                    // storeUnknownField returns false for a tag that ends the current group; the
                    // break then returns this, ending the parse at that point.
                    if (storeUnknownField(codedInputByteBufferNano, readTag)) {
                        continue;
                    }
                    break;
            }
            return this;
        }
    }

    /**
     * Writes the present fields in ascending field-number order, using the same conditions
     * computeSerializedSize uses to measure them.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.header != null) {
            codedOutputByteBufferNano.writeMessage(1, this.header);
        }
        if (this.session != null) {
            codedOutputByteBufferNano.writeMessage(2, this.session);
        }
        if (this.timestampMicros != null) {
            // The Long is unboxed here; null was already excluded by the check above.
            codedOutputByteBufferNano.writeInt64(3, this.timestampMicros.longValue());
        }
        // Each non-null element is written as its own tag-4 field, which mergeFrom reads back as
        // consecutive elements.
        if (this.entries != null && this.entries.length > 0) {
            for (int i = 0; i < this.entries.length; i++) {
                AdDetail element = this.entries[i];
                if (element != null) {
                    codedOutputByteBufferNano.writeMessage(4, element);
                }
            }
        }
        if (this.device != null) {
            codedOutputByteBufferNano.writeMessage(5, this.device);
        }
        if (this.appInfo != null) {
            codedOutputByteBufferNano.writeMessage(6, this.appInfo);
        }
        if (this.label != null) {
            codedOutputByteBufferNano.writeString(7, this.label);
        }
        if (this.bucket != null) {
            // The enum value is written exactly as it is held; values that mergeFrom rejected live
            // in unknown data instead of here.
            codedOutputByteBufferNano.writeInt32(8, this.bucket.intValue());
        }
        if (this.screen != null) {
            codedOutputByteBufferNano.writeMessage(9, this.screen);
        }
        if (this.tracking != null) {
            codedOutputByteBufferNano.writeMessage(10, this.tracking);
        }
        if (this.sensor != null) {
            codedOutputByteBufferNano.writeMessage(11, this.sensor);
        }
        if (this.controller != null) {
            codedOutputByteBufferNano.writeMessage(12, this.controller);
        }
        if (this.overlay != null) {
            codedOutputByteBufferNano.writeMessage(13, this.overlay);
        }
        if (this.pose != null) {
            codedOutputByteBufferNano.writeMessage(14, this.pose);
        }
        if (this.renderStats != null) {
            codedOutputByteBufferNano.writeMessage(15, this.renderStats);
        }
        if (this.frameTiming != null) {
            codedOutputByteBufferNano.writeMessage(16, this.frameTiming);
        }
        if (this.input != null) {
            codedOutputByteBufferNano.writeMessage(17, this.input);
        }
        if (this.audio != null) {
            codedOutputByteBufferNano.writeMessage(18, this.audio);
        }
        if (this.network != null) {
            codedOutputByteBufferNano.writeMessage(19, this.network);
        }
        if (this.storage != null) {
            codedOutputByteBufferNano.writeMessage(20, this.storage);
        }
        if (this.permissions != null) {
            codedOutputByteBufferNano.writeMessage(21, this.permissions);
        }
        if (this.sdkConfig != null) {
            codedOutputByteBufferNano.writeMessage(22, this.sdkConfig);
        }
        if (this.battery != null) {
            codedOutputByteBufferNano.writeMessage(23, this.battery);
        }
        if (this.memory != null) {
            codedOutputByteBufferNano.writeMessage(24, this.memory);
        }
        if (this.thermal != null) {
            codedOutputByteBufferNano.writeMessage(25, this.thermal);
        }
        if (this.location != null) {
            codedOutputByteBufferNano.writeMessage(26, this.location);
        }
        if (this.camera != null) {
            codedOutputByteBufferNano.writeMessage(27, this.camera);
        }
        if (this.display != null) {
            codedOutputByteBufferNano.writeMessage(28, this.display);
        }
        if (this.lifecycle != null) {
            codedOutputByteBufferNano.writeMessage(29, this.lifecycle);
        }
        if (this.eventSource != null) {
            codedOutputByteBufferNano.writeInt32(30, this.eventSource.intValue());
        }
        if (this.crash != null) {
            codedOutputByteBufferNano.writeMessage(31, this.crash);
        }
        if (this.diagnostics != null) {
            codedOutputByteBufferNano.writeMessage(32, this.diagnostics);
        }
        if (this.metadata != null) {
            codedOutputByteBufferNano.writeMessage(33, this.metadata);
        }
        // Unknown fields are written after every known one, so their bytes come out at the end of
        // the encoding.
        super.writeTo(codedOutputByteBufferNano);
    }

    /**
     * Makes a deep copy: every nested message is cloned, so changing the copy's sub-messages
     * leaves this record untouched.
     */
    @Override
    public final VrEventRecord clone() {
        try {
            // The base clone copies every field as it stands; Long, Integer and String values can
            // be shared because they cannot be changed.
            VrEventRecord cloned = super.clone();
            if (this.diagnostics != null) {
                cloned.diagnostics = this.diagnostics.clone();
            }
            if (this.header != null) {
                cloned.header = this.header.clone();
            }
            if (this.session != null) {
                cloned.session = this.session.clone();
            }
            // A null or empty entries array is left as the base clone copied it; otherwise a new
            // array of the same length is filled with clones, and null slots stay null.
            if (this.entries != null && this.entries.length > 0) {
                cloned.entries = new AdDetail[this.entries.length];
                for (int i = 0; i < this.entries.length; i++) {
                    if (this.entries[i] != null) {
                        cloned.entries[i] = this.entries[i].clone();
                    }
                }
            }
            if (this.device != null) {
                cloned.device = this.device.clone();
            }
            if (this.appInfo != null) {
                cloned.appInfo = this.appInfo.clone();
            }
            if (this.screen != null) {
                cloned.screen = this.screen.clone();
            }
            if (this.tracking != null) {
                cloned.tracking = this.tracking.clone();
            }
            if (this.sensor != null) {
                cloned.sensor = this.sensor.clone();
            }
            if (this.controller != null) {
                cloned.controller = this.controller.clone();
            }
            if (this.overlay != null) {
                cloned.overlay = this.overlay.clone();
            }
            if (this.pose != null) {
                cloned.pose = this.pose.clone();
            }
            if (this.renderStats != null) {
                cloned.renderStats = this.renderStats.clone();
            }
            if (this.frameTiming != null) {
                cloned.frameTiming = this.frameTiming.clone();
            }
            if (this.input != null) {
                cloned.input = this.input.clone();
            }
            if (this.audio != null) {
                cloned.audio = this.audio.clone();
            }
            if (this.network != null) {
                cloned.network = this.network.clone();
            }
            if (this.storage != null) {
                cloned.storage = this.storage.clone();
            }
            if (this.permissions != null) {
                cloned.permissions = this.permissions.clone();
            }
            if (this.sdkConfig != null) {
                cloned.sdkConfig = this.sdkConfig.clone();
            }
            if (this.battery != null) {
                cloned.battery = this.battery.clone();
            }
            if (this.memory != null) {
                cloned.memory = this.memory.clone();
            }
            if (this.thermal != null) {
                cloned.thermal = this.thermal.clone();
            }
            if (this.location != null) {
                cloned.location = this.location.clone();
            }
            if (this.camera != null) {
                cloned.camera = this.camera.clone();
            }
            if (this.display != null) {
                cloned.display = this.display.clone();
            }
            if (this.lifecycle != null) {
                cloned.lifecycle = this.lifecycle.clone();
            }
            if (this.crash != null) {
                cloned.crash = this.crash.clone();
            }
            if (this.metadata != null) {
                cloned.metadata = this.metadata.clone();
            }
            return cloned;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone is not expected to throw; if it ever
            // does, the error is rethrown as an AssertionError instead of being hidden.
            throw new AssertionError(e);
        }
    }
}
