/*
 * Checks collection arguments. checkNonnegative returns zero or more unchanged and throws
 * IllegalArgumentException for a negative.
 */
package util.collect;

final class CollectPreconditions {

    private CollectPreconditions() {
    }

    static int checkNonnegative(final int value, final String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
