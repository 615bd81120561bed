/*
 * Receives extraction updates: keeps the session store and a lazy PackStateNotifier, and tells its
 * own listeners of pack states on the main thread. The pipeline, reader, centre, monitor and the
 * other two lazy providers it is built from serve extraction work not done here.
 */
package app.oblanex.extraction;

import android.content.Context;
import android.os.Handler;

import app.playcore.internal.LazyProvider;

public final class ExtractionUpdateListener extends ListenerRegistry {
    public final SessionStore sessionStore;
    public final LazyProvider notifierLazy;

    public ExtractionUpdateListener(Context context, SessionStore sessionStore, ExtractionPipeline pipeline, LazyProvider notifierLazy, PackInfoReader reader, NotificationCenter centre, LazyProvider seventh, LazyProvider eighth, ExtractionMonitor monitor) {
        super(new Handler(context.getMainLooper()));
        this.sessionStore = sessionStore;
        this.notifierLazy = notifierLazy;
    }
}
