/*
 * Wraps a single optional int32 field 1 as a protobuf-nano message; 197 is both the constructor
 * default and the value left off the wire.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class UserInfoOptions extends MessageNano {

 public int version;

 public UserInfoOptions() {
  this.version = 197;
  this.cachedSize = -1;
 }

 @Override
 public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
  while (true) {
   int tag = in.readTag();
   if (tag != 0) {
    // Tags other than field 1 are skipped so that unrecognised fields do not stop parsing.
    if (tag != 8) {
     if (!WireFormatNano.parseUnknownField(in, tag)) {
      return this;
     }
    } else {
     version = in.readInt32();
    }
   } else {
    return this;
   }
  }
 }

 @Override
 public final void writeTo(CodedOutputByteBufferNano out) throws IOException {
  if (version != 197) {
   out.writeInt32(1, version);
  }
  super.writeTo(out);
 }

 @Override
 public final int computeSerializedSize() {
  int size = super.computeSerializedSize();
  // Example: version 300 adds 3 bytes (one tag byte plus a two-byte varint), while version 197
  // adds none.
  return version != 197 ? size + CodedOutputByteBufferNano.computeInt32Size(1, version) : size;
 }
}
