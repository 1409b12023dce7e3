/*
 * Moves a single int code, field 1, through the protobuf nano wire format. writeTo leaves it out
 * while it equals the constructor default 264, and computeSerializedSize applies the same test so
 * the predicted size matches the output.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Options extends MessageNano {

  public int __code;

  public Options() {
    __code = 264;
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
          // An unrecognised tag is skipped. A false return from parseUnknownField ends the loop
          // with whatever fields were already set.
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
    if (this.__code != 264) {
      __output.writeInt32(1, this.__code);
    }
    super.writeTo(__output);
  }

  @Override
  public final int computeSerializedSize() {
    int __size = super.computeSerializedSize();
    if (this.__code != 264) {
      __size += CodedOutputByteBufferNano.computeInt32Size(1, this.__code);
    }
    return __size;
  }
}
