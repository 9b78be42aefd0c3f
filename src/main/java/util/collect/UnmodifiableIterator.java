/*
 * Base for iterators that only read: subclasses give hasNext and next, and remove is final, so
 * none can override it.
 */
package util.collect;

import java.util.Iterator;

/**
 * Iterator whose remove always throws UnsupportedOperationException.
 */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {

    protected UnmodifiableIterator() {
    }

    @Deprecated
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
