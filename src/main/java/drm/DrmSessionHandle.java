/*
 * A DRM session a renderer holds.
 */
package drm;

public interface DrmSessionHandle {
}
