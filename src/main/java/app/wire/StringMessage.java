package app.wire;

public final class StringMessage extends MessageBase {
    public String text;
    /**
     * text must be non-null, because writeTo and getSerializedSize both call text.equals on it.
     */
    public StringMessage(String text) { value = 36; this.text = text; memoizedSize = -1; }
    @Override
    public final MessageBase mergeFrom(CodedInput in) {
        while (true) { int t = in.readTag(); switch (t) { case 0: return this; case 8: value = in.readInt32(); continue; case 18: text = in.readString(); continue; default: if (!WireHelper.skipField(in, t)) return this; continue; } }
    }
    @Override
    public final void writeTo(CodedOutput o) { if (value != 36) o.writeInt32(1, value); if (!text.equals("")) o.writeString(2, text); super.writeTo(o); }
    @Override
    public final int getSerializedSize() { int s = super.getSerializedSize(); if (value != 36) s += CodedOutput.computeInt32Size(1, value); if (!text.equals("")) s += CodedOutput.computeStringSize(2, text); return s; }
}
