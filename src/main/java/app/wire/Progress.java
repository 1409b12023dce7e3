/*
 * Progress is a protobuf-nano message with three int32 fields: code (field 1, default 270),
 * current (field 2) and total (field 3). mergeFrom overwrites each with the last value read.
 * writeTo and computeSerializedSize skip fields at their defaults using the same tests, so the
 * reported size matches the bytes written.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Progress extends MessageNano {
  public int code;
  public int current = 0;
  public int total = 0;

  public Progress() {
    this.code = 270;
    // Minus one marks the serialized size as not yet cached.
    this.cachedSize = -1;
  }

  @Override
  public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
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
      // Unknown fields are skipped; a false result means an end-group tag ends the message.
      if (!WireFormatNano.parseUnknownField(input, tag)) return this;
    }
  }

  @Override
  public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
    if (this.code != 270) output.writeInt32(1, this.code);
    // current is never compared with total, so either may exceed the other or be negative, and a
    // negative value costs ten bytes.
    if (this.current != 0) {
      output.writeInt32(2, this.current);
    }
    if (this.total != 0) {
      output.writeInt32(3, this.total);
    }
    super.writeTo(output);
  }

  @Override
  public final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.code != 270) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
    }
    if (this.current != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.current);
    }
    if (this.total != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.total);
    }
    return size;
  }
}
