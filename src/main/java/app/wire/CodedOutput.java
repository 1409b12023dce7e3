package app.wire;

import java.nio.charset.StandardCharsets;

/** Writes protobuf wire data into a byte array sized by the message's getSerializedSize. */
public final class CodedOutput {

    private static final int VARINT = 0;
    private static final int LENGTH_DELIMITED = 2;

    private final byte[] buffer;
    private int position;

    public CodedOutput(byte[] buffer) {
        this.buffer = buffer;
    }

    public void writeInt32(int field, int value) {
        writeInt64(field, value);
    }

    public void writeInt64(int field, long value) {
        writeRawVarint(field << 3 | VARINT);
        writeRawVarint(value);
    }

    public void writeBool(int field, boolean value) {
        writeInt64(field, value ? 1 : 0);
    }

    public void writeString(int field, String value) {
        writeBytes(field, value.getBytes(StandardCharsets.UTF_8));
    }

    public void writeBytes(int field, byte[] value) {
        writeRawVarint(field << 3 | LENGTH_DELIMITED);
        writeRawVarint(value.length);
        System.arraycopy(value, 0, buffer, position, value.length);
        position += value.length;
    }

    public void writeMessage(int field, MessageBase message) {
        writeRawVarint(field << 3 | LENGTH_DELIMITED);
        writeRawVarint(message.getSerializedSize());
        message.writeTo(this);
    }

    private void writeRawVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            buffer[position++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer[position++] = (byte) value;
    }

    private static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    private static int tagSize(int field) {
        return varintSize(field << 3);
    }

    public static int computeInt32Size(int field, int value) {
        return tagSize(field) + computeInt32SizeNoTag(value);
    }

    public static int computeInt64Size(int field, long value) {
        return tagSize(field) + computeInt64SizeNoTag(value);
    }

    public static int computeBoolSize(int field, boolean value) {
        return tagSize(field) + 1;
    }

    public static int computeStringSize(int field, String value) {
        return tagSize(field) + computeStringSizeNoTag(value);
    }

    public static int computeBytesSize(int field, byte[] value) {
        return tagSize(field) + varintSize(value.length) + value.length;
    }

    public static int computeMessageSize(int field, MessageBase message) {
        int size = message.getSerializedSize();
        return tagSize(field) + varintSize(size) + size;
    }

    /** 10 bytes for a negative value, which is sign-extended on the wire. */
    public static int computeInt32SizeNoTag(int value) {
        return varintSize(value);
    }

    public static int computeInt64SizeNoTag(long value) {
        return varintSize(value);
    }

    public static int computeStringSizeNoTag(String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return varintSize(length) + length;
    }
}
