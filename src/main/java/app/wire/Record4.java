/*
 * Holds one message of seven singular fields (an int32, a nested message, three booleans, a byte
 * array and a string) and converts it to and from the protocol buffer wire format. mergeFrom
 * overwrites each scalar as its tag appears, but merges repeated occurrences of field 2 into one
 * nested instance. writeTo leaves out every field still at its default. computeSerializedSize adds
 * the same fields under the same conditions, so its total matches the bytes writeTo produces.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import java.util.Arrays;

public final class Record4 extends MessageNano {

    /**
     * Defaults to 208 and is written only when it differs, so an absent field 1 reads back as 208.
     */
    public int field1Value;
    public boolean verified;
    /**
     * Null until field 2 is read; while null it is not written at all.
     */
    public ChildMessage child;
    public boolean enabled;
    public String label;
    public boolean locked;
    /**
     * Starts as the shared empty array; an empty payload is not written.
     */
    public byte[] payload;

    public Record4() {
        this.enabled = false;
        this.payload = WireFormatNano.EMPTY_BYTES;
        this.label = "";
        this.verified = false;
        this.locked = false;
        this.child = null;
        this.field1Value = 208;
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
                this.field1Value = codedInput.readInt32();
            } else if (readTag == 18) {
                if (this.child == null) {
                    // An existing child is reused, so a second field-2 entry merges into the same
                    // object instead of replacing it.
                    this.child = new ChildMessage();
                }
                codedInput.readMessage(this.child);
            } else if (readTag == 24) {
                // Tags 24, 48 and 56 are fields 3, 6 and 7 with the varint wire type.
                this.enabled = codedInput.readBool();
            } else if (readTag == 34) {
                // Tags 34 and 42 are fields 4 and 5, length-delimited; a later occurrence replaces
                // the earlier value.
                this.payload = codedInput.readBytes();
            } else if (readTag == 42) {
                this.label = codedInput.readString();
            } else if (readTag == 48) {
                this.verified = codedInput.readBool();
            } else if (readTag == 56) {
                this.locked = codedInput.readBool();
            } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        if (this.field1Value != 208) {
            codedOutput.writeInt32(1, this.field1Value);
        }
        ChildMessage childMessage = this.child;
        if (childMessage != null) {
            codedOutput.writeMessage(2, childMessage);
        }
        boolean z = this.enabled;
        if (z) {
            codedOutput.writeBool(3, z);
        }
        byte[] bArr = this.payload;
        // Compares contents, not identity, so any zero-length array counts as the default and is
        // not written.
        if (!Arrays.equals(bArr, WireFormatNano.EMPTY_BYTES)) {
            codedOutput.writeBytes(4, bArr);
        }
        // An empty label is the default and is left off the wire.
        if (!this.label.equals("")) {
            codedOutput.writeString(5, this.label);
        }
        boolean z2 = this.verified;
        if (z2) {
            codedOutput.writeBool(6, z2);
        }
        boolean z3 = this.locked;
        if (z3) {
            codedOutput.writeBool(7, z3);
        }
        super.writeTo(codedOutput);
    }

    @Override
    public final int computeSerializedSize() {
        // Each field below adds its tagged size only under the same condition writeTo uses to
        // write it.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.field1Value != 208) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.field1Value);
        }
        ChildMessage childMessage = this.child;
        if (childMessage != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, childMessage);
        }
        boolean z = this.enabled;
        if (z) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(3, z);
        }
        byte[] bArr = this.payload;
        if (!Arrays.equals(bArr, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(4, bArr);
        }
        if (!this.label.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.label);
        }
        boolean z2 = this.verified;
        if (z2) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(6, z2);
        }
        boolean z3 = this.locked;
        if (z3) {
            // The last field's size is added and returned directly.
            return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(7, z3);
        }
        return computeSerializedSize;
    }
}
