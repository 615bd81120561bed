/*
 * Identifies the player a component works for.
 */
package playback;

public final class PlayerIdentity {
}
