/*
 * Turns an iterator of map entries into an iterator of their values: next casts each item to
 * Map.Entry and returns getValue, while hasNext and remove go straight to the backing iterator.
 */
package util.collect;

import com.yandex.mobile.ads.impl.py0;

import java.util.Iterator;
import java.util.Map;

abstract class ValuesIterator<F, T> implements Iterator<T> {

    final Iterator<? extends F> backingIterator;

    ValuesIterator(final Iterator<? extends F> backingIterator) {
        this.backingIterator = py0.a(backingIterator);
    }

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public final T next() {
        final F entry = backingIterator.next();
        return (T) ((Map.Entry) entry).getValue();
    }

    @Override
    public final void remove() {
        backingIterator.remove();
    }
}
