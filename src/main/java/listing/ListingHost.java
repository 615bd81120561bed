/*
 * Shows a listing's items; an update's items replace the ones shown.
 */
package listing;

import java.util.Collections;
import java.util.List;

public class ListingHost {
    public List<?> items = Collections.emptyList();

    public static void applyItems(ListingHost host, List<?> items) {
        host.items = items;
    }
}
