/*
 * Batch2 is a protobuf-nano message holding an int code (field 1, default 248), a count (field 2)
 * and two repeated submessage lists, entries (field 3) and items (field 4). mergeFrom reads tags
 * until the input ends or an end-group tag appears. Each repeated run is appended to the arrays
 * already held, so merging twice accumulates rather than replaces. writeTo emits fields in
 * field-number order and skips defaults and null array slots. computeSerializedSize applies the
 * same tests, so its byte count matches what writeTo produces.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class Batch2 extends MessageNano {
  public int code;
  public Item2[] items = Item2.emptyArray();
  public Entry[] entries = Entry.emptyArray();

  public int count = 0;



  public Batch2() {
    this.code = 248;
    // Minus one marks the cached size as not yet computed, so the first size request runs
    // computeSerializedSize.
    this.cachedSize = -1;
  }

  @Override
  public final MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
    int arrLength;
    for (;;) {
      final int tag = input.readTag();
      switch (tag) {
        case 0x0: // 0
          return this;
        case 0x8: // 1
          this.code = input.readInt32();
          continue;
        case 0x10: // 2
          this.count = input.readInt32();
          continue;
        case 0x1a: // 3
          // 26 is field 3 with wire type 2 ((3<<3)|2). The helper counts this occurrence plus any
          // directly following copies of the same tag, then rewinds, so the array is sized once;
          // two held entries plus three on the wire give five slots.
          arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          Entry[] existingEntries = this.entries;
          int i = existingEntries == null ? 0 : existingEntries.length;
          Entry[] mergedEntries = new Entry[arrLength + i];
          if (i != 0) {
            System.arraycopy(existingEntries, 0, mergedEntries, 0, i);
          }
          // Each element but the last is followed by a readTag that consumes the next copy of tag
          // 26. The last element is read after the loop, so the tag after it is left for the outer
          // loop's readTag.
          while (i < mergedEntries.length - 1) {
            mergedEntries[i] = new Entry();
            input.readMessage(mergedEntries[i]);
            input.readTag();
            ++i;
          }
          mergedEntries[i] = new Entry();
          input.readMessage(mergedEntries[i]);
          this.entries = mergedEntries;
          continue;
        case 0x22: // 4
          // 34 is field 4 with wire type 2; items use the same append-and-read steps as entries.
          arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          Item2[] existingItems = this.items;
          i = existingItems == null ? 0 : existingItems.length;
          final Item2[] mergedItems = new Item2[arrLength + i];
          if (i != 0) {
            System.arraycopy(existingItems, 0, mergedItems, 0, i);
          }
          while (i < mergedItems.length - 1) {
            mergedItems[i] = new Item2();
            input.readMessage(mergedItems[i]);
            input.readTag();
            ++i;
          }
          mergedItems[i] = new Item2();
          input.readMessage(mergedItems[i]);
          this.items = mergedItems;
          continue;
      }
      // Unrecognised fields are skipped; a false result means an end-group tag, which ends this
      // message.
      if (!WireFormatNano.parseUnknownField(input, tag)) return this;
    }
  }

  @Override
  public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
    // A code of 248 is not written, so a reader gets it back only through the constructor default.
    if (this.code != 248) output.writeInt32(1, this.code);
    if (this.count != 0) {
      output.writeInt32(2, this.count);
    }
    if (this.entries != null && this.entries.length > 0) {
      for (int i = 0; i < this.entries.length; ++i) {
        final Entry element = this.entries[i];
        // Null slots are skipped here and in computeSerializedSize alike, so the array may hold
        // gaps without breaking the size count.
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; ++i) {
        final Item2 element = this.items[i];
        if (element != null) {
          output.writeMessage(4, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.code != 248) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.code);
    }
    if (this.count != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.count);
    }
    if (this.entries != null && this.entries.length > 0) {
      for (int i = 0; i < this.entries.length; ++i) {
        final Entry element = this.entries[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; ++i) {
        final Item2 element = this.items[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, element);
        }
      }
    }
    return size;
  }
}
