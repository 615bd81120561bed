/*
 * Bundles many unrelated interface implementations in one class, and the final int variant picks
 * the behaviour of each method that switches on it. Variant 2 makes configureCodec try an
 * asynchronous adapter and 3 gives a synchronous MediaCodec; 4 and 5 choose the object
 * createComponent returns; 8 selects the display-cutout path for the notch and fullscreen methods.
 * Every other value takes the default branches. The conversion, DRM, time-mapping, extractor-sink
 * and component-wrapping methods ignore the variant. createTrackSelections is the one stateless
 * algorithm here: it turns per-spec bitrates into adaptive selections with ranked bandwidth
 * checkpoints.
 */
package app.media.adapter;

import support.SyncCodecAdapter;
import support.MultimapFactory;

import display.WindowAttributes;

import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.CodecConfig;

import app.oblanex.extraction.ExtractionProgress;
import app.oblanex.extraction.ExtractionSessions;
import app.oblanex.extraction.ExtractionThreadFactory;

import collect.BuiltList;
import collect.FixedList;
import collect.ListBuilder;
import collect.SortedMultimap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import selection.AdaptiveSelection;
import selection.BandwidthCheckpoint;
import selection.Selection;
import selection.SelectionSpec;

import com.appsflyer.AppsFlyerConversionListener;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.ComponentRegistrar;
import com.padmoe.supersdk.SuperSdk;

import util.Diagnostics;
import util.MimeTypeUtil;
import util.Platform;

import io.appmetrica.analytics.impl.Mo;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import playback.PlayerIdentity;

import drm.DrmEventDispatcher;
import drm.DrmManager;
import drm.DrmReference;
import drm.DrmSessionHandle;
import drm.FailedDrmSession;

import format.TrackFormat;

import inject.ComponentSource;

import safearea.SafeAreaProvider;
import attribution.ConversionData;

import checks.Guards;

import screen.ScreenRects;

import components.ComponentSpec;

import async.AsyncAdapterFactory;

import extract.ExtractorSink;
import extract.SeekIndex;
import extract.TimeMapping;
import extract.TrackSink;

public final class CompositeHelper implements CodecAdapterFactory, ComponentSource, OnFailureListener, SafeAreaProvider, AppsFlyerConversionListener, DrmManager, TimeMapping, ExtractorSink {
    // Selects which of the implemented behaviours this instance provides.
    public final int variant;

    //com.google.android.gms.tasks.OnFailureListener
    @Override
    public void onFailure(Exception ex) {
        // The message is fully built here with String.format, so the logging call below receives
        // an empty argument array.
        String message = String.format("Could not sync active asset packs. %s", ex);
        Object[] args = new Object[0];
        com.google.android.play.core.oblanex.a_2.m.f(message, args);
    }

    public CompositeHelper(int variant) {
        // Any int is accepted; values that no switch names fall through to each switch's default
        // branch.
        this.variant = variant;
    }

    public CompositeHelper(Context context) {
        // Instances made from a Context always get variant 15, which no switch names, so every
        // variant-dependent method takes its default branch.
        this.variant = 15;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
    }

    //AppsFlyerConversionListener implementation
    @Override
    public void onConversionDataSuccess(Map fieldsMap) {
        try {
            ConversionData conversionData = new ConversionData();
            boolean validData = false;
            // Each key is read in its own try block, so a malformed value only prints a stack
            // trace and the remaining keys are still checked.
            try {
                if (fieldsMap.containsKey("is_first_launch")) {
                    Object value = fieldsMap.get("is_first_launch");
                    if (value != null) {
                        conversionData.isFirstLaunch = Boolean.parseBoolean(value.toString());
                        // validData becomes true once any listed key is present with a non-null
                        // value that parses without throwing.
                        validData = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fieldsMap.containsKey("install_time")) {
                    Object value = fieldsMap.get("install_time");
                    if (value != null) {
                        conversionData.installTime = value.toString();
                        validData = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fieldsMap.containsKey("af_status")) {
                    Object value = fieldsMap.get("af_status");
                    if (value != null) {
                        conversionData.isOrganic = "Organic".equalsIgnoreCase(value.toString());
                        validData = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fieldsMap.containsKey("af_channel")) {
                    Object value = fieldsMap.get("af_channel");
                    if (value != null) {
                        conversionData.channel = value.toString();
                        validData = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fieldsMap.containsKey("cost_cents_USD")) {
                    Object value = fieldsMap.get("cost_cents_USD");
                    if (value != null) {
                        // A non-numeric cost throws NumberFormatException before validData is set,
                        // so that key alone does not count as valid.
                        conversionData.costCentsUSD = Float.parseFloat(value.toString());
                        validData = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The update is sent only when at least one key passed; an empty map or all-null
            // values skip it.
            if (validData) {
                SuperSdk.updateConversionData(conversionData);
            }
        } catch (Exception e) {
            // Anything thrown outside the per-key blocks, including from the update call, is
            // reported through SuperSdk instead of escaping the callback.
            SuperSdk.logException(e);
        }
    }

    @Override
    public void onConversionDataFail(String error) {
    }

    @Override
    public void onAppOpenAttribution(Map attributionData) {
    }

    @Override
    public void onAttributionFailure(String error) {
    }

    @Override
    public Object createComponent() {
        // Each call builds a new object; nothing is cached on the instance.
        switch (this.variant) {
            case 4:
                return new ExtractionSessions();
            case 5:
                return new ExtractionProgress();
            default:
                // The executor is not kept here, so the caller holds the only reference and must
                // shut it down.
                ExecutorService executorService = Executors.newSingleThreadExecutor(new ExtractionThreadFactory(0));
                Guards.check(executorService);
                return executorService;
        }
    }

    @Override
    public void setOutputBuffer(SeekIndex seekIndex) {
        // The extractor-sink methods below reject every call, so this instance must not be handed
        // to an extractor as its output.
        throw new UnsupportedOperationException();
    }

    /**
     * These lifecycle calls keep no state here, so they do nothing.
     */
    @Override
    public void setLooper(Looper looper, PlayerIdentity playerIdentity) {
    }

    @Override
    public TrackSink track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void prepare() {
    }

    @Override
    public void release() {
    }

    @Override
    public CodecAdapter configureCodec(CodecConfig config) throws IOException {
        switch (this.variant) {
            case 2:
                // Variant 2 may go asynchronous; every other variant goes straight to the
                // synchronous path.
                return createAdapter(config);
            default:
                return configureDefaultCodec(config);
        }
    }

    public Selection[] createTrackSelections(SelectionSpec[] specs) {
        // One entry per spec: a checkpoint builder seeded with a zero checkpoint when the spec has
        // more than one track, otherwise null, which also keeps indices aligned with specs.
        ArrayList checkpointBuilders = new ArrayList();
        for (int i = 0; i < specs.length; i++) {
            SelectionSpec spec = specs[i];
            if (spec != null && spec.tracks.length > 1) {
                ListBuilder checkpoints = FixedList.builder();
                checkpoints.add(new BandwidthCheckpoint(0L, 0L));
                checkpointBuilders.add(checkpoints);
            } else {
                checkpointBuilders.add(null);
            }
        }
        long[][] trackBitrates = new long[specs.length][];
        for (int index = 0; index < specs.length; index++) {
            SelectionSpec spec = specs[index];
            if (spec == null) {
                trackBitrates[index] = new long[0];
            } else {
                int[] trackIndices = spec.tracks;
                trackBitrates[index] = new long[trackIndices.length];
                for (int i = 0; i < trackIndices.length; i++) {
                    int formatIndex = trackIndices[i];
                    // Each chosen track's format bitrate; an unknown bitrate of -1 counts as 0,
                    // and each array is sorted ascending.
                    long bitrate = spec.group.formats[formatIndex].bitrate;
                    long[] bitrates = trackBitrates[index];
                    if (bitrate == -1) {
                        bitrate = 0;
                    }
                    bitrates[i] = bitrate;
                }
                Arrays.sort(trackBitrates[index]);
            }
        }
        int[] rankIndices = new int[specs.length];
        long[] currentBitrates = new long[specs.length];
        for (int index = 0; index < currentBitrates.length; index++) {
            long[] bitrates = trackBitrates[index];
            // Every spec starts at its lowest bitrate, or 0 when it has no tracks, and that
            // starting combination is recorded as the first checkpoint.
            long startBitrate = bitrates.length == 0 ? 0 : bitrates[0];
            currentBitrates[index] = startBitrate;
        }
        AdaptiveSelection.addCheckpoints(checkpointBuilders, currentBitrates);
        SortedMultimap switchPoints = MultimapFactory.sortedKeys().listValues().build();
        for (int index = 0; index < currentBitrates.length; index++) {
            long[] bitrates = trackBitrates[index];
            if (bitrates.length > 1) {
                // For a spec with n bitrates this adds n-1 switch points, one per adjacent pair,
                // keyed by the pair's log-midpoint normalised to the spec's log range. Example:
                // bitrates 100 and 400 give a midpoint of ln 200, and (ln 200 - ln 100) / ln 4 =
                // 0.5.
                double[] logBitrates = new double[bitrates.length];
                for (int i = 0; i < trackBitrates[index].length; i++) {
                    long bitrate = trackBitrates[index][i];
                    logBitrates[i] = bitrate == -1 ? 0.0 : Math.log(bitrate);
                }
                int lastIndex = logBitrates.length - 1;
                double logSpread = logBitrates[lastIndex] - logBitrates[0];
                for (int i = 0; i < lastIndex; i++) {
                    double logRate = (logBitrates[i] + logBitrates[i + 1]) * 0.5;
                    // When every bitrate in a spec is equal the range is zero, so its points are
                    // keyed 1.0 and sorted last.
                    switchPoints.put(logSpread == 0.0 ? 1.0 : (logRate - logBitrates[0]) / logSpread, index);
                }
            }
        }
        // The sorted multimap yields spec indices in ascending key order, so upgrades from all
        // specs are interleaved by relative position in their own ranges rather than by absolute
        // bitrate.
        FixedList switchOrder = FixedList.copyOf(switchPoints.values());
        for (int i = 0; i < switchOrder.size(); i++) {
            int specIndex = (Integer) switchOrder.get(i);
            // A spec appears exactly length-1 times, so its rank index never passes its last
            // bitrate. With 100 and 400 the single step moves the spec from 100 to 400 and records
            // a new checkpoint.
            rankIndices[specIndex] = rankIndices[specIndex] + 1;
            currentBitrates[specIndex] = trackBitrates[specIndex][rankIndices[specIndex]];
            AdaptiveSelection.addCheckpoints(checkpointBuilders, currentBitrates);
        }
        for (int k = 0; k < specs.length; k++) {
            if (checkpointBuilders.get(k) != null) {
                // A final checkpoint at twice the top bitrate is added for adaptive specs; in the
                // example 400 becomes 800.
                currentBitrates[k] = currentBitrates[k] * 2;
            }
        }
        AdaptiveSelection.addCheckpoints(checkpointBuilders, currentBitrates);
        ListBuilder rankedBuilder = FixedList.builder();
        for (int j = 0; j < checkpointBuilders.size(); j++) {
            ListBuilder ranked = (ListBuilder) checkpointBuilders.get(j);
            // Specs without a builder get an empty list so entries still line up with specs.
            rankedBuilder.add(ranked == null ? FixedList.of() : ranked.build());
        }
        BuiltList ranked = rankedBuilder.build();
        Selection[] selections = new Selection[specs.length];
        for (int i = 0; i < specs.length; i++) {
            SelectionSpec current = specs[i];
            // Null or empty specs leave a null entry in the result; one track gives a fixed
            // selection built from track, type and group; several tracks give an adaptive
            // selection over the group.
            if (current != null && current.tracks.length != 0) {
                if (current.tracks.length == 1) {
                    selections[i] = new AdaptiveSelection(current.tracks[0], current.type, current.group);
                } else {
                    FixedList used = (FixedList) ranked.get(i);
                    selections[i] = new AdaptiveSelection(current.group, current.tracks);
                    int minDuration = 25000;
                    if (minDuration < 10000) {
                        Diagnostics.warn("AdaptiveTrackSelection", "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs");
                    }
                    ((AdaptiveSelection) selections[i]).checkpoints = FixedList.copyOf(used);
                }
            }
        }
        return selections;
    }

    private CodecAdapter configureDefaultCodec(CodecConfig config) throws IOException {
        // Kept outside the try so the catch can release a codec that was created before configure
        // or start failed.
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(config);
            Diagnostics.beginSection("configureCodec");
            mediaCodec.configure(config.mediaFormat, config.surface, config.crypto, 0);
            Diagnostics.endSection();
            Diagnostics.beginSection("startCodec");
            mediaCodec.start();
            Diagnostics.endSection();
            return new SyncCodecAdapter(mediaCodec);
        } catch (IOException | RuntimeException e) {
            // Releasing before rethrowing means a failed configuration never leaves a created
            // codec unreleased; the caller only ever owns a started codec through the returned
            // adapter.
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    public static MediaCodec createCodec(CodecConfig config) throws IOException {
        // The codec is created by the exact name in codecInfo, not by MIME type, so the config
        // must already name a codec.
        String codecName = config.codecInfo.name;
        Diagnostics.beginSection("createCodec:" + codecName);
        MediaCodec codec = MediaCodec.createByCodecName(codecName);
        Diagnostics.endSection();
        return codec;
    }

    private CodecAdapter createAdapter(CodecConfig config) throws IOException {
        // On SDK 31 and above the adapter comes from AsyncAdapterFactory, keyed by the track type
        // derived from the format's MIME type.
        if (Platform.sdkInt >= 31) {
            int trackType = MimeTypeUtil.trackTypeOf(config.format.mimeType);
            Diagnostics.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + Platform.trackTypeName(trackType));
            AsyncAdapterFactory factory = new AsyncAdapterFactory(trackType);
            return factory.configureCodec(config);
        }
        // Otherwise a fresh variant-3 instance takes the default branch of configureCodec, which
        // yields the synchronous adapter.
        return new CompositeHelper(3).configureCodec(config);
    }

    @Override
    public Rect getNotchRect(Activity activity) {
        switch (this.variant) {
            case 8:
                View decorView = activity.getWindow().getDecorView();
                WindowInsets rootWindowInsets = decorView.getRootWindowInsets();
                DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                // Only the first bounding rect is returned; null means the window reports no
                // cutout.
                return displayCutout != null ? displayCutout.getBoundingRects().get(0) : null;
            default:
                int resourceId = activity.getResources().getIdentifier("notch_width", "dimen", "android");
                // A missing resource gives an identifier of 0, so that dimension falls back to 0
                // before ScreenRects builds the rectangle.
                int notchX = resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
                int resourceIdh = activity.getResources().getIdentifier("notch_height", "dimen", "android");
                int notchY = resourceIdh > 0 ? activity.getResources().getDimensionPixelSize(resourceIdh) : 0;
                return ScreenRects.fromNotchSize(activity, notchX, notchY);
        }
    }

    @Override
    public boolean hasMiuiNotch(Activity activity) {
        boolean result = false;
        switch (this.variant) {
            case 8:
                return true;
            default:
                // Reads the hidden system property through reflection.
                try {
                    Class<?> cls = Class.forName("android.os.SystemProperties");
                    Method method = cls.getMethod("getInt", new Class[]{String.class, Integer.TYPE});
                    Object miuiNotch = method.invoke(null, new Object[]{"ro.miui.notch", 0});
                    // Only a value of exactly 1 counts; a missing class, method or property, or
                    // any other value, leaves the result false.
                    result = ((Integer) miuiNotch).intValue() == 1;
                } catch (Throwable t) {
                }
                return result;
        }
    }

    @Override
    public void setFullscreen(Activity activity) {
        switch (this.variant) {
            case 8:
                Window window = activity.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The current attributes are changed in place by WindowAttributes.adjust and must
                // be set back on the window for the change to apply.
                WindowAttributes.adjust(layoutParams);
                window.setAttributes(layoutParams);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                break;
            default:
                // Sets the extra window flags through the hidden Window method.
                try {
                    // Any reflection failure is swallowed, so on platforms without this method the
                    // call leaves the window unchanged.
                    Window.class.getMethod("addExtraFlags", new Class[]{Integer.TYPE}).invoke(activity.getWindow(), new Object[]{1792});
                } catch (Exception e) {
                    break;
                }
        }
    }

    @Override
    public int getCryptoType(TrackFormat format) {
        // Returns 1 for any format with DRM data and 0 otherwise; no scheme is inspected.
        return format.drmData != null ? 1 : 0;
    }

    @Override
    public DrmSessionHandle createDrmSession(DrmEventDispatcher eventDispatcher, TrackFormat format) {
        if (format.drmData == null) {
            // Clear content needs no session, so null is returned.
            return null;
        }
        // Protected content always gets a session that is already failed, so the error reaches
        // playback through the session instead of being thrown here.
        return new FailedDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(), 6001));
    }

    @Override
    public DrmReference getSupportedFormat(DrmEventDispatcher eventDispatcher, TrackFormat format) {
        // The same EMPTY reference is returned for every format.
        return DrmReference.EMPTY;
    }

    @Override
    public long map(long time) {
        // Identity mapping: input and output times are the same.
        return time;
    }

    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        List componentsList = new ArrayList<>();
        // Order is preserved, and components without a name are passed through unchanged.
        for (ComponentSpec component : (List<ComponentSpec>) componentRegistrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                Mo storageNameFactory = new Mo(7, name, component);
                int version = component.version;
                Set events = component.events;
                Set factories = component.factories;
                Set dependencies = component.dependencies;
                int type = component.type;
                // The named component is rebuilt with its original name, factories, dependencies,
                // type, version and events, with a new Mo built from the name and the original
                // spec filling the remaining slot.
                component = new ComponentSpec(name, factories, dependencies, type, version, storageNameFactory, events);
            }
            componentsList.add(component);
        }
        return componentsList;
    }

}
