/*
 * Holds three int32 fields, code, size and count, and converts them to and from the protobuf nano
 * wire format. mergeFrom reads tagged fields into the instance, writeTo emits each field that
 * differs from its default, and computeSerializedSize must give exactly the byte count writeTo
 * produces.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class CounterMessage extends MessageNano {
    public int code;
    public int count = 0;
    public int size = 0;

    public CounterMessage() {
        // 280 is also the value writeTo treats as default and skips, so it survives a round trip
        // without being sent; cachedSize -1 marks the size as not yet computed.
        this.code = 280;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.readTag();
            if (readTag == 0) {
                return this;
            }
            // Tag is field number times 8 plus wire type 0, so 8 is field 1, 16 field 2 and 24
            // field 3; a field repeated in the input ends with its last value.
            if (readTag == 8) {
                this.code = codedInput.readInt32();
            } else if (readTag == 16) {
                this.size = codedInput.readInt32();
            } else if (readTag == 24) {
                this.count = codedInput.readInt32();
            } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        int i = this.code;
        if (i != 280) {
            codedOutput.writeInt32(1, i);
        }
        // Field 2 carries size and field 3 carries count, the reverse of their declaration order.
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

    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        int i = this.code;
        if (i != 280) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        int i2 = this.size;
        if (i2 != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i2);
        }
        int i3 = this.count;
        return i3 != 0 ? serializedSize + CodedOutputByteBufferNano.computeInt32Size(3, i3) : serializedSize;
    }
}
