package app.wire;

public final class LabelMessage extends MessageBase {
    public String label = "";
    public LabelMessage() { value = 450; memoizedSize = -1; }
    @Override
    public final MessageBase mergeFrom(CodedInput in) {
        // The label is field 3, tag 26 (3 << 3 | 2). A field 2 entry is skipped, not read.
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; case 8: value = in.readInt32(); continue; case 26: label = in.readString(); continue; default: if (!WireHelper.skipField(in, t)) return this; continue; } }
    }
    @Override
    public final void writeTo(CodedOutput o) { if (value != 450) o.writeInt32(1, value); if (!label.equals("")) o.writeString(3, label); super.writeTo(o); }
    @Override
    public final int getSerializedSize() { int s = super.getSerializedSize(); if (value != 450) s += CodedOutput.computeInt32Size(1, value); if (!label.equals("")) s += CodedOutput.computeStringSize(3, label); return s; }
}
