/*
 * A period of a progressively loaded stream: its seek info, duration and live flag, and its
 * preparation, which finishes once the seek info is known.
 */
package media;

import seek.SeekInfo;

public class ProgressiveLoadPeriod {
    /** Hears of a new duration, seekability and live flag. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live);
    }

    public final Listener listener;
    /** Icy (internet radio) headers of the stream, or null. */
    public Object icyHeaders;
    public SeekInfo seekInfo;
    public long durationUs = -9223372036854775807L;
    public boolean lengthKnown;
    public boolean live;
    public int dataType;
    public boolean prepared;

    public ProgressiveLoadPeriod(Listener listener) {
        this.listener = listener;
    }

    public void maybeFinishPrepare() {
        if (prepared || seekInfo == null) {
            return;
        }
        prepared = true;
    }
}
