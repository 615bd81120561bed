/*
 * A choice of tracks from one track group.
 */
package selection;

public interface Selection {
}
