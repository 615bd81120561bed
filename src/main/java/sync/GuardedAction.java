/*
 * An action run under a guard (a lock or a transaction); returns its result.
 */
package sync;

public interface GuardedAction {
    Object execute();
}
