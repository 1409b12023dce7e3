/*
 * Holds a protobuf nano message with an int32 field, three int64 fields and a string, and converts
 * it to and from the wire format. mergeFrom fills the public fields from tagged input. writeTo and
 * computeSerializedSize leave out each field equal to its constructor default, which is why they
 * must test the same defaults. emptyArray lazily hands out one shared zero-length Record2[].
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Record2 extends MessageNano {
    public int tag;
    public long totalCount;

    /**
     * This is volatile so the double-checked lock below hands other threads a fully built array.
     * The lock object is shared through InternalNano.LAZY_INIT_LOCK.
     */
    public static volatile Record2[] instances;
    public long startId;
    public long lastAccess;

    public static Record2[] emptyArray() {
        if (instances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (instances == null) {
                    instances = new Record2[0];
                }
            }
        }
        return instances;
    }
    public String label;

    /**
     * startId defaults to -1, not 0, so a startId of 0 is still written; the other defaults are 0
     * or empty.
     */
    public Record2() {
        this.tag = 351;
        this.lastAccess = 0;
        this.totalCount = 0;
        this.startId = -1;
        this.label = "";
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano x) throws IOException {
        while (true) {
            int tag = x.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.tag = x.readInt32();
            } else if (tag == 16) {
                this.startId = x.readInt64();
            } else if (tag != 26) {
                if (tag == 32) {
                    this.lastAccess = x.readInt64();
                } else if (tag == 40) {
                    this.totalCount = x.readInt64();
                } else if (!WireFormatNano.parseUnknownField(x, tag)) {
                    return this;
                }
            } else {
                this.label = x.readString();
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano x) throws IOException {
        if (this.tag != 351) {
            x.writeInt32(1, this.tag);
        }
        // A negative startId other than -1 costs ten varint bytes: a startId of -2 adds 1 tag byte
        // plus 10, that is 11.
        if (this.startId != -1) {
            x.writeInt64(2, this.startId);
        }
        if (!this.label.equals("")) {
            x.writeString(3, this.label);
        }
        if (this.lastAccess != 0) {
            x.writeInt64(4, this.lastAccess);
        }
        if (this.totalCount != 0) {
            x.writeInt64(5, this.totalCount);
        }
        super.writeTo(x);
    }

    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.tag != 351) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.tag);
        }
        if (this.startId != -1) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.startId);
        }
        // label must be non-null here and in writeTo, since equals is called on it.
        if (!this.label.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.label);
        }
        if (this.lastAccess != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.lastAccess);
        }
        return this.totalCount != 0 ? serializedSize + CodedOutputByteBufferNano.computeInt64Size(5, this.totalCount) : serializedSize;
    }
}
