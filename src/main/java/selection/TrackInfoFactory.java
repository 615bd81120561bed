/*
 * Builds one track entry per format of a group.
 */
package selection;

import collect.FrozenList;
import tracks.FormatGroup;

public interface TrackInfoFactory {
    FrozenList selectTracks(int groupIndex, FormatGroup group, int[] formatSupport);
}
