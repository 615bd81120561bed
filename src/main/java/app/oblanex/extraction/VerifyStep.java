/* The pipeline step that verifies a pack's files; only its type is used here. */
package app.oblanex.extraction;

public final class VerifyStep {}
