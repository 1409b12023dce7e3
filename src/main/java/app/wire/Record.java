/*
 * Serializes a message made of an int code, a string key and two long values to and from the
 * protobuf nano wire format, using field numbers 1 to 4. It also supplies a shared empty array for
 * code that holds lists of Record. On output, each field is skipped when it equals its default,
 * and writing and sizing use the same tests.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Record extends MessageNano {
  public int __code;
  public long updated_at = (long)0;
  public long created_at = (long)0;
  public String key = "";

  public Record() {
    __code = 199;
    cachedSize = -1;
  }

  /**
   * volatile, so that under double-checked locking a thread that sees a non-null reference also
   * sees the fully built array.
   */
  private volatile static app.wire.Record[] _emptyArray;
  public static app.wire.Record[] emptyArray() {
      // Checked first without the lock for the common case and again inside it, so at most one
      // array is ever created even when threads race. The lock is the library's shared lazy-init
      // lock.
      if (_emptyArray == null) {
          synchronized (InternalNano.LAZY_INIT_LOCK) {
              if (_emptyArray == null) {
                  _emptyArray = new app.wire.Record[0];
              }
          }
      }
      return _emptyArray;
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
        case 18:
          this.key = __input.readString();
          break;
        // Tag 24 is field 3, created_at, and tag 32 is field 4, updated_at, both varint. The
        // fields are declared in a different order from their wire numbers.
        case 24:
          this.created_at = __input.readInt64();
          break;
        case 32:
          this.updated_at = __input.readInt64();
          break;
      }
    }
}

  @Override
  public final void writeTo(final CodedOutputByteBufferNano __output) throws IOException {
    if (this.__code != 199) {
      __output.writeInt32(1, this.__code);
    }
    // Fields are written in ascending number: code 1, key 2, created_at 3, updated_at 4.
    if (!this.key.equals("")) {
      __output.writeString(2, this.key);
    }
    if (this.created_at != (long)0) {
      __output.writeInt64(3, this.created_at);
    }
    if (this.updated_at != (long)0) {
      __output.writeInt64(4, this.updated_at);
    }
    super.writeTo(__output);
  }

  @Override
  public final int computeSerializedSize() {
    int __size = super.computeSerializedSize();
    if (this.__code != 199) {
      __size += CodedOutputByteBufferNano.computeInt32Size(1, this.__code);
    }
    if (!this.key.equals("")) {
      __size += CodedOutputByteBufferNano.computeStringSize(2, this.key);
    }
    if (this.created_at != (long)0) {
      __size += CodedOutputByteBufferNano.computeInt64Size(3, this.created_at);
    }
    if (this.updated_at != (long)0) {
      __size += CodedOutputByteBufferNano.computeInt64Size(4, this.updated_at);
    }
    return __size;
  }
}
