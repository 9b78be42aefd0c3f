/*
 * Gives any entry subclass the Map.Entry contract for equals and hashCode, so it compares equal to
 * other entry implementations with the same key and value.
 */
package util.collect;

import java.util.Map;

/**
 * Equality and hash code of a map entry, from getKey and getValue, as Map.Entry requires.
 */
abstract class AbstractMapEntry<K, V> implements Map.Entry<K, V> {

    @Override
    public boolean equals(final Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        final Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
        final K key = getKey();
        final V value = getValue();
        return (key == null ? that.getKey() == null : key.equals(that.getKey()))
                && (value == null ? that.getValue() == null : value.equals(that.getValue()));
    }

    @Override
    public int hashCode() {
        final K key = getKey();
        final V value = getValue();
        // XOR of the two hashes: an entry whose key and value are both null hashes to 0, and so
        // does one whose key equals its value, since x ^ x is 0.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }
}
