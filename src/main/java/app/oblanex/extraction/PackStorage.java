/* Where asset packs live: a root directory under the app's files, one directory per pack. */
package app.oblanex.extraction;

import android.content.Context;

import java.io.File;

public class PackStorage {
    private final Context context;

    public PackStorage(Context context) {
        this.context = context;
    }

    public File getRootDirectory() {
        return new File(context.getFilesDir(), "assetpacks");
    }

    public File getPackDirectory(String packName) {
        return new File(getRootDirectory(), packName);
    }

    /** Deletes the file or directory with everything in it; true when it is gone. */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
