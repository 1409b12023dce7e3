/*
 * Reads and writes a protobuf nano message with an int32 in field 1 and a string in field 3. Field
 * 2 has no case, so it goes through parseUnknownField. Each field is written only when it differs
 * from its initial value, and the size method applies the same tests.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class LabelMessage extends MessageNano {
    public int value;
    public String label = "";
    public LabelMessage() { value = 450; cachedSize = -1; }
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        // Tag 26 is field 3, length-delimited (3 << 3 | 2).
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; case 8: value = in.readInt32(); continue; case 26: label = in.readString(); continue; default: if (!WireFormatNano.parseUnknownField(in, t)) return this; continue; } }
    }
    @Override
    public final void writeTo(CodedOutputByteBufferNano o) throws IOException { if (value != 450) o.writeInt32(1, value); if (!label.equals("")) o.writeString(3, label); super.writeTo(o); }
    @Override
    public final int computeSerializedSize() { int s = super.computeSerializedSize(); if (value != 450) s += CodedOutputByteBufferNano.computeInt32Size(1, value); if (!label.equals("")) s += CodedOutputByteBufferNano.computeStringSize(3, label); return s; }
}
