/*
 * Holds a protobuf nano message of six fields, one of them a kind restricted to the range 1 to 31,
 * and converts it to and from the wire format. mergeFrom fills the public fields from tagged
 * input. writeTo and computeSerializedSize omit each field that equals its constructor default, so
 * those two methods have to test the same defaults in the same way. emptyArray lazily builds one
 * shared zero-length Option[] under the library's init lock.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Option extends MessageNano {

    public static volatile Option[] emptyArrayCache;
    public int tag;
    public int count;
    public int kind;

    /**
     * Double-checked: the unsynchronized first test avoids locking once the array exists, and the
     * second test inside the lock stops two threads from both building it.
     */
    public static Option[] emptyArray() {
        if (emptyArrayCache == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArrayCache == null) {
                    emptyArrayCache = new Option[0];
                }
            }
        }
        return emptyArrayCache;
    }

    public String description;

    public long size;

    public boolean enabled;

    /**
     * Each default set here is exactly the value writeTo skips, and a cachedSize of -1 marks the
     * size as not computed yet.
     */
    public Option() {
        this.tag = 250;
        this.kind = 1;
        this.description = "";
        this.count = 0;
        this.size = 0;
        this.enabled = false;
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
                // Only kinds 1 to 31 are accepted; any other number read, such as 0 or 40, is
                // dropped, and kind keeps its earlier value, which is 1 on a fresh object.
                int kind = x.readInt32();
                switch (kind) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                        this.kind = kind;
                        break;
                }
            } else if (tag == 26) {
                this.description = x.readString();
            } else if (tag == 32) {
                this.count = x.readInt32();
            } else if (tag == 40) {
                // Tag 40 is field 5 as a varint, and 48 is field 6 as a varint read as a boolean.
                this.size = x.readInt64();
            } else if (tag == 48) {
                this.enabled = x.readBool();
            } else if (!WireFormatNano.parseUnknownField(x, tag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano x) throws IOException {
        if (this.tag != 250) {
            x.writeInt32(1, this.tag);
        }
        if (this.kind != 1) {
            x.writeInt32(2, this.kind);
        }
        if (!this.description.equals("")) {
            x.writeString(3, this.description);
        }
        if (this.count != 0) {
            x.writeInt32(4, this.count);
        }
        if (this.size != 0) {
            x.writeInt64(5, this.size);
        }
        // A false flag is never written, so an absent flag and false read back the same.
        if (this.enabled) {
            x.writeBool(6, this.enabled);
        }
        super.writeTo(x);
    }

    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        if (this.tag != 250) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.tag);
        }
        if (this.kind != 1) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.kind);
        }
        if (!this.description.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.description);
        }
        if (this.count != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.count);
        }
        if (this.size != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(5, this.size);
        }
        // An enabled value of true adds 1 tag byte plus 1 value byte, 2 in all.
        return this.enabled ? serializedSize + CodedOutputByteBufferNano.computeBoolSize(6, this.enabled) : serializedSize;
    }
}
