/*
 * An immutable set of exactly one element, with size 1, a hashCode equal to the element's, and an
 * iterator yielding only that element.
 */
package util.collect;

import com.yandex.mobile.ads.impl.py0;

import java.util.Iterator;

final class SingletonImmutableSet<E> extends ImmutableSet<E> {

    final transient E element;

    SingletonImmutableSet(final E element) {
        this.element = py0.a(element);
    }

    @Override
    final int copyIntoArray(final int offset, final Object[] dst) {
        // Fills a single slot and returns the next index, e.g. offset 3 writes slot 3 and returns
        // 4.
        dst[offset] = element;
        return offset + 1;
    }

    @Override
    public final boolean contains(final Object target) {
        // Comparison goes through the element's equals, so a null target gives false by the equals
        // contract.
        return element.equals(target);
    }

    @Override
    public final ImmutableList<E> asImmutableList() {
        return ImmutableList.of(element);
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }

    @Override
    public final Iterator<E> iterator() {
        return unmodifiableIterator();
    }

    @Override
    public final UnmodifiableIterator<E> unmodifiableIterator() {
        return new SingletonIterator<>(element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        return "[" + element.toString() + ']';
    }

    @Override
    final boolean isPartialView() {
        return false;
    }
}
