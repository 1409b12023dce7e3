/*
 * Reads and writes a protobuf nano message with one int field, version, as field 1. mergeFrom
 * stores it on tag 8 and skips any other field. writeTo and computeSerializedSize both leave
 * version out when it equals the starting value 19, so the two stay in step.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Preamble extends MessageNano {
	public int version;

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
		if (version != 19) {
			output.writeInt32(1, version);
		}
		super.writeTo(output);
	}

	@Override
	public final int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (version != 19) {
			size += CodedOutputByteBufferNano.computeInt32Size(1, version);
		}
		return size;
	}

	public Preamble() {
		// A parsed message without field 1 keeps 19, and a cachedSize of -1 makes the size get
		// computed on first use.
		version = 19;
		cachedSize = -1;
	}
}
