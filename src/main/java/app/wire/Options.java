package app.wire;

/**
 * Carries only the code in field 1. The default 264 is omitted from output, so an empty message
 * decodes back to 264.
 */
public final class Options extends AbstractMessage {

  public Options() {
    __code = 264;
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
          // Any other tag is skipped without being stored.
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
    if (this.__code != 264) {
      __output.writeInt32(1, this.__code);
    }
    super.writeTo(__output);
  }

  @Override
  public final int computeSerializedSize() {
    int __size = super.computeSerializedSize();
    if (this.__code != 264) {
      __size += CodedOutput.computeInt32Size(1, this.__code);
    }
    return __size;
  }
}
