package util.collect;

import java.lang.reflect.Array;

final class ObjectArrays {

    private ObjectArrays() {
    }

    /**
     * Copies src from start (inclusive) to end (exclusive) into a new array of the component type
     * of arrayOfType.
     */
    static <T> T[] copy(final Object[] src, final int start, final int end, final T[] arrayOfType) {
        // The result takes its runtime type from arrayOfType. An element of another type makes
        // arraycopy throw ArrayStoreException, and end below start gives a negative size, which
        // throws.
        final T[] result = (T[]) Array.newInstance(arrayOfType.getClass().getComponentType(), end - start);
        System.arraycopy(src, start, result, 0, end - start);
        return result;
    }
}
