/*
 * Observable is a protobuf-nano message holding an int code (field 1, default 265), four strings
 * and four Stats submessages. Field numbers do not follow declaration order: author is 2, summary
 * 3, title 4 and language 5, with header, body, footer and trailer at 6 to 9. mergeFrom replaces
 * strings with the last value read. Repeated occurrences of a submessage are merged into one Stats
 * instance, created on first sight. writeTo and computeSerializedSize share the same presence
 * tests: an empty string or a null submessage counts as absent.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Observable extends MessageNano {
  public int code;
  public String title = "";
  public String language = "";
  public String summary = "";
  public String author = "";
  public Stats header = null;
  public Stats body = null;
  public Stats footer = null;
  public Stats trailer = null;

  public Observable() {
    this.code = 265;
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
        // 0x12 is field 2 with wire type 2 (length-delimited), which is author; 0x1a, 0x22 and
        // 0x2a map to summary, title and language in turn.
        case 0x12:
          this.author = input.readString();
          continue;
        case 0x1a:
          this.summary = input.readString();
          continue;
        case 0x22:
          this.title = input.readString();
          continue;
        case 0x2a:
          this.language = input.readString();
          continue;
        case 0x32:
          // Reusing an existing Stats means a second field-6 record is merged into the first
          // rather than replacing it; body, footer and trailer behave the same.
          if (this.header == null) this.header = new Stats();
          input.readMessage(this.header);
          continue;
        case 0x3a:
          if (this.body == null) this.body = new Stats();
          input.readMessage(this.body);
          continue;
        case 0x42:
          if (this.footer == null) this.footer = new Stats();
          input.readMessage(this.footer);
          continue;
        case 0x4a:
          if (this.trailer == null) this.trailer = new Stats();
          input.readMessage(this.trailer);
          continue;
      }
      // Unknown fields are skipped; a false result means an end-group tag and ends this message.
      if (!WireFormatNano.parseUnknownField(input, tag)) return this;
    }
  }

  @Override
  public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
    if (this.code != 265) output.writeInt32(1, this.code);
    // Each string is tested with equals called on the field itself, so none of the four may be
    // null when writing or sizing.
    if (!this.author.equals("")) {
      output.writeString(2, this.author);
    }
    if (!this.summary.equals("")) {
      output.writeString(3, this.summary);
    }
    if (!this.title.equals("")) {
      output.writeString(4, this.title);
    }
    if (!this.language.equals("")) {
      output.writeString(5, this.language);
    }
    // A non-null submessage is written even when all its own fields are defaults, as a tag plus a
    // length prefix.
    if (this.header != null) output.writeMessage(6, this.header);
    if (this.body != null) output.writeMessage(7, this.body);
    if (this.footer != null) output.writeMessage(8, this.footer);
    if (this.trailer != null) output.writeMessage(9, this.trailer);
    super.writeTo(output);
  }

  @Override
  public final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.code != 265) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
    }
    if (!this.author.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.author);
    }
    if (!this.summary.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.summary);
    }
    if (!this.title.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
    }
    if (!this.language.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.language);
    }
    if (this.header != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.header);
    }
    if (this.body != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.body);
    }
    if (this.footer != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, this.footer);
    }
    if (this.trailer != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(9, this.trailer);
    }
    return size;
  }
}
