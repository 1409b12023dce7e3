package app.wire;

/** The child of NestedMessage and Record4. Its own fields are not known, so all are skipped. */
public final class ChildMessage extends MessageBase {

    public ChildMessage() {
        memoizedSize = -1;
    }

    @Override
    public final MessageBase mergeFrom(CodedInput in) {
        while (true) { int t = in.readTag(); if (t == 0 || !WireHelper.skipField(in, t)) return this; }
    }
}
