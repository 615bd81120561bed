/* The pipeline step that records a pack's state; only its type is used here. */
package app.oblanex.extraction;

public final class StateStep {}
