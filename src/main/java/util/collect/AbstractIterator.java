/*
 * Lazily produces elements from computeNext, buffering one value between hasNext and next; a
 * subclass signals the end by calling endOfData inside computeNext.
 */
package util.collect;

import com.yandex.mobile.ads.impl.q6;

import java.util.NoSuchElementException;

public abstract class AbstractIterator<T> extends UnmodifiableIterator<T> {

    private int state = 2;
    private T nextValue;

    protected AbstractIterator() {
    }

    protected abstract T computeNext();

    protected final void endOfData() {
        state = 3;
    }

    @Override
    public final boolean hasNext() {
        if (state == 4) {
            throw new IllegalStateException();
        }
        switch (q6.a(state)) {
            case 0:
                return true;
            case 2:
                return false;
        }
        // State 4 is held during computeNext so that a reentrant hasNext throws
        // IllegalStateException.
        this.state = 4;
        nextValue = computeNext();
        if (state != 3) {
            this.state = 1;
            return true;
        }
        return false;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resets state to its initial value 2 and drops the reference to the returned element.
        state = 2;
        T result = nextValue;
        nextValue = null;
        return result;
    }
}
