package app.wire;

public final class IntMessageB extends MessageBase {
    public IntMessageB() { value = 203; memoizedSize = -1; }
    @Override
    public final MessageBase mergeFrom(CodedInput in) {
        // Tag 8 is field 1 as a varint. A tag that cannot be skipped ends parsing with the fields
        // read so far.
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; default: if (!WireHelper.skipField(in, t)) return this; continue; case 8: value = in.readInt32(); } }
    }
    @Override
    public final void writeTo(CodedOutput o) { if (value != 203) o.writeInt32(1, value); super.writeTo(o); }
    @Override
    public final int getSerializedSize() { int s = super.getSerializedSize(); if (value != 203) s += CodedOutput.computeInt32Size(1, value); return s; }
}
