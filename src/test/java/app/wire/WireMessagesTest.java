/*
 * Plain JUnit tests of the nano protobuf message classes at the byte level. Each test builds
 * messages, serializes them with MessageNano.toByteArray and compares the output with hand-written
 * wire bytes. It then parses bytes back through decode and checks the fields. Together the tests
 * cover nested length-prefixed messages, the omission of default values, packed and unpacked
 * repeated fields, the dropping of unrecognized enum values, and the skipping of unknown fields.
 */
package app.wire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import java.io.IOException;
import org.junit.Test;

public class WireMessagesTest {

    /**
     * Lets tests write byte values above 127, such as 0xAC, as int literals; the cast keeps only
     * the low eight bits.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /**
     * mergeFrom merges into the instance it is given, so callers pass a freshly constructed
     * message to get a clean parse; the same object is returned for chaining.
     */
    private static <T extends MessageNano> T decode(T message, byte[] data) throws IOException {
        message.mergeFrom(CodedInputByteBufferNano.newInstance(data));
        return message;
    }

    @Test
    public void nestedMessageIsLengthPrefixedAndRoundTrips() throws Exception {
        Stats stats = new Stats();
        stats.startTime = 300;
        stats.count = -1;
        UserInfo user = new UserInfo();
        user.name = "ab";
        user.tags = new String[] {"x", "y"};
        user.items = new Stats[] {stats};
        // 0x12 is field 2 length-delimited ("ab"), and 0x52 is field 10, written once per tag.
        // 0x5A is field 11 holding 14 bytes of nested Stats. Inside it, 0x10 is field 2 with 300
        // encoded as 0xAC 0x02, and 0x18 is field 3 with -1 sign-extended to a ten-byte varint.
        // The total is 1+2+1+10 = 14.
        byte[] expected = bytes(0x12, 2, 'a', 'b', 0x52, 1, 'x', 0x52, 1, 'y',
                0x5A, 14, 0x10, 0xAC, 0x02, 0x18, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01);
        assertArrayEquals(expected, MessageNano.toByteArray(user));

        UserInfo back = decode(new UserInfo(), expected);
        assertEquals("ab", back.name);
        assertArrayEquals(new String[] {"x", "y"}, back.tags);
        assertEquals(1, back.items.length);
        assertEquals(300, back.items[0].startTime);
        assertEquals(-1, back.items[0].count);
        // Re-encoding the parsed copy gives identical bytes, so decoding loses nothing.
        assertArrayEquals(expected, MessageNano.toByteArray(back));
    }

    @Test
    public void eachFamilyLeavesDefaultsUnwrittenAndRoundTripsFieldOne() throws Exception {
        IntMessageA a = new IntMessageA();
        a.value = 5;
        Level level = new Level();
        level.tag = 5;
        UserInfoOptions options = new UserInfoOptions();
        options.version = 5;
        NoteMessage note = new NoteMessage();
        note.code = 5;
        Config config = new Config();
        config.__code = 5;
        Stats stats = new Stats();
        stats.field1Value = 5;
        Preamble preamble = new Preamble();
        preamble.version = 5;
        // Each class has a varint at field 1, so the value 5 encodes as tag 8 (1<<3|0) followed by
        // 5. A fresh instance encodes to zero bytes because fields left at their default are not
        // written.
        for (MessageNano message : new MessageNano[] {a, level, options, note, config, stats, preamble}) {
            // Relies on every listed class having a public no-argument constructor.
            MessageNano fresh = message.getClass().getConstructor().newInstance();
            assertEquals(0, MessageNano.toByteArray(fresh).length);
            assertArrayEquals(bytes(8, 5), MessageNano.toByteArray(message));
            assertArrayEquals(bytes(8, 5), MessageNano.toByteArray(decode(fresh, bytes(8, 5))));
        }
    }

    @Test
    public void repeatedFieldsReadPackedOrUnpackedAndDropUnknownEnumValues() throws Exception {
        Codes codes = new Codes();
        codes.codes = new int[] {2, 4};
        // codes is field 2 and is written unpacked, with one 0x10 tag per element.
        assertArrayEquals(bytes(0x10, 2, 0x10, 4), MessageNano.toByteArray(codes));
        // The 9 is dropped while 2 and 4 are kept, and the order of the kept values is preserved.
        assertArrayEquals(new int[] {2, 4}, decode(new Codes(), bytes(0x10, 2, 0x10, 9, 0x10, 4)).codes);
        // 0x12 is field 2 length-delimited: a packed run of three bytes, 2, 9 and 4, filtered the
        // same way as the unpacked form.
        assertArrayEquals(new int[] {2, 4}, decode(new Codes(), bytes(0x12, 3, 2, 9, 4)).codes);
        // A packed run of unknown values appends nothing; what follows it is still read.
        Codes unknown = decode(new Codes(), bytes(0x12, 1, 9, 0x08, 7));
        assertEquals(0, unknown.codes.length);
        assertEquals(7, unknown.field1Value);

        Samples samples = new Samples();
        samples.values = new long[] {1, 300};
        // Samples writes field 3 unpacked (tag 0x18); 300 becomes 0xAC 0x02.
        byte[] unpacked = bytes(0x18, 1, 0x18, 0xAC, 0x02);
        assertArrayEquals(unpacked, MessageNano.toByteArray(samples));
        assertArrayEquals(new long[] {1, 300}, decode(new Samples(), unpacked).values);
        // 0x1A is field 3 packed: three bytes that decode to 1, then 0xAC 0x02 to 300.
        assertArrayEquals(new long[] {1, 300}, decode(new Samples(), bytes(0x1A, 3, 1, 0xAC, 0x02)).values);

        // The unrecognized 9 is ignored and mediaType keeps its initial value 1, while the
        // recognized 3 below is stored.
        assertEquals(1, decode(new StreamInfo(), bytes(0x10, 9)).mediaType);
        assertEquals(3, decode(new StreamInfo(), bytes(0x10, 3)).mediaType);
    }

    @Test
    public void unknownFieldsAreSkippedAndEndGroupStops() throws Exception {
        byte[] data = bytes(0x10, 0x96, 0x01,      // field 2 varint
                0x19, 1, 2, 3, 4, 5, 6, 7, 8,           // field 3 fixed64
                0x22, 2, 'h', 'i',                      // field 4 length-delimited
                0x2B, 0x08, 1, 0x2C,                    // field 5 group
                0x35, 1, 2, 3, 4,                       // field 6 fixed32
                0x08, 7);
        // 0x96 0x01 is 150. 0x2B and 0x2C are the start-group and end-group tags of field 5
        // (5<<3|3 and 5<<3|4), and 0x35 is field 6 fixed32 (6<<3|5). Each unknown field is skipped
        // by its wire type, and only field 1 is kept.
        IntMessageA message = decode(new IntMessageA(), data);
        assertEquals(7, message.value);
        // Skipped fields are not retained, so re-encoding emits only field 1.
        assertArrayEquals(bytes(8, 7), MessageNano.toByteArray(message));

        // 0x0C is the end-group tag of field 1 (1<<3|4). At the top level it stops parsing, so the
        // trailing 0x08 9 is never read and value stays 7.
        assertEquals(7, decode(new IntMessageA(), bytes(0x08, 7, 0x0C, 0x08, 9)).value);
        // The length prefix claims 5 bytes but only one follows, so the truncated input is
        // rejected.
        assertThrows(InvalidProtocolBufferNanoException.class, () -> decode(new IntMessageA(), bytes(0x22, 5, 'h')));
        // A nested message may not be ended by an end-group tag.
        assertThrows(InvalidProtocolBufferNanoException.class, () -> decode(new UserInfo(), bytes(0x5A, 1, 0x0C)));
    }
}
