/*
 * A map entry whose key and value are fixed at construction; setValue always throws
 * UnsupportedOperationException and the accessors return the stored references.
 */
package util.collect;

import java.io.Serializable;

final class ImmutableEntry<K, V> extends AbstractMapEntry<K, V> implements Serializable {

    final K key;
    final V value;

    ImmutableEntry(final K key, final V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final K getKey() {
        return key;
    }

    @Override
    public final V getValue() {
        return value;
    }

    @Override
    public final V setValue(final V value) {
        throw new UnsupportedOperationException();
    }
}
