/*
 * Receives the current subtitle cues.
 */
package media;

import java.util.List;

public interface CueListener {
    void onCues(List cues);
}
