/* Watches running extractions for the update listener; only its type is used here. */
package app.oblanex.extraction;

public final class ExtractionMonitor {}
