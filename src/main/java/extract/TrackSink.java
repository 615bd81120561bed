/*
 * Receives one extracted track's samples.
 */
package extract;

public interface TrackSink {
}
