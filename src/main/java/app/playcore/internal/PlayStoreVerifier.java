/* Tells whether the Play Store app is installed on the device. */
package app.playcore.internal;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PlayStoreVerifier {
    private PlayStoreVerifier() {}

    public static boolean isAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
