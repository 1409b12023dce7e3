package app.wire;

/**
 * Message with omit-if-default encoding. A field equal to its constructor default is never
 * written, so the defaults here must match the checks in writeTo.
 */
public final class TextMessage extends AbstractMessage {
    public String text = "";

    public TextMessage() {
        this.code = 21;
        this.memoizedSize = -1;
    }

    @Override // app.wire.AbstractMessage
    public final AbstractMessage mergeFrom(CodedInput codedInput) {
        while (true) {
            // A tag is the field number shifted left 3 plus the wire type. 8 is field 1 as a
            // varint, and 18 is field 2 length-delimited. Zero ends the input.
            int readTag = codedInput.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.code = codedInput.readInt32();
            } else if (readTag == 18) {
                this.text = codedInput.readString();
            } else if (!WireHelper.skipField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override // app.wire.AbstractMessage
    public final void writeTo(CodedOutput codedOutput) {
        int i = this.code;
        if (i != 21) {
            codedOutput.writeInt32(1, i);
        }
        if (!this.text.equals("")) {
            codedOutput.writeString(2, this.text);
        }
        super.writeTo(codedOutput);
    }

    @Override // app.wire.AbstractMessage
    public final int getSerializedSize() {
        int serializedSize = super.getSerializedSize();
        int i = this.code;
        if (i != 21) {
            serializedSize += CodedOutput.computeInt32Size(1, i);
        }
        return !this.text.equals("") ? serializedSize + CodedOutput.computeStringSize(2, this.text) : serializedSize;
    }
}
