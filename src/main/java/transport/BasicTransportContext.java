/*
 * The plain TransportContext: backend name, extras (may be null) and priority.
 */
package transport;

import model.Priority;

public final class BasicTransportContext extends TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public BasicTransportContext(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
