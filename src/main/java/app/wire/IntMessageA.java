/*
 * Reads and writes a protobuf nano message with one int32 in field 1. The field is written only
 * when it differs from the constructor's 202, so a message left at 202 serializes to zero bytes.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class IntMessageA extends MessageNano {
    public int value;
    public IntMessageA() { value = 202; cachedSize = -1; }
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        // Case 8 comes last and falls out of the switch, so the loop goes on to the next tag; the
        // bytes 08 05 set value to 5.
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; default: if (!WireFormatNano.parseUnknownField(in, t)) return this; continue; case 8: value = in.readInt32(); } }
    }
    @Override
    public final void writeTo(CodedOutputByteBufferNano o) throws IOException { if (value != 202) o.writeInt32(1, value); super.writeTo(o); }
    @Override
    public final int computeSerializedSize() { int s = super.computeSerializedSize(); if (value != 202) s += CodedOutputByteBufferNano.computeInt32Size(1, value); return s; }
}
