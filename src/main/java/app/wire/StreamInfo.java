package app.wire;

import app.recovery.DebugLog;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class StreamInfo extends MessageNano {
    public int code;
    public RecordMessage[] samples = RecordMessage.emptyArray();
    public Record2[] tracks = Record2.emptyArray();
    public int mediaType = 1;

    public StreamInfo() {
        this.code = 352;
        this.cachedSize = -1;
    }

    public void logMediaType(String str) {
        DebugLog.log("<消息>HwStream352: mMediaType=" + mediaType);
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano codedInput) throws IOException {
        while (true) {
            int tag = codedInput.readTag();
            if (tag == 0) {
                break;
            } else if (tag == 8) {
                this.code = codedInput.readInt32();
            } else if (tag == 16) {
                int readInt32 = codedInput.readInt32();
                // Only 1 to 4 are accepted. Any other value is consumed and dropped, leaving
                // mediaType unchanged, which is 1 if it was never set.
                if (readInt32 == 1 || readInt32 == 2 || readInt32 == 3 || readInt32 == 4) {
                    mediaType= readInt32;
                }
            } else if (tag == 26) {
                // The count covers the run of consecutive field-3 elements, starting with the one
                // just tagged. The array grows to hold them after any samples from earlier merges,
                // so repeated fields accumulate rather than replace.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 26);
                RecordMessage[] existing = this.samples;
                int length = existing == null ? 0 : existing.length;
                RecordMessage[] recordMessageArr = new RecordMessage[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(existing, 0, recordMessageArr, 0, length);
                }
                // Every element but the last is followed by readTag, which consumes the repeated
                // tag of the next element. The last one is read without it, so the outer loop's
                // readTag sees whatever field follows. Example: with 2 existing samples and a
                // count of 3, the array has 5 slots; slots 2 and 3 are filled here and slot 4
                // after the loop.
                while (true) {
                    int length2 = recordMessageArr.length;
                    if (length >= length2 - 1) {
                        break;
                    }
                    recordMessageArr[length] = new RecordMessage();
                    codedInput.readMessage(recordMessageArr[length]);
                    codedInput.readTag();
                    length++;
                }
                recordMessageArr[length] = new RecordMessage();
                codedInput.readMessage(recordMessageArr[length]);
                this.samples = recordMessageArr;
            } else if (tag == 34) {
                // Field-4 tracks follow the same append-and-read scheme as the samples above.
                int repeatedFieldArrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 34);
                Record2[] existing = this.tracks;
                int length3 = existing == null ? 0 : existing.length;
                Record2[] track= new Record2[(repeatedFieldArrayLength2 + length3)];
                if (length3 != 0) {
                    System.arraycopy(existing, 0, track, 0, length3);
                }
                while (true) {
                    int length4 = track.length;
                    if (length3 >= length4 - 1) {
                        break;
                    }
                    track[length3] = new Record2();
                    codedInput.readMessage(track[length3]);
                    codedInput.readTag();
                    length3++;
                }
                track[length3] = new Record2();
                codedInput.readMessage(track[length3]);
                this.tracks = track;
            } else if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        int i = this.code;
        if (i != 352) {
            codedOutput.writeInt32(1, i);
        }
        int i2 = this.mediaType;
        if (i2 != 1) {
            codedOutput.writeInt32(2, i2);
        }
        // Null entries are skipped, so fewer elements than the array length may be written.
        // getSerializedSize skips the same ones, which keeps the two in step.
        RecordMessage[] sampleArr = this.samples;
        int i3 = 0;
        if (sampleArr != null && sampleArr.length > 0) {
            int i4 = 0;
            while (true) {
                RecordMessage[] recordMessageArr = this.samples;
                if (i4 >= recordMessageArr.length) {
                    break;
                }
                RecordMessage recordMessage = recordMessageArr[i4];
                if (recordMessage != null) {
                    codedOutput.writeMessage(3, recordMessage);
                }
                i4++;
            }
        }
        Record2[] trackArr = this.tracks;
        if (trackArr != null && trackArr.length > 0) {
            while (true) {
                Record2[] currentTracks = this.tracks;
                if (i3 >= currentTracks.length) {
                    break;
                }
                Record2 track = currentTracks[i3];
                if (track != null) {
                    codedOutput.writeMessage(4, track);
                }
                i3++;
            }
        }
        super.writeTo(codedOutput);
    }

    /** Returns the values of at most the first four samples. */
    public long[] sampleTimestamps() {
        // This reads userId from each sample and is capped at 4: six samples give four values, and
        // no samples give an empty array. The entries read must be non-null.
        int length = this.samples.length;
        if (length > 4) {
            length = 4;
        }
        long[] jArr = new long[length];
        for (int i = 0; i < length; i++) {
            jArr[i] = this.samples[i].userId;
        }
        return jArr;
    }

    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        int i = this.code;
        if (i != 352) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, i);
        }
        int i2 = this.mediaType;
        if (i2 != 1) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(2, i2);
        }
        RecordMessage[] sampleArr = this.samples;
        int i3 = 0;
        if (sampleArr != null && sampleArr.length > 0) {
            int i4 = 0;
            while (true) {
                RecordMessage[] recordMessageArr = this.samples;
                if (i4 >= recordMessageArr.length) {
                    break;
                }
                RecordMessage recordMessage = recordMessageArr[i4];
                if (recordMessage != null) {
                    serializedSize += CodedOutputByteBufferNano.computeMessageSize(3, recordMessage);
                }
                i4++;
            }
        }
        Record2[] recordArr = this.tracks;
        if (recordArr == null || recordArr.length <= 0) {
            return serializedSize;
        }
        while (true) {
            Record2[] tracks = this.tracks;
            if (i3 >= tracks.length) {
                return serializedSize;
            }
            Record2 track = tracks[i3];
            if (track != null) {
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(4, track);
            }
            i3++;
        }
    }
}
