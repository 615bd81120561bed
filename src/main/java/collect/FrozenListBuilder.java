/*
 * A ListBuilder that builds a FrozenList.
 */
package collect;

public class FrozenListBuilder extends ListBuilder {
    @Override
    public FrozenList build() {
        return new FrozenList(items.toArray());
    }
}
