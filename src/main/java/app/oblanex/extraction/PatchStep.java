/* The pipeline step that patches a pack's files; only its type is used here. */
package app.oblanex.extraction;

public final class PatchStep {}
