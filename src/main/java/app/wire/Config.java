/*
 * Carries a single int code as field 1 over the protobuf nano wire format. mergeFrom reads it, and
 * writeTo emits it only when it differs from the constructor default 244. computeSerializedSize
 * applies the same test, so its size matches what writeTo emits.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Config extends MessageNano {

  public int __code;

  public Config() {
    __code = 244;
    cachedSize = -1;
  }

  @Override
  public final MessageNano mergeFrom(final CodedInputByteBufferNano __input) throws IOException {
    for (;;) {
      final int __tag = __input.readTag();
      switch (__tag) {
        case 0:
          return this;
        default:
          // An unknown tag is skipped. If parseUnknownField returns false, parsing stops and the
          // message is returned as read so far.
          if (WireFormatNano.parseUnknownField(__input, __tag)) break;
          return this;
        case 8:
          this.__code = __input.readInt32();
          break;
      }
    }
}

  @Override
  public final void writeTo(final CodedOutputByteBufferNano __output) throws IOException {
    if (this.__code != 244) {
      __output.writeInt32(1, this.__code);
    }
    super.writeTo(__output);
  }

  @Override
  public final int computeSerializedSize() {
    int __size = super.computeSerializedSize();
    if (this.__code != 244) {
      __size += CodedOutputByteBufferNano.computeInt32Size(1, this.__code);
    }
    return __size;
  }
}
