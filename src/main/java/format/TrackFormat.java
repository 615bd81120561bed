/*
 * A track's format: its sample MIME type and its DRM init data, null for clear content.
 */
package format;

public class TrackFormat {
    public final String mimeType;
    public final byte[] drmData;

    public TrackFormat(String mimeType, byte[] drmData) {
        this.mimeType = mimeType;
        this.drmData = drmData;
    }
}
