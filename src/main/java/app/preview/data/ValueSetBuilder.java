/*
 * Fluent puts fill a SparseArray, and build() wraps that same array in a SparseValueSet whose
 * typed getters fall back to 0 or null.
 */
package app.preview.data;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Builds the SDK's int-keyed ValueSet over a SparseArray, and reads the SparseArrays the SDK
 * hands back.
 */
public class ValueSetBuilder {

    private final SparseArray<Object> values;

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    /**
     * Wraps the caller's array without copying, so puts write into it.
     */
    public static ValueSetBuilder from(SparseArray<Object> values) {
        return new ValueSetBuilder(values);
    }

    /**
     * Stored as a Boolean, which intValue reads as 0 because it is not a Number.
     */
    public ValueSetBuilder putBoolean(int key, boolean value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    /**
     * Every put overwrites any value already under the key.
     */
    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public SparseValueSet build() {
        // Shares the builder's array, so puts made after build still show in the result.
        return new SparseValueSet(values);
    }

    public static class SparseValueSet implements ValueSet {

        private final SparseArray<Object> values;

        SparseValueSet(SparseArray<Object> values) {
            this.values = values;
        }

        @Override
        public int intValue(int key) {
            Object value = values.get(key);
            // Missing keys and non-numbers give 0; a Long of 5 gives 5, and larger values are
            // narrowed.
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        @Override
        public String stringValue(int key) {
            Object value = values.get(key);
            return value instanceof String ? (String) value : null;
        }

        public SparseArray<Object> sparseArray() {
            return values;
        }
    }
}
