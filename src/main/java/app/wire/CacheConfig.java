/*
 * Holds a cache configuration message of eight scalar fields and converts it to and from the
 * protobuf nano wire format. mergeFrom reads tagged values into the public fields, and writeTo
 * emits only the fields that differ from their defaults. computeSerializedSize adds up exactly the
 * bytes writeTo would produce. The field numbers are 1 code, 2 level, 3 label, 4 description, 5
 * timestamp, 6 priority, 7 enabled and 8 expiresAt, and all three methods must use the same
 * numbers and default checks.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class CacheConfig extends MessageNano {
    /**
     * Set to 18 in the constructor rather than 0, and writeTo treats 18 as the unset value and
     * skips it.
     */
    public int code;
    public String description = "";
    public boolean enabled = false;
    public long timestamp = 0L;
    public int level = 0;
    public String label = "";
    public long expiresAt = 0L;
    /**
     * Defaults to 1, and mergeFrom accepts only 1 to 5, so a parsed message without field 6 keeps
     * priority 1.
     */
    public int priority = 1;

    public CacheConfig() {
        this.code = 18;
        // A cachedSize of -1 marks the serialized size as not yet computed, so the library calls
        // computeSerializedSize when the size is first needed.
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        // Each tag is the field number shifted left three bits plus the wire type. For example, 26
        // is field 3 with type 2 (length-delimited), so it reads the label string, and 40 is field
        // 5 with type 0 (varint), the timestamp. A tag of 0 ends the input.
        while (true) {
            int tag = codedInput.readTag();
            if (tag == 0) {
                break;
            }
            if (tag == 8) {
                this.code = codedInput.readInt32();
            } else if (tag != 16) {
                if (tag != 26) {
                    if (tag != 34) {
                        if (tag != 40) {
                            if (tag != 48) {
                                if (tag == 56) {
                                    this.enabled = codedInput.readBool();
                                } else if (tag == 64) {
                                    this.expiresAt = codedInput.readInt64();
                                } else if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                                    // Unknown tags are skipped. If parseUnknownField returns false,
                                    // parsing stops here and the fields already read stay set.
                                    break;
                                }
                            } else {
                                // values outside the known range 1..5 are ignored
                                int readInt32 = codedInput.readInt32();
                                // Example: a wire value of 7 is read and consumed but dropped, so
                                // priority keeps its previous value.
                                if (readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4 || readInt32 == 5) {
                                    this.priority = readInt32;
                                }
                            }
                        } else {
                            this.timestamp = codedInput.readInt64();
                        }
                    } else {
                        this.description = codedInput.readString();
                    }
                } else {
                    this.label = codedInput.readString();
                }
            } else {
                this.level = codedInput.readInt32();
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        int i = this.code;
        if (i != 18) {
            codedOutput.writeInt32(1, i);
        }
        int i2 = this.level;
        if (i2 != 0) {
            codedOutput.writeInt32(2, i2);
        }
        // Empty strings are the default and are not written, so a reader sees an empty label
        // either way.
        if (!this.label.equals("")) {
            codedOutput.writeString(3, this.label);
        }
        if (!this.description.equals("")) {
            codedOutput.writeString(4, this.description);
        }
        long j = this.timestamp;
        if (j != 0) {
            codedOutput.writeInt64(5, j);
        }
        int i3 = this.priority;
        if (i3 != 1) {
            codedOutput.writeInt32(6, i3);
        }
        boolean z = this.enabled;
        if (z) {
            codedOutput.writeBool(7, z);
        }
        long j2 = this.expiresAt;
        if (j2 != 0) {
            codedOutput.writeInt64(8, j2);
        }
        super.writeTo(codedOutput);
    }

    @Override
    public final int computeSerializedSize() {
        // Each conditional here must match the one in writeTo, or the cached size will disagree
        // with the bytes actually written.
        int serializedSize = super.computeSerializedSize();
        int i = this.code;
        if (i != 18) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        int i2 = this.level;
        if (i2 != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i2);
        }
        if (!this.label.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.label);
        }
        if (!this.description.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.description);
        }
        long j = this.timestamp;
        if (j != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(5, j);
        }
        int i3 = this.priority;
        if (i3 != 1) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(6, i3);
        }
        boolean z = this.enabled;
        if (z) {
            serializedSize += CodedOutputByteBufferNano.computeBoolSize(7, z);
        }
        long j2 = this.expiresAt;
        // An expiresAt of 0 adds nothing; any other value adds a one-byte tag plus its varint,
        // which is ten bytes for negative values.
        return j2 != 0 ? serializedSize + CodedOutputByteBufferNano.computeInt64Size(8, j2) : serializedSize;
    }
}
