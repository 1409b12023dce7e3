package app.wire;

import app.recovery.MessageUtil;

/** The element of Batch2's field 4. Its own fields are not known, so all are skipped. */
public final class Item2 extends MessageBase {

    private static volatile Item2[] emptyArray;

    public Item2() {
        memoizedSize = -1;
    }

    public static Item2[] emptyArray() {
        if (emptyArray == null) {
            synchronized (MessageUtil.lock) {
                if (emptyArray == null) {
                    emptyArray = new Item2[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public final MessageBase mergeFrom(CodedInput in) {
        while (true) { int t = in.readTag(); if (t == 0 || !WireHelper.skipField(in, t)) return this; }
    }
}
