package app.wire;

/**
 * Holds only field 1, stored in tag. Its default is 12, which is never written.
 */
public final class Level extends MessageBase {

    public Level() {
        this.tag = 12;
        this.memoizedSize = -1;
    }

    @Override
    public final MessageBase mergeFrom(CodedInput input) {
        while (true) {
            int fieldTag = input.readTag();
            if (fieldTag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type: (1 << 3) | 0.
            if (fieldTag == 8) {
                this.tag = input.readInt32();
            } else if (!WireHelper.skipField(input, fieldTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutput output) {
        // Must skip the same default as getSerializedSize, or the computed size won't match the
        // bytes written.
        if (this.tag != 12) {
            output.writeInt32(1, this.tag);
        }
        super.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = super.getSerializedSize();
        return this.tag != 12 ? CodedOutput.computeInt32Size(1, this.tag) + size : size;
    }
}
