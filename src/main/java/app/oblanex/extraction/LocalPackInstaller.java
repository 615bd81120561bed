/*
 * Installs packs from a local directory (one directory per pack) for local testing: reads a pack's
 * state and broadcasts its status updates to this app.
 */
package app.oblanex.extraction;

import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.assetpacks.bs;
import com.google.android.play.core.common.LocalTestingException;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

public final class LocalPackInstaller {
    public static final String ACTION = "app.oblanex.extraction.PACK_STATUS";
    public static final AtomicInteger SESSION_COUNTER = new AtomicInteger(1);
    private final Context context;
    private final File packsDirectory;

    public LocalPackInstaller(Context context, File packsDirectory) {
        this.context = context;
        this.packsDirectory = packsDirectory;
    }

    /** The pack's state with the given status; its total bytes are the sizes of its files. */
    public bs readPackState(int status, String packName) throws LocalTestingException {
        File[] files = new File(packsDirectory, packName).listFiles();
        if (files == null) {
            throw new LocalTestingException("Local pack not found: " + packName);
        }
        long total = 0;
        for (File file : files) {
            total += size(file);
        }
        return new bs(packName, status, total);
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    public void sendStatusUpdate(int sessionId, int status, String packName) throws LocalTestingException {
        bs state = readPackState(status, packName);
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra("session_id", sessionId)
                .putExtra("status", state.b)
                .putExtra("pack_name", state.a)
                .putExtra("total_bytes", state.e));
    }
}
