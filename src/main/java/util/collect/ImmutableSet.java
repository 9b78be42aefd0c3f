/*
 * Base for read-only sets: of wraps one element in a SingletonImmutableSet.
 */
package util.collect;

import java.util.Set;

/**
 * Read-only set. Equal to any set with the same elements.
 */
public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {

    ImmutableSet() {
    }

    public static <E> ImmutableSet<E> of(final E element) {
        return new SingletonImmutableSet<>(element);
    }

    @Override
    public boolean equals(final Object object) {
        // Compares sizes first, then containsAll, so any Set with the same elements is equal.
        return object == this || object instanceof Set && ((Set<?>) object).size() == size()
                && containsAll((Set<?>) object);
    }
}
