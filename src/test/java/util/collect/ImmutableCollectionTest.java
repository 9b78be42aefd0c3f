/*
 * Checks the immutable list builder, set equality and conversion to a list, array copying, and the
 * iterators. The builder's lists must stay unchanged after it grows, and the lazy iterator must
 * compute each element only once.
 */
package util.collect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class ImmutableCollectionTest {

    @Test
    public void builderGrowsAndKeepsBuiltListsUnchanged() {
        ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
        builder.add("a");
        builder.addAll(ImmutableList.of("b"));
        // Six elements reach the builder before the first build, so that list must stay at exactly
        // six even after g is added.
        builder.addAll(Arrays.asList("c", "d", "e", "f"));
        ImmutableList<String> first = builder.build();
        builder.add("g");
        assertEquals(Arrays.asList("a", "b", "c", "d", "e", "f"), first);
        // Seven: the six earlier elements plus g, so the builder keeps accumulating after a build.
        assertEquals(7, builder.build().size());
        assertEquals(Collections.singleton("x"), ImmutableSet.of("x"));
        assertEquals(ImmutableList.of("x"), ImmutableSet.of("x").asImmutableList());
    }

    @Test
    public void toArrayIntoShorterArrayCopiesTheElements() {
        ImmutableList.Builder<String> builder = new ImmutableList.Builder<>();
        builder.addAll(Arrays.asList("a", "b"));
        // A zero-length array is too short for two elements, so by Collection's toArray contract a
        // new array of the right size must come back.
        assertArrayEquals(new String[] {"a", "b"}, builder.build().toArray(new String[0]));
    }

    @Test
    public void iteratorsComputeOnceAndStepBothWays() {
        final int[] computed = {0};
        AbstractIterator<Integer> countdown = new AbstractIterator<Integer>() {
            @Override
            protected Integer computeNext() {
                // After two values the callback signals the end instead of producing a third.
                if (computed[0] == 2) {
                    endOfData();
                    return null;
                }
                return ++computed[0];
            }
        };
        assertTrue(countdown.hasNext());
        assertTrue(countdown.hasNext());
        // Two hasNext calls computed only one element, so the answer is held until next consumes
        // it.
        assertEquals(1, computed[0]);
        assertEquals(Integer.valueOf(1), countdown.next());
        assertEquals(Integer.valueOf(2), countdown.next());
        assertFalse(countdown.hasNext());
        try {
            // Past the end next must throw NoSuchElementException; reaching the line below fails
            // the test.
            countdown.next();
            throw new AssertionError();
        } catch (NoSuchElementException expected) {
        }
        ListIterator<String> it = ImmutableList.of("a").listIterator();
        assertEquals("a", it.next());
        // Calling previous right after next returns the same element and puts the cursor back at
        // the start, so previousIndex is -1.
        assertEquals("a", it.previous());
        assertEquals(-1, it.previousIndex());
    }
}
