/*
 * Represents a stream message that holds a code, a media type limited to 1 to 4, and two repeated
 * nested message lists, samples and tracks. mergeFrom appends incoming elements to whatever the
 * arrays already hold. writeTo emits the scalar fields and then every non-null sample and track,
 * and computeSerializedSize totals the same parts. logMediaType writes the current media type to
 * the debug log, and sampleTimestamps copies one value from each of the leading samples.
 */
package app.wire;

import app.recovery.DebugLog;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class StreamInfo extends MessageNano {
    public int code;
    /**
     * Starts as the shared empty array, so a message without field 3 still has a non-null,
     * zero-length array.
     */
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
                int value = codedInput.readInt32();
                // Values outside 1 to 4 are consumed but ignored, so the previous media type is
                // kept.
                if (value == 1 || value == 2 || value == 3 || value == 4) {
                    mediaType= value;
                }
            } else if (tag == 26) {
                // Counts how many consecutive field-3 entries follow, starting with the one whose
                // tag was just read, so that they can be merged with a single allocation.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 26);
                RecordMessage[] existing = this.samples;
                int i = existing == null ? 0 : existing.length;
                // New elements go after the existing ones. For example, with 2 existing samples
                // and 3 incoming, merged has length 5 and slots 2 to 4 are filled.
                RecordMessage[] merged = new RecordMessage[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(existing, 0, merged, 0, i);
                }
                // Every element except the last is followed by a readTag that consumes the next
                // field-3 tag. The last is read without one, so the outer loop reads the following
                // tag itself.
                while (true) {
                    int newLength = merged.length;
                    if (i >= newLength - 1) {
                        break;
                    }
                    merged[i] = new RecordMessage();
                    codedInput.readMessage(merged[i]);
                    codedInput.readTag();
                    i++;
                }
                // This is always reached, because merged holds at least one new slot for the tag
                // that started this branch.
                merged[i] = new RecordMessage();
                codedInput.readMessage(merged[i]);
                this.samples = merged;
            } else if (tag == 34) {
                // Uses the same append-and-merge steps as the samples branch, but for field 4 into
                // tracks.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 34);
                Record2[] existing = this.tracks;
                int i = existing == null ? 0 : existing.length;
                Record2[] merged= new Record2[(arrayLength + i)];
                if (i != 0) {
                    System.arraycopy(existing, 0, merged, 0, i);
                }
                while (true) {
                    int newLength = merged.length;
                    if (i >= newLength - 1) {
                        break;
                    }
                    merged[i] = new Record2();
                    codedInput.readMessage(merged[i]);
                    codedInput.readTag();
                    i++;
                }
                merged[i] = new Record2();
                codedInput.readMessage(merged[i]);
                this.tracks = merged;
            } else if (!WireFormatNano.parseUnknownField(codedInput, tag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano codedOutput) throws IOException {
        int code = this.code;
        if (code != 352) {
            codedOutput.writeInt32(1, code);
        }
        int mediaType = this.mediaType;
        if (mediaType != 1) {
            codedOutput.writeInt32(2, mediaType);
        }
        // Null entries are skipped, so fewer elements than the array length may be written.
        // computeSerializedSize skips the same ones, which keeps the two in step.
        RecordMessage[] samples = this.samples;
        int trackIndex = 0;
        if (samples != null && samples.length > 0) {
            int sampleIndex = 0;
            while (true) {
                RecordMessage[] currentSamples = this.samples;
                if (sampleIndex >= currentSamples.length) {
                    break;
                }
                RecordMessage sample = currentSamples[sampleIndex];
                if (sample != null) {
                    codedOutput.writeMessage(3, sample);
                }
                sampleIndex++;
            }
        }
        Record2[] tracks = this.tracks;
        if (tracks != null && tracks.length > 0) {
            while (true) {
                Record2[] currentTracks = this.tracks;
                if (trackIndex >= currentTracks.length) {
                    break;
                }
                Record2 track = currentTracks[trackIndex];
                if (track != null) {
                    codedOutput.writeMessage(4, track);
                }
                trackIndex++;
            }
        }
        super.writeTo(codedOutput);
    }

    /** Returns the values of at most the first four samples. */
    public long[] sampleTimestamps() {
        // Requires samples and its first four entries to be non-null, or a NullPointerException is
        // thrown. Example: with 6 samples the result holds 4 values, and with 2 samples it holds
        // 2.
        int length = this.samples.length;
        if (length > 4) {
            length = 4;
        }
        long[] values = new long[length];
        for (int i = 0; i < length; i++) {
            values[i] = this.samples[i].userId;
        }
        return values;
    }

    @Override
    public final int computeSerializedSize() {
        int serializedSize = super.computeSerializedSize();
        int code = this.code;
        // Scalar fields count only when they differ from their defaults of 352 and 1, matching
        // writeTo.
        if (code != 352) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(1, code);
        }
        int mediaType = this.mediaType;
        if (mediaType != 1) {
            serializedSize += CodedOutputByteBufferNano.computeInt32Size(2, mediaType);
        }
        RecordMessage[] samples = this.samples;
        int trackIndex = 0;
        if (samples != null && samples.length > 0) {
            int sampleIndex = 0;
            while (true) {
                RecordMessage[] currentSamples = this.samples;
                if (sampleIndex >= currentSamples.length) {
                    break;
                }
                RecordMessage sample = currentSamples[sampleIndex];
                if (sample != null) {
                    serializedSize += CodedOutputByteBufferNano.computeMessageSize(3, sample);
                }
                sampleIndex++;
            }
        }
        Record2[] tracks = this.tracks;
        // With no tracks, the total of the scalar fields and samples is the result.
        if (tracks == null || tracks.length <= 0) {
            return serializedSize;
        }
        while (true) {
            Record2[] currentTracks = this.tracks;
            if (trackIndex >= currentTracks.length) {
                return serializedSize;
            }
            Record2 track = currentTracks[trackIndex];
            if (track != null) {
                // computeMessageSize covers the tag, the length prefix and the nested message's
                // own size.
                serializedSize += CodedOutputByteBufferNano.computeMessageSize(4, track);
            }
            trackIndex++;
        }
    }
}
