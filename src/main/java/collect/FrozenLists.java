/*
 * Creates builders of FrozenList.
 */
package collect;

public final class FrozenLists {
    public static FrozenListBuilder builder() {
        return new FrozenListBuilder();
    }
}
