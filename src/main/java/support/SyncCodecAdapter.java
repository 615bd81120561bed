/*
 * Adapter over a started MediaCodec used synchronously: buffers are dequeued by the caller.
 */
package support;

import android.media.MediaCodec;

import codec.CodecAdapter;

public class SyncCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;

    public SyncCodecAdapter(MediaCodec codec) {
        this.codec = codec;
    }
}
