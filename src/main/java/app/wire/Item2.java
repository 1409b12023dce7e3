/*
 * Nano protobuf message that skips all its fields, plus one shared empty array for repeated fields
 * that hold none.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** The element of Batch2's field 4. Its own fields are not known, so all are skipped. */
public final class Item2 extends MessageNano {

    /**
     * Volatile, so a thread sees the array fully built once another thread has set it.
     */
    private static volatile Item2[] emptyArray;

    public Item2() {
        cachedSize = -1;
    }

    public static Item2[] emptyArray() {
        if (emptyArray == null) {
            // Double-checked under the library's lazy-init lock, so at most one array is ever
            // created.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new Item2[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        while (true) { int t = in.readTag(); if (t == 0 || !WireFormatNano.parseUnknownField(in, t)) return this; }
    }
}
