package app.wire;

/**
 * Carries only version. At its initial 19 it adds nothing to what the superclass writes.
 */
public final class Preamble extends AbstractMessage {

	@Override
	public final AbstractMessage mergeFrom(final CodedInput input) {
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
					if (!WireHelper.skipField(input, tag)) {
						return this;
					}
				}
			}
		}
	}

	@Override
	public final void writeTo(final CodedOutput output) {
		if (version != 19) {
			output.writeInt32(1, version);
		}
		super.writeTo(output);
	}

	@Override
	public final int getSerializedSize() {
		int size = super.getSerializedSize();
		if (version != 19) {
			size += CodedOutput.computeInt32Size(1, version);
		}
		return size;
	}

	public Preamble() {
		version = 19;
		memoizedSize = -1;
	}
}
