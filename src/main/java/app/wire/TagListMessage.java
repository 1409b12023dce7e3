/*
 * Carries an int32 code, an int32 kind limited to 0..7 on input, and a repeated string field of
 * tags over the protobuf nano wire format. mergeFrom appends incoming tags to any already held,
 * writeTo emits one field-3 entry per non-null tag, and computeSerializedSize counts the same
 * non-null tags so its total equals writeTo's output.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class TagListMessage extends MessageNano {
    public int code;
    public int kind = 0;
    public String[] tags;

    public TagListMessage() {
        // Starts from the shared empty string array rather than null, though mergeFrom, writeTo
        // and computeSerializedSize all also handle a null tags.
        this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
        this.code = 241;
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
                this.code = codedInput.readInt32();
            } else if (readTag == 16) {
                int value = codedInput.readInt32();
                // values outside the known range 0..7 are ignored
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        this.kind = value;
                        break;
                    // An out-of-range value leaves kind as it was, 0 on a fresh instance.
                    default:
                        break;
                }
            } else if (readTag == 26) {
                // Counts this and the consecutive tag-26 entries that follow, then rewinds, so a
                // whole run is appended in one allocation. Example: 2 tags held and 3 arriving
                // give a merged array of 5; indexes 0 and 1 are copied, 2 and 3 each read a string
                // and then the next tag, and 4 reads the last string.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 26);
                String[] existing = this.tags;
                int i = existing == null ? 0 : existing.length;
                String[] merged = new String[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(existing, 0, merged, 0, i);
                }
                while (i < merged.length - 1) {
                    merged[i] = codedInput.readString();
                    // Consumes the tag of the next entry, known to be 26 from the count; the last
                    // string is read outside the loop so the outer loop reads whatever tag follows
                    // the run.
                    codedInput.readTag();
                    i++;
                }
                merged[i] = codedInput.readString();
                this.tags = merged;
            } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        int code = this.code;
        if (code != 241) {
            codedOutput.writeInt32(1, code);
        }
        int kind = this.kind;
        if (kind != 0) {
            codedOutput.writeInt32(2, kind);
        }
        String[] tags = this.tags;
        if (tags != null && tags.length > 0) {
            int i = 0;
            while (true) {
                String[] currentTags = this.tags;
                if (i >= currentTags.length) {
                    break;
                }
                String element = currentTags[i];
                // Null entries are skipped here and in computeSerializedSize, keeping the two in
                // step.
                if (element != null) {
                    codedOutput.writeString(3, element);
                }
                i++;
            }
        }
        super.writeTo(codedOutput);
    }

    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        int code = this.code;
        if (code != 241) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        int kind = this.kind;
        if (kind != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(2, kind);
        }
        String[] tags = this.tags;
        if (tags != null && tags.length > 0) {
            int i = 0;
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] currentTags = this.tags;
                if (i >= currentTags.length) {
                    break;
                }
                String element = currentTags[i];
                if (element != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i++;
            }
            // count adds one byte per tag for the key 26, which fits in a single varint byte;
            // dataSize already holds each string's length prefix and bytes.
            serializedSize = serializedSize + dataSize + count;
        }
        return serializedSize;
    }
}
