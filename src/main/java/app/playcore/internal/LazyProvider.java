/* Resolves its provider on the first get only and hands out that instance from then on. */
package app.playcore.internal;

public final class LazyProvider implements InstanceProvider {
    private static final Object UNSET = new Object();
    private InstanceProvider provider;
    private volatile Object instance = UNSET;

    public LazyProvider(InstanceProvider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        if (instance == UNSET) {
            synchronized (this) {
                if (instance == UNSET) {
                    instance = provider.get();
                    provider = null;
                }
            }
        }
        return instance;
    }
}
