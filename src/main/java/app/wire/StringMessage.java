/*
 * Reads and writes a protobuf nano message with an int32 in field 1 and a string in field 2, whose
 * initial text comes from the constructor. value is written only when it is not 36 and text only
 * when it is not empty.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class StringMessage extends MessageNano {
    public int value;
    public String text;
    public StringMessage(String text) { value = 36; this.text = text; cachedSize = -1; }
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; case 8: value = in.readInt32(); continue; case 18: text = in.readString(); continue; default: if (!WireFormatNano.parseUnknownField(in, t)) return this; continue; } }
    }
    /**
     * text must be non-null here and in computeSerializedSize, since both call text.equals;
     * parsing input without field 2 keeps the constructor's text.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano o) throws IOException { if (value != 36) o.writeInt32(1, value); if (!text.equals("")) o.writeString(2, text); super.writeTo(o); }
    @Override
    public final int computeSerializedSize() { int s = super.computeSerializedSize(); if (value != 36) s += CodedOutputByteBufferNano.computeInt32Size(1, value); if (!text.equals("")) s += CodedOutputByteBufferNano.computeStringSize(2, text); return s; }
}
