/*
 * Maps one timeline's times onto another.
 */
package extract;

public interface TimeMapping {
    long map(long time);
}
