/*
 * Receives an extractor's output: its seek index and its tracks.
 */
package extract;

public interface ExtractorSink {
    void setOutputBuffer(SeekIndex seekIndex);

    TrackSink track(int id, int type);

    void endTracks();
}
