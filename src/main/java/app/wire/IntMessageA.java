package app.wire;

/**
 * Tag 8 is field 1 as a varint (1 << 3 | 0); the last occurrence wins.
 */
public final class IntMessageA extends MessageBase {
    public IntMessageA() { value = 202; memoizedSize = -1; }
    @Override
    public final MessageBase mergeFrom(CodedInput in) {
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; default: if (!WireHelper.skipField(in, t)) return this; continue; case 8: value = in.readInt32(); } }
    }
    @Override
    public final void writeTo(CodedOutput o) { if (value != 202) o.writeInt32(1, value); super.writeTo(o); }
    @Override
    public final int getSerializedSize() { int s = super.getSerializedSize(); if (value != 202) s += CodedOutput.computeInt32Size(1, value); return s; }
}
