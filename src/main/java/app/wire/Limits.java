package app.wire;

/**
 * Carries only the code in field 1. A code of 239, the default, is not written, and writeTo and
 * the size must agree on this.
 */
public final class Limits extends AbstractMessage {

  public Limits() {
    __code = 239;
    memoizedSize = -1;
  }

  @Override
  public final AbstractMessage mergeFrom(final CodedInput __input) {
    for (;;) {
      final int __tag = __input.readTag();
      switch (__tag) {
        case 0:
          return this;
        default:
          if (WireHelper.skipField(__input, __tag)) break;
          return this;
        case 8:
          this.__code = __input.readInt32();
          break;
      }
    }
}

  @Override
  public final void writeTo(final CodedOutput __output) {
    if (this.__code != 239) {
      __output.writeInt32(1, this.__code);
    }
    super.writeTo(__output);
  }

  @Override
  public final int computeSerializedSize() {
    int __size = super.computeSerializedSize();
    if (this.__code != 239) {
      __size += CodedOutput.computeInt32Size(1, this.__code);
    }
    return __size;
  }
}
