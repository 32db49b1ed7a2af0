/*
 * Round-trip tests for the protobuf-nano VrEventRecord and its nested messages, using MessageNano
 * to write and read and CodedOutputByteBufferNano to hand-write extra bytes. They check four
 * things. First, set fields survive a write and read, and unknown fields and a rejected enum
 * number are kept, so the output matches the input byte for byte. Second, negative numbers are
 * sized as the ten-byte varints that are written. Third, concatenated inputs append repeated
 * fields and merge nested messages. Fourth, a packed float run is read like separate floats.
 */
package app.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.common.logging.Vr;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class VrEventRecordTest {

    /** Bytes written by hand through the library's encoder. */
    private interface Fields {
        void write(CodedOutputByteBufferNano out) throws IOException;
    }

    /**
     * Encodes into a buffer of the given size, then trims it to the bytes written (size minus
     * spaceLeft). For example, size 32 with 6 bytes written returns 6 bytes, and fields needing
     * more than size bytes cannot be written.
     */
    private static byte[] bytes(int size, Fields fields) throws IOException {
        byte[] data = new byte[size];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(data);
        fields.write(out);
        return Arrays.copyOf(data, size - out.spaceLeft());
    }

    /**
     * Appends second after first. A protobuf parser reads concatenated encodings as one merged
     * message, which the round-trip and merge tests rely on.
     */
    private static byte[] concat(byte[] first, byte[] second) {
        byte[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    /** A nested message the app knows no field of, holding one string field as read. */
    private static AdDetail detail(String text) throws IOException {
        // The detail's content can only be checked through its written bytes, which is how the
        // merge test compares entries.
        return MessageNano.mergeFrom(new AdDetail(), bytes(32, out -> out.writeString(1, text)));
    }

    private static VrEventRecord record() throws IOException {
        VrEventRecord record = new VrEventRecord();
        // A nested message whose fields the app does not know keeps what it read.
        record.header = MessageNano.mergeFrom(new Header(), bytes(32, out -> out.writeString(1, "gvr")));
        // This value does not fit in 32 bits, so the 64-bit varint path is used.
        record.timestampMicros = 1234567890123L;
        record.entries = new AdDetail[] {new AdDetail(), new AdDetail()};
        record.device = new MediaSession();
        record.device.deviceInfo = new ShareEvent();
        // The enum values come from forNumber, and the decoded fields are later compared with
        // assertSame against the same forNumber results.
        record.device.deviceInfo.shareType = Vr.VREvent.Cyclops.Share.Type.forNumber(7);
        record.label = "pano";
        // 21 decodes as a bucket, unlike the 7 appended in the round-trip test.
        record.bucket = 21;
        record.screen = new AdView2();
        // A fraction and a negative value check that floats come back bit for bit.
        record.screen.xPositions = new float[] {0.25f, -3f};
        IntLongMessage keyframe = new IntLongMessage();
        keyframe.code = 4;
        keyframe.timestamp = 99L;
        record.screen.keyframes = new IntLongMessage[] {keyframe};
        record.tracking = new WrapperMessage();
        record.tracking.payload = new MediaTracks();
        record.tracking.payload.thirdTrack = new FloatTripleMessage();
        record.tracking.payload.thirdTrack.axisY = 1.5f;
        record.frameTiming = new ItemListMessage();
        KeyboardEvent key = new KeyboardEvent();
        key.eventType = 3001;
        key.text = "ok";
        record.frameTiming.items = new KeyboardEvent[] {key};
        record.crash = new AdSignalBundle();
        record.crash.networkInfo = new FileTransferMessage();
        record.crash.networkInfo.outcome = Vr.VREvent.Eva.FileTransfer.Outcome.forNumber(5);
        // 2^40 needs more than 32 bits, so totalBytes must be carried as a 64-bit value.
        record.crash.networkInfo.totalBytes = 1L << 40;
        record.metadata = new MediaConfig();
        record.metadata.streamSettings = new VideoEventMessage();
        record.metadata.streamSettings.sequence = 2;
        record.metadata.streamSettings.videoQuality = Vr.VREvent.Vr180Creator.VideoQuality.forNumber(3);
        return record;
    }

    @Test
    public void recordRoundTripsFieldsBytesUnknownFieldsAndRejectedEnum() throws IOException {
        byte[] written = MessageNano.toByteArray(record());
        // After the record: Bucket 7, which is no Bucket value, and field 99, which the record lacks.
        byte[] input = concat(written, bytes(32, out -> {
            // Field 8 written as varint 7, and field 99 written as a length-delimited string.
            out.writeInt32(8, 7);
            out.writeString(99, "kept");
        }));

        // The record and the extra fields are read as one input. Because 7 is rejected, the later
        // field 8 does not replace bucket 21.
        VrEventRecord decoded = MessageNano.mergeFrom(new VrEventRecord(), input);

        assertEquals(Integer.valueOf(21), decoded.bucket);
        // Writing the decoded record must reproduce the input exactly, including the rejected
        // field 8 and field 99 in their original position at the end.
        assertArrayEquals(input, MessageNano.toByteArray(decoded));
        // The header is compared by its bytes, because its content can only be reached through its
        // serialized form.
        assertArrayEquals(MessageNano.toByteArray(record().header), MessageNano.toByteArray(decoded.header));
        assertEquals(Long.valueOf(1234567890123L), decoded.timestampMicros);
        assertEquals(2, decoded.entries.length);
        assertSame(Vr.VREvent.Cyclops.Share.Type.forNumber(7), decoded.device.deviceInfo.shareType);
        assertEquals("pano", decoded.label);
        assertArrayEquals(new float[] {0.25f, -3f}, decoded.screen.xPositions, 0f);
        assertEquals(Integer.valueOf(4), decoded.screen.keyframes[0].code);
        assertEquals(Long.valueOf(99L), decoded.screen.keyframes[0].timestamp);
        assertEquals(Float.valueOf(1.5f), decoded.tracking.payload.thirdTrack.axisY);
        // Only thirdTrack was set, so primaryTrack stays null after reading.
        assertNull(decoded.tracking.payload.primaryTrack);
        assertEquals(Integer.valueOf(3001), decoded.frameTiming.items[0].eventType);
        assertEquals("ok", decoded.frameTiming.items[0].text);
        assertSame(Vr.VREvent.Eva.FileTransfer.Outcome.forNumber(5), decoded.crash.networkInfo.outcome);
        assertEquals(Long.valueOf(1L << 40), decoded.crash.networkInfo.totalBytes);
        assertEquals(Integer.valueOf(2), decoded.metadata.streamSettings.sequence);
        assertSame(Vr.VREvent.Vr180Creator.VideoQuality.forNumber(3), decoded.metadata.streamSettings.videoQuality);
    }

    @Test
    public void negativeNumbersAreSizedAsTheTenByteVarintsWritten() throws IOException {
        VrEventRecord record = new VrEventRecord();
        // A long of -1 is written as a ten-byte varint.
        record.timestampMicros = -1L;
        record.overlay = new ComposedResponse();
        // An int32 of -1 is sign-extended and also written as ten bytes, so the nested message's
        // length prefix must count ten bytes for it.
        record.overlay.sequence = -1;
        record.overlay.timestampMillis = -5L;
        record.eventSource = 3;

        byte[] written = MessageNano.toByteArray(record);
        VrEventRecord decoded = MessageNano.mergeFrom(new VrEventRecord(), written);

        // The predicted size must equal the number of bytes actually written, including the
        // ten-byte negative values.
        assertEquals(record.getSerializedSize(), written.length);
        assertEquals(Integer.valueOf(-1), decoded.overlay.sequence);
        assertEquals(Long.valueOf(-5L), decoded.overlay.timestampMillis);
        // Field 30 comes after the nested message, so it is read only if that message's length
        // prefix matched its bytes.
        assertEquals(Integer.valueOf(3), decoded.eventSource);
    }

    @Test
    public void laterInputAppendsRepeatedEntriesAndMergesNestedMessages() throws IOException {
        // Two records are written separately, concatenated, and then read as one merge of both.
        VrEventRecord first = new VrEventRecord();
        first.entries = new AdDetail[] {detail("a"), detail("b")};
        first.device = new MediaSession();
        first.device.deviceInfo = new ShareEvent();
        first.device.deviceInfo.shareType = Vr.VREvent.Cyclops.Share.Type.forNumber(2);
        first.label = "first";
        VrEventRecord second = new VrEventRecord();
        second.entries = new AdDetail[] {detail("c")};
        second.device = new MediaSession();
        second.device.deviceInfo = new ShareEvent();
        second.device.deviceInfo.urgent = true;
        second.label = "second";

        VrEventRecord decoded = MessageNano.mergeFrom(new VrEventRecord(),
                concat(MessageNano.toByteArray(first), MessageNano.toByteArray(second)));

        // Repeated entries are appended: two from the first record plus one from the second gives
        // three, in the order a, b, c.
        assertEquals(3, decoded.entries.length);
        // Each entry is compared by bytes with a fresh detail built from the same letter, taken by
        // substring(i, i + 1).
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(MessageNano.toByteArray(detail("abc".substring(i, i + 1))),
                    MessageNano.toByteArray(decoded.entries[i]));
        }
        // The nested deviceInfo is merged rather than replaced: the first input's shareType 2
        // stays, and the second input adds urgent.
        assertSame(Vr.VREvent.Cyclops.Share.Type.forNumber(2), decoded.device.deviceInfo.shareType);
        assertEquals(Boolean.TRUE, decoded.device.deviceInfo.urgent);
        // A singular string takes the later value.
        assertEquals("second", decoded.label);
    }

    @Test
    public void packedFloatsAreReadLikeSingleOnesAndWrittenSingly() throws IOException {
        AdView2 single = new AdView2();
        single.xPositions = new float[] {1f, 2.5f};
        // Field 15 as one packed run: tag, byte length, then the two floats.
        byte[] packed = bytes(16, out -> {
            out.writeTag(15, 2);
            // A length of 8 covers two 4-byte floats.
            out.writeRawVarint32(8);
            out.writeFloatNoTag(1f);
            out.writeFloatNoTag(2.5f);
        });

        // Reading the packed run must give the same array as setting the two floats directly.
        AdView2 decoded = MessageNano.mergeFrom(new AdView2(), packed);

        assertArrayEquals(single.xPositions, decoded.xPositions, 0f);
        // Writing the decoded message must match writing the directly set one, so the floats are
        // written one tag each rather than packed.
        assertArrayEquals(MessageNano.toByteArray(single), MessageNano.toByteArray(decoded));
    }
}
