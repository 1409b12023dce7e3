package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class TagListMessage extends MessageNano {
    public int code;
    public int kind = 0;
    /**
     * The constructor sets this to a non-null array, but writeTo and getSerializedSize still
     * tolerate null. Null entries are skipped rather than written.
     */
    public String[] tags;

    public TagListMessage() {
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
                // A value outside the accepted range leaves kind at its previous value rather than
                // resetting it to 0.
                int readInt32 = codedInput.readInt32();
                // values outside the known range 0..7 are ignored
                switch (readInt32) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        this.kind = readInt32;
                        break;
                    default:
                        break;
                }
            } else if (readTag == 26) {
                // The loop below reads this many strings, so the count covers the current tag-26
                // entry plus the run that follows it. New strings are appended after those already
                // held. Example: 2 held and 3 incoming give an array of 5, filled at indices 2..4.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 26);
                String[] strArr = this.tags;
                int length = strArr == null ? 0 : strArr.length;
                String[] strArr2 = new String[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(strArr, 0, strArr2, 0, length);
                }
                // Each string but the last is followed by readTag, which consumes the next tag 26.
                // The last is not, so the outer loop reads whatever tag follows the run.
                while (length < strArr2.length - 1) {
                    strArr2[length] = codedInput.readString();
                    codedInput.readTag();
                    length++;
                }
                // The count must be at least 1. This final slot assumes the current tag is itself
                // an entry, or the index falls outside the array.
                strArr2[length] = codedInput.readString();
                this.tags = strArr2;
            } else if (!WireFormatNano.parseUnknownField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        int i = this.code;
        if (i != 241) {
            codedOutput.writeInt32(1, i);
        }
        int i2 = this.kind;
        if (i2 != 0) {
            codedOutput.writeInt32(2, i2);
        }
        String[] strArr = this.tags;
        if (strArr != null && strArr.length > 0) {
            int i3 = 0;
            while (true) {
                String[] strArr2 = this.tags;
                if (i3 >= strArr2.length) {
                    break;
                }
                String str = strArr2[i3];
                if (str != null) {
                    codedOutput.writeString(3, str);
                }
                i3++;
            }
        }
        super.writeTo(codedOutput);
    }

    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        int i = this.code;
        if (i != 241) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        int i2 = this.kind;
        if (i2 != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i2);
        }
        String[] strArr = this.tags;
        if (strArr != null && strArr.length > 0) {
            int i3 = 0;
            int i4 = 0;
            int i5 = 0;
            while (true) {
                String[] strArr2 = this.tags;
                if (i3 >= strArr2.length) {
                    break;
                }
                String str = strArr2[i3];
                if (str != null) {
                    i5++;
                    i4 += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
                i3++;
            }
            // Each non-null string costs its length-prefixed body plus one tag byte, since field 3
            // with wire type 2 is the single byte 26. Example: "ab" and "c" cost 3 + 2 for the
            // bodies plus 2 tag bytes, 7 in all.
            serializedSize = serializedSize + i4 + i5;
        }
        return serializedSize;
    }
}
