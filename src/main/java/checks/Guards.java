/*
 * Argument checks.
 */
package checks;

public final class Guards {
    /** Throws NullPointerException when the value is null. */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
