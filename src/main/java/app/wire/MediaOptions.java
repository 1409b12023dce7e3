/*
 * Reads and writes a seven-field protobuf nano message. mergeFrom reads tagged fields into the
 * public fields until the input ends. For the enum-like ints and for each codes entry, it keeps
 * only values from a listed range. writeTo and computeSerializedSize use the same rule: each field
 * is skipped while it equals its starting value, so the reported size matches the bytes written.
 * Fields go out in the order version, level, format, mode, timestamp, codes, enabled.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class MediaOptions extends MessageNano {
	public int    version;
	/**
	 * level, mode and format start at 1 and take new values only from their listed ranges when
	 * parsed. A value of 1 is never written for any of them.
	 */
	public int    level      = 1;
	public boolean enabled    = false;
	/**
	 * codes starts as the library's shared empty array, and mergeFrom replaces it instead of
	 * writing into it. The null checks in mergeFrom, writeTo and computeSerializedSize also accept
	 * a codes of null.
	 */
	public int[]  codes      = WireFormatNano.EMPTY_INT_ARRAY;
	public int    mode       = 1;
	public long   timestamp  = 0L;
	public int    format     = 1;

	@Override
	public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
		// Each tag packs field number and wire type as field * 8 + type, so 8 is field 1 as a
		// varint, 48 is field 6 unpacked and 50 is field 6 packed. Tag 0 means the input has
		// ended.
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
				// An out-of-range value is read and discarded, so level keeps what it had: tag 16
				// with value 9 on a fresh message leaves level at 1.
				switch (value) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6: {
						level = value;
						break;
					}
				}
				break;
			}
			// Tag 24 is field 3, the number writeTo uses for format, and tag 32 is field 4 for
			// mode.
			case 24: {
				final int value = input.readInt32();
				switch (value) {
					case 1:
					case 2:
					case 3:
					case 4: {
						format = value;
						break;
					}
				}
				break;
			}
			case 32: {
				final int value = input.readInt32();
				switch (value) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6: {
						mode = value;
						break;
					}
				}
				break;
			}
			case 40: {
				timestamp = input.readInt64();
				break;
			}
			case 48: {
				// Unpacked repeated values; values outside 1..31 are dropped
				final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 48);
				int[] keptValues = new int[arrayLength];
				int kept = 0;
				for (int slot = 0; slot < arrayLength; slot++) {
					// The first value directly follows the tag the outer loop already read. Each
					// later value is preceded by its own tag, which must be consumed first.
					if (slot != 0) {
						input.readTag();
					}
					final int value = input.readInt32();
				switch (value) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					case 12:
					case 13:
					case 14:
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
					case 23:
					case 24:
					case 25:
					case 26:
					case 27:
					case 28:
					case 29:
					case 30:
					case 31: {
						keptValues[kept] = value;
						kept++;
						break;
					}
				}
				}
				if (kept != 0) {
					final int oldLength = (codes == null ? 0 : codes.length);
					// With nothing held before and no value dropped, keptValues is exactly full
					// and becomes codes as it is. Otherwise the result has oldLength + kept slots:
					// empty codes and inputs 2, 40, 5 give arrayLength 3, kept 2 and codes [2, 5].
					if ((oldLength == 0) && (kept == arrayLength)) {
						codes = keptValues;
					} else {
						final int[] merged = new int[oldLength + kept];
						if (oldLength != 0) {
							System.arraycopy(codes, 0, merged, 0, oldLength);
						}
						System.arraycopy(keptValues, 0, merged, oldLength, kept);
						codes = merged;
					}
				}
				break;
			}
			case 50: {
				// Packed repeated values: count the valid ones, then rewind and read them
				final int limit = input.pushLimit(input.readRawVarint32());
				int count = 0;
				// The first pass only counts valid values so the merged array can be sized
				// exactly. The second pass rereads the same bytes from startPos.
				final int startPos = input.getPosition();
				while (input.getBytesUntilLimit() > 0) {
					switch (input.readInt32()) {
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
						case 10:
						case 11:
						case 12:
						case 13:
						case 14:
						case 15:
						case 16:
						case 17:
						case 18:
						case 19:
						case 20:
						case 21:
						case 22:
						case 23:
						case 24:
						case 25:
						case 26:
						case 27:
						case 28:
						case 29:
						case 30:
						case 31: {
							count++;
							break;
						}
					}
				}
				// When count is 0 the bytes up to the limit are already consumed, so no rewind is
				// needed and codes stays unchanged.
				if (count != 0) {
					input.rewindToPosition(startPos);
					final int oldLength = (codes == null ? 0 : codes.length);
					final int[] merged = new int[count + oldLength];
					if (oldLength != 0) {
						System.arraycopy(codes, 0, merged, 0, oldLength);
					}
					int slot = oldLength;
					while (input.getBytesUntilLimit() > 0) {
						final int value = input.readInt32();
						switch (value) {
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
							case 6:
							case 7:
							case 8:
							case 9:
							case 10:
							case 11:
							case 12:
							case 13:
							case 14:
							case 15:
							case 16:
							case 17:
							case 18:
							case 19:
							case 20:
							case 21:
							case 22:
							case 23:
							case 24:
							case 25:
							case 26:
							case 27:
							case 28:
							case 29:
							case 30:
							case 31: {
								merged[slot] = value;
								slot++;
								break;
							}
						}
					}
					codes = merged;
				}
				// popLimit restores the outer limit. It must come after both passes, because
				// getBytesUntilLimit is measured against the pushed limit.
				input.popLimit(limit);
				break;
			}
			case 56: {
				enabled = input.readBool();
				break;
			}
			// A false result from parseUnknownField ends the merge and returns what was read so far.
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
		// codes go out unpacked, as one field-6 varint entry per element, even though mergeFrom
		// also accepts the packed form.
		if (version != 355) {
			output.writeInt32(1, version);
		}
		if (level != 1) {
			output.writeInt32(2, level);
		}
		if (format != 1) {
			output.writeInt32(3, format);
		}
		if (mode != 1) {
			output.writeInt32(4, mode);
		}
		if (timestamp != 0L) {
			output.writeInt64(5, timestamp);
		}
		if ((codes != null) && (codes.length > 0)) {
			for (int member = 0; member < codes.length; member++) {
				output.writeInt32(6, codes[member]);
			}
		}
		if (enabled) {
			output.writeBool(7, enabled);
		}
		super.writeTo(output);
	}

	@Override
	public final int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (version != 355) {
			size += CodedOutputByteBufferNano.computeInt32Size(1, version);
		}
		if (level != 1) {
			size += CodedOutputByteBufferNano.computeInt32Size(2, level);
		}
		if (format != 1) {
			size += CodedOutputByteBufferNano.computeInt32Size(3, format);
		}
		if (mode != 1) {
			size += CodedOutputByteBufferNano.computeInt32Size(4, mode);
		}
		if (timestamp != 0L) {
			size += CodedOutputByteBufferNano.computeInt64Size(5, timestamp);
		}
		if ((codes != null) && (codes.length > 0)) {
			int dataSize = 0;
			for (int member = 0; member < codes.length; member++) {
				dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(codes[member]);
			}
			// Adds codes.length because the field-6 tag (48) fits in one byte, and writeTo emits
			// one tag per element.
			size += dataSize + codes.length;
		}
		if (enabled) {
			size += CodedOutputByteBufferNano.computeBoolSize(7, enabled);
		}
		return size;
	}

	/**
	 * version starts at 355, the value that writeTo and getSerializedSize leave out.
	 */
	public MediaOptions() {
		version = 355;
		// A cachedSize of -1 marks the size as not yet computed, so getCachedSize computes it on
		// first use.
		cachedSize = -1;
	}
}
