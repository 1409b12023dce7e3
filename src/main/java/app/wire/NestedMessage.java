/*
 * Reads and writes a protobuf nano message with an int32 in field 1 and an embedded ChildMessage
 * in field 2. The child is written whenever it is non-null, and computeSerializedSize counts it
 * through computeMessageSize, so the size matches what writeTo emits.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class NestedMessage extends MessageNano {
    public int value;
    public ChildMessage nested = null;
    public NestedMessage() { value = 207; cachedSize = -1; }
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; case 8: value = in.readInt32(); continue;
            // An existing child is reused, so several field-2 entries in the input merge into one
            // ChildMessage instead of the last one replacing it.
            case 18: if (nested == null) nested = new ChildMessage(); in.readMessage(nested); continue;
            default: if (!WireFormatNano.parseUnknownField(in, t)) return this; continue; } }
    }
    /**
     * A non-null child is written even when all its own fields hold defaults, which costs at least
     * a tag and a length byte.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano o) throws IOException { if (value != 207) o.writeInt32(1, value); if (nested != null) o.writeMessage(2, nested); super.writeTo(o); }
    @Override
    public final int computeSerializedSize() { int s = super.computeSerializedSize(); if (value != 207) s += CodedOutputByteBufferNano.computeInt32Size(1, value); if (nested != null) s += CodedOutputByteBufferNano.computeMessageSize(2, nested); return s; }
}
