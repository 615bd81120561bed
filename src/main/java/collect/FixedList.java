/*
 * An immutable list. Built with builder(), of() or copyOf(); every change through the List
 * interface throws UnsupportedOperationException.
 */
package collect;

import java.util.AbstractList;
import java.util.Collection;

public class FixedList<E> extends AbstractList<E> {
    private final Object[] items;

    protected FixedList(Object[] items) {
        this.items = items;
    }

    public static ListBuilder builder() {
        return new ListBuilder();
    }

    public static FixedList of() {
        return new BuiltList(new Object[0]);
    }

    public static FixedList copyOf(Collection<?> items) {
        return new BuiltList(items.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
