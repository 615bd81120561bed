/* The pipeline step that compacts a pack's storage; only its type is used here. */
package app.oblanex.extraction;

public final class CompactStep {}
