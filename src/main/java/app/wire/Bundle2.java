/*
 * Holds a message made of an int code, two optional Record submessages and a repeated list of
 * Record entries, and converts it to and from the protobuf nano wire format. mergeFrom fills the
 * fields from a stream of tags. writeTo and computeSerializedSize walk the fields under identical
 * conditions, so the computed size matches the bytes written. A field left at its default is not
 * emitted.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Bundle2 extends MessageNano {
  /**
   * Field 1. The constructor sets it to 198, and it is serialized only when it differs from that
   * value, so a code of 198 is absent on the wire.
   */
  public int __code;
  /**
   * Field 4. It starts as the shared zero-length array from Record.emptyArray(), and parsing
   * replaces it with a new, longer array rather than growing it in place.
   */
  public app.wire.Record[] __items = app.wire.Record.emptyArray();
  /**
   * Fields 2 and 3. Null means absent, and then nothing is written for that field.
   */
  public app.wire.Record header = null;
  public app.wire.Record footer = null;

  public Bundle2() {
    __code = 198;
    // -1 marks the serialized size as not yet computed, so the library computes it on first
    // request.
    cachedSize = -1;
  }

  @Override
  public final MessageNano mergeFrom(final CodedInputByteBufferNano __input) throws IOException {
    // Reads tags until tag 0, the end of input. Unknown tags are skipped, and reading stops once
    // parseUnknownField returns false.
    for (;;) {
      final int __tag = __input.readTag();
      switch (__tag) {
        case 0:
          return this;
        default:
          if (WireFormatNano.parseUnknownField(__input, __tag)) break;
          return this;
        // Tag 8 is field 1 with the varint wire type, (1 << 3) | 0.
        case 8:
          this.__code = __input.readInt32();
          break;
        // Tags 18 and 26 are fields 2 and 3, length-delimited. readMessage merges into an existing
        // header or footer rather than replacing it, so repeated occurrences combine.
        case 18:
          if (this.header == null) this.header = new app.wire.Record();
          __input.readMessage(this.header);
          break;
        case 26:
          if (this.footer == null) this.footer = new app.wire.Record();
          __input.readMessage(this.footer);
          break;
        case 34:
          // Counts how many consecutive tag-34 elements follow without consuming them, so the
          // array is sized once.
          final int __length = WireFormatNano.getRepeatedFieldArrayLength(__input, 34);
          int i = (__items == null) ? 0 : __items.length;
          final app.wire.Record[] __result = new app.wire.Record[__length + i];
          if (i != 0) {
              System.arraycopy(__items, 0, __result, 0, i);
          }
          // Every element but the last is followed by a readTag that consumes the next known tag
          // 34. The last is read below without it, so the outer loop's readTag sees whatever
          // follows. For example, 2 existing items and 3 on the wire give length 5: slots 2 and 3
          // are read here and slot 4 below.
          for (; i < __result.length - 1; ++i) {
              __result[i] = new app.wire.Record();
              __input.readMessage(__result[i]);
              __input.readTag();
          }
          __result[i] = new app.wire.Record();
          __input.readMessage(__result[i]);
          __items = __result;
          break;
      }
    }
}

  @Override
  public final void writeTo(final CodedOutputByteBufferNano __output) throws IOException {
    if (this.__code != 198) {
      __output.writeInt32(1, this.__code);
    }
    if (this.header != null) {
      __output.writeMessage(2, this.header);
    }
    if (this.footer != null) {
      __output.writeMessage(3, this.footer);
    }
    // Each element is written as its own field-4 entry, and null slots are skipped here and in
    // computeSerializedSize alike.
    if (__items != null && __items.length > 0) {
      for (int i=0; i < __items.length; ++i) {
        final app.wire.Record __element = __items[i];
        if (__element != null) {
          __output.writeMessage(4, __element);
        }
      }
    }
    super.writeTo(__output);
  }

  @Override
  public final int computeSerializedSize() {
    // Starts from the superclass size so that the share written by super.writeTo is counted.
    int __size = super.computeSerializedSize();
    if (this.__code != 198) {
      __size += CodedOutputByteBufferNano.computeInt32Size(1, this.__code);
    }
    if (this.header != null) {
      __size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
    }
    if (this.footer != null) {
      __size += CodedOutputByteBufferNano.computeMessageSize(3, this.footer);
    }
    if (__items != null && __items.length > 0) {
      for (int i=0; i < __items.length; ++i) {
        final app.wire.Record __element = __items[i];
        if (__element != null) {
          __size += CodedOutputByteBufferNano.computeMessageSize(4, __element);
        }
      }
    }
    return __size;
  }
}
