/*
 * A video track entry: one format of a group, its support, the group's support, and whether it
 * fits the viewport.
 */
package selection;

import media.MediaFormat;
import tracks.FormatGroup;

public final class VideoTrackInfo {
    public final MediaFormat format;
    public final int formatSupport;
    public final int groupSupport;
    public final boolean withinViewport;

    public VideoTrackInfo(int groupIndex, FormatGroup group, int index, SelectionParameters parameters, int formatSupport,
            int groupSupport, boolean withinViewport) {
        this.format = group.formats[index];
        this.formatSupport = formatSupport;
        this.groupSupport = groupSupport;
        this.withinViewport = withinViewport;
    }
}
