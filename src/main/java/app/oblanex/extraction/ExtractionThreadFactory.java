/*
 * Makes the threads of an extraction executor, named after the given index.
 */
package app.oblanex.extraction;

import java.util.concurrent.ThreadFactory;

public final class ExtractionThreadFactory implements ThreadFactory {
    private final int index;

    public ExtractionThreadFactory(int index) {
        this.index = index;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AssetPackExtraction-" + index);
    }
}
