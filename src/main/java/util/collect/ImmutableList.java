/*
 * Gives a read-only random-access list its searches, iterators, sub-lists, equality and hashing,
 * all built on the subclass's get and size, while every positional mutator is final and throws.
 * of, subList and Builder.build all end in fromArray, which returns the shared EMPTY list for
 * length zero and otherwise a RegularImmutableList over the array.
 */
package util.collect;

import com.yandex.mobile.ads.impl.py0;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

/**
 * Read-only list of non-null elements. Subclasses supply get and size.
 */
public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {

    ImmutableList() {
    }

    public static <E> ImmutableList<E> of(final E element) {
        return fromArray(1, new Object[] {py0.a(element)});
    }

    /**
     * Wraps the first length elements of elements. The list takes the array as is, without a copy.
     */
    static <E> ImmutableList<E> fromArray(final int length, final Object[] elements) {
        // Length zero yields the shared EMPTY instance and the passed array is dropped, so
        // subList(2, 2) returns EMPTY.
        return length == 0 ? (ImmutableList<E>) RegularImmutableList.EMPTY
                : new RegularImmutableList<E>(elements, length);
    }

    @Override
    public boolean contains(final Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public int indexOf(final Object object) {
        for (int i = 0; i < size(); i++) {
            // Calls equals on the stored element, so a search for null finds nothing and returns
            // -1.
            if (get(i).equals(object)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(final Object object) {
        // Scans from the end so the first hit is the last occurrence: in [a, b, a], lastIndexOf(a)
        // is 2.
        for (int i = size() - 1; i >= 0; i--) {
            if (get(i).equals(object)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public UnmodifiableIterator<E> unmodifiableIterator() {
        return listIterator();
    }

    @Override
    public UnmodifiableListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    public UnmodifiableListIterator<E> listIterator(final int index) {
        // The iterator takes size() once, at creation, and starts at the given index, reading each
        // element through this list's get.
        return new IndexedListIterator<E>(size(), index) {
            @Override
            protected E get(final int i) {
                return ImmutableList.this.get(i);
            }
        };
    }

    @Override
    public ImmutableList<E> subList(final int fromIndex, final int toIndex) {
        py0.b(fromIndex, py0.b(toIndex, size()));
        // Arrays.copyOfRange makes a new array, so the sub-list holds no reference to this list's
        // storage: subList(1, 3) of [a, b, c, d] is a new two-element list [b, c].
        return fromArray(toIndex - fromIndex, Arrays.copyOfRange(toArray(), fromIndex, toIndex));
    }

    @Override
    public ImmutableList<E> asImmutableList() {
        return this;
    }

    @Deprecated
    @Override
    public final E set(final int index, final E element) {
        // These mutators are final, so no subclass can make an ImmutableList writable.
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void add(final int index, final E element) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final E remove(final int index) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean addAll(final int index, final Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        // Lists of different sizes are rejected before any element is compared.
        if (!(object instanceof List) || ((List<?>) object).size() != size()) {
            return false;
        }
        final Iterator<?> other = ((List<?>) object).iterator();
        for (int i = 0; i < size(); i++) {
            // Walks the other list with its own iterator, which gives one pass even for lists
            // without fast indexed access.
            if (!get(i).equals(other.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the formula that List.hashCode requires, so the hash matches any java.util list
        // with the same elements: [x] gives 31 + x.hashCode().
        int hash = 1;
        for (int i = 0; i < size(); i++) {
            hash = 31 * hash + get(i).hashCode();
        }
        return hash;
    }

    @Override
    boolean isPartialView() {
        return false;
    }

    public static final class Builder<E> extends ImmutableCollection.ArrayBuilder<E> {

        public Builder() {
        }

        /**
         * The list shares the builder's array, so the builder copies it before its next write.
         */
        public ImmutableList<E> build() {
            sharedArray = true;
            return fromArray(size, contents);
        }
    }
}
