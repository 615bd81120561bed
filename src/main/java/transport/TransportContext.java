/*
 * Where events are sent: a backend, with its extras and the priority of the events.
 */
package transport;

public abstract class TransportContext {
}
