/*
 * Reads and writes a protobuf nano message with an int32 in field 1 and a repeated string in field
 * 2. mergeFrom appends each run of consecutive field-2 entries to items, growing the array once
 * per run, and both output methods skip null elements.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class RepeatedStringMessage extends MessageNano {
    public int value;
    public String[] items;
    public RepeatedStringMessage() { value = 57; cachedSize = -1; }
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) { int t = in.readTag(); switch (t) { case 0: return this;
            case 8: value = in.readInt32(); continue;
            // getRepeatedFieldArrayLength counts the run of field-2 entries starting here; with 1
            // existing item and 3 incoming ones, n is 3, c is 1 and nn is 4.
            case 18: { int n = WireFormatNano.getRepeatedFieldArrayLength(in, 18); int c = items == null ? 0 : items.length; int nn = n + c;
                String[] v = new String[nn];
                if (c != 0) System.arraycopy(items, 0, v, 0, c);
                // each element but the last is followed by the next element's tag, which is consumed here
                while (c < nn - 1) { v[c] = in.readString(); in.readTag(); c++; }
                // The last string is read without consuming a tag, so the loop's next readTag sees
                // whatever follows the run.
                v[c] = in.readString(); items = v; continue; }
            default: if (!WireFormatNano.parseUnknownField(in, t)) return this; continue; } }
    }
    @Override
    public final void writeTo(CodedOutputByteBufferNano o) throws IOException {
        if (value != 57) o.writeInt32(1, value);
        // Null elements are skipped here as in computeSerializedSize, so the two stay consistent.
        if (items != null && items.length > 0) { for (int i = 0; i < items.length; i++) { String x = items[i]; if (x != null) o.writeString(2, x); } }
        super.writeTo(o); }
    @Override
    public final int computeSerializedSize() { int s = super.computeSerializedSize();
        if (value != 57) s += CodedOutputByteBufferNano.computeInt32Size(1, value);
        // one tag byte per non-null element plus the element sizes
        if (items != null && items.length > 0) { int n = 0, t = 0; for (int i = 0; i < items.length; i++) { String x = items[i]; if (x != null) { n++; t += CodedOutputByteBufferNano.computeStringSizeNoTag(x); } } s += t + n; }
        // For items {"ab", null}, n is 1 and t is 3, one length byte plus two bytes of text, so 4
        // bytes are added.
        return s; }
}
