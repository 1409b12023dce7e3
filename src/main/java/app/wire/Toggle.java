/*
 * Reads and writes a message made of an int code and a boolean flag in the protobuf nano wire
 * format. The flag travels as field 2 and is emitted only when true, and the code only when it
 * differs from 72. computeSerializedSize mirrors these tests.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Toggle extends MessageNano {
  public int __code;
  public boolean enabled = false;

  public Toggle() {
    __code = 72;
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
          if (WireFormatNano.parseUnknownField(__input, __tag)) break;
          return this;
        case 8:
          this.__code = __input.readInt32();
          break;
        // Tag 16 is field 2 with the varint wire type. readBool treats any nonzero varint as true.
        case 16:
          this.enabled = __input.readBool();
          break;
      }
    }
}

  @Override
  public final void writeTo(final CodedOutputByteBufferNano __output) throws IOException {
    if (this.__code != 72) {
      __output.writeInt32(1, this.__code);
    }
    // A false flag is omitted, so a reader sees its default of false either way.
    if (this.enabled != false) {
      __output.writeBool(2, this.enabled);
    }
    super.writeTo(__output);
  }

  @Override
  public final int computeSerializedSize() {
    int __size = super.computeSerializedSize();
    if (this.__code != 72) {
      __size += CodedOutputByteBufferNano.computeInt32Size(1, this.__code);
    }
    if (this.enabled != false) {
      __size += CodedOutputByteBufferNano.computeBoolSize(2, this.enabled);
    }
    return __size;
  }
}
