/*
 * A new state of a listing, carrying the items to show.
 */
package listing;

import java.util.List;

public class ListingUpdate {
    public final State state;

    public ListingUpdate(State state) {
        this.state = state;
    }

    public static class State {
        public final List<?> items;

        public State(List<?> items) {
            this.items = items;
        }
    }
}
