/*
 * The immutable list that a ListBuilder builds.
 */
package collect;

public class BuiltList<E> extends FixedList<E> {
    BuiltList(Object[] items) {
        super(items);
    }
}
