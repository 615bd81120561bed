/*
 * Implements many unrelated callback interfaces in one class. Each instance holds an integer kind
 * plus a target and an argument captured at construction. The interface method that gets called
 * casts them to the types that use expects and forwards to the target. Where several uses share
 * one interface method, the kind picks the branch. The methods with real logic are apply, which
 * loads a batch of stored events across priorities and attaches their metadata rows, execute,
 * which deletes events or records drops, and selectTracks, which builds video or language track
 * entries for one format group.
 */
package app.dispatch;

import app.oblanex.extraction.EventBuilder;

import tracks.FormatGroup;

import collect.FrozenList;
import collect.FrozenListBuilder;
import collect.FrozenLists;

import transport.BasicTransportContext;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.collection.ArrayMap;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import selection.LanguageTrackInfo;
import selection.SelectionParameters;
import selection.TrackInfoFactory;
import selection.VideoTrackInfo;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter;
import com.applovin.mediation.adapters.GoogleMediationAdapter;
import com.applovin.mediation.adapters.UnityAdsMediationAdapter;
import com.five_corp.ad.AdLoader;
import com.five_corp.ad.internal.context.d_2;
import com.five_corp.ad.internal.context.f;
import com.five_corp.ad.internal.context.k;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.j;
import com.my.target.c3_2;
import com.my.target.common.MyTargetActivity;
import com.my.target.f1_2;
import com.my.target.g7;
import com.my.target.h3_2;
import com.my.target.hc;
import com.my.target.j0_2;
import com.my.target.l1_2;
import com.my.target.l3;
import com.my.target.l_2;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.my.target.nb;
import com.my.target.o0_2;
import com.my.target.o7;
import com.my.target.p3_2;
import com.my.target.t_2;
import com.my.target.v5;
import com.my.target.w3;
import com.unity3d.ads.IUnityAdsTokenListener;
import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView;

import util.MathUtil;

import model.Priority;

import metrics.DropReason;

import persistence.DbFunction;
import persistence.EventStore;
import persistence.MetadataEntry;
import persistence.StoreConfig;
import persistence.StoredEvent;

import scheduling.Uploader;

import sync.GuardedAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import media.MediaFormat;

public final class CallbackDispatcher implements TabTitlesLayoutView.OnScrollChangedListener, l_2.b_2, f1_2.a_2, j0_2.d_2, l1_2, d_2,
        o0_2, k, ListenerSet.Event, ListenerSet.IterationFinishedEvent, TrackInfoFactory, OnUserEarnedRewardListener,
        IUnityAdsTokenListener, OnCompleteListener, Continuation, GuardedAction, DbFunction {
    /**
     * Picks the branch in methods shared by several uses: 27 in execute, 11 to 17 in invoke, 22 in
     * onUserEarnedReward, 3 in a(), 1, 4 and 8 in a(result, request), and 20 in selectTracks. Any
     * other value takes that method's default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The caller must pair the kind with a target and argument of the types that branch casts to,
     * or the call fails with a ClassCastException when it is dispatched.
     */
    public CallbackDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object a(Object first, Object second) {
        View view = (View) first;
        WindowInsets insets = (WindowInsets) second;
        // Hands the captured FrameLayout, together with the view and insets it receives, to the
        // activity callback held as target.
        return ((MyTargetActivity.a_2) this.target).a((FrameLayout) this.argument, view, insets);
    }

    @Override
    public Object apply(Object obj) {
        // Runs against an open database, with an EventStore as target and a BasicTransportContext
        // as argument. The batch is filled with the context's own priority first, so those events
        // come first in the returned list.
        final SQLiteDatabase database = (SQLiteDatabase) obj;
        final EventStore store = (EventStore) this.target;
        StoreConfig config = store.config;
        int limit = config.loadBatchSize;
        final BasicTransportContext context = (BasicTransportContext) this.argument;
        ArrayList events = store.loadEvents(database, context, limit);
        // fill the remaining batch with events of the other priorities
        for (Priority priority : Priority.values()) {
            if (priority != context.priority) {
                // The room left in the batch is recomputed after every load. For example, with
                // loadBatchSize 50 and 30 events loaded, remaining is 20; once it reaches 0 the
                // loop stops without querying further priorities.
                int remaining = config.loadBatchSize - events.size();
                if (remaining <= 0) {
                    break;
                }
                // These null checks run only when another priority is actually queried, and they
                // throw before the replacement context is built.
                String backendName = context.backendName;
                if (backendName == null) {
                    throw new NullPointerException("Null backendName");
                }
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                // Reuses the backend name and extras and changes only the priority, so the extra
                // events come from the same backend.
                events.addAll(store.loadEvents(database, new BasicTransportContext(backendName, context.extras, priority), remaining));
            }
        }
        HashMap map = new HashMap();
        // Builds the id list by concatenation; for example, ids 4, 7 and 9 give "event_id IN
        // (4,7,9)".
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            selection.append(((StoredEvent) events.get(index)).id);
            if (index < events.size() - 1) {
                selection.append(',');
            }
        }
        selection.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(), null, null, null, null);
        // The finally block closes the cursor even when reading a row throws.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // The long id is autoboxed on both put and get, so lookups for the same id find
                // the same set.
                Set entries = (Set) map.get(eventId);
                if (entries == null) {
                    entries = new HashSet();
                    map.put(eventId, entries);
                }
                entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            StoredEvent storedEvent = (StoredEvent) listIterator.next();
            // Events with no metadata rows keep their original object and position.
            if (map.containsKey(storedEvent.id)) {
                EventBuilder eventBuilder = storedEvent.event.toBuilder();
                long eventId = storedEvent.id;
                for (MetadataEntry entry : (Set<MetadataEntry>) map.get(eventId)) {
                    eventBuilder.addMetadata(entry.name, entry.value);
                }
                // Replacing through the list iterator keeps the order and avoids modifying the
                // list outside the iteration.
                listIterator.set(new StoredEvent(eventId, storedEvent.context, eventBuilder.build()));
            }
        }
        // Returns the same list that was loaded, with metadata merged into the matching events.
        return events;
    }

    @Override
    public void b() {
        ((g7) this.target).b((com.my.target.k) this.argument);
    }

    public void c() {
        DivTabsBinder.c((DivTabsBinder) this.target, (BindingContext) this.argument);
    }

    @Override
    public Object execute() {
        // Kind 27 deletes stored events; any other kind records drop counts. Both branches return
        // null.
        switch (this.kind) {
            case 27:
                EventStore store = ((Uploader) this.target).eventStore;
                Iterable events = (Iterable) this.argument;
                // An empty iterable skips the database, so no statement is built with an empty id
                // list.
                if (events.iterator().hasNext()) {
                    String statement = "DELETE FROM events WHERE _id in " + EventStore.toInClause(events);
                    store.getDatabase().compileStatement(statement).execute();
                }
                return null;
            default:
                Uploader uploader = (Uploader) this.target;
                // The argument maps each string key to an Integer count, and each pair is recorded
                // as dropped with the invalid-payload reason.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.argument).entrySet()) {
                    uploader.droppedCounter.recordDropped(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // The target is always the event time and the argument the payload for the chosen listener
        // method. Kind 18, set by the second constructor, and any other unlisted kind fall to the
        // default branch.
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (this.kind) {
            case 11:
                analyticsListener.r((AnalyticsListener.EventTime) this.target, (Exception) this.argument);
                break;
            case 12:
                analyticsListener.B((AnalyticsListener.EventTime) this.target, (PlaybackParameters) this.argument);
                break;
            case 13:
                analyticsListener.N((AnalyticsListener.EventTime) this.target, (Tracks) this.argument);
                break;
            case 14:
                analyticsListener.k((AnalyticsListener.EventTime) this.target, (DecoderCounters) this.argument);
                break;
            case 15:
                analyticsListener.e((AnalyticsListener.EventTime) this.target, (Metadata) this.argument);
                break;
            case 16:
                analyticsListener.g((AnalyticsListener.EventTime) this.target, (PlaybackException) this.argument);
                break;
            case 17:
                analyticsListener.P((AnalyticsListener.EventTime) this.target, (VideoSize) this.argument);
                int ignoredSize = ((VideoSize) this.argument).a;
                break;
            default:
                analyticsListener.b((AnalyticsListener.EventTime) this.target, this.argument);
                break;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        ((com.google.firebase.messaging.h) this.target).a((Intent) this.argument);
    }

    @Override
    public void onUnityAdsTokenReady(String str) {
        // Passes the token it receives to the adapter, together with the signal listener captured
        // as argument.
        UnityAdsMediationAdapter.a((UnityAdsMediationAdapter) this.target, (MaxSignalCollectionListener) this.argument, str);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Kind 22 routes the reward to the ad manager adapter; every other kind goes to the other
        // Google adapter. Both receive the captured string.
        switch (this.kind) {
            case 22:
                GoogleAdManagerMediationAdapter.a((GoogleAdManagerMediationAdapter) this.target, (String) this.argument, rewardItem);
                break;
            default:
                GoogleMediationAdapter.a((GoogleMediationAdapter) this.target, (String) this.argument, rewardItem);
                break;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // The owner's map entry keyed by the captured string is removed while holding the owner's
        // lock. The same task is returned, so the continuation leaves its result unchanged.
        j owner = (j) this.target;
        String str = (String) this.argument;
        synchronized (owner) {
            ((ArrayMap) owner.b).remove(str);
            return task;
        }
    }

    // the trailing time value is not used
    public CallbackDispatcher(AnalyticsListener.EventTime eventTime, Object argument, long time) {
        // Fixes the kind at 18, which invoke sends to its default listener call with this
        // argument.
        this.kind = 18;
        this.target = eventTime;
        this.argument = argument;
    }

    @Override
    public void a() {
        // Kind 3 passes the captured string to the target; every other kind hands target and
        // argument to the static helper.
        switch (this.kind) {
            case 3:
                ((hc) this.target).d((String) this.argument);
                break;
            default:
                f.a((d_2) this.target, (com.five_corp.ad.internal.context.i) this.argument);
                break;
        }
    }

    @Override
    public void b(Object obj, FlagSet flags) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Wraps the incoming flag set and the collector's field f into an Events object, then
        // reports it to the listener together with the captured player.
        AnalyticsListener.Events events = new AnalyticsListener.Events(flags, ((DefaultAnalyticsCollector) this.target).f);
        analyticsListener.S((Player) this.argument, events);
    }

    @Override
    public void a(com.five_corp.ad.internal.context.i context) {
        ((AdLoader) this.target).a((com.five_corp.ad.h) this.argument, context);
    }

    @Override
    public void a(t_2 result, com.my.target.m_2 request) {
        // The kind fixes both the target type and the subtype the result is cast to. Kind 8 uses
        // the instance method of the native loader, while the default uses the static one of the
        // native banner loader.
        switch (this.kind) {
            case 1:
                ((c3_2) this.target).b((w3) this.argument, (h3_2) result, request);
                break;
            case 4:
                ((l3) this.target).b((v5) this.argument, (p3_2) result, request);
                break;
            case 8:
                ((NativeAdLoader) this.target).a((l_2) this.argument, (o7) result, request);
                break;
            default:
                NativeBannerAdLoader.a((NativeBannerAdLoader) this.target, (l_2) this.argument, (o7) result, request);
                break;
        }
    }

    @Override
    public void a(Object obj) {
        ((nb) this.target).a((nb.a_2) this.argument, (com.my.target.b_2) obj);
    }

    @Override
    public FrozenList selectTracks(int groupIndex, FormatGroup group, int[] formatSupport) {
        // Kind 20 builds video entries, with SelectionParameters as target and a per-group support
        // array as argument. Any other kind builds language entries, with a string as argument.
        switch (this.kind) {
            case 20:
                // The argument array is indexed by group, so it gives one support value for the
                // whole group rather than one per format.
                final int groupSupport = ((int[]) this.argument)[groupIndex];
                final SelectionParameters parameters = (SelectionParameters) this.target;
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight;
                int maxPixels;
                // If either viewport dimension is still Integer.MAX_VALUE, no size limit is
                // computed, and maxPixels stays Integer.MAX_VALUE, which marks every format as
                // within the viewport.
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    // smallest format that still covers about 98% of the viewport
                    for (int index = 0; index < group.length; index++) {
                        MediaFormat format = group.formats[index];
                        int width = format.width;
                        // Formats with a non-positive width or height are skipped when computing
                        // the limit.
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int boundWidth;
                                int boundHeight;
                                // swap the viewport when its orientation differs from the format's
                                if (parameters.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                    boundHeight = viewportWidth;
                                    boundWidth = viewportHeight;
                                } else {
                                    boundWidth = viewportWidth;
                                    boundHeight = viewportHeight;
                                }
                                // Cross-multiplying compares aspect ratios without division. For
                                // example, with format 1920x1080 and bound 1280x720, both products
                                // are 1382400, so fitSize is 1280 by 1382400/1920 = 720.
                                int scaledWidth = width * boundHeight;
                                int scaledHeight = height * boundWidth;
                                Point fitSize;
                                if (scaledWidth >= scaledHeight) {
                                    fitSize = new Point(boundWidth, MathUtil.divide(scaledHeight, width));
                                } else {
                                    fitSize = new Point(MathUtil.divide(scaledWidth, height), boundHeight);
                                }
                                int pixels = format.width * height;
                                // A format qualifies when it is at least 98 percent of the fitted
                                // size in both dimensions, and the smallest qualifying pixel count
                                // is kept. In the example above the thresholds are 1254 and 705,
                                // so 1920x1080 qualifies with 2073600 pixels.
                                if (format.width >= (int) (fitSize.x * 0.98F) && height >= (int) (fitSize.y * 0.98F) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                FrozenListBuilder builder = FrozenLists.builder();
                for (int index = 0; index < group.length; index++) {
                    int pixelCount = group.formats[index].getPixelCount();
                    // With a limit in place, a pixel count of -1 is treated as outside the
                    // viewport. For example, with a limit of 2073600, a 3840x2160 format is marked
                    // outside and a 1280x720 format inside.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    // Each entry gets its own format support value along with the support value
                    // shared by the whole group.
                    builder.add(new VideoTrackInfo(groupIndex, group, index, parameters, formatSupport[index], groupSupport, withinViewport));
                }
                return builder.build();
            default:
                // Builds one language entry per format, using the captured parameters and the
                // captured string.
                FrozenListBuilder languageBuilder = FrozenLists.builder();
                for (int index = 0; index < group.length; index++) {
                    languageBuilder.add(new LanguageTrackInfo(groupIndex, group, index, (SelectionParameters) this.target, formatSupport[index], (String) this.argument));
                }
                return languageBuilder.build();
        }
    }
}
