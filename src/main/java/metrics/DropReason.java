/*
 * Why events were dropped instead of sent.
 */
package metrics;

public enum DropReason {
    INVALID_PAYLOD
}
