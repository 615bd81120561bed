/*
 * The platform the code runs on, and names of track types for logs.
 */
package util;

import android.os.Build;

public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    public static String trackTypeName(int trackType) {
        switch (trackType) {
            case 1:
                return "audio";
            case 2:
                return "video";
            case 3:
                return "text";
            default:
                return "unknown (" + trackType + ")";
        }
    }
}
