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
          // 26 is the tag 0x1a (3<<3|2). The loop reads the tag between elements, so arrLength
          // counts the run including the tag already read. For example, with 2 entries held and a
          // run of 3, the new array has length 5, slots 2 to 4 are filled, and tags are read after
          // slots 2 and 3 only.
          arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          Entry[] entries1 = this.entries;
          int i = entries1 == null ? 0 : entries1.length;
          Entry[] newArray = new Entry[arrLength + i];
          if (i != 0) {
            System.arraycopy(entries1, 0, newArray, 0, i);
          }
          while (i < newArray.length - 1) {
            newArray[i] = new Entry();
            input.readMessage(newArray[i]);
            input.readTag();
            ++i;
          }
          // The last element's trailing tag is left for the outer loop's readTag.
          newArray[i] = new Entry();
          input.readMessage(newArray[i]);
          this.entries = newArray;
          continue;
        case 0x22: // 4
          // 34 is the tag 0x22 (4<<3|2), and it follows the same rule as entries.
          arrLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          Item2[] array2 = this.items;
          i = array2 == null ? 0 : array2.length;
          final Item2[] newArray2 = new Item2[arrLength + i];
          if (i != 0) {
            System.arraycopy(array2, 0, newArray2, 0, i);
          }
          while (i < newArray2.length - 1) {
            newArray2[i] = new Item2();
            input.readMessage(newArray2[i]);
            input.readTag();
            ++i;
          }
          newArray2[i] = new Item2();
          input.readMessage(newArray2[i]);
          this.items = newArray2;
          continue;
      }
      if (!WireFormatNano.parseUnknownField(input, tag)) return this;
    }
  }

  @Override
  public final void writeTo(final CodedOutputByteBufferNano output) throws IOException {
    if (this.code != 248) output.writeInt32(1, this.code);
    if (this.count != 0) {
      output.writeInt32(2, this.count);
    }
    // Null elements are skipped, so they do not survive a round trip. count is written on its own
    // and is not derived from either array.
    if (this.entries != null && this.entries.length > 0) {
      for (int i = 0; i < this.entries.length; ++i) {
        final Entry element = this.entries[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (this.items != null && this.items.length > 0) {
      for (int i = 0; i < this.items.length; ++i) {
        final Item2 element2 = this.items[i];
        if (element2 != null) {
          output.writeMessage(4, element2);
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
        final Item2 element2 = this.items[i];
        if (element2 != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(4, element2);
        }
      }
    }
    return size;
  }
}
