/*
 * Reads and writes a protobuf nano message with one int32 in field 1. The field is written and
 * counted in the size only when it is not 205, the value the constructor sets.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class IntMessageC extends MessageNano {
    public int value;
    public IntMessageC() { value = 205; cachedSize = -1; }
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        // After case 8 assigns, control drops out of the switch and the loop reads the next tag; a
        // zero tag at end of input returns this.
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; default: if (!WireFormatNano.parseUnknownField(in, t)) return this; continue; case 8: value = in.readInt32(); } }
    }
    @Override
    public final void writeTo(CodedOutputByteBufferNano o) throws IOException { if (value != 205) o.writeInt32(1, value); super.writeTo(o); }
    @Override
    public final int computeSerializedSize() { int s = super.computeSerializedSize(); if (value != 205) s += CodedOutputByteBufferNano.computeInt32Size(1, value); return s; }
}
