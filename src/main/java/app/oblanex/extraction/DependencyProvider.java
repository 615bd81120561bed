/*
 * Builds a new ExtractionUpdateListener when kind is 0, or a new ExtractionPipeline for any other
 * kind, from nine stored providers on every get call, with nothing cached. Each kind reads the
 * providers in position order but casts them to different types. Some dependencies are resolved at
 * once with get, while others are wrapped in LazyProvider over IndexedProvider so they are
 * resolved later. The field names only record constructor position.
 */
package app.oblanex.extraction;

import app.playcore.internal.InstanceProvider;
import app.playcore.internal.LazyProvider;

public final class DependencyProvider implements InstanceProvider {
    public final int kind;
    public final InstanceProvider secondProvider;
    public final InstanceProvider thirdProvider;
    public final InstanceProvider fourthProvider;
    public final InstanceProvider fifthProvider;
    public final InstanceProvider sixthProvider;
    public final InstanceProvider seventhProvider;
    public final InstanceProvider eighthProvider;
    public final InstanceProvider ninthProvider;
    public final InstanceProvider firstProvider;

    /**
     * Parameters three and five to nine must already be LazyProvider instances. For kind 0, the
     * first must also be a ContextModule.
     */
    public DependencyProvider(InstanceProvider firstProvider, InstanceProvider secondProvider, LazyProvider thirdProvider, InstanceProvider fourthProvider, LazyProvider fifthProvider, LazyProvider sixthProvider, LazyProvider seventhProvider, LazyProvider eighthProvider, LazyProvider ninthProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The first provider is cast to ContextModule and its context is read directly.
                // The fourth, seventh and eighth are wrapped lazily; all others are resolved now.
                return new ExtractionUpdateListener(((ContextModule) this.firstProvider).context(), (SessionStore) this.secondProvider.get(), (ExtractionPipeline) this.thirdProvider.get(), new LazyProvider(new IndexedProvider(this.fourthProvider, 10)), (PackInfoReader) this.fifthProvider.get(), (NotificationCenter) this.sixthProvider.get(), new LazyProvider(new IndexedProvider(this.seventhProvider, 10)), new LazyProvider(new IndexedProvider(this.eighthProvider, 10)), (ExtractionMonitor) this.ninthProvider.get());
            default:
                // Only the second provider is wrapped lazily here; the remaining eight are
                // resolved now, in position order.
                return new ExtractionPipeline((SessionStore) this.firstProvider.get(), new LazyProvider(new IndexedProvider(this.secondProvider, 10)), (PatchStep) this.thirdProvider.get(), (ExtractStep) this.fourthProvider.get(), (MergeStep) this.fifthProvider.get(), (VerifyStep) this.sixthProvider.get(), (CompactStep) this.seventhProvider.get(), (CleanupStep) this.eighthProvider.get(), (StateStep) this.ninthProvider.get());
        }
    }
}
