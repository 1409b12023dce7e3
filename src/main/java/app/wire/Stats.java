package app.wire;

import app.recovery.MessageUtil;

public final class Stats extends AbstractMessage {

    /**
     * volatile, so a thread that sees a non-null value outside the lock also sees the finished
     * array. All callers share one instance.
     */
    public static volatile Stats[] _emptyArray;

    public int count;
    public long endTime;
    public long startTime;

    public Stats() {
        this.startTime = 0L;
        this.count = 0;
        this.endTime = 0L;
        // Default for field 1. writeTo and computeSerializedSize both leave it out while it equals
        // 588.
        this.field1Value = 588;
        this.memoizedSize = -1;
    }

    // lazily created shared empty array (double-checked locking)
    public static Stats[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (MessageUtil.lock) {
                if (_emptyArray == null) {
                    _emptyArray = new Stats[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override
    public final AbstractMessage mergeFrom(CodedInput codedInput) {
        while (true) {
            int readTag = codedInput.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                this.field1Value = codedInput.readInt32();
            } else if (readTag == 16) {
                this.startTime = codedInput.readInt64();
            } else if (readTag == 24) {
                this.count = codedInput.readInt32();
            } else if (readTag == 32) {
                this.endTime = codedInput.readInt64();
            } else if (!WireHelper.skipField(codedInput, readTag)) {
                return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        if (this.field1Value != 588) {
            codedOutput.writeInt32(1, this.field1Value);
        }
        long j = this.startTime;
        // Zero is left out, so a zero startTime, count or endTime reads back the same as an absent
        // one.
        if (j != 0) {
            codedOutput.writeInt64(2, j);
        }
        int i = this.count;
        if (i != 0) {
            codedOutput.writeInt32(3, i);
        }
        long j2 = this.endTime;
        if (j2 != 0) {
            codedOutput.writeInt64(4, j2);
        }
        super.writeTo(codedOutput);
    }

    @Override
    public final int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.field1Value != 588) {
            computeSerializedSize += CodedOutput.computeInt32Size(1, this.field1Value);
        }
        long j = this.startTime;
        if (j != 0) {
            computeSerializedSize += CodedOutput.computeInt64Size(2, j);
        }
        int i = this.count;
        if (i != 0) {
            computeSerializedSize += CodedOutput.computeInt32Size(3, i);
        }
        long j2 = this.endTime;
        if (j2 != 0) {
            return computeSerializedSize + CodedOutput.computeInt64Size(4, j2);
        }
        return computeSerializedSize;
    }
}
