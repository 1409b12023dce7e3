package app.wire;

import java.util.Arrays;

public final class BytesMessage extends MessageBase {
    public byte[] data = WireHelper.EMPTY_BYTES;
    public BytesMessage() { value = 37; memoizedSize = -1; }
    @Override
    public final MessageBase mergeFrom(CodedInput in) {
        // Tag 18 is field 2, length-delimited (2 << 3 | 2). If skipField returns false, parsing
        // stops and keeps the fields already read.
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; case 8: value = in.readInt32(); continue; case 18: data = in.readBytes(); continue; default: if (!WireHelper.skipField(in, t)) return this; continue; } }
    }
    @Override
    public final void writeTo(CodedOutput o) { if (value != 37) o.writeInt32(1, value); if (!Arrays.equals(data, WireHelper.EMPTY_BYTES)) o.writeBytes(2, data); super.writeTo(o); }
    @Override
    public final int getSerializedSize() { int s = super.getSerializedSize(); if (value != 37) s += CodedOutput.computeInt32Size(1, value); if (!Arrays.equals(data, WireHelper.EMPTY_BYTES)) s += CodedOutput.computeBytesSize(2, data); return s; }
}
