/*
 * Collects items in order and builds an immutable list of them.
 */
package collect;

import java.util.ArrayList;

public class ListBuilder {
    protected final ArrayList<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public BuiltList build() {
        return new BuiltList(items.toArray());
    }
}
