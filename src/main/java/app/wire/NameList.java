/*
 * Holds one message with an int32 field 1 and two repeated string fields, 2 and 3, and converts it
 * to and from the protocol buffer wire format. mergeFrom appends each run of same-tag strings to
 * the existing array, so repeated merges concatenate lists rather than replacing them. writeTo
 * emits field 1 only when it differs from its default of 58 and skips null strings.
 * computeSerializedSize applies the same skips so the size it reports matches what writeTo emits.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class NameList extends MessageNano {

    /**
     * Defaults to 58 and is left off the wire while it holds 58, so an absent field 1 reads back
     * as 58.
     */
    public int field1Value;
    /**
     * Read from tag 18, which is field 2 with the length-delimited wire type.
     */
    public String[] names;
    /**
     * Read from tag 26, field 3 length-delimited; null entries are skipped on output.
     */
    public String[] labels;

    public NameList() {
        this.names = WireFormatNano.EMPTY_STRING_ARRAY;
        this.labels = WireFormatNano.EMPTY_STRING_ARRAY;
        this.field1Value = 58;
        // A negative cached size marks the serialized size as not yet computed.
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
                // The run length covers consecutive tag-18 entries; the input is left just after
                // the first tag, so each later string first needs its tag read.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 18);
                String[] existing = this.names;
                int i = existing == null ? 0 : existing.length;
                String[] merged = new String[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(existing, 0, merged, 0, i);
                }
                // Reading the next tag only between strings, never after the last, leaves the
                // outer readTag to see whatever field follows the run.
                while (i < merged.length - 1) {
                    merged[i] = codedInput.readString();
                    codedInput.readTag();
                    i++;
                }
                // Example: two existing names plus a run of three gives a five-slot array; slots 2
                // and 3 are read with a tag after each and slot 4 alone.
                merged[i] = codedInput.readString();
                this.names = merged;
            } else if (readTag == 26) {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 26);
                String[] existing = this.labels;
                int i = existing == null ? 0 : existing.length;
                String[] merged = new String[i + arrayLength];
                // Both branches read the strings the same way; they differ only in copying the old
                // entries first.
                if (i != 0) {
                    System.arraycopy(existing, 0, merged, 0, i);
                    while (i < merged.length - 1) {
                        merged[i] = codedInput.readString();
                        codedInput.readTag();
                        i++;
                    }
                    merged[i] = codedInput.readString();
                    this.labels = merged;
                } else {
                    while (i < merged.length - 1) {
                        merged[i] = codedInput.readString();
                        codedInput.readTag();
                        i++;
                    }
                    merged[i] = codedInput.readString();
                    this.labels = merged;
                }
            } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        if (this.field1Value != 58) {
            codedOutput.writeInt32(1, this.field1Value);
        }

        String[] names = this.names;
        if (names != null && names.length > 0) {
            int i = 0;
            while (true) {
                // The field is read again on each pass, so the local above serves only the null
                // and empty check.
                String[] currentNames = this.names;
                if (i >= currentNames.length) {
                    break;
                }
                String element = currentNames[i];
                if (element != null) {
                    // Field 2 as a string produces tag 18, the tag mergeFrom reads names from.
                    codedOutput.writeString(2, element);
                }
                i++;
            }
        }

        String[] labels = this.labels;
        if (labels != null && labels.length > 0) {
            int i = 0;
            while (true) {
                String[] currentLabels = this.labels;
                if (i >= currentLabels.length) {
                    break;
                }
                String element = currentLabels[i];
                if (element != null) {
                    codedOutput.writeString(3, element);
                }
                i++;
            }
        }

        // The base class writes last, after every field of this message.
        super.writeTo(codedOutput);
    }

    @Override
    public final int computeSerializedSize() {
        // Starts from the base class size so its bytes are part of the total.
        int serializedSize = super.computeSerializedSize();
        if (this.field1Value != 58) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.field1Value);
        }

        String[] names = this.names;
        if (names != null && names.length > 0) {
            int i = 0;
            int count = 0;
            int dataSize = 0;
            while (true) {
                String[] currentNames = this.names;
                if (i >= currentNames.length) {
                    break;
                }
                String element = currentNames[i];
                if (element != null) {
                    count++;
                    // Adds each string's length prefix and bytes without a tag; the tag byte is
                    // counted separately by count.
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i++;
            }
            // one tag byte per non-null entry
            serializedSize = serializedSize + dataSize + count;
        }

        String[] labels = this.labels;
        if (labels != null && labels.length > 0) {
            int i = 0;
            int count = 0;
            int dataSize = 0;
            while (true) {
                String[] currentLabels = this.labels;
                if (i >= currentLabels.length) {
                    break;
                }
                String element = currentLabels[i];
                if (element != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i++;
            }
            // Same rule as names: tag 26 fits in one byte, so each non-null label adds exactly
            // one.
            serializedSize = serializedSize + dataSize + count;
        }
        return serializedSize;
    }
}
