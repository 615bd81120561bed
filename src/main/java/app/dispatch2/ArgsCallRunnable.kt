/*
 * Bundles a deferred call with a receiver and up to three arguments into a Runnable. run()
 * switches on the operation code, casts each stored value to what that branch needs and makes one
 * call, mostly to static helpers that take the receiver as a parameter. The secondary constructors
 * let callers pass values in the order the matching branch hands them to its callee, while storing
 * them in the fixed slots run() reads. A slot has no meaning of its own: each branch decides which
 * slot becomes which parameter, so a constructor and its branch must agree.
 */
package app.dispatch2

import adinit.InitCallback
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.a1_2
import com.applovin.impl.g0_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y1_2
import com.applovin.impl.z1
import com.applovin.sdk.AppLovinAd
import com.five_corp.ad.internal.m_2
import com.five_corp.ad.internal.view.G_2
import com.google.android.ump.FormError
import com.ironsource.bt
import com.ironsource.ts
import com.ironsource.vs
import com.my.target.rb
import com.my.target.u5
import com.my.target.z2_2
import com.my.tracker.obfuscated.b3_2
import com.my.tracker.obfuscated.e0
import com.my.tracker.obfuscated.m0_2
import com.my.tracker.obfuscated.q2_2
import com.my.tracker.obfuscated.w0_2
import com.my.tracker.obfuscated.w1_2
import com.my.tracker.obfuscated.y2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.AdPayload
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.mobile.ads.impl.y10
import java.io.File
import org.json.JSONObject

/**
 * Runs one of several fixed calls, chosen by [opType], with [target] and three arguments.
 **/
class ArgsCallRunnable(@JvmField val opType: Int, @JvmField val target: Any?, @JvmField val firstArg: Any?, @JvmField val secondArg: Any?, @JvmField val thirdArg: Any?) : Runnable {

    /**
     * Fixes opType 21 and takes the values in the order w0_2.b receives them, with the Context
     * stored as thirdArg.
     */
    constructor(thirdArg: Context?, target: y2?, firstArg: e0?, secondArg: w1_2?)
        : this(21, target, firstArg, secondArg, thirdArg)

    /**
     * Fixes opType 24 and lines the values up with VungleInitializer.a: Context, String,
     * initializer, callback.
     */
    constructor(thirdArg: Context?, firstArg: String?, target: VungleInitializer?, secondArg: InitCallback?)
        : this(24, target, firstArg, secondArg, thirdArg)

    /**
     * Fixes opType 11. The Activity goes to firstArg and the Context to thirdArg, which is the
     * order MaxFullscreenAdImpl.g takes them.
     */
    constructor(target: MaxFullscreenAdImpl?, firstArg: Activity?, thirdArg: Context?, secondArg: com.applovin.impl.h?)
        : this(11, target, firstArg, secondArg, thirdArg)

    /**
     * Fixes opType 18. The two Context parameters land in different slots: thirdArg reaches bt.h
     * second and secondArg last.
     */
    constructor(target: ts?, thirdArg: Context?, firstArg: vs?, secondArg: Context?)
        : this(18, target, firstArg, secondArg, thirdArg)

    /**
     * General form with the code passed last. The String is fourth here and third in the next
     * constructor, which keeps the two overloads distinct; both store it as firstArg.
     */
    constructor(target: Any?, secondArg: Any?, thirdArg: Any?, firstArg: String?, opType: Int)
        : this(opType, target, firstArg, secondArg, thirdArg)

    constructor(target: Any?, secondArg: Any?, firstArg: String?, thirdArg: Any?, opType: Int)
        : this(opType, target, firstArg, secondArg, thirdArg)

    /**
     * Fixes opType 16, taking the values in the order ImageViewUtils.e expects.
     */
    constructor(firstArg: String?, target: com.applovin.impl.sdk.k?, secondArg: ImageView?, thirdArg: Uri?)
        : this(16, target, firstArg, secondArg, thirdArg)

    override fun run() {
        // T is erased, so a wrong type surfaces as a ClassCastException only where the value meets
        // a concrete parameter type, and null passes through.
        fun <T> typed(instance: Any?) = instance as T
        // Codes 0 to 28 have their own branches, and every other code, negative ones included,
        // runs the y10.f call in the else branch.
        when (opType) {
            // The receiver is passed as the first argument of the static rb.b rather than being
            // called on.
            0 -> rb.b(typed<rb>(target), typed<String>(firstArg), typed<u5.a_2>(secondArg), typed<Context>(thirdArg))
            1 -> typed<z2_2>(target).a(typed<String>(firstArg), typed<u5.a_2>(secondArg), typed<Context>(thirdArg))
            2 -> typed<com.five_corp.ad.internal.t_2>(target).a(
                typed<com.five_corp.ad.internal.context.h>(firstArg),
                typed<com.five_corp.ad.internal.context.g>(secondArg),
                typed<m_2>(thirdArg)
            )
            // The call order differs from the slot order: secondArg goes first and firstArg last.
            3 -> typed<com.five_corp.ad.internal.ad.j>(target).a(typed<Activity>(secondArg), typed<G_2>(thirdArg), typed<String>(firstArg))
            4 -> typed<com.five_corp.ad.internal.adselector.a_2>(target).a(
                typed(firstArg),
                typed<com.five_corp.ad.internal.context.j>(secondArg),
                typed<com.five_corp.ad.internal.adselector.b_2>(thirdArg)
            )
            5 -> {
                // The dispatcher's a field is read at run time and passed ahead of the period id
                // and the load data.
                val windowIndex = typed<MediaSourceEventListener.EventDispatcher>(target).a
                typed<MediaSourceEventListener>(firstArg).s(windowIndex, typed<MediaSource.MediaPeriodId>(secondArg), typed<MediaLoadData>(thirdArg))
            }
            6 -> {
                val schedulers = typed<List<Scheduler>>(target)
                // Each scheduler gets a call with the id's a field first. Schedulers.b then runs
                // with the same list, and only if every one of those calls returned without
                // throwing.
                for (scheduler in schedulers) {
                    scheduler.a(typed<WorkGenerationalId>(firstArg).a)
                }
                Schedulers.b(typed<Configuration>(secondArg), typed<WorkDatabase>(thirdArg), schedulers)
            }
            7 -> a1_2.b(typed<a1_2>(target), typed<com.applovin.impl.adview.a_2>(secondArg), typed<Activity>(thirdArg), typed<String>(firstArg))
            8 -> h2_2.e(typed<h2_2>(target), typed<Activity>(secondArg), typed<AppLovinFullscreenAdViewObserver>(thirdArg), typed<ViewGroup>(firstArg))
            9 -> com.applovin.impl.i.a(
                typed<com.applovin.impl.i>(target),
                typed<com.applovin.impl.i.b_2>(secondArg),
                typed<String>(firstArg),
                typed<String>(thirdArg)
            )
            10 -> l2_2.r(
                typed<AppLovinAdViewEventListener>(target),
                typed<AppLovinAd>(firstArg),
                typed<AppLovinAdView>(secondArg),
                typed<AppLovinAdViewDisplayErrorCode>(thirdArg)
            )
            11 -> MaxFullscreenAdImpl.g(typed<MaxFullscreenAdImpl>(target), typed<Activity>(firstArg), typed<Context>(thirdArg), typed<com.applovin.impl.h>(secondArg))
            12 -> MaxFullscreenAdImpl.d(typed<MaxFullscreenAdImpl>(target), typed<String>(firstArg), typed<String>(secondArg), typed<Activity>(thirdArg))
            // The static g takes secondArg, thirdArg, target and then firstArg, so here target is
            // not the first value passed.
            13 -> com.applovin.impl.privacy.cmp.a_2.g(
                typed<g0_2>(secondArg),
                typed<com.applovin.impl.privacy.cmp.a_2.a_3>(thirdArg),
                typed<com.applovin.impl.privacy.cmp.a_2>(target),
                typed<FormError>(firstArg)
            )
            // secondArg and thirdArg get no explicit type and take whatever b declares for them.
            14 -> EventServiceImpl.b(typed<EventServiceImpl>(target), typed<String>(firstArg), typed(secondArg), typed(thirdArg))
            15 -> com.applovin.impl.sdk.c_2.b(
                typed<com.applovin.impl.sdk.c_2>(target),
                typed<File>(firstArg),
                typed<com.applovin.impl.sdk.c_2.c_3>(secondArg),
                typed<com.applovin.impl.sdk.c_2.a_2>(thirdArg)
            )
            16 -> ImageViewUtils.e(typed<String>(firstArg), typed<com.applovin.impl.sdk.k>(target), typed<ImageView>(secondArg), typed<Uri>(thirdArg))
            17 -> z1.a(typed<z1>(target), typed<String>(firstArg), typed<y1_2>(secondArg), typed<JSONObject>(thirdArg))
            // secondArg and thirdArg both hold a Context, and the call passes thirdArg before
            // secondArg.
            18 -> bt.h(typed<ts>(target), typed<Context>(thirdArg), typed<vs>(firstArg), typed<Context>(secondArg))
            // secondArg is cast to a nullable Boolean, so a null stored there reaches l2_2.a as
            // null.
            19 -> com.my.tracker.obfuscated.l2_2.a(
                typed<com.my.tracker.obfuscated.l2_2>(target),
                typed<q2_2>(firstArg),
                typed<Boolean?>(secondArg),
                typed<b3_2>(thirdArg)
            )
            // The type of target is taken from the first parameter of m0_2.g.
            20 -> m0_2.g(typed(target), typed<String>(firstArg), typed<m0_2.b_2>(secondArg), typed<Context>(thirdArg))
            21 -> w0_2.b(typed<Context>(thirdArg), typed<y2>(target), typed<e0>(firstArg), typed<w1_2>(secondArg))
            // Codes 22 and 23 both pass the client and a listener. Code 22 adds a request and a
            // String, code 23 a request and a response, and the listener sits in a different slot
            // in each.
            22 -> PersonalizeApiClient.a(
                typed<PersonalizeApiClient>(target),
                typed<PersonalizeApiClient.OnCompleteListener>(secondArg),
                typed<PersonalizeRequest>(thirdArg),
                typed<String>(firstArg)
            )
            23 -> PersonalizeApiClient.c(
                typed<PersonalizeApiClient>(target),
                typed<PersonalizeApiClient.OnCompleteListener>(firstArg),
                typed<PersonalizeRequest>(secondArg),
                typed<PersonalizeResponse>(thirdArg)
            )
            24 -> VungleInitializer.a(typed<Context>(thirdArg), typed<String>(firstArg), typed<VungleInitializer>(target), typed<InitCallback>(secondArg))
            // target holds a File here, not the object being called; firstArg carries the
            // listener.
            25 -> `BaseAdLoader$assetDownloadListener$1`.a(
                typed<File>(target),
                typed<`BaseAdLoader$assetDownloadListener$1`>(firstArg),
                typed<DownloadRequest>(secondArg),
                typed<BaseAdLoader>(thirdArg)
            )
            // Three of the four values are Files, so mixing up target, firstArg and thirdArg at
            // construction would pass every cast here.
            26 -> `MraidJsLoader$downloadJs$1$2`.b(typed<File>(target), typed<File>(firstArg), typed<AdPayload>(secondArg), typed<File>(thirdArg))
            // Same class as code 26 but the a method, with the download error held in target.
            27 -> `MraidJsLoader$downloadJs$1$2`.a(
                typed<AssetDownloadListener.DownloadError>(target),
                typed<DownloadRequest>(firstArg),
                typed<AdPayload>(secondArg),
                typed<File>(thirdArg)
            )
            // Code 28 and the else branch share every argument but the last: an ImageView for b, a
            // DivImageDownloadCallback for f.
            28 -> y10.b(typed(target), typed<y10>(secondArg), typed<String>(firstArg), typed<ImageView>(thirdArg))

            else -> y10.f(typed(target), typed<y10>(secondArg), typed<String>(firstArg), typed<DivImageDownloadCallback>(thirdArg))
        }
    }
}
