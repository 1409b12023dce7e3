/*
 * Holds one message with an int32 field 1, a repeated int32 field 2 and a repeated string field 3,
 * and converts it to and from the protocol buffer wire format. mergeFrom reads tags until the
 * input ends and appends repeated values to what the arrays already hold, so merging two inputs
 * concatenates their lists. Field 2 is accepted both as one value per tag and packed, and in both
 * forms values outside 1 to 6 are dropped. writeTo emits field 2 one value per tag.
 * computeSerializedSize skips exactly the values writeTo skips, so the two always agree.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Codes extends MessageNano {

    /**
     * Defaults to 20, and writeTo and computeSerializedSize both leave it out while it still
     * equals 20, so a parsed message without field 1 reads back as 20 rather than 0.
     */
    public int field1Value;
    /**
     * Parsing only ever appends the values 1 to 6 here, but the field is public and callers can
     * store any int.
     */
    public int[] codes;
    /**
     * Null entries may appear when set directly; writeTo and computeSerializedSize both skip them.
     */
    public String[] texts;

    public Codes() {
        this.codes = WireFormatNano.EMPTY_INT_ARRAY;
        this.texts = WireFormatNano.EMPTY_STRING_ARRAY;
        this.field1Value = 20;
        // A negative cached size marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type, so 8 is field 1 varint, 16
            // field 2 varint, 18 field 2 length-delimited and 26 field 3 length-delimited; 0 means
            // the input is exhausted.
            int readTag = codedInput.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.field1Value = codedInput.readInt32();
            } else if (readTag == 16) {
                // Counts the run of consecutive tag-16 entries and leaves the input just after the
                // first tag, which is why every later value in the loop needs its own tag consumed
                // first.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 16);
                int[] keptValues = new int[arrayLength];
                int kept = 0;
                boolean anyKept = false;
                for (int i = 0; i < arrayLength; i++) {
                    // The first value's tag was already read by the outer loop; reading one here
                    // for the others keeps the stream aligned without reading past the run.
                    if (i != 0) {
                        codedInput.readTag();
                    }
                    int value = codedInput.readInt32();
                    // only known values 1..6 are kept
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            keptValues[kept] = value;
                            kept++;
                            anyKept = true;
                            break;
                    }
                }
                // When every value in the run is out of range, the existing array is left
                // untouched.
                if (anyKept) {
                    int[] existing = this.codes;
                    int oldLength = existing == null ? 0 : existing.length;
                    // Example: with no prior codes, tags 16 carrying 1, 9, 3 give arrayLength 3
                    // and kept 2, so the merge path builds [1, 3]; only when nothing was dropped
                    // is the scratch array adopted as is.
                    if (oldLength == 0 && kept == arrayLength) {
                        this.codes = keptValues;
                    } else {
                        int[] merged = new int[oldLength + kept];
                        if (oldLength != 0) {
                            System.arraycopy(existing, 0, merged, 0, oldLength);
                        }
                        System.arraycopy(keptValues, 0, merged, oldLength, kept);
                        this.codes = merged;
                    }
                }
            } else if (readTag == 18) {
                // packed encoding: count known values first, then rewind and read them
                int limit = codedInput.pushLimit(codedInput.readRawVarint32());
                // The first pass only counts, so its start is saved to replay the same bytes when
                // filling the array.
                int startPos = codedInput.getPosition();
                int count = 0;
                while (codedInput.getBytesUntilLimit() > 0) {
                    int value = codedInput.readInt32();
                    switch (value) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            count++;
                            break;
                    }
                }
                // With no values kept, the first pass has already read up to the limit, so popping
                // it resumes right after the packed block.
                if (count != 0) {
                    codedInput.rewindToPosition(startPos);
                    int[] existing = this.codes;
                    // Starting i at the old length makes the second pass append after the copied
                    // values; packed bytes 01 09 04 with two existing codes give count 2 and a
                    // four-slot array.
                    int i = existing == null ? 0 : existing.length;
                    int[] merged = new int[i + count];
                    if (i != 0) {
                        System.arraycopy(existing, 0, merged, 0, i);
                    }
                    while (codedInput.getBytesUntilLimit() > 0) {
                        int value = codedInput.readInt32();
                        switch (value) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                merged[i] = value;
                                i++;
                                break;
                        }
                    }
                    this.codes = merged;
                }
                // Restores the enclosing limit so the outer loop can read tags beyond the packed
                // block.
                codedInput.popLimit(limit);
            } else if (readTag == 26) {
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 26);
                String[] existing = this.texts;
                int i = existing == null ? 0 : existing.length;
                // Grows by the size of the whole run of tag-26 strings; strings are not filtered.
                String[] merged = new String[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(existing, 0, merged, 0, i);
                }
                // Every string but the last is followed by reading the next tag of the run; the
                // last is read alone, so the outer loop's readTag sees the next field's tag.
                while (i < merged.length - 1) {
                    merged[i] = codedInput.readString();
                    codedInput.readTag();
                    i++;
                }
                merged[i] = codedInput.readString();
                this.texts = merged;
            } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        if (this.field1Value != 20) {
            codedOutput.writeInt32(1, this.field1Value);
        }

        int[] codes = this.codes;
        if (codes != null && codes.length > 0) {
            int i = 0;
            while (true) {
                // Each pass re-reads the field, and the local copy above serves only the null and
                // empty check.
                int[] currentCodes = this.codes;
                if (i >= currentCodes.length) {
                    break;
                }
                // Each value gets its own field-2 tag, so reading this output back takes the
                // tag-16 path, not the packed one.
                codedOutput.writeInt32(2, currentCodes[i]);
                i++;
            }
        }

        String[] texts = this.texts;
        if (texts != null && texts.length > 0) {
            int i = 0;
            while (true) {
                String[] currentTexts = this.texts;
                if (i >= currentTexts.length) {
                    break;
                }
                String element = currentTexts[i];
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
        // Starts from the base class size so anything it counts is kept in the total.
        int serializedSize = super.computeSerializedSize();
        if (this.field1Value != 20) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.field1Value);
        }

        int[] codes = this.codes;
        if (codes != null && codes.length > 0) {
            int i = 0;
            int dataSize = 0;
            int[] currentCodes;
            while (true) {
                currentCodes = this.codes;
                if (i >= currentCodes.length) {
                    break;
                }
                // Each value's varint size without its tag; for instance a code of 3 adds one
                // byte, so [1, 3] gives dataSize 2 and a field total of 4.
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentCodes[i]);
                i++;
            }
            // one tag byte per element
            serializedSize = serializedSize + dataSize + currentCodes.length;
        }

        String[] texts = this.texts;
        if (texts != null && texts.length > 0) {
            int i = 0;
            int count = 0;
            int dataSize = 0;
            while (true) {
                String[] currentTexts = this.texts;
                if (i >= currentTexts.length) {
                    break;
                }
                String element = currentTexts[i];
                if (element != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i++;
            }
            // Only non-null strings are written, so only they add a tag byte, matching the skip in
            // writeTo.
            serializedSize = serializedSize + dataSize + count;
        }
        return serializedSize;
    }
}
