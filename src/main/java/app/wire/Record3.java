/*
 * Reads and writes a protobuf nano message with an int version, an enum-like kind, a title string,
 * a count and two nested messages. mergeFrom fills the fields from tagged input until the input
 * ends. writeTo emits fields 1 through 6 in order, skipping those still at their starting values,
 * and computeSerializedSize uses the same skip rules so its total matches the written bytes.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Record3 extends MessageNano {
	public int           version;
	public String        title    = "";
	public int           count    = 0;
	public RecordMessage location = null;
	public Record2       metadata = null;
	public int           kind     = 1;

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
					// Only kind values 1 to 4 are kept; any other value is read and dropped, and
					// kind stays as it was.
					switch (value) {
						case 1:
						case 2:
						case 3:
						case 4: {
							kind = value;
							break;
						}
					}
					break;
				}
				case 26: {
					title = input.readString();
					break;
				}
				case 32: {
					count = input.readInt32();
					break;
				}
				case 42: {
					// An existing nested message is reused, so a second field 5 merges into the
					// same object instead of replacing it. Field 6 works the same way for
					// metadata.
					if (location == null) {
						location = new RecordMessage();
					}
					input.readMessage(location);
					break;
				}
				case 50: {
					if (metadata == null) {
						metadata = new Record2();
					}
					input.readMessage(metadata);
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
		if (version != 354) {
			output.writeInt32(1, version);
		}
		if (kind != 1) {
			output.writeInt32(2, kind);
		}
		// title must not be null here or in computeSerializedSize, since both call equals on it.
		if (!title.equals("")) {
			output.writeString(3, title);
		}
		if (count != 0) {
			output.writeInt32(4, count);
		}
		// Each nested message is written with its length in front, and computeMessageSize below
		// counts that length and the tag as well.
		if (location != null) {
			output.writeMessage(5, location);
		}
		if (metadata != null) {
			output.writeMessage(6, metadata);
		}
		super.writeTo(output);
	}

	@Override
	public final int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (version != 354) {
			size += CodedOutputByteBufferNano.computeInt32Size(1, version);
		}
		if (kind != 1) {
			size += CodedOutputByteBufferNano.computeInt32Size(2, kind);
		}
		if (!title.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(3, title);
		}
		if (count != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(4, count);
		}
		if (location != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(5, location);
		}
		if (metadata != null) {
			size += CodedOutputByteBufferNano.computeMessageSize(6, metadata);
		}
		return size;
	}

	/**
	 * version starts at 354, the value that writeTo and getSerializedSize leave out.
	 */
	public Record3() {
		version = 354;
		cachedSize = -1;
	}
}
