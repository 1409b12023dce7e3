/*
 * Duration is a protobuf-nano message with three int32 fields: code (field 1, default 269),
 * seconds (field 2) and nanos (field 3). mergeFrom overwrites each field with the last value read.
 * writeTo and computeSerializedSize both omit any field still at its default, so a fresh instance
 * writes no fields of its own.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Duration extends MessageNano {
  public int code;
  public int seconds = 0;
  public int nanos = 0;

  public Duration() {
    this.code = 269;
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
          this.seconds = input.readInt32();
          continue;
        case 0x18: // 3
          this.nanos = input.readInt32();
          continue;
      }
      // Unknown fields are skipped; a false result signals an end-group tag and ends parsing.
      if (!WireFormatNano.parseUnknownField(input, tag)) return this;
    }
  }

  @Override
  public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
    if (this.code != 269) output.writeInt32(1, this.code);
    if (this.seconds != 0) {
      output.writeInt32(2, this.seconds);
    }
    // Neither field is range-checked, and a negative int32 takes ten bytes on the wire, as
    // computeInt32Size reports.
    if (this.nanos != 0) {
      output.writeInt32(3, this.nanos);
    }
    super.writeTo(output);
  }

  @Override
  public final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.code != 269) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
    }
    if (this.seconds != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.seconds);
    }
    if (this.nanos != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(3, this.nanos);
    }
    return size;
  }
}
