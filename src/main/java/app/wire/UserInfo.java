/*
 * Encodes and decodes a protobuf-nano user record with nine scalar fields (numbers 1 to 9),
 * repeated strings in field 10 and repeated nested Stats messages in field 11. mergeFrom switches
 * on the raw tag (field number shifted left three bits plus the wire type). writeTo emits fields
 * in ascending field-number order and skips constructor defaults. computeSerializedSize must total
 * exactly the bytes writeTo produces, because an enclosing message uses that size as this
 * message's length prefix.
 */
package app.wire;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

public final class UserInfo extends MessageNano {
 public int version;
 public int gender;
 public int status;
 public String phone;
 public String name;
 public String city;
 public String address;
 public boolean active;
 public String[] tags;
 public app.wire.Stats[] items;
 public String nickname;

 public UserInfo() {
  // String fields must stay non-null because writeTo and computeSerializedSize call equals on them
  // directly; they start as empty strings.
  this.version = 212;
  this.city = "";
  this.phone = "";
  this.active = false;
  this.gender = 1;
  this.status = 1;
  this.name = "";
  this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
  this.nickname = "";
  this.items = app.wire.Stats.emptyArray();
  this.address = "";
  this.cachedSize = -1;
 }

 @Override
 public final MessageNano mergeFrom(CodedInputByteBufferNano in) throws IOException {
  while (true) {
   int tag = in.readTag();
   switch (tag) {
    case 0:
     return this;
    // Each later occurrence of tag 8 overwrites the earlier one, so the last value on the wire
    // wins.
    case 8:
     version = in.readInt32();
     continue;
    case 18:
     name = in.readString();
     continue;
    case 26:
     city = in.readString();
     continue;
    case 34:
     address = in.readString();
     continue;
    case 42:
     phone = in.readString();
     continue;
    case 48:
     active = in.readBool();
     continue;
    case 58:
     nickname = in.readString();
     continue;
    case 64:
     // Tag 64 is field 8 as a varint (8 << 3 = 64); only 1 and 2 are stored, e.g. a 3 is consumed
     // but gender keeps its previous value.
     int rawGender = in.readInt32();
     // values outside the known range are ignored
     switch (rawGender) {
      case 1:
      case 2:
       gender = rawGender;
       continue;
      default:
       continue;
     }
    case 72:
     // Same rule as gender, for field 9 (tag 72).
     int rawStatus = in.readInt32();
     switch (rawStatus) {
      case 1:
      case 2:
       status = rawStatus;
       continue;
      default:
       continue;
     }
    case 82:
     // Repeated fields append rather than replace: with 1 existing tag and a run of 2 more tag-82
     // entries, the merged array has 3 slots.
     int tagCount = WireFormatNano.getRepeatedFieldArrayLength(in, 82);
     int i = tags == null ? 0 : tags.length;
     String[] mergedTags = new String[tagCount + i];
     if (i != 0) {
      System.arraycopy(tags, 0, mergedTags, 0, i);
     }
     while (i < mergedTags.length - 1) {
      mergedTags[i] = in.readString();
      // Skips the repeated tag 82 between elements; the last element is read without it so the
      // outer loop sees the next tag.
      in.readTag();
      i++;
     }
     mergedTags[i] = in.readString();
     tags = mergedTags;
     continue;
    case 90:
     int itemCount = WireFormatNano.getRepeatedFieldArrayLength(in, 90);
     int j = items == null ? 0 : items.length;
     app.wire.Stats[] mergedItems = new app.wire.Stats[itemCount + j];
     if (j != 0) {
      System.arraycopy(items, 0, mergedItems, 0, j);
     }
     while (j < mergedItems.length - 1) {
      // Creates a new Stats instance for each entry and fills it from the length-delimited bytes
      // with readMessage.
      mergedItems[j] = new app.wire.Stats();
      in.readMessage(mergedItems[j]);
      in.readTag();
      j++;
     }
     mergedItems[j] = new app.wire.Stats();
     in.readMessage(mergedItems[j]);
     items = mergedItems;
     continue;
    default:
     // Parsing stops when parseUnknownField returns false and keeps the fields read so far.
     if (!WireFormatNano.parseUnknownField(in, tag)) {
      return this;
     }
     continue;
   }
  }
 }

 @Override
 public final void writeTo(CodedOutputByteBufferNano out) throws IOException {
  if (version != 212) {
   out.writeInt32(1, version);
  }
  if (!name.equals("")) {
   out.writeString(2, name);
  }
  if (!city.equals("")) {
   out.writeString(3, city);
  }
  if (!address.equals("")) {
   out.writeString(4, address);
  }
  if (!phone.equals("")) {
   out.writeString(5, phone);
  }
  // A bool is written only when true, since false is the default; it then takes 2 bytes, one tag
  // byte and one value byte.
  if (active) {
   out.writeBool(6, active);
  }
  if (!nickname.equals("")) {
   out.writeString(7, nickname);
  }
  if (gender != 1) {
   out.writeInt32(8, gender);
  }
  if (status != 1) {
   out.writeInt32(9, status);
  }
  // Null entries in either repeated array are skipped here and in computeSerializedSize, which
  // keeps the two in step.
  if (tags != null && tags.length > 0) {
   for (int i = 0; i < tags.length; i++) {
    String element = tags[i];
    if (element != null) {
     out.writeString(10, element);
    }
   }
  }
  if (items != null && items.length > 0) {
   for (int i = 0; i < items.length; i++) {
    app.wire.Stats element = items[i];
    if (element != null) {
     out.writeMessage(11, element);
    }
   }
  }
  super.writeTo(out);
 }

 @Override
 public final int computeSerializedSize() {
  int size = super.computeSerializedSize();
  if (version != 212) {
   size += CodedOutputByteBufferNano.computeInt32Size(1, version);
  }
  if (!name.equals("")) {
   size += CodedOutputByteBufferNano.computeStringSize(2, name);
  }
  if (!city.equals("")) {
   size += CodedOutputByteBufferNano.computeStringSize(3, city);
  }
  if (!address.equals("")) {
   size += CodedOutputByteBufferNano.computeStringSize(4, address);
  }
  if (!phone.equals("")) {
   size += CodedOutputByteBufferNano.computeStringSize(5, phone);
  }
  if (active) {
   size += CodedOutputByteBufferNano.computeBoolSize(6, active);
  }
  if (!nickname.equals("")) {
   size += CodedOutputByteBufferNano.computeStringSize(7, nickname);
  }
  if (gender != 1) {
   size += CodedOutputByteBufferNano.computeInt32Size(8, gender);
  }
  if (status != 1) {
   size += CodedOutputByteBufferNano.computeInt32Size(9, status);
  }
  // Example: tags {"ab", null, "c"} gives count 2 and dataSize 3 + 2 = 5, so 7 bytes are added.
  if (tags != null && tags.length > 0) {
   int count = 0;
   int dataSize = 0;
   for (int i = 0; i < tags.length; i++) {
    String element = tags[i];
    if (element != null) {
     count++;
     dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
    }
   }
   // one tag byte per element
   size = size + dataSize + count;
  }
  if (items != null && items.length > 0) {
   for (int i = 0; i < items.length; i++) {
    app.wire.Stats element = items[i];
    if (element != null) {
     // computeMessageSize counts the tag, the length prefix and the nested message's own size.
     size += CodedOutputByteBufferNano.computeMessageSize(11, element);
    }
   }
  }
  return size;
 }
}
