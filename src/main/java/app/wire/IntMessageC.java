package app.wire;

public final class IntMessageC extends MessageBase {
    public IntMessageC() { value = 205; memoizedSize = -1; }
    @Override
    public final MessageBase mergeFrom(CodedInput in) {
        // Tag 8 sets field 1. Any other tag is skipped, and a failed skip stops parsing.
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; default: if (!WireHelper.skipField(in, t)) return this; continue; case 8: value = in.readInt32(); } }
    }
    @Override
    public final void writeTo(CodedOutput o) { if (value != 205) o.writeInt32(1, value); super.writeTo(o); }
    @Override
    public final int getSerializedSize() { int s = super.getSerializedSize(); if (value != 205) s += CodedOutput.computeInt32Size(1, value); return s; }
}
