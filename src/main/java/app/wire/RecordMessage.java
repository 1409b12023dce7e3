/*
 * Maps a record of twelve wire fields (one int32, eight int64 and three strings) to and from the
 * protobuf nano format, with userId kept outside the wire format. mergeFrom fills fields by tag,
 * writeTo emits those that differ from their defaults in field-number order, and
 * computeSerializedSize mirrors writeTo's conditions so the two agree on length. emptyArray hands
 * out one shared zero-length array.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class RecordMessage extends MessageNano {
    /**
     * Volatile so a thread that reads it outside the lock in emptyArray sees a fully published
     * array.
     */
    public static volatile RecordMessage[] EMPTY_ARRAY;
    public int code;
    public long createdAt;
    public long deleted;
    public String deviceId;
    public long length;
    public long offset;
    public String path;
    public long playing;
    public long resumeAt;
    public long size;
    public String title;
    public long updatedAt;
    /** Read by StreamInfo.sampleTimestamps; not one of the wire fields 1 to 12, so parsing leaves it 0. */
    public long userId;

    public RecordMessage() {
        // All longs start at 0 and strings at empty, the values writeTo skips, so a fresh instance
        // writes nothing beyond the base-class output; code's default of 350 plays the same role
        // for field 1.
        long j = 0;
        this.resumeAt = j;
        this.updatedAt = j;
        this.offset = j;
        this.length = j;
        this.createdAt = j;
        this.size = j;
        this.title = "";
        this.path = "";
        this.deleted = j;
        this.deviceId = "";
        this.playing = j;
        this.code = 350;
        // cachedSize -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }

    /**
     * Lazy init under InternalNano.LAZY_INIT_LOCK. The second null test inside the lock stops two
     * threads that both saw null from each allocating.
     */
    public static RecordMessage[] emptyArray() {
        if (EMPTY_ARRAY == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (EMPTY_ARRAY == null) {
                    EMPTY_ARRAY = new RecordMessage[0];
                }
            }
        }
        return EMPTY_ARRAY;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            int readTag = codedInput.readTag();
            // Tags are the field number times 8 plus the wire type. 16 is field 2 varint (2*8+0),
            // 26 is field 3 length-delimited (3*8+2), and so on up to 96 for field 12 varint. A
            // new field needs a case here plus matching entries in writeTo and computeSerializedSize.
            switch (readTag) {
                // Tag 0 means the input is exhausted. Because this merges, a field absent from the
                // input keeps the value the instance already held, and a field repeated in it ends
                // with its last value.
                case 0:
                    return this;
                case 8:
                    this.code = codedInput.readInt32();
                    break;
                case 16:
                    // Fields 2, 4 and 7 to 12 are read as int64 varints, taking the full 64-bit
                    // value, unlike code on tag 8, which is read as int32.
                    this.size = codedInput.readInt64();
                    break;
                case 26:
                    this.title = codedInput.readString();
                    break;
                case 32:
                    this.deleted = codedInput.readInt64();
                    break;
                case 42:
                    this.path = codedInput.readString();
                    break;
                case 50:
                    this.deviceId = codedInput.readString();
                    break;
                case 56:
                    this.resumeAt = codedInput.readInt64();
                    break;
                case 64:
                    this.updatedAt = codedInput.readInt64();
                    break;
                case 72:
                    this.offset = codedInput.readInt64();
                    break;
                case 80:
                    this.length = codedInput.readInt64();
                    break;
                case 88:
                    this.playing = codedInput.readInt64();
                    break;
                case 96:
                    this.createdAt = codedInput.readInt64();
                    break;
                // Unrecognised tags are skipped; parsing stops early when parseUnknownField
                // returns false.
                default:
                    if (WireFormatNano.parseUnknownField(codedInput, readTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        // Writes fields in ascending field number, not declaration order: size is field 2, title
        // 3, deleted 4 and createdAt 12. A value equal to its default, 0 or empty, is not written,
        // so a reader cannot tell it apart from an absent field.
        int i = this.code;
        if (i != 350) {
            codedOutput.writeInt32(1, i);
        }
        long j = this.size;
        if (j != 0) {
            codedOutput.writeInt64(2, j);
        }
        // title, path and deviceId must be non-null, as both writeTo and computeSerializedSize
        // call equals on them.
        if (!this.title.equals("")) {
            codedOutput.writeString(3, this.title);
        }
        long j2 = this.deleted;
        if (j2 != 0) {
            codedOutput.writeInt64(4, j2);
        }
        if (!this.path.equals("")) {
            codedOutput.writeString(5, this.path);
        }
        if (!this.deviceId.equals("")) {
            codedOutput.writeString(6, this.deviceId);
        }
        long j3 = this.resumeAt;
        if (j3 != 0) {
            codedOutput.writeInt64(7, j3);
        }
        long j4 = this.updatedAt;
        if (j4 != 0) {
            codedOutput.writeInt64(8, j4);
        }
        long j5 = this.offset;
        if (j5 != 0) {
            codedOutput.writeInt64(9, j5);
        }
        long j6 = this.length;
        if (j6 != 0) {
            codedOutput.writeInt64(10, j6);
        }
        long j7 = this.playing;
        if (j7 != 0) {
            codedOutput.writeInt64(11, j7);
        }
        long j8 = this.createdAt;
        if (j8 != 0) {
            codedOutput.writeInt64(12, j8);
        }
        super.writeTo(codedOutput);
    }

    @Override
    public final int computeSerializedSize() {
        // Each branch here mirrors a branch in writeTo with the same condition. Example: offset
        // 1000 adds computeInt64Size(9, 1000), one key byte plus a two-byte varint, 3 bytes; a
        // negative long costs 1 + 10 = 11 bytes.
        int serializedSize = super.computeSerializedSize();
        int i = this.code;
        if (i != 350) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        long j = this.size;
        if (j != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(2, j);
        }
        if (!this.title.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }
        long j2 = this.deleted;
        if (j2 != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(4, j2);
        }
        if (!this.path.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.path);
        }
        if (!this.deviceId.equals("")) {
            serializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.deviceId);
        }
        long j3 = this.resumeAt;
        if (j3 != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(7, j3);
        }
        long j4 = this.updatedAt;
        if (j4 != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(8, j4);
        }
        long j5 = this.offset;
        if (j5 != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(9, j5);
        }
        long j6 = this.length;
        if (j6 != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(10, j6);
        }
        long j7 = this.playing;
        if (j7 != 0) {
            serializedSize += CodedOutputByteBufferNano.computeInt64Size(11, j7);
        }
        long j8 = this.createdAt;
        return j8 != 0 ? serializedSize + CodedOutputByteBufferNano.computeInt64Size(12, j8) : serializedSize;
    }
}
