/*
 * Serializes and parses a protobuf-nano message with three int32 fields (numbers 1 to 3) and a
 * repeated string field 4. Each scalar is written only when it differs from the value set in the
 * constructor, so a reader starting from a new instance gets the same value back. writeTo and
 * computeSerializedSize must skip and count exactly the same fields.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Batch extends MessageNano {
 public int version;
 public int mode;
 public int kind;
 public String[] lines;

 public Batch() {
  // These defaults must match the comparisons in writeTo and computeSerializedSize, or an
  // unwritten value decodes differently.
  this.version = 214;
  this.lines = WireFormatNano.EMPTY_STRING_ARRAY;
  this.mode = 1;
  this.kind = 1;
  this.cachedSize = -1;
 }

 @Override
 public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
  while (true) {
   int tag = in.readTag();
   if (tag != 0) {
    if (tag == 8) {
     version = in.readInt32();
    } else if (tag != 16) {
     if (tag == 24) {
      int raw = in.readInt32();
      // values outside the known range are ignored
      switch (raw) {
       case 1:
       case 2:
        kind = raw;
      }
      continue;
     }
     if (tag == 34) {
      // Counts the run of consecutive tag-34 entries without consuming them; they are appended
      // after existing lines, e.g. 2 kept plus a run of 3 gives a 5-element array.
      int n = WireFormatNano.getRepeatedFieldArrayLength(in, 34);
      int i = lines == null ? 0 : lines.length;
      String[] a = new String[n + i];
      if (i != 0) {
       System.arraycopy(lines, 0, a, 0, i);
      }
      while (i < a.length - 1) {
       a[i] = in.readString();
       // Consumes the next tag, already known to be 34; the final element skips this so the loop
       // head reads the following tag.
       in.readTag();
       i++;
      }
      a[i] = in.readString();
      lines = a;
      continue;
     }
     if (!WireFormatNano.parseUnknownField(in, tag)) {
      return this;
     }
    } else {
     // Field 2 (tag 16) follows the same rule as kind: only 1 or 2 replace mode, and any other
     // number is read and dropped.
     int raw = in.readInt32();
     switch (raw) {
      case 1:
      case 2:
       mode = raw;
     }
    }
   } else {
    return this;
   }
  }
 }

 @Override
 public final void writeTo(CodedOutputByteBufferNano out) throws IOException {
  if (version != 214) {
   out.writeInt32(1, version);
  }
  if (mode != 1) {
   out.writeInt32(2, mode);
  }
  if (kind != 1) {
   out.writeInt32(3, kind);
  }
  if (lines != null && lines.length > 0) {
   for (int i = 0; i < lines.length; i++) {
    String element = lines[i];
    if (element != null) {
     out.writeString(4, element);
    }
   }
  }
  super.writeTo(out);
 }

 @Override
 public final int computeSerializedSize() {
  int size = super.computeSerializedSize();
  if (version != 214) {
   size += CodedOutputByteBufferNano.computeInt32Size(1, version);
  }
  if (mode != 1) {
   size += CodedOutputByteBufferNano.computeInt32Size(2, mode);
  }
  if (kind != 1) {
   size += CodedOutputByteBufferNano.computeInt32Size(3, kind);
  }
  if (lines != null && lines.length > 0) {
   int count = 0;
   int dataSize = 0;
   for (int i = 0; i < lines.length; i++) {
    String element = lines[i];
    if (element != null) {
     count++;
     dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
    }
   }
   // one tag byte per element
   size = size + dataSize + count;
  }
  return size;
 }
}
