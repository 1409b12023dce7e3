/*
 * Carries a resolution message with an integer code, a width, a height and a name, and parses it
 * from and writes it to the protobuf nano wire format. Fields equal to their defaults (code 399,
 * zero sizes and an empty name) are left off the wire. computeSerializedSize must apply the same
 * checks as writeTo.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Resolution extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray; it is volatile so the double-checked
     * initialization below publishes it to other threads.
     */
    public static volatile Resolution[] cache;
    public int code;
    public int width = 0;
    public int height = 0;
    public String name = "";

    public Resolution() {
        this.code = 399;
        this.cachedSize = -1;
    }

    public static Resolution[] emptyArray() {
        if (cache == null) {
            // The second null check under the library-wide lock means only one array is created
            // even if several threads see null at once.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cache == null) {
                    cache = new Resolution[0];
                }
            }
        }
        return cache;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            // Tags 8, 16 and 24 are fields 1 to 3 as varints, and 34 is field 4 as a
            // length-delimited string.
            int tag = codedInput.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                this.code = codedInput.readInt32();
            } else if (tag == 16) {
                this.width = codedInput.readInt32();
            } else if (tag == 24) {
                this.height = codedInput.readInt32();
            } else if (tag == 34) {
                this.name = codedInput.readString();
            } else if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                // When parseUnknownField returns false, reading stops and the fields read so far
                // stay set.
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        int i = this.code;
        if (i != 399) {
            codedOutput.writeInt32(1, i);
        }
        int i2 = this.width;
        if (i2 != 0) {
            codedOutput.writeInt32(2, i2);
        }
        int i3 = this.height;
        if (i3 != 0) {
            codedOutput.writeInt32(3, i3);
        }
        if (!this.name.equals("")) {
            codedOutput.writeString(4, this.name);
        }
        super.writeTo(codedOutput);
    }

    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        int i = this.code;
        if (i != 399) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        int i2 = this.width;
        if (i2 != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i2);
        }
        int i3 = this.height;
        if (i3 != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(3, i3);
        }
        // The name adds its tag, a length prefix and its UTF-8 bytes, but only when it is
        // non-empty.
        return !this.name.equals("") ? serializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.name) : serializedSize;
    }
}
