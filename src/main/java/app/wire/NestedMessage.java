package app.wire;

public final class NestedMessage extends MessageBase {
    public ChildMessage nested = null;
    public NestedMessage() { value = 207; memoizedSize = -1; }
    @Override
    public final MessageBase mergeFrom(CodedInput in) {
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; case 8: value = in.readInt32(); continue;
            // A later field 2 is read into the same child instance, not a fresh one.
            case 18: if (nested == null) nested = new ChildMessage(); in.readMessage(nested); continue;
            default: if (!WireHelper.skipField(in, t)) return this; continue; } }
    }
    @Override
    public final void writeTo(CodedOutput o) { if (value != 207) o.writeInt32(1, value); if (nested != null) o.writeMessage(2, nested); super.writeTo(o); }
    @Override
    public final int getSerializedSize() { int s = super.getSerializedSize(); if (value != 207) s += CodedOutput.computeInt32Size(1, value); if (nested != null) s += CodedOutput.computeMessageSize(2, nested); return s; }
}
