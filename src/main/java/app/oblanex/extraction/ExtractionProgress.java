/*
 * The extraction service's progress, a component the dependency graph supplies.
 */
package app.oblanex.extraction;

public final class ExtractionProgress {
}
