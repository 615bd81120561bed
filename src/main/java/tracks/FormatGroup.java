/*
 * A group of tracks of the same content in different formats.
 */
package tracks;

import media.MediaFormat;

public class FormatGroup {
    public final int length;
    public final MediaFormat[] formats;

    public FormatGroup(MediaFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }
}
