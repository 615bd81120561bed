/*
 * What a codec is made and configured from: the codec's name, the platform format, output
 * surface and crypto, and the track's format.
 */
package codec;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import format.TrackFormat;

public class CodecConfig {
    public static class CodecInfo {
        public final String name;

        public CodecInfo(String name) {
            this.name = name;
        }
    }

    public final CodecInfo codecInfo;
    public final MediaFormat mediaFormat;
    public final Surface surface;
    public final MediaCrypto crypto;
    public final TrackFormat format;

    public CodecConfig(CodecInfo codecInfo, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto, TrackFormat format) {
        this.codecInfo = codecInfo;
        this.mediaFormat = mediaFormat;
        this.surface = surface;
        this.crypto = crypto;
        this.format = format;
    }
}
