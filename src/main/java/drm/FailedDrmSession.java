/*
 * A DRM session that has already failed with the given error.
 */
package drm;

import com.google.android.exoplayer2.drm.DrmSession;

public class FailedDrmSession implements DrmSessionHandle {
    public final DrmSession.DrmSessionException error;

    public FailedDrmSession(DrmSession.DrmSessionException error) {
        this.error = error;
    }
}
