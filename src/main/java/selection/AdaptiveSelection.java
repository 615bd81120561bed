/*
 * A track selection: fixed on one track of a group, or adaptive over several tracks with the
 * bandwidth checkpoints that guide its switches.
 */
package selection;

import collect.FixedList;
import collect.ListBuilder;

import java.util.List;

import tracks.FormatGroup;

public class AdaptiveSelection implements Selection {
    public final FormatGroup group;
    public final int[] tracks;
    public final int type;
    public FixedList checkpoints;

    /** A fixed selection of one track. */
    public AdaptiveSelection(int track, int type, FormatGroup group) {
        this.group = group;
        this.tracks = new int[] {track};
        this.type = type;
    }

    /** An adaptive selection over the tracks. */
    public AdaptiveSelection(FormatGroup group, int[] tracks) {
        this.group = group;
        this.tracks = tracks;
        this.type = 0;
    }

    /**
     * Adds to each non-null builder a checkpoint at the sum of all bandwidths, allocating the
     * builder's own bandwidth at the same index.
     */
    public static void addCheckpoints(List<ListBuilder> builders, long[] bandwidths) {
        long total = 0;
        for (long bandwidth : bandwidths) {
            total += bandwidth;
        }
        for (int i = 0; i < builders.size(); i++) {
            if (builders.get(i) != null) {
                builders.get(i).add(new BandwidthCheckpoint(total, bandwidths[i]));
            }
        }
    }
}
