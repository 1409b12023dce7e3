/*
 * Wraps a single optional int32 field, number 1 with default 12, in a protobuf nano message that
 * can be parsed from and written to the wire format.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Level extends MessageNano {

    public int tag;

    public Level() {
        this.tag = 12;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int fieldTag = input.readTag();
            if (fieldTag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint; every other tag is skipped, and reading stops at tag 0
            // or when a field cannot be skipped.
            if (fieldTag == 8) {
                this.tag = input.readInt32();
            } else if (!WireFormatNano.parseUnknownField(input, fieldTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Must skip the same default as computeSerializedSize, or the computed size won't match the
        // bytes written.
        if (this.tag != 12) {
            output.writeInt32(1, this.tag);
        }
        super.writeTo(output);
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // With a tag of 300 the field adds 1 tag byte plus 2 varint bytes, 3 in all.
        return this.tag != 12 ? CodedOutputByteBufferNano.computeInt32Size(1, this.tag) + size : size;
    }
}
