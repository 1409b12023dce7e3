package app.wire;

/**
 * current and total are independent int32 fields. Neither is checked against the other, and zero
 * is omitted on write.
 */
public final class Progress extends AbstractMessage {
  public int current = 0;
  public int total = 0;

  public Progress() {
    this.code = 270;
    this.memoizedSize = -1;
  }

  @Override
  public final AbstractMessage mergeFrom(final CodedInput input) {
    for (;;) {
      final int tag = input.readTag();
      switch (tag) {
        case 0x0: // 0
          return this;
        case 0x8: // 1
          this.code = input.readInt32();
          continue;
        case 0x10: // 2
          this.current = input.readInt32();
          continue;
        case 0x18: // 3
          this.total = input.readInt32();
          continue;
      }
      if (!WireHelper.skipField(input, tag)) return this;
    }
  }

  @Override
  public final void writeTo(final CodedOutput output) {
    if (this.code != 270) output.writeInt32(1, this.code);
    if (this.current != 0) {
      output.writeInt32(2, this.current);
    }
    if (this.total != 0) {
      output.writeInt32(3, this.total);
    }
    super.writeTo(output);
  }

  /**
   * Must mirror the conditions in writeTo. For example, current 5 with total 0 adds 2 bytes (tag
   * plus one varint byte), for current only.
   */
  @Override
  public final int getSerializedSize() {
    int size = super.getSerializedSize();
    if (this.code != 270) {
      size += CodedOutput.computeInt32Size(1, this.code);
    }
    if (this.current != 0) {
      size += CodedOutput.computeInt32Size(2, this.current);
    }
    if (this.total != 0) {
      size += CodedOutput.computeInt32Size(3, this.total);
    }
    return size;
  }
}
