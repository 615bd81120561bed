/*
 * A reference to a DRM session acquired ahead of use; EMPTY holds none.
 */
package drm;

public interface DrmReference {
    DrmReference EMPTY = new DrmReference() {};
}
