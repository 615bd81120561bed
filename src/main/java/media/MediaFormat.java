/*
 * The format of one track: its bitrate and video size, each -1 when unknown.
 */
package media;

public class MediaFormat {
    public final int bitrate;
    public final int width;
    public final int height;

    public MediaFormat(int bitrate, int width, int height) {
        this.bitrate = bitrate;
        this.width = width;
        this.height = height;
    }

    /** width x height, or -1 when either side is unknown. */
    public int getPixelCount() {
        return width == -1 || height == -1 ? -1 : width * height;
    }
}
