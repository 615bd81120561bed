/*
 * MIME type helpers.
 */
package util;

public final class MimeTypeUtil {
    /** The track type of a MIME type: 1 audio, 2 video, 3 text, -1 unknown or null. */
    public static int trackTypeOf(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (mimeType.startsWith("audio/")) {
            return 1;
        }
        if (mimeType.startsWith("video/")) {
            return 2;
        }
        return mimeType.startsWith("text/") ? 3 : -1;
    }
}
