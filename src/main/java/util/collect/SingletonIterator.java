/*
 * Iterates over one value: hasNext is true until the first next, and any later next throws
 * NoSuchElementException.
 */
package util.collect;

import java.util.NoSuchElementException;

/**
 * Yields one element once.
 */
final class SingletonIterator<E> extends UnmodifiableIterator<E> {

    private final E value;
    /**
     * Starts false; a null value is still returned once.
     */
    private boolean done;

    SingletonIterator(final E value) {
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return !done;
    }

    @Override
    public final E next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return value;
    }
}
