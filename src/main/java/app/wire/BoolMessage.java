package app.wire;

public final class BoolMessage extends MessageBase {
    public boolean flag = false;
    public BoolMessage() { value = 206; memoizedSize = -1; }
    @Override
    public final MessageBase mergeFrom(CodedInput in) {
        // Tag 16 is field 2 as a varint (2 << 3 | 0).
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; case 8: value = in.readInt32(); continue; case 16: flag = in.readBool(); continue; default: if (!WireHelper.skipField(in, t)) return this; continue; } }
    }
    @Override
    public final void writeTo(CodedOutput o) { if (value != 206) o.writeInt32(1, value); if (flag) o.writeBool(2, flag); super.writeTo(o); }
    @Override
    public final int getSerializedSize() { int s = super.getSerializedSize(); if (value != 206) s += CodedOutput.computeInt32Size(1, value); if (flag) s += CodedOutput.computeBoolSize(2, flag); return s; }
}
