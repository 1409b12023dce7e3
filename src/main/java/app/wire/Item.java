/*
 * Parses and writes a message made of an int code, a type, a name, a description and a level over
 * the protobuf nano wire format. mergeFrom accepts type and level only from fixed sets of values
 * and ignores others, so the field keeps whatever it held before. writeTo and
 * computeSerializedSize omit each field that equals its default. They use identical tests in the
 * same order, so the size matches the output.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Item extends MessageNano {
  public int __code;
  /**
   * Field 2. Its default of 1 is also one of the values mergeFrom accepts.
   */
  public int type = 1;
  public String name = "";
  public String description = "";
  /**
   * Field 5. Its default of 1 is the low end of the accepted range, 1 through 31.
   */
  public int level = 1;

  public Item() {
    __code = 256;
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
        case 16:
          // The varint is always consumed, but it is stored only if it appears in the list below.
          // For example, 10 reaches default and leaves type unchanged, while -2 is stored. Later
          // tags still parse normally either way.
          final int __valType = __input.readInt32();
          switch (__valType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 23:
            case 27:
            case 67:
            case 1052:
            case 1058:
            case 1063:
            case 1067:
            case 1500:
            case -4:
            case -3:
            case -2:
            case -1:
              this.type = __valType;
              break;
            default:
              // values outside the known set are dropped
              break;
          }
          break;
        case 26:
          this.name = __input.readString();
          break;
        case 34:
          this.description = __input.readString();
          break;
        case 40:
          final int __valLevel = __input.readInt32();
          // Accepts exactly 1 through 31. A wire value of 0 or 32 is discarded, and level keeps
          // its previous value, which is 1 for a fresh Item.
          switch (__valLevel) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
              this.level = __valLevel;
              break;
            default:
              // values outside the known set are dropped
              break;
          }
          break;
      }
    }
}

  @Override
  public final void writeTo(final CodedOutputByteBufferNano __output) throws IOException {
    if (this.__code != 256) {
      __output.writeInt32(1, this.__code);
    }
    // type is written only when it is not 1, so a type of 1 is absent on the wire and a reader
    // falls back to its own default of 1.
    if (this.type != 1) {
      __output.writeInt32(2, this.type);
    }
    // name and description are written only when they differ from their defaults, and fields go
    // out in ascending number, 1 through 5.
    if (!this.name.equals("")) {
      __output.writeString(3, this.name);
    }
    if (!this.description.equals("")) {
      __output.writeString(4, this.description);
    }
    if (this.level != 1) {
      __output.writeInt32(5, this.level);
    }
    super.writeTo(__output);
  }

  @Override
  public final int computeSerializedSize() {
    // Each check mirrors writeTo. Changing a default test in one method but not the other would
    // make the cached size disagree with the bytes written.
    int __size = super.computeSerializedSize();
    if (this.__code != 256) {
      __size += CodedOutputByteBufferNano.computeInt32Size(1, this.__code);
    }
    if (this.type != 1) {
      __size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
    }
    if (!this.name.equals("")) {
      __size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
    }
    if (!this.description.equals("")) {
      __size += CodedOutputByteBufferNano.computeStringSize(4, this.description);
    }
    if (this.level != 1) {
      __size += CodedOutputByteBufferNano.computeInt32Size(5, this.level);
    }
    return __size;
  }
}
