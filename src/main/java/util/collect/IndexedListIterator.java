/*
 * A bidirectional list iterator over indices 0 to size, driven by one cursor and a subclass's
 * get(index). The cursor sits between elements: next reads get(position) and then advances, while
 * previous steps back first, so from position 2 next reads index 2 and previous reads index 1.
 */
package util.collect;

import com.yandex.mobile.ads.impl.py0;

import java.util.NoSuchElementException;

abstract class IndexedListIterator<E> extends UnmodifiableListIterator<E> {

    private final int size;
    private int position;

    protected IndexedListIterator(final int size, final int position) {
        py0.b(position, size);
        this.size = size;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return (position < size);
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return get(position++);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final boolean hasPrevious() {
        return (position > 0);
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return get(--position);
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    protected abstract E get(final int index);

}
