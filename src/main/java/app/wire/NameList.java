package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * Message with field 1 as an int and repeated strings in fields 2 (names) and 3 (labels). Parsed
 * strings are appended after what the arrays already hold, not put in their place.
 */
public final class NameList extends MessageNano {

    public int field1Value;
    public String[] names;
    public String[] labels;

    public NameList() {
        this.names = WireFormatNano.EMPTY_STRING_ARRAY;
        this.labels = WireFormatNano.EMPTY_STRING_ARRAY;
        // Default for field 1. writeTo and computeSerializedSize both leave field 1 out while it
        // equals 58, so all three places must use the same value.
        this.field1Value = 58;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.readTag();
            // Tag 0 marks the end of the input, so the merged message is returned.
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.field1Value = codedInput.readInt32();
            } else if (readTag == 18) {
                // This count is the number of field 2 entries read in this pass. The array grows
                // by that many and keeps the earlier names in front.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 18);
                String[] strArr = this.names;
                int strLen = strArr == null ? 0 : strArr.length;
                String[] newStr = new String[strLen + repeatedFieldArrayLength];
                if (strLen != 0) {
                    System.arraycopy(strArr, 0, newStr, 0, strLen);
                }
                // Each entry but the last is followed by a readTag that consumes the repeated
                // field 2 tag. The last one is read without it because the outer loop reads
                // whatever tag comes next.
                while (strLen < newStr.length - 1) {
                    newStr[strLen] = codedInput.readString();
                    codedInput.readTag();
                    strLen++;
                }
                newStr[strLen] = codedInput.readString();
                this.names = newStr;
            } else if (readTag == 26) {
                int repeatedFieldArrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 26);
                String[] strArr2 = this.labels;
                int strLen2 = strArr2 == null ? 0 : strArr2.length;
                // Uses the same appending read as names. Both branches read identically; only the
                // first has existing labels to copy in front.
                String[] newStr2 = new String[strLen2 + repeatedFieldArrayLength2];
                if (strLen2 != 0) {
                    System.arraycopy(strArr2, 0, newStr2, 0, strLen2);
                    while (strLen2 < newStr2.length - 1) {
                        newStr2[strLen2] = codedInput.readString();
                        codedInput.readTag();
                        strLen2++;
                    }
                    newStr2[strLen2] = codedInput.readString();
                    this.labels = newStr2;
                } else {
                    while (strLen2 < newStr2.length - 1) {
                        newStr2[strLen2] = codedInput.readString();
                        codedInput.readTag();
                        strLen2++;
                    }
                    newStr2[strLen2] = codedInput.readString();
                    this.labels = newStr2;
                }
            } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
                // Parsing stops here and returns whatever was merged so far.
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        if (this.field1Value != 58) {
            codedOutput.writeInt32(1, this.field1Value);
        }

        String[] strArr = this.names;
        if (strArr != null && strArr.length > 0) {
            int i = 0;
            while (true) {
                String[] strArr2 = this.names;
                if (i >= strArr2.length) {
                    break;
                }
                String str2 = strArr2[i];
                // Null entries are skipped. computeSerializedSize skips the same entries, so the
                // size matches the bytes written.
                if (str2 != null) {
                    codedOutput.writeString(2, str2);
                }
                i++;
            }
        }

        String[] strArr3 = this.labels;
        if (strArr3 != null && strArr3.length > 0) {
            int i2 = 0;
            while (true) {
                String[] strArr4 = this.labels;
                if (i2 >= strArr4.length) {
                    break;
                }
                String str3 = strArr4[i2];
                if (str3 != null) {
                    codedOutput.writeString(3, str3);
                }
                i2++;
            }
        }

        super.writeTo(codedOutput);
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.field1Value != 58) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.field1Value);
        }

        String[] strArr = this.names;
        // For example, names {"ab", null, "c"} give 3 + 2 length-prefixed bytes plus 2 tag bytes,
        // 7 in all.
        if (strArr != null && strArr.length > 0) {
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            while (true) {
                String[] strArr2 = this.names;
                if (i >= strArr2.length) {
                    break;
                }
                String str2 = strArr2[i];
                if (str2 != null) {
                    i2++;
                    i3 += CodedOutputByteBufferNano.computeStringSizeNoTag(str2);
                }
                i++;
            }
            // one tag byte per non-null entry
            computeSerializedSize = computeSerializedSize + i3 + i2;
        }

        String[] strArr3 = this.labels;
        if (strArr3 != null && strArr3.length > 0) {
            int i4 = 0;
            int i5 = 0;
            int i6 = 0;
            while (true) {
                String[] strArr4 = this.labels;
                if (i4 >= strArr4.length) {
                    break;
                }
                String str3 = strArr4[i4];
                if (str3 != null) {
                    i5++;
                    i6 += CodedOutputByteBufferNano.computeStringSizeNoTag(str3);
                }
                i4++;
            }
            computeSerializedSize = computeSerializedSize + i6 + i5;
        }
        return computeSerializedSize;
    }
}
