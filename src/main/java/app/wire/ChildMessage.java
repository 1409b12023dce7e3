/*
 * Nano protobuf message that reads and discards every field of its input.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/** The child of NestedMessage and Record4. Its own fields are not known, so all are skipped. */
public final class ChildMessage extends MessageNano {

    public ChildMessage() {
        cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
        // Tag 0 means end of input, and parseUnknownField returns false on an end-group tag;
        // either ends the loop.
        while (true) { int t = in.readTag(); if (t == 0 || !WireFormatNano.parseUnknownField(in, t)) return this; }
    }
}
