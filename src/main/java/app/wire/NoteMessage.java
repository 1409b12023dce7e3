package app.wire;

/**
 * Same layout as TextMessage, with a default code of 22. An empty label is never written and reads
 * back as "".
 */
public final class NoteMessage extends AbstractMessage {
    public String label = "";

    public NoteMessage() {
        this.code = 22;
        this.memoizedSize = -1;
    }

    @Override // app.wire.AbstractMessage
    public final AbstractMessage mergeFrom(CodedInput codedInput) {
        while (true) {
            int readTag = codedInput.readTag();
            if (readTag == 0) {
                return this;
            }
            // 8 is field 1 as a varint and 18 is field 2 length-delimited. Any other tag is
            // skipped, and a false skip result ends the parse.
            if (readTag == 8) {
                this.code = codedInput.readInt32();
            } else if (readTag == 18) {
                this.label = codedInput.readString();
            } else if (!WireHelper.skipField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override // app.wire.AbstractMessage
    public final void writeTo(CodedOutput codedOutput) {
        int i = this.code;
        if (i != 22) {
            codedOutput.writeInt32(1, i);
        }
        if (!this.label.equals("")) {
            codedOutput.writeString(2, this.label);
        }
        super.writeTo(codedOutput);
    }

    @Override // app.wire.AbstractMessage
    public final int getSerializedSize() {
        int serializedSize = super.getSerializedSize();
        int i = this.code;
        if (i != 22) {
            serializedSize += CodedOutput.computeInt32Size(1, i);
        }
        return !this.label.equals("") ? serializedSize + CodedOutput.computeStringSize(2, this.label) : serializedSize;
    }
}
