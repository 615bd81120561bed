/*
 * Where a stream can be sought to.
 */
package extract;

public interface SeekIndex {
}
