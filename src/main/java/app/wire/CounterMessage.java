package app.wire;

/**
 * Code is sent only when it is not 280, and size and count only when nonzero. A reader that sees
 * no field gets the constructor default back.
 */
public final class CounterMessage extends AbstractMessage {
    public int count = 0;
    public int size = 0;

    public CounterMessage() {
        this.code = 280;
        this.memoizedSize = -1;
    }

    @Override // app.wire.AbstractMessage
    public final AbstractMessage mergeFrom(CodedInput codedInput) {
        while (true) {
            int readTag = codedInput.readTag();
            if (readTag == 0) {
                return this;
            }
            // 8, 16 and 24 are fields 1, 2 and 3 as varints. A field seen twice is overwritten, so
            // the last value wins.
            if (readTag == 8) {
                this.code = codedInput.readInt32();
            } else if (readTag == 16) {
                this.size = codedInput.readInt32();
            } else if (readTag == 24) {
                this.count = codedInput.readInt32();
            } else if (!WireHelper.skipField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override // app.wire.AbstractMessage
    public final void writeTo(CodedOutput codedOutput) {
        int i = this.code;
        if (i != 280) {
            codedOutput.writeInt32(1, i);
        }
        int i2 = this.size;
        if (i2 != 0) {
            codedOutput.writeInt32(2, i2);
        }
        int i3 = this.count;
        if (i3 != 0) {
            codedOutput.writeInt32(3, i3);
        }
        super.writeTo(codedOutput);
    }

    @Override // app.wire.AbstractMessage
    public final int getSerializedSize() {
        // This must test the same fields under the same conditions as writeTo. Otherwise the
        // computed size and the bytes written disagree.
        int serializedSize = super.getSerializedSize();
        int i = this.code;
        if (i != 280) {
            serializedSize += CodedOutput.computeInt32Size(1, i);
        }
        int i2 = this.size;
        if (i2 != 0) {
            serializedSize += CodedOutput.computeInt32Size(2, i2);
        }
        int i3 = this.count;
        return i3 != 0 ? serializedSize + CodedOutput.computeInt32Size(3, i3) : serializedSize;
    }
}
