package app.wire;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Reads protobuf wire data from a byte array. Malformed data throws IllegalStateException. */
public final class CodedInput {

    private final byte[] buffer;
    private int position;
    private int limit;
    private int lastTag;

    public CodedInput(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    /** The next tag, or 0 at the end of the data or of the current limit. */
    public int readTag() {
        if (position == limit) {
            return lastTag = 0;
        }
        lastTag = readRawVarint32();
        if (lastTag == 0) {
            throw new IllegalStateException("Invalid tag 0");
        }
        return lastTag;
    }

    int getLastTag() {
        return lastTag;
    }

    public int readInt32() {
        return readRawVarint32();
    }

    public long readInt64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if (b >= 0) {
                return result;
            }
        }
        throw new IllegalStateException("Malformed varint");
    }

    public boolean readBool() {
        return readInt64() != 0;
    }

    public String readString() {
        return new String(readBytes(), StandardCharsets.UTF_8);
    }

    public byte[] readBytes() {
        int size = readRawVarint32();
        skipRawBytes(size);
        return Arrays.copyOfRange(buffer, position - size, position);
    }

    /** Reads a length-prefixed message into message, merging into what it holds. */
    public void readMessage(MessageBase message) {
        int oldLimit = pushLimit(readRawVarint32());
        message.mergeFrom(this);
        if (lastTag != 0) {
            throw new IllegalStateException("Message ended by an end-group tag");
        }
        popLimit(oldLimit);
    }

    /** A varint truncated to 32 bits (a negative int32 arrives as 10 bytes). */
    public int readRawVarint32() {
        return (int) readInt64();
    }

    private byte readRawByte() {
        if (position == limit) {
            throw new IllegalStateException("Truncated message");
        }
        return buffer[position++];
    }

    void skipRawBytes(int size) {
        if (size < 0 || size > limit - position) {
            throw new IllegalStateException("Truncated message");
        }
        position += size;
    }

    /** Ends reading byteLimit bytes from here; returns the limit to hand back to popLimit. */
    public int pushLimit(int byteLimit) {
        if (byteLimit < 0 || byteLimit > limit - position) {
            throw new IllegalStateException("Truncated message");
        }
        int oldLimit = limit;
        limit = position + byteLimit;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        limit = oldLimit;
    }

    public int getBytesUntilLimit() {
        return limit - position;
    }

    public int getPosition() {
        return position;
    }

    /** Goes back to an earlier getPosition(). */
    public void rewind(int position) {
        this.position = position;
    }
}
