/*
 * Where DRM session events are sent.
 */
package drm;

public interface DrmEventDispatcher {
}
