package app.wire;

/**
 * Carries only field 1, the code. Its default is 244, and that value is never written.
 */
public final class Config extends AbstractMessage {

  public Config() {
    __code = 244;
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
          // Every other tag is skipped, so extra fields in the input are dropped.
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
    if (this.__code != 244) {
      __output.writeInt32(1, this.__code);
    }
    super.writeTo(__output);
  }

  @Override
  public final int computeSerializedSize() {
    int __size = super.computeSerializedSize();
    if (this.__code != 244) {
      __size += CodedOutput.computeInt32Size(1, this.__code);
    }
    return __size;
  }
}
