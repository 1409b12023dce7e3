/*
 * Reads and writes a protobuf nano message with an int32 in field 1 and a byte array in field 2.
 * Each field is left out while it equals its initial value, so writeTo and computeSerializedSize
 * must keep identical checks.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;
import java.util.Arrays;

public final class BytesMessage extends MessageNano {
    public int value;
    public byte[] data = WireFormatNano.EMPTY_BYTES;
    /**
     * value starts at 37, the same constant writeTo treats as absent, so a field 1 that was never
     * written parses back as 37.
     */
    public BytesMessage() { value = 37; cachedSize = -1; }
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        // Tag 18 is field 2, length-delimited (2 << 3 | 2). If parseUnknownField returns false, parsing
        // stops and keeps the fields already read.
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; case 8: value = in.readInt32(); continue; case 18: data = in.readBytes(); continue; default: if (!WireFormatNano.parseUnknownField(in, t)) return this; continue; } }
    }
    /**
     * Arrays.equals compares contents, so any zero-length array is left out, not only EMPTY_BYTES
     * itself, and a fresh instance parsing that output keeps EMPTY_BYTES.
     */
    @Override
    public final void writeTo(CodedOutputByteBufferNano o) throws IOException { if (value != 37) o.writeInt32(1, value); if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) o.writeBytes(2, data); super.writeTo(o); }
    @Override
    public final int computeSerializedSize() { int s = super.computeSerializedSize(); if (value != 37) s += CodedOutputByteBufferNano.computeInt32Size(1, value); if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) s += CodedOutputByteBufferNano.computeBytesSize(2, data); return s; }
}
