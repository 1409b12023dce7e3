package app.wire;

/** A MessageBase whose field 1 is held as code, __code or field1Value, sized by computeSerializedSize. */
public abstract class AbstractMessage extends MessageBase {

    public int code;
    public int __code;
    public int field1Value;

    @Override
    public abstract AbstractMessage mergeFrom(CodedInput in);

    @Override
    public int computeSize() {
        return computeSerializedSize();
    }

    public int computeSerializedSize() {
        return 0;
    }

    /** Debug hook for messages that carry a media type. */
    public void logMediaType(String message) {
    }
}
