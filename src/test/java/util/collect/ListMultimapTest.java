/*
 * Checks list multimaps. Values are kept per key in insertion order with duplicates, and an absent
 * key gives an empty list. A supplied factory is called once per distinct key.
 */
package util.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.mobile.ads.impl.ec0;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.junit.Test;

public class ListMultimapTest {

    @Test
    public void keepsValuesPerKeyInOrder() {
        ec0<String, Integer> multimap = MultimapBuilder.hashKeys().arrayListValues().build();
        multimap.put("a", 1);
        multimap.put("b", 2);
        multimap.put("a", 1);
        assertEquals(Arrays.asList(1, 1), multimap.get("a"));
        assertEquals(Arrays.asList(2), multimap.get("b"));
        // An absent key yields an empty list rather than null.
        assertTrue(multimap.get("c").isEmpty());
    }

    @Test
    public void factoryMakesEachKeysList() {
        final List<List<Integer>> made = new LinkedList<>();
        // The supplier records each list it makes, so the final check proves exactly two were
        // made: a then b, with none for the second put of a.
        ListMultimapImpl<String, Integer> multimap = new ListMultimapImpl<>(new HashMap<>(), () -> {
            List<Integer> list = new LinkedList<>();
            made.add(list);
            return list;
        });
        multimap.put("a", 1);
        multimap.put("a", 2);
        multimap.put("b", 3);
        assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3)), made);
    }
}
