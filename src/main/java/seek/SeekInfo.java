/*
 * What a media source knows about seeking: its duration in microseconds and whether it seeks.
 */
package seek;

public interface SeekInfo {
    long getDurationUs();

    boolean isSeekable();
}
