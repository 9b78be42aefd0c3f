/*
 * Base for read-only list iterators. Subclasses give the navigation methods, while add and set,
 * and remove from the parent class, stay final.
 */
package util.collect;

import java.util.ListIterator;

/**
 * List iterator whose add and set always throw UnsupportedOperationException.
 */
public abstract class UnmodifiableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {

    protected UnmodifiableListIterator() {
    }

    @Deprecated
    @Override
    public final void add(final E e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void set(final E e) {
        throw new UnsupportedOperationException();
    }
}
