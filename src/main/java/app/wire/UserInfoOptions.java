package app.wire;

public final class UserInfoOptions extends MessageBase {

 public UserInfoOptions() {
  this.version = 197;
  this.memoizedSize = -1;
 }

 @Override
 public final app.wire.MessageBase mergeFrom(app.wire.CodedInput in) {
  while (true) {
   // Only field 1 is read and any other field is skipped. A version of 197 is never written, so
   // this class adds no bytes of its own.
   int tag = in.readTag();
   if (tag != 0) {
    if (tag != 8) {
     if (!app.wire.WireHelper.skipField(in, tag)) {
      return this;
     }
    } else {
     version = in.readInt32();
    }
   } else {
    return this;
   }
  }
 }

 @Override
 public final void writeTo(app.wire.CodedOutput out) {
  if (version != 197) {
   out.writeInt32(1, version);
  }
  super.writeTo(out);
 }

 @Override
 public final int computeSize() {
  int size = super.computeSize();
  return version != 197 ? size + app.wire.CodedOutput.computeInt32Size(1, version) : size;
 }
}
