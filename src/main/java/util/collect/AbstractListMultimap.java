package util.collect;

import com.yandex.mobile.ads.impl.ec0;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Multimap that keeps each key's values in a list, held in the given map. createCollection makes
 * the list when a key gets its first value.
 */
abstract class AbstractListMultimap<K, V> implements ec0<K, V>, Serializable {

    /**
     * Transient, so default serialization leaves the map out.
     */
    private final transient Map<K, Collection<V>> map;

    AbstractListMultimap(final Map<K, Collection<V>> map) {
        this.map = map;
    }

    abstract List<V> createCollection();

    @Override
    public boolean put(final K key, final V value) {
        Collection<V> values = map.get(key);
        // A list is created only when a key gets its first value, so the map never holds a list
        // that put has left empty.
        if (values == null) {
            values = createCollection();
            map.put(key, values);
        }
        return values.add(value);
    }

    /**
     * Read-only view of the key's values. Empty if the key has none.
     */
    @Override
    public List<V> get(final K key) {
        final Collection<V> values = map.get(key);
        // The cast holds because put stores only lists from createCollection. A map handed in with
        // other collection types would fail here.
        return values == null ? Collections.<V>emptyList() : Collections.unmodifiableList((List<V>) values);
    }
}
