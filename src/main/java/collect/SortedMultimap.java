/*
 * A multimap with keys in ascending order and each key's values in insertion order.
 */
package collect;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SortedMultimap {
    private final TreeMap<Double, List<Integer>> map = new TreeMap<>();

    public void put(double key, int value) {
        map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    /** All values, by ascending key. */
    public List<Integer> values() {
        List<Integer> all = new ArrayList<>();
        for (List<Integer> values : map.values()) {
            all.addAll(values);
        }
        return all;
    }
}
