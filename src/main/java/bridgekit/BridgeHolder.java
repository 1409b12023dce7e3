/*
 * Builds a ValueSet slot by slot: create sets up the backing SparseArray, the chained setters
 * write values under integer indices, and build hands the result over. noOpBridge answers every
 * call with null, whatever the id or the expected type.
 */
package bridgekit;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import app.preview.data.ValueSetBuilder;

/**
 * Fills the ValueSet an action bridge sends; noOpBridge is the Bridge that takes a call when
 * none was given, and drops it.
 */
public class BridgeHolder {

    public static Bridge noOpBridge = new Bridge() {
        @Override
        public <T> T call(int id, ValueSet values, Class<T> resultType) {
            // A caller of this bridge always gets null back, never an exception.
            return null;
        }
    };

    private final ValueSetBuilder builder;

    /**
     * slotCount is only the SparseArray's initial capacity.
     */
    private BridgeHolder(int slotCount) {
        this.builder = ValueSetBuilder.from(new SparseArray<>(slotCount));
    }

    public static BridgeHolder create(int slotCount) {
        return new BridgeHolder(slotCount);
    }

    /**
     * Each setter returns this, so calls can be chained before build.
     */
    public BridgeHolder set(int index, Object value) {
        builder.putObject(index, value);
        return this;
    }

    public BridgeHolder setInt(int index, int value) {
        builder.putInt(index, value);
        return this;
    }

    public BridgeHolder setString(int index, String value) {
        builder.putString(index, value);
        return this;
    }

    public ValueSet build() {
        return builder.build();
    }
}
