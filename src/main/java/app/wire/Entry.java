/*
 * Holds one protobuf nano message of seven fields, five numbers and two strings, and converts it
 * to and from the protobuf wire format. mergeFrom reads tagged fields from a stream into the
 * public fields. writeTo and computeSerializedSize each skip any field still equal to its
 * constructor default, so both must keep the same default checks for the computed size to match
 * the bytes written. A shared empty array is built lazily for callers that need a zero-length
 * Entry[].
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Entry extends MessageNano {

    public static volatile Entry[] emptyArrayCache;
    public int tag;
    public String title;
    public int score;

    public static Entry[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Entry[0];
                }
            }
        }
        return emptyArrayCache;
    }
    public long timestamp;
    public int level;
    public int rank;
    public String name;

    /**
     * Each default set here is the value writeTo leaves out, and a cachedSize of -1 marks the size
     * as not yet computed.
     */
    public Entry() {
        this.tag = 249;
        this.score = -1;
        this.name = "";
        this.rank = 0;
        this.title = "";
        this.timestamp = 0;
        this.level = 0;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano x) throws IOException {
        while (true) {
            // Each tag packs the field number and wire type as (field << 3) | type, so 8 is field
            // 1 as a varint, 26 is field 3 length-delimited and 48 is field 6 as a varint; 0 means
            // end of input.
            int tag = x.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.tag = x.readInt32();
            } else if (tag == 16) {
                this.score = x.readInt32();
            } else if (tag == 26) {
                this.name = x.readString();
            } else if (tag == 32) {
                this.rank = x.readInt32();
            } else if (tag == 42) {
                this.title = x.readString();
            } else if (tag == 48) {
                this.timestamp = x.readInt64();
            } else if (tag == 56) {
                this.level = x.readInt32();
            } else if (!WireFormatNano.parseUnknownField(x, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano x) throws IOException {
        if (this.tag != 249) {
            x.writeInt32(1, this.tag);
        }
        // A value equal to the default is not written, so it reads back as the default. A negative
        // int32 costs ten varint bytes: a score of -2 adds 1 tag byte plus 10, that is 11.
        if (this.score != -1) {
            x.writeInt32(2, this.score);
        }
        if (!this.name.equals("")) {
            x.writeString(3, this.name);
        }
        if (this.rank != 0) {
            x.writeInt32(4, this.rank);
        }
        if (!this.title.equals("")) {
            x.writeString(5, this.title);
        }
        if (this.timestamp != 0) {
            x.writeInt64(6, this.timestamp);
        }
        if (this.level != 0) {
            x.writeInt32(7, this.level);
        }
        super.writeTo(x);
    }

    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.tag != 249) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.tag);
        }
        if (this.score != -1) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.score);
        }
        if (!this.name.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.name);
        }
        if (this.rank != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.rank);
        }
        if (!this.title.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.title);
        }
        if (this.timestamp != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(6, this.timestamp);
        }
        return this.level != 0 ? serializedSize + CodedOutputByteBufferNano.computeInt32Size(7, this.level) : serializedSize;
    }
}
