/*
 * Reads and writes a protobuf nano message holding a version, an enum-like encoding and a list of
 * int64 values. mergeFrom appends to the existing values whether they arrive one tag per value
 * (tag 24) or packed in one length-delimited block (tag 26). Merging twice therefore concatenates
 * both lists. writeTo always emits the values unpacked, and computeSerializedSize counts them the
 * same way.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Samples extends MessageNano {
	public int    version;
	public long[] values   = WireFormatNano.EMPTY_LONG_ARRAY;
	public int    encoding = 1;

	@Override
	public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
		while (true) {
			final int tag = input.readTag();
			switch (tag) {
				case 0: {
					return this;
				}
				case 8: {
					version = input.readInt32();
					break;
				}
			case 16: {
				final int value = input.readInt32();
				// encoding keeps its previous value unless the read value is 1 to 4.
				switch (value) {
					case 1:
					case 2:
					case 3:
					case 4: {
						encoding = value;
						break;
					}
				}
				break;
			}
			case 24: {
				// Unpacked repeated values, appended to the existing ones
				final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
				final int oldLength = (values == null ? 0 : values.length);
				final int newLength = arrayLength + oldLength;
				final long[] merged = new long[newLength];
				if (oldLength != 0) {
					System.arraycopy(values, 0, merged, 0, oldLength);
				}
				// The loop stops one short so the last value is read without reading the tag after
				// it, which the outer loop needs. With oldLength 2 and three entries, i runs over
				// 2 and 3, then index 4 is filled below.
				for (int i = oldLength; i < (newLength - 1); i++) {
					merged[i] = input.readInt64();
					input.readTag();
				}
				merged[newLength - 1] = input.readInt64();
				values = merged;
				break;
			}
			case 26: {
				// Packed repeated values: count them, then rewind and read them
				final int limit = input.pushLimit(input.readRawVarint32());
				int count = 0;
				final int startPos = input.getPosition();
				// Every value within the pushed limit is counted, with no range filtering. The
				// stream is then rewound to startPos and read again into the sized array.
				while (input.getBytesUntilLimit() > 0) {
					input.readInt64();
					count++;
				}
				input.rewindToPosition(startPos);
				final int oldLength = (values == null ? 0 : values.length);
				final int newLength = oldLength + count;
				final long[] merged = new long[newLength];
				if (oldLength != 0) {
					System.arraycopy(values, 0, merged, 0, oldLength);
				}
				for (int i = oldLength; i < newLength; i++) {
					merged[i] = input.readInt64();
				}
				values = merged;
				input.popLimit(limit);
				break;
			}
				default: {
					if (!WireFormatNano.parseUnknownField(input, tag)) {
						return this;
					}
				}
			}
		}
	}

	@Override
	public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
		// version is omitted while it equals 365, and encoding while it equals 1, matching
		// computeSerializedSize.
		if (version != 365) {
			output.writeInt32(1, version);
		}
		if (encoding != 1) {
			output.writeInt32(2, encoding);
		}
		if ((values != null) && (values.length > 0)) {
			for (int member = 0; member < values.length; member++) {
				output.writeInt64(3, values[member]);
			}
		}
		super.writeTo(output);
	}

	@Override
	public final int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (version != 365) {
			size += CodedOutputByteBufferNano.computeInt32Size(1, version);
		}
		if (encoding != 1) {
			size += CodedOutputByteBufferNano.computeInt32Size(2, encoding);
		}
		if ((values != null) && (values.length > 0)) {
			int dataSize = 0;
			for (int member = 0; member < values.length; member++) {
				dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(values[member]);
			}
			// Adds one byte per element for the tag, since tag 24 for field 3 fits in a single
			// byte.
			size += dataSize + values.length;
		}
		return size;
	}

	/**
	 * version starts at 365, which is omitted on write.
	 */
	public Samples() {
		version = 365;
		cachedSize = -1;
	}
}
