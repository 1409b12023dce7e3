/*
 * Settings is a protobuf-nano message with a code (field 1, default 240) and a version (field 2,
 * default 1). mergeFrom overwrites each with the last value read, and writeTo omits a field equal
 * to its default.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Settings extends MessageNano {
  public int code;
  /**
   * The default is 1 rather than 0. Since a version of 1 is never written, a reader recovers it
   * only because this initializer sets it before mergeFrom runs.
   */
  public int version = 1;

  public Settings() {
    this.code = 240;
    // Minus one marks the serialized size as not yet cached.
    this.cachedSize = -1;
  }

  @Override
  public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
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
      // Unknown fields are skipped; a false result means an end-group tag and stops parsing.
      if (!WireFormatNano.parseUnknownField(input, tag)) return this;
    }
  }

  @Override
  public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
    // The conditions here and in computeSerializedSize must match.
    if (this.code != 240) output.writeInt32(1, this.code);
    if (this.version != 1) {
      output.writeInt32(2, this.version);
    }
    super.writeTo(output);
  }

  @Override
  public final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.code != 240) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
    }
    if (this.version != 1) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.version);
    }
    return size;
  }
}
