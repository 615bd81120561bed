/* Receives pack updates for a listener registry: the session store, the registry, a lazy notifier. */
package app.oblanex.extraction;

import app.playcore.internal.LazyProvider;

public final class PackUpdateReceiver {
    public final SessionStore sessionStore;
    public final ListenerRegistry registry;
    public final LazyProvider notifierLazy;

    public PackUpdateReceiver(SessionStore sessionStore, ListenerRegistry registry, LazyProvider notifierLazy) {
        this.sessionStore = sessionStore;
        this.registry = registry;
        this.notifierLazy = notifierLazy;
    }
}
