/*
 * Wraps an int32 code and a string text for the protobuf nano wire format: mergeFrom reads fields
 * 1 and 2 by tag, and writeTo and computeSerializedSize each skip any field equal to its default
 * so they agree on length.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class TextMessage extends MessageNano {
    public int code;
    public String text = "";

    public TextMessage() {
        // 21 is the default writeTo leaves out, so a message parsed without field 1 still reports
        // 21.
        this.code = 21;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.code = codedInput.readInt32();
            } else if (readTag == 18) {
                this.text = codedInput.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        int i = this.code;
        if (i != 21) {
            codedOutput.writeInt32(1, i);
        }
        // text must be non-null, since this and computeSerializedSize call equals on it; empty
        // text is not sent.
        if (!this.text.equals("")) {
            codedOutput.writeString(2, this.text);
        }
        super.writeTo(codedOutput);
    }

    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        int i = this.code;
        if (i != 21) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return !this.text.equals("") ? serializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.text) : serializedSize;
    }
}
