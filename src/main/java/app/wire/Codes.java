package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * codes holds only the values 1 to 6 when filled by parsing. They can arrive one per tag (16) or
 * packed (18), and unknown values are dropped on both paths.
 */
public final class Codes extends MessageNano {

    public int field1Value;
    public int[] codes;
    public String[] texts;

    public Codes() {
        this.codes = WireFormatNano.EMPTY_INT_ARRAY;
        this.texts = WireFormatNano.EMPTY_STRING_ARRAY;
        this.field1Value = 20;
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
            } else if (readTag == 16) {
                // Sized for every consecutive field 2 entry, then trimmed to the kept ones. For
                // example, 2, 9, 4 fill 3 slots and keep 2, which are appended as {2, 4}.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 16);
                int[] iArr = new int[repeatedFieldArrayLength];
                int i = 0;
                boolean z = false;
                for (int i2 = 0; i2 < repeatedFieldArrayLength; i2++) {
                    // The first tag was already read by the outer loop. Later ones are consumed
                    // here, and the tag after the last entry is left for the outer loop.
                    if (i2 != 0) {
                        codedInput.readTag();
                    }
                    int readInt32 = codedInput.readInt32();
                    // only known values 1..6 are kept
                    switch (readInt32) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            iArr[i] = readInt32;
                            i++;
                            z = true;
                            break;
                    }
                }
                // When every value was unknown, codes is left untouched.
                if (z) {
                    int[] iArr2 = this.codes;
                    int length = iArr2 == null ? 0 : iArr2.length;
                    // The scratch array is used directly only when nothing existed before and no
                    // value was dropped. Otherwise it holds trailing unused slots.
                    if (length == 0 && i == repeatedFieldArrayLength) {
                        this.codes = iArr;
                    } else {
                        int[] iArr3 = new int[length + i];
                        if (length != 0) {
                            System.arraycopy(iArr2, 0, iArr3, 0, length);
                        }
                        System.arraycopy(iArr, 0, iArr3, length, i);
                        this.codes = iArr3;
                    }
                }
            } else if (readTag == 18) {
                // packed encoding: count known values first, then rewind and read them
                int pushLimit = codedInput.pushLimit(codedInput.readRawVarint32());
                // Start of the packed values, so the second pass can seek back after counting.
                // Counting first sizes the array exactly.
                int position = codedInput.getPosition();
                int i3 = 0;
                while (codedInput.getBytesUntilLimit() > 0) {
                    int readInt322 = codedInput.readInt32();
                    switch (readInt322) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            i3++;
                            break;
                    }
                }
                // With no known values nothing is appended. The first pass has already consumed
                // the bytes up to the limit.
                if (i3 != 0) {
                    codedInput.rewindToPosition(position);
                    int[] iArr4 = this.codes;
                    int length2 = iArr4 == null ? 0 : iArr4.length;
                    int[] iArr5 = new int[length2 + i3];
                    if (length2 != 0) {
                        System.arraycopy(iArr4, 0, iArr5, 0, length2);
                    }
                    while (codedInput.getBytesUntilLimit() > 0) {
                        int readInt323 = codedInput.readInt32();
                        switch (readInt323) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                iArr5[length2] = readInt323;
                                length2++;
                                break;
                        }
                    }
                    this.codes = iArr5;
                }
                // Restores the enclosing limit on both paths.
                codedInput.popLimit(pushLimit);
            } else if (readTag == 26) {
                int repeatedFieldArrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 26);
                String[] strArr = this.texts;
                int strLen = strArr == null ? 0 : strArr.length;
                String[] newStr = new String[strLen + repeatedFieldArrayLength2];
                if (strLen != 0) {
                    System.arraycopy(strArr, 0, newStr, 0, strLen);
                }
                // Same appending read as names: the last entry leaves the following tag to the
                // outer loop.
                while (strLen < newStr.length - 1) {
                    newStr[strLen] = codedInput.readString();
                    codedInput.readTag();
                    strLen++;
                }
                newStr[strLen] = codedInput.readString();
                this.texts = newStr;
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

        int[] iArr = this.codes;
        if (iArr != null && iArr.length > 0) {
            int i = 0;
            while (true) {
                int[] iArr2 = this.codes;
                if (i >= iArr2.length) {
                    break;
                }
                // Written one tag 16 entry per value, whatever form they were read in. Values set
                // directly are written without the 1 to 6 filter.
                codedOutput.writeInt32(2, iArr2[i]);
                i++;
            }
        }

        String[] strArr = this.texts;
        if (strArr != null && strArr.length > 0) {
            int i2 = 0;
            while (true) {
                String[] strArr2 = this.texts;
                if (i2 >= strArr2.length) {
                    break;
                }
                String str = strArr2[i2];
                // Null texts are skipped here and in computeSerializedSize alike.
                if (str != null) {
                    codedOutput.writeString(3, str);
                }
                i2++;
            }
        }

        super.writeTo(codedOutput);
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.field1Value != 20) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.field1Value);
        }

        int[] iArr = this.codes;
        // For example, codes {1, 6} give 2 value bytes plus 2 tag bytes, 4 in all.
        if (iArr != null && iArr.length > 0) {
            int index = 0;
            int i = 0;
            int[] iArr2;
            while (true) {
                iArr2 = this.codes;
                if (index >= iArr2.length) {
                    break;
                }
                i += CodedOutputByteBufferNano.computeInt32SizeNoTag(iArr2[index]);
                index++;
            }
            // one tag byte per element
            computeSerializedSize = computeSerializedSize + i + iArr2.length;
        }

        String[] strArr = this.texts;
        if (strArr != null && strArr.length > 0) {
            int i2 = 0;
            int i3 = 0;
            int i4 = 0;
            while (true) {
                String[] strArr2 = this.texts;
                if (i2 >= strArr2.length) {
                    break;
                }
                String str = strArr2[i2];
                if (str != null) {
                    i3++;
                    i4 += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
                i2++;
            }
            computeSerializedSize = computeSerializedSize + i4 + i3;
        }
        return computeSerializedSize;
    }
}
