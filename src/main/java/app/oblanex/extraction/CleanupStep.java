/* The pipeline step that cleans up after extraction; only its type is used here. */
package app.oblanex.extraction;

public final class CleanupStep {}
