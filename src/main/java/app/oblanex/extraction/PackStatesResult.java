/* The outcome of reading local packs: their total bytes and each pack's state by name. */
package app.oblanex.extraction;

import java.util.Map;

public final class PackStatesResult {
    public final long totalBytes;
    public final Map states;

    public PackStatesResult(long totalBytes, Map states) {
        this.totalBytes = totalBytes;
        this.states = states;
    }
}
