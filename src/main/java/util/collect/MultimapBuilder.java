/*
 * Chains multimap factories. hashKeys returns a KeysBuilder whose createMap makes a new HashMap on
 * each call, arrayListValues wraps that KeysBuilder in a ListMultimapBuilderAdapter, and build on
 * the result returns the multimap. ArrayListSupplier makes each value list as an ArrayList with
 * the expected initial capacity.
 */
package util.collect;

import com.yandex.mobile.ads.impl.ec0;
import com.yandex.mobile.ads.impl.ke1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds multimaps in two steps: the key map (hashKeys), then the value collections
 * (arrayListValues). For example MultimapBuilder.hashKeys().arrayListValues().build().
 */
public final class MultimapBuilder {

    private MultimapBuilder() {
    }

    public static KeysBuilder hashKeys() {
        // A new map for each createMap call keeps multimaps built from one builder from sharing
        // key storage.
        return new KeysBuilder() {
            @Override
            <K, V> Map<K, Collection<V>> createMap() {
                return new HashMap<>();
            }
        };
    }

    public abstract static class KeysBuilder {

        KeysBuilder() {
        }

        abstract <K, V> Map<K, Collection<V>> createMap();

        public ListMultimapBuilder<Object, Object> arrayListValues() {
            return new ListMultimapBuilderAdapter(this);
        }
    }

    public abstract static class ListMultimapBuilder<K0, V0> {

        ListMultimapBuilder() {
        }

        public abstract <K extends K0, V extends V0> ec0<K, V> build();
    }

    static final class ArrayListSupplier<V> implements ke1<List<V>>, Serializable {

        private final int expectedValuesPerKey;

        ArrayListSupplier(final int expectedValuesPerKey) {
            // A negative count throws IllegalArgumentException here, at construction, not on the
            // first put.
            this.expectedValuesPerKey = CollectPreconditions.checkNonnegative(expectedValuesPerKey, "expectedValuesPerKey");
        }

        @Override
        public List<V> get() {
            // The count is only the initial capacity: a list still grows past it.
            return new ArrayList<>(expectedValuesPerKey);
        }
    }
}
