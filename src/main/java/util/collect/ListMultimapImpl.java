/*
 * A list multimap over the given map that takes each new per-key value list from the factory; the
 * factory is transient, so default serialization skips it.
 */
package util.collect;

import com.yandex.mobile.ads.impl.ke1;
import com.yandex.mobile.ads.impl.py0;

import java.util.Collection;
import java.util.List;
import java.util.Map;

final class ListMultimapImpl<K, V> extends AbstractListMultimap<K, V> {

    transient ke1<? extends List<V>> factory;

    ListMultimapImpl(Map<K, Collection<V>> map, final ke1<? extends List<V>> factory) {
        super(map);
        this.factory = py0.a(factory);
    }

    @Override
    List<V> createCollection() {
        return factory.get();
    }
}
