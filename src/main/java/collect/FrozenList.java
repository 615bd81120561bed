/*
 * The immutable FixedList, under the name the track selection code gives it.
 */
package collect;

public class FrozenList<E> extends BuiltList<E> {
    FrozenList(Object[] items) {
        super(items);
    }
}
