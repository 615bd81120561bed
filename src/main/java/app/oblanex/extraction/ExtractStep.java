/* The pipeline step that extracts a pack's slices; only its type is used here. */
package app.oblanex.extraction;

public final class ExtractStep {}
