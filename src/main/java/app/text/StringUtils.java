/* String helpers. */
package app.text;

public final class StringUtils {
    private StringUtils() {}

    /** The parts' string forms, joined with nothing between. */
    public static String concat(Object... parts) {
        StringBuilder out = new StringBuilder();
        for (Object part : parts) {
            out.append(part);
        }
        return out.toString();
    }
}
