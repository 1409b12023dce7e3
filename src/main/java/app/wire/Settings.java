package app.wire;

public final class Settings extends AbstractMessage {
  /**
   * A version of 1 is never written, so a reader gets 1 only if its own default is also 1.
   */
  public int version = 1;

  public Settings() {
    this.code = 240;
    this.memoizedSize = -1;
  }

  @Override
  public final AbstractMessage mergeFrom(final CodedInput input) {
    for (;;) {
      final int tag = input.readTag();
      switch (tag) {
        case 0x0:
          return this;
        case 0x8:
          this.code = input.readInt32();
          continue;
        case 0x10:
          this.version = input.readInt32();
          continue;
      }
      if (!WireHelper.skipField(input, tag)) return this;
    }
  }

  @Override
  public final void writeTo(final CodedOutput output) {
    // The conditions here and in getSerializedSize must match.
    if (this.code != 240) output.writeInt32(1, this.code);
    if (this.version != 1) {
      output.writeInt32(2, this.version);
    }
    super.writeTo(output);
  }

  @Override
  public final int getSerializedSize() {
    int size = super.getSerializedSize();
    if (this.code != 240) {
      size += CodedOutput.computeInt32Size(1, this.code);
    }
    if (this.version != 1) {
      size += CodedOutput.computeInt32Size(2, this.version);
    }
    return size;
  }
}
