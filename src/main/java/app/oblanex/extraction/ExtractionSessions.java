/*
 * The extraction service's sessions, a component the dependency graph supplies.
 */
package app.oblanex.extraction;

public final class ExtractionSessions {
}
