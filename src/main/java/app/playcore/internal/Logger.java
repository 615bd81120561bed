/* Writes formatted messages to the Android log under its tag. */
package app.playcore.internal;

import android.util.Log;

public final class Logger {
    private final String tag;

    /** The second argument is not used by this logger. */
    public Logger(String tag, int unused) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void warn(String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }
}
