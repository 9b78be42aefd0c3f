/*
 * A read-only collection base: every mutator throws UnsupportedOperationException, and subclasses
 * supply contains, size, unmodifiableIterator and isPartialView. Array export goes through
 * toArray, which uses a subclass's backing array when internalArray offers one and otherwise fills
 * the array with copyIntoArray walking the iterator. ArrayBuilder collects elements in a growable
 * array that may be shared, copying it before writing.
 */
package util.collect;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {

    /**
     * Passed as a zero-length template, so toArray() takes the too-small branch for any non-empty
     * collection and returns this shared array itself when the collection is empty.
     */
    private static final Object[] EMPTY_ARRAY = new Object[] {};

    ImmutableCollection() {
    }

    @Deprecated
    public final boolean add(final E e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean addAll(final Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean remove(final Object object) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean removeAll(final Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final boolean retainAll(final Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    public abstract boolean contains(final Object object);

    public abstract UnmodifiableIterator<E> unmodifiableIterator();

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        // getClass on the argument throws NullPointerException for a null array before any work.
        array.getClass();
        final int size = size();
        if (array.length < size) {
            // A subclass backed by an array hands that array and its start and end bounds to
            // ObjectArrays.copy instead of iterating.
            final Object[] internal = internalArray();
            if (internal != null) {
                return ObjectArrays.copy(internal, internalArrayStart(), internalArrayEnd(), array);
            }
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        } else if (array.length > size) {
            // Following the Collection.toArray contract, the slot just after the last element is
            // nulled; e.g. size 2 into a length-5 array clears index 2.
            array[size] = null;
        }
        copyIntoArray(0, array);
        return array;
    }

    /**
     * The null default sends toArray down the iterator path; internalArrayStart and
     * internalArrayEnd are called only when this returns non-null, so a subclass overriding it
     * must override them too.
     */
    Object[] internalArray() {
        return null;
    }

    int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes elements from offset onward and returns the next free index, e.g. 3 elements at
     * offset 2 fill slots 2 to 4 and return 5; the caller must provide room.
     */
    int copyIntoArray(int offset, final Object[] dst) {
        final Iterator<E> iterator = unmodifiableIterator();
        while (iterator.hasNext()) {
            dst[offset] = iterator.next();
            offset++;
        }
        return offset;
    }

    /**
     * An empty collection gets the shared EMPTY list; otherwise the exported array is passed to
     * ImmutableList.fromArray with its length.
     */
    public ImmutableList<E> asImmutableList() {
        ImmutableList list;
        if (isEmpty()) {
            list = RegularImmutableList.EMPTY;
        } else {
            final Object[] elements = toArray(EMPTY_ARRAY);
            list = ImmutableList.fromArray(elements.length, elements);
        }
        return list;
    }

    @Override
    public Iterator<E> iterator() {
        return unmodifiableIterator();
    }

    abstract boolean isPartialView();

    public static abstract class BuilderBase<E> {
        BuilderBase() {

        }
    }

    abstract static class ArrayBuilder<E> extends BuilderBase<E> {

        /**
         * contents holds elements in slots 0 to size-1; when sharedArray is true the array object
         * may be referenced elsewhere, so it is cloned before any write.
         */
        Object[] contents;
        int size;
        boolean sharedArray;

        ArrayBuilder() {
            int expectedSize = 4;
            CollectPreconditions.checkNonnegative(expectedSize, "initialCapacity");
            this.contents = new Object[expectedSize];
            this.size = 0;
        }

        public final BuilderBase addAll(final List elements)
        {
                if (elements instanceof Collection)
                {
                        // The sum is computed in int; an overflow turns it negative and hits the
                        // AssertionError below.
                        int newSize = size + elements.size();
                        if(contents.length < newSize)
                        {

                                int capacity = contents.length;
                        if(newSize < 0)
                            throw new AssertionError("cannot store more than MAX_VALUE elements");
                            // Growth is 1.5 times plus one, e.g. capacity 4 becomes 7; if that
                            // still falls short, the power of two at or above newSize is used,
                            // e.g. newSize 20 gives 32, and a result past the int range is capped
                            // at Integer.MAX_VALUE.
                            int newCapacity = capacity + (capacity >> 1) + 1;
                            if(newCapacity < newSize)
                            {
                                int highestOnebit = Integer.highestOneBit(newSize - 1);
                                newCapacity = highestOnebit << 1;
                            }
                            if(newCapacity < 0)
                                newCapacity = Integer.MAX_VALUE;
                            contents = Arrays.copyOf(contents, newCapacity);
                            sharedArray = false;
                        }else
                        if(sharedArray)
                        {
                            contents = contents.clone();
                            sharedArray = false;
                        }
                    // An immutable source copies itself straight into the prepared contents; other
                    // lists are added one by one, each through add's own checks.
                    if(elements instanceof ImmutableCollection)
                    {
                        size = ((ImmutableCollection) elements).copyIntoArray(size, contents);
                        return this;
                    }
                }
                for (final Object element : elements)
                {
                    add(element);
                }
                return this;
        }

        public final void add(Object element) {
            // getClass throws NullPointerException for a null element, so add never stores a null.
            element.getClass();

            int newSize = size + 1;
            if (contents.length < newSize) {
                int capacity = contents.length;
                if (newSize < 0) {
                    throw new AssertionError("cannot store more than MAX_VALUE elements");
                }
                int newCapacity = capacity + (capacity >> 1) + 1;
                if (newCapacity < newSize) {
                    int highestBit = Integer.highestOneBit(newSize - 1);
                    newCapacity = highestBit << 1;
                }
                if (newCapacity < 0) {
                    newCapacity = Integer.MAX_VALUE;
                }
                contents = Arrays.copyOf(contents, newCapacity);
                sharedArray = false;
            } else if (sharedArray) {
                contents = contents.clone();
                sharedArray = false;
            }
            contents[size++] = element;
        }
    }
}
