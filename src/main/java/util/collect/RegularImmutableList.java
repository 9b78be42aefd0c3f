/*
 * Backs ImmutableList with an array and a count. Only slots 0 to size - 1 are visible, so the
 * array may be longer than the list, and one EMPTY instance serves every empty list.
 */
package util.collect;

/**
 * List over the first size slots of an array.
 */
final class RegularImmutableList<E> extends ImmutableList<E> {

    static final ImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0);

    final transient Object[] array;
    private final transient int size;

    RegularImmutableList(final Object[] array, final int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final E get(final int index) {
        // The explicit check matters because the array can be longer than size: with an array of 4
        // and size 2, get(3) throws instead of returning array[3].
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return (E) array[index];
    }

    @Override
    final Object[] internalArray() {
        return array;
    }

    @Override
    final int internalArrayStart() {
        return 0;
    }

    @Override
    final int internalArrayEnd() {
        return size;
    }

    @Override
    final int copyIntoArray(final int offset, final Object[] dst) {
        // Copies exactly size elements and returns the next free index: offset 3 and size 2 give
        // 5.
        System.arraycopy(array, 0, dst, offset, size);
        return offset + size;
    }
}
