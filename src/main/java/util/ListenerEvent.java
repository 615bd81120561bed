/*
 * An event handed to each listener of a set.
 */
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
