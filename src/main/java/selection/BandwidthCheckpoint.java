/*
 * A point on an adaptive selection's bandwidth curve: the total bandwidth of all selections and
 * the share this selection gets there.
 */
package selection;

public class BandwidthCheckpoint {
    public final long totalBandwidth;
    public final long allocatedBandwidth;

    public BandwidthCheckpoint(long totalBandwidth, long allocatedBandwidth) {
        this.totalBandwidth = totalBandwidth;
        this.allocatedBandwidth = allocatedBandwidth;
    }
}
