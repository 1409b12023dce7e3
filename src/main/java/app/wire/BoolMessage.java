/*
 * Reads and writes a protobuf nano message with an int32 in field 1 and a bool in field 2.
 * mergeFrom reads tags until the input ends, and writeTo and computeSerializedSize skip the same
 * default values so the computed size matches the bytes written.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class BoolMessage extends MessageNano {
    public int value;
    public boolean flag = false;
    public BoolMessage() { value = 206; cachedSize = -1; }
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        // Tag 8 is field 1 as a varint and tag 16 is field 2 as a varint, so the bytes 10 01 set
        // flag to true.
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; case 8: value = in.readInt32(); continue; case 16: flag = in.readBool(); continue; default: if (!WireFormatNano.parseUnknownField(in, t)) return this; continue; } }
    }
    /**
     * A false flag is never written, so parsing the output into a fresh instance restores it as
     * false.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano o) throws IOException { if (value != 206) o.writeInt32(1, value); if (flag) o.writeBool(2, flag); super.writeTo(o); }
    @Override
    public final int computeSerializedSize() { int s = super.computeSerializedSize(); if (value != 206) s += CodedOutputByteBufferNano.computeInt32Size(1, value); if (flag) s += CodedOutputByteBufferNano.computeBoolSize(2, flag); return s; }
}
