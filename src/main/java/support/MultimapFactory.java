/*
 * Builds a multimap: sortedKeys().listValues().build() gives a SortedMultimap.
 */
package support;

import collect.SortedMultimap;

public final class MultimapFactory {
    public static MultimapFactory sortedKeys() {
        return new MultimapFactory();
    }

    /** Values of a key kept in a list, in insertion order. */
    public MultimapFactory listValues() {
        return this;
    }

    public SortedMultimap build() {
        return new SortedMultimap();
    }
}
