package app.wire;

/** Wire-format helpers shared by the messages. */
public final class WireHelper {

    public static final byte[] EMPTY_BYTES = {};
    public static final String[] EMPTY_STRINGS = {};
    public static final int[] EMPTY_INT_ARRAY = {};
    public static final long[] EMPTY_LONG_ARRAY = {};

    /**
     * Skips the value of the field whose tag was just read. Returns false for an end-group tag,
     * which ends the message being read.
     */
    public static boolean skipField(CodedInput in, int tag) {
        switch (tag & 7) {
            case 0:
                in.readInt64();
                return true;
            case 1:
                in.skipRawBytes(8);
                return true;
            case 2:
                in.skipRawBytes(in.readRawVarint32());
                return true;
            case 3:
                int t;
                do {
                    t = in.readTag();
                } while (t != 0 && skipField(in, t));
                if (in.getLastTag() != ((tag & ~7) | 4)) {
                    throw new IllegalStateException("Group not ended by its end-group tag");
                }
                return true;
            case 4:
                return false;
            case 5:
                in.skipRawBytes(4);
                return true;
            default:
                throw new IllegalStateException("Invalid wire type " + (tag & 7));
        }
    }

    /**
     * Called right after the first element's tag: counts it and every element directly after it
     * under the same tag, then goes back to the first element's value.
     */
    public static int countRepeated(CodedInput in, int tag) {
        int start = in.getPosition();
        int count = 1;
        skipField(in, tag);
        while (in.readTag() == tag) {
            skipField(in, tag);
            count++;
        }
        in.rewind(start);
        return count;
    }
}
