/*
 * What to select: indices of tracks in a group, and the selection type.
 */
package selection;

import tracks.FormatGroup;

public class SelectionSpec {
    public final FormatGroup group;
    public final int[] tracks;
    public final int type;

    public SelectionSpec(FormatGroup group, int[] tracks, int type) {
        this.group = group;
        this.tracks = tracks;
        this.type = type;
    }
}
