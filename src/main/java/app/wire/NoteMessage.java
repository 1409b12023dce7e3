/*
 * Carries an int32 code and a string label over the protobuf nano wire format, parsing tagged
 * fields in mergeFrom and writing only non-default ones, with computeSerializedSize sized to match
 * writeTo byte for byte.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class NoteMessage extends MessageNano {
    public int code;
    public String label = "";

    public NoteMessage() {
        // writeTo omits code when it is 22, so a reader that gets no field 1 keeps this default.
        this.code = 22;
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
                this.label = codedInput.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        int i = this.code;
        if (i != 22) {
            codedOutput.writeInt32(1, i);
        }
        // label must be non-null here and in computeSerializedSize, since both call equals on it.
        if (!this.label.equals("")) {
            codedOutput.writeString(2, this.label);
        }
        super.writeTo(codedOutput);
    }

    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        int i = this.code;
        if (i != 22) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        return !this.label.equals("") ? serializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.label) : serializedSize;
    }
}
