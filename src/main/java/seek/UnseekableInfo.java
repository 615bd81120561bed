/*
 * Seek info of a source that cannot seek, with a fixed duration.
 */
package seek;

public class UnseekableInfo implements SeekInfo {
    private final long durationUs;

    public UnseekableInfo(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
