/*
 * Holds one message of four numeric fields, two int64 and two int32, and converts it to and from
 * the protocol buffer wire format. mergeFrom overwrites each field as its tag appears. writeTo
 * omits any field at its default: 588 for field 1 and zero for the rest. computeSerializedSize
 * uses the same conditions, so its total matches what writeTo emits. emptyArray hands out one
 * zero-length array shared by all callers.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Stats extends MessageNano {

    /**
     * Volatile so a thread that sees the field set also sees the fully built array.
     */
    public static volatile Stats[] _emptyArray;

    /**
     * Defaults to 588 and is written only when it differs, so an absent field 1 reads back as 588.
     */
    public int field1Value;
    public int count;
    public long endTime;
    public long startTime;

    public Stats() {
        this.startTime = 0L;
        this.count = 0;
        this.endTime = 0L;
        this.field1Value = 588;
        // A negative cached size marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    // lazily created shared empty array (double-checked locking)
    public static Stats[] emptyArray() {
        // The first check avoids taking the lock once the array exists; the second, under the
        // lock, stops two threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Stats[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.field1Value = codedInput.readInt32();
            } else if (readTag == 16) {
                // Tags 16 and 32 are fields 2 and 4 read as int64; tag 24 is field 3 read as
                // int32.
                this.startTime = codedInput.readInt64();
            } else if (readTag == 24) {
                this.count = codedInput.readInt32();
            } else if (readTag == 32) {
                this.endTime = codedInput.readInt64();
            } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        if (this.field1Value != 588) {
            codedOutput.writeInt32(1, this.field1Value);
        }
        long j = this.startTime;
        // A zero value is the default and is not written, so zero and absent read back the same.
        if (j != 0) {
            codedOutput.writeInt64(2, j);
        }
        int i = this.count;
        if (i != 0) {
            codedOutput.writeInt32(3, i);
        }
        long j2 = this.endTime;
        if (j2 != 0) {
            codedOutput.writeInt64(4, j2);
        }
        super.writeTo(codedOutput);
    }

    @Override
    public final int computeSerializedSize() {
        // Each field adds its tagged size only when writeTo would write it.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.field1Value != 588) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.field1Value);
        }
        long j = this.startTime;
        if (j != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, j);
        }
        int i = this.count;
        if (i != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, i);
        }
        long j2 = this.endTime;
        if (j2 != 0) {
            // The last field's size is added and returned directly.
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(4, j2);
        }
        return computeSerializedSize;
    }
}
