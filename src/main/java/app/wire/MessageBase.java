package app.wire;

/**
 * Base of the protobuf messages: each subclass reads its fields in mergeFrom, writes those that
 * differ from their defaults in writeTo and adds their byte count to the size. Unknown fields are
 * skipped on read and not kept.
 */
public abstract class MessageBase {

    /** Field 1, under the name each message family reads it by. */
    public int value;
    public int tag;
    public int version;

    /** -1 until the size is computed. */
    public int memoizedSize;

    /** Merges the fields read from in until its end (or the end of the enclosing message). */
    public abstract MessageBase mergeFrom(CodedInput in);

    public void writeTo(CodedOutput out) {
    }

    /**
     * Bytes that writeTo writes. Subclasses add their fields here or in computeSize (or
     * AbstractMessage's computeSerializedSize), which all feed this one sum.
     */
    public int getSerializedSize() {
        return computeSize();
    }

    public int computeSize() {
        return 0;
    }

    public final byte[] toByteArray() {
        byte[] bytes = new byte[getSerializedSize()];
        writeTo(new CodedOutput(bytes));
        return bytes;
    }
}
