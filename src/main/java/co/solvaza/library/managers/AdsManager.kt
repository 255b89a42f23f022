/*
 * Loads and shows banner, interstitial, rewarded and app-open ads through the Google Mobile Ads
 * SDK, preparing each full-screen ad ahead of time so it can be shown at once when asked. When
 * isShowAds is true, init must run first: it starts the SDK and preloads a rewarded ad, the single
 * interstitial and an app-open ad, and each full-screen ad loads its successor once shown.
 * Interstitials are gated per event type by counters in interstitialAdsEventCount checked against
 * adsInterstitialAdThreshold. Single mode uses one shared ad, while multiple mode keeps one loaded
 * ad per configured unit id and steps through a list of thresholds for each event. The
 * interstitialAdCallback field is shared between a show call and the SDK callbacks: it is set just
 * before show and cleared on dismissal or on failure to show.
 */
package co.solvaza.library.managers

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.ViewGroup
import androidx.core.view.get
import co.solvaza.library.extension.handleExecption
import co.solvaza.library.extension.showLog
import co.solvaza.library.objects.AdBannerClick
import co.solvaza.library.objects.AdBannerImpression
import co.solvaza.library.objects.AdInterstitialImpression
import co.solvaza.library.objects.AdsRewardsClick
import co.solvaza.library.objects.InterAdsConfig
import co.solvaza.library.objects.RewardedAdsEarnedMoney
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.util.Date

/**
 * isTesting swaps every unit id for the companion test ids, and for rewarded and app-open ads it
 * overwrites rewardAdsId and openAppAdsId themselves. isShowAds is read on each call, so changing
 * it later takes effect without calling init again.
 */
class AdsManager(
    val context: Context,
    private var adsInterstitialAdThreshold: MutableMap<String, Int> = mutableMapOf(),
    var isShowAds: Boolean,
    private val isTesting: Boolean,
    var interstitialUnitId: String,
    var bannerId: String,
    var rewardAdsId: String? = null,
    var openAppAdsId: String? = null,
    private var isSingleInterAdMode: Boolean = true
) {

    /**
     * Set only by the load callback in initOpenAppAds and cleared on dismissal; isAdAvailable also
     * treats it as unusable four hours after loadTime.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Holds the wrapper built for the current show call; the SDK callbacks forward impression and
     * close through it and then set it back to null.
     */
    internal var interstitialAdCallback: InterstitialAdCallback? = null
    /**
     * Set when an app-open ad is on screen and cleared when it is dismissed, so showOpenAppAds
     * cannot show a second one over it.
     */
    private var isShowingAd = false
    /**
     * Assigned in initOpenAppAds just before AppOpenAd.load, which is the only place that reads
     * it.
     */
    private lateinit var loadCallback: AppOpenAd.AppOpenAdLoadCallback
    /**
     * Milliseconds since the epoch when the current app-open ad loaded; the starting value of 0
     * makes any age check fail.
     */
    private var loadTime: Long = 0

    /**
     * Calls counted per event type since the last ad shown; an event type with no entry here never
     * reaches its threshold.
     */
    private val interstitialAdsEventCount = mutableMapOf<String, Int>()
    private val listOfInterAdsConfig = mutableListOf<InterAdsConfig>()

    /**
     * Loaded interstitials for multiple mode, at most one per ad unit id, because a reload
     * replaces the entry with the same id instead of adding another.
     */
    private val listOfInterAds = mutableListOf<InterstitialAd?>()
    /**
     * Position of each event type's current threshold within its InterAdsConfig.intervalThreshold
     * list.
     */
    private val listOfInterAdsCurrentThresholdIndex = mutableMapOf<String, Int>()
    private var mInterstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null

    private fun getOpenAppAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Replaces all thresholds and restarts every counter at 0, so the first ad for each event
     * needs a full interval of calls.
     */
    fun updateInterstitialAdsThreshold(map: MutableMap<String, Int>) {
        this.adsInterstitialAdThreshold = map
        this.interstitialAdsEventCount.clear()
        adsInterstitialAdThreshold.keys.forEach {
            this.interstitialAdsEventCount[it] = 0
        }
    }

    /**
     * Sets one event's threshold and restarts only that event's counter;
     * showMultipleInterstitialAd also calls it to move to the next threshold.
     */
    fun updateIntersitialAdsThreshold(eventType: String, threshold: Int) {
        this.adsInterstitialAdThreshold[eventType] = threshold
        this.interstitialAdsEventCount[eventType] = 0
    }

    /**
     * Switching mode loads nothing: single mode needs the ad loaded by init, and multiple mode
     * needs the ads loaded by updateMultipleInterAdsConfig.
     */
    fun updateInterAdsMode(isSingle: Boolean) {
        this.isSingleInterAdMode = isSingle
    }

    /**
     * Each pair is (calls before the first ad, threshold after that). The counter starts at
     * threshold minus the first value, so the first ad comes sooner. For example, with (2, 5) the
     * counter starts at 3, and in single mode the second call takes it to 5 and shows the ad.
     */
    fun updateInterstitialAdsThresholdWithFirstInitUsage(map: Map<String, Pair<Int?, Int>>) {
        this.adsInterstitialAdThreshold = map.map { Pair(it.key, it.value.second) }.toMap().toMutableMap()
        this.interstitialAdsEventCount.clear()
        adsInterstitialAdThreshold.keys.forEach {
            this.interstitialAdsEventCount[it] =
                adsInterstitialAdThreshold[it]!! - (map[it]?.first ?: 0)
            showLog("Interstitial: $it - ${interstitialAdsEventCount[it]}/${adsInterstitialAdThreshold[it]}")
        }
    }

    fun updateMultipleInterAdsConfig(config: List<InterAdsConfig>) {
        // Clearing listOfInterAds drops ads that are already loaded, so no multiple-mode ad can
        // show until the new loads finish.
        listOfInterAdsConfig.clear()
        listOfInterAds.clear()
        listOfInterAdsConfig.addAll(config)

        // In testing, only the one test unit is loaded; showMultipleInterstitialAd accepts it for
        // every event type.
        if (isTesting){
            initInterstitialAdsById(TEST_INTERSTITIAL_ADS_ID)
        } else {
            listOfInterAdsConfig.map { it.adId }.forEach {
                initInterstitialAdsById(it)
            }
        }

        listOfInterAdsConfig.forEach {
            // A config with an empty threshold list gets no counter, so its ad shows only when
            // showNow is passed. Counters for the other configs restart at 0 at their first
            // threshold.
            if (it.intervalThreshold.isNotEmpty()) {
                adsInterstitialAdThreshold[it.eventType] = it.intervalThreshold.first()
                interstitialAdsEventCount[it.eventType] = 0
                listOfInterAdsCurrentThresholdIndex[it.eventType] = 0
            }
        }

    }

    /**
     * Preloads each ad kind; when ads are off, it clears the interstitial so
     * showSingleInterstitialAd returns false.
     */
    fun init() {
        if (isShowAds) {
            MobileAds.initialize(context)
            initAdsRewards()
            initInterstitialAds()
            initOpenAppAds()
        } else {
            mInterstitialAd = null
        }
    }

    /**
     * Runs as a chain: each failed load calls this again with one retry fewer, up to 10 attempts.
     * The early return keeps a loaded ad from being replaced.
     */
    private fun initInterstitialAds(retry: Int = 10) {
        if (mInterstitialAd != null) return
        showLog("Init interstitial ads, retry=$retry")

        // This check comes after the log, so the final, exhausted call is still logged.
        if (retry <= 0) return
        InterstitialAd.load(context, if (isTesting) TEST_INTERSTITIAL_ADS_ID else interstitialUnitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                showLog("On InterstitialAds Failed to load")
                handleExecption(RuntimeException("InterstitialAds failed to load, just ignore!"))
                // The failure is passed to handleExecption as a RuntimeException and is not
                // thrown; the chain continues.
                mInterstitialAd = null
                initInterstitialAds(retry - 1)
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                super.onAdLoaded(interstitialAd)
                showLog("On InterstitialAds Loaded")
                mInterstitialAd = interstitialAd
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        showLog("Failed to show interstitial ads")
                        // A failed show drops the ad and starts a new load with the full 10
                        // retries.
                        mInterstitialAd = null
                        interstitialAdCallback = null
                        initInterstitialAds()
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        showLog("On InterstitialAds showed")
                        interstitialAdCallback?.onImpression()
                        // The reference is cleared as soon as the ad is on screen and the next
                        // load starts, so a new ad may be ready before this one is dismissed. The
                        // callback is kept until dismissal.
                        mInterstitialAd = null
                        initInterstitialAds()
                    }
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        showLog("On InterstitialAds closed")
                        interstitialAdCallback?.onClosed()
                        interstitialAdCallback = null
                    }
                }
            }
        })
    }

    /**
     * Multiple-mode loader with the same retry chain as initInterstitialAds, but with no early
     * return. Calling it again for a unit id that is already loaded loads that id again and
     * replaces the entry.
     */
    private fun initInterstitialAdsById(adsId: String, retry: Int = 10) {
        showLog("Init initInterstitialAdsById, retry=$retry, adsId=$adsId")
        if (retry <= 0) return
        InterstitialAd.load(context, adsId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                showLog("On InterstitialAds Failed to load")
                handleExecption(RuntimeException("InterstitialAds failed to load, just ignore!"))
                initInterstitialAdsById(adsId, retry - 1)
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                super.onAdLoaded(interstitialAd)
                showLog("On InterstitialAds Loaded")
                interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        showLog("Failed to show interstitial ads")
                        // Unlike the ad shown, the failed ad stays in listOfInterAds until the
                        // reload replaces it by unit id.
                        interstitialAdCallback = null
                        initInterstitialAdsById(adsId)
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        showLog("On InterstitialAds showed")
                        interstitialAdCallback?.onImpression()
                        // The shown ad is removed at once, so showMultipleInterstitialAd cannot
                        // pick it again while its replacement loads.
                        listOfInterAds.remove(interstitialAd)
                        initInterstitialAdsById(adsId)
                    }
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        showLog("On InterstitialAds closed")
                        interstitialAdCallback?.onClosed()
                        interstitialAdCallback = null
                    }
                }

                // update listOfInterAds
                val index = listOfInterAds.indexOfFirst { it?.adUnitId == adsId }
                // The lookup matches by adUnitId, which keeps at most one entry per unit id.
                if (index != -1) {
                    listOfInterAds[index] = interstitialAd
                } else {
                    listOfInterAds.add(interstitialAd)
                }
            }
        })
    }

    /**
     * onRewardEarned gets (reward, true) only from the SDK reward listener. When ads are off or no
     * ad could be loaded, it gets (null, false) and then onAdsRewardClosed runs straight away.
     */
    fun showAdsRewards(activity: Activity, onRewardEarned: (RewardItem?, Boolean) -> Unit, onAdsRewardClosed: (() -> Unit)? = null) {
        if (!isShowAds) {
            onRewardEarned.invoke(null, false)
            onAdsRewardClosed?.invoke()
            return
        }
        // Reuses an ad that is already loaded, or else loads one with retries, and shows it only
        // after the load result arrives.
        initAdsRewards(onAdsLoaded = { isAdsHasLoaded ->
            if (isAdsHasLoaded) {
                rewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        showLog("On RewardedAds Closed")
                        onAdsRewardClosed?.invoke()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        showLog("OnRewardedAds Failed to show")
                        rewardedAd = null
                        initAdsRewards()
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        showLog("OnRewardedAds showed")
                        // The reference is cleared once the ad is on screen so the next rewarded
                        // ad starts loading. The reward listener and this callback still act on
                        // the ad being shown.
                        rewardedAd = null
                        initAdsRewards()
                    }
                }
                rewardedAd?.show(activity, OnUserEarnedRewardListener {
                    showLog("Rewarded: ${it.amount}")
                    onRewardEarned.invoke(it, true)
                    logEventTracking(AdsRewardsClick())
                })
            } else {
                onRewardEarned.invoke(null, false)
                onAdsRewardClosed?.invoke()
            }
        })
    }

    /**
     * Checks run in order: retries used up, then no unit id, then an ad already loaded. Each of
     * these answers onAdsLoaded at once, without a network request.
     */
    private fun initAdsRewards(retry: Int = 10, onAdsLoaded: ((Boolean) -> Unit)? = null) {
        if (retry <= 0) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (rewardAdsId == null) {
            onAdsLoaded?.invoke(false)
            return
        }
        if (isTesting) {
            // Overwrites the field itself, so rewardAdsId keeps the test id from then on.
            rewardAdsId = TEST_REWARD_ADS_ID
        }
        if (rewardedAd != null) {
            onAdsLoaded?.invoke(true)
            return
        }
        RewardedAd.load(context, rewardAdsId!!, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                rewardedAd = null
                showLog("On Rewarded Ads Failed to load")
                // Retries pass onAdsLoaded on, so the caller hears of a later success, or of the
                // failure once the retries run out.
                initAdsRewards(retry - 1, onAdsLoaded)
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                super.onAdLoaded(rewardedAd)
                showLog("On Rewarded Ads Loaded")
                this@AdsManager.rewardedAd = rewardedAd
                // onAdsLoaded runs before the paid listener below is set; the show triggered by it
                // still happens on the same ad object, which gets the listener right after.
                onAdsLoaded?.invoke(true)

                this@AdsManager.rewardedAd?.onPaidEventListener =
                    OnPaidEventListener {
                        logEventTracking(RewardedAdsEarnedMoney(it))
                    }
            }
        })
    }

    /**
     * Returns true only when an ad was handed to the SDK to show. isSingleInterAdMode picks the
     * strategy on each call.
     */
    fun showInterstitialAd(activity: Activity, eventType: String, showNow: Boolean = false, interstitialAdCallback: InterstitialAdCallback? = null, impressionExtraTrackingInfo: Map<String, String> = mapOf()): Boolean {
        return if (isSingleInterAdMode) {
            showSingleInterstitialAd(activity, eventType, showNow, interstitialAdCallback, impressionExtraTrackingInfo)
        } else {
            showMultipleInterstitialAd(activity, eventType, showNow, interstitialAdCallback, impressionExtraTrackingInfo)
        }
    }

    /**
     * Without showNow, every call counts toward the threshold for eventType, even calls that show
     * nothing.
     */
    private fun showSingleInterstitialAd(activity: Activity, eventType: String, showNow: Boolean = false, interstitialAdCallback: InterstitialAdCallback? = null, impressionExtraTrackingInfo: Map<String, String> = mapOf()): Boolean {
        if (mInterstitialAd == null || !isShowAds) {
            this.interstitialAdCallback = null
            return false
        }
        val eventCount = interstitialAdsEventCount[eventType]
        // takeIf drops a threshold of 0 or below, so the modulo below never divides by zero and
        // such an event shows only with showNow.
        val intervalsCount = adsInterstitialAdThreshold[eventType]?.takeIf { it > 0 }

        //check threshold
        val isMeetThreshold = if (eventCount != null && intervalsCount != null) {
            val newEventCount = eventCount + 1
            // The counter wraps at the threshold. With a threshold of 3 starting from 0, calls
            // store 1, 2 and then 0; only the third call makes newEventCount equal 3, so every
            // third call shows an ad.
            interstitialAdsEventCount[eventType] = newEventCount % intervalsCount
            newEventCount == adsInterstitialAdThreshold[eventType]
        } else false

        showLog(
            "Interstitial Ads $eventType: ${interstitialAdsEventCount[eventType]}/${
                adsInterstitialAdThreshold[eventType]
            }"
        )

        //threshold reached
        if (isMeetThreshold || showNow) {
            // The wrapper adds impression tracking for this event type and forwards both callbacks
            // to the caller's interstitialAdCallback, which is a different variable from the field
            // being assigned.
            this.interstitialAdCallback = object : InterstitialAdCallback {
                override fun onClosed() {
                    interstitialAdCallback?.onClosed()
                }

                override fun onImpression() {
                    logEventTracking(AdInterstitialImpression(eventType, impressionExtraTrackingInfo))
                    interstitialAdCallback?.onImpression()
                }
            }
            mInterstitialAd?.show(activity)
            return true
        }
        return false
    }

    private fun showMultipleInterstitialAd(activity: Activity, eventType: String, showNow: Boolean = false, interstitialAdCallback: InterstitialAdCallback? = null, impressionExtraTrackingInfo: Map<String, String> = mapOf()): Boolean {
        // An event type with no config makes interAdsConfig null. In testing, any loaded test-unit
        // ad still matches, whatever the event type.
        val interAdsConfig = listOfInterAdsConfig.find { it.eventType == eventType }

        val interAds = listOfInterAds.find { it?.adUnitId == interAdsConfig?.adId || it?.adUnitId == TEST_INTERSTITIAL_ADS_ID }
        if (interAds == null || !isShowAds) {
            this.interstitialAdCallback = null
            return false
        }

        val eventCount = interstitialAdsEventCount[eventType]
        val intervalsCount = adsInterstitialAdThreshold[eventType]?.takeIf { it > 0 }

        //check threshold
        val isMeetThreshold = if (eventCount != null && intervalsCount != null) {
            // The stored count only grows, and the comparison uses the count before the increment.
            // With a threshold of 2 starting from 0, the calls see 0, 1 and 2, so the third call
            // shows the ad; the reset happens in the branch below.
            interstitialAdsEventCount[eventType] = eventCount + 1
            eventCount == adsInterstitialAdThreshold[eventType]
        } else false

        showLog(
            "Interstitial Ads $eventType: $eventCount/${
                adsInterstitialAdThreshold[eventType]
            }"
        )

        //threshold reached
        if (isMeetThreshold || showNow) {
            //get next threshold
            val intervalThresholdSize = interAdsConfig?.intervalThreshold?.size ?: 0
            val currentThresholdIndex = listOfInterAdsCurrentThresholdIndex[eventType]

            // With no stored index the next index is 0. With intervalThreshold [2, 5] and index 0,
            // a trigger moves to 5 at index 1 and sets the counter to 0. A later trigger finds no
            // index 2, so only the counter is reset and 5 stays in use.
            val nextThresholdIndex = if (currentThresholdIndex != null) currentThresholdIndex + 1 else 0
            if (nextThresholdIndex < intervalThresholdSize) {
                // Moving the threshold also happens when showNow alone triggered the show.
                val nextThreshold = interAdsConfig?.intervalThreshold?.get(nextThresholdIndex) ?: 0
                updateIntersitialAdsThreshold(eventType, nextThreshold)
                listOfInterAdsCurrentThresholdIndex[eventType] = nextThresholdIndex
            } else {
                interstitialAdsEventCount[eventType] = 0
            }

            this.interstitialAdCallback = object : InterstitialAdCallback {
                override fun onClosed() {
                    interstitialAdCallback?.onClosed()
                }

                override fun onImpression() {
                    logEventTracking(AdInterstitialImpression(eventType, impressionExtraTrackingInfo))
                    interstitialAdCallback?.onImpression()
                }
            }
            interAds.show(activity)
            return true
        }
        return false
    }

    /**
     * Reuses the container's first child as the banner when there is one, so that child must be an
     * AdView or the cast throws. Otherwise it creates a banner sized to the container and adds it.
     */
    fun setupBannerAds(pageName: String, adContainer: ViewGroup, bannerAdCallback: BannerAdCallback? = null, bannerExtraTrackingInfo: BannerExtraTrackingInfo = BannerExtraTrackingInfo()) {
        if (isShowAds) {
            val adView = if (adContainer.childCount > 0) {
                adContainer.get(0) as AdView
            } else {
                AdView(context).apply {
                    adSize = calculateAdSize(adContainer)
                    if (isTesting) {
                        adUnitId = TEST_BANNER_ADS_ID
                    } else {
                        adUnitId = bannerId
                    }
                }.also {
                    adContainer.addView(it)
                }
            }
            // The listener is attached just after loadAd is called, on the same thread.
            adView.loadAd(AdRequest.Builder().build())
            bannerAdCallback?.onRequestBannerAd()
            adView.adListener = object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    // Removing the failed banner makes the next call create a fresh AdView instead
                    // of reusing this one.
                    if (adContainer.childCount > 0) adContainer.removeViewAt(0)
                    bannerAdCallback?.onBannerAdLoaded(false)
                }

                override fun onAdLoaded() {
                    bannerAdCallback?.onBannerAdLoaded(true)
                }

                override fun onAdImpression() {
                    logEventTracking(AdBannerImpression(pageName, bannerExtraTrackingInfo.impressionExtraTrackingInfo))
                    bannerAdCallback?.onBannerAdImpression()
                }

                override fun onAdOpened() {
                    logEventTracking(AdBannerClick(pageName, bannerExtraTrackingInfo.clickExtraTrackingInfo))
                    bannerAdCallback?.onBannerAdOpen()
                }
            }
        } else {
            // With ads off, the first child of the container is removed, which hides a banner left
            // from an earlier call.
            if (adContainer.childCount > 0) adContainer.removeViewAt(0)
        }
    }

    /**
     * Converts the container width from pixels to dp for the adaptive banner. For example, 1080 px
     * at a density of 2.75 gives 392 dp, after truncation by toInt.
     */
    private fun calculateAdSize(adContainer: ViewGroup): AdSize {
        // Determine the width to use for the ad.
        val displayMetrics = Resources.getSystem().displayMetrics
        // Density comes from the system display metrics, not from the context's resources.
        val density = displayMetrics.density

        var adWidthPixels = adContainer.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = displayMetrics.widthPixels.toFloat()
        }

        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * When an ad cannot be shown, this starts a load instead, so a later call can succeed. Neither
     * callback runs in that case.
     */
    fun showOpenAppAds(activity: Activity, onAdsShowing: ((Boolean) -> Unit)? = null, onAdsDismiss: (() -> Unit)? = null) {
        if (!isShowAds) return
        if (!isShowingAd && isAdAvailable()) {
            showLog("Open app ads: Will show ad.")
            appOpenAd?.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        initOpenAppAds()
                        onAdsDismiss?.invoke()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // isShowingAd stays false and appOpenAd stays set, so the next call can
                        // try the same ad again.
                        onAdsShowing?.invoke(false)
                    }

                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                        onAdsShowing?.invoke(true)
                    }
                }
            appOpenAd?.show(activity)
        } else {
            showLog("Open app ads: Can not show ad.")
            initOpenAppAds()
        }
    }

    private fun initOpenAppAds() {
        // Loads only when there is no usable ad, so a valid ad is never replaced. An ad older than
        // four hours is reloaded.
        if (!isAdAvailable() && openAppAdsId != null) {
            // Only load ads if needed
            if (isTesting) {
                // Like rewardAdsId, the field itself is overwritten with the test id.
                openAppAdsId = TEST_OPEN_ADS_ID
            }
            loadCallback =
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAppOpenAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        // Load time is recorded so isAdAvailable can expire the ad.
                        loadTime = Date().time
                    }

                    override fun onAppOpenAdFailedToLoad(loadAdError: LoadAdError) {
                        showLog("Open app ads: loadAdError = ${loadAdError.responseInfo}")
                    }
                }
            val request = getOpenAppAdRequest()
            // Any orientation other than landscape, including null, requests a portrait ad.
            val orientation = context.resources?.configuration?.orientation
            AppOpenAd.load(
                context, openAppAdsId, request,
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE else AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback
            )
        }
    }

    private fun isAdAvailable(): Boolean {
        // An ad counts as usable only while it is loaded and under four hours old.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        // Milliseconds in an hour, so four hours is 14,400,000 ms.
        val numMilliSecondsPerHour: Long = 3600000L
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * All methods have empty default bodies, so implementers override only the events they need.
     */
    interface InterstitialAdCallback {
        fun onImpression() {}
        fun onClosed() {}
    }

    /**
     * Callbacks for one banner: a request, a load result (true on success), a click opening the
     * ad, and an impression.
     */
    interface BannerAdCallback {
        fun onRequestBannerAd() {}
        fun onBannerAdLoaded(isSuccess: Boolean) {}
        fun onBannerAdOpen() {}
        fun onBannerAdImpression() {}
    }

    data class BannerExtraTrackingInfo(
        val impressionExtraTrackingInfo: Map<String, String> = mapOf(),
        val clickExtraTrackingInfo: Map<String, String> = mapOf()
    )

    /**
     * Ad unit ids used in place of the configured ones when isTesting is true.
     */
    companion object {
        private const val TEST_BANNER_ADS_ID = "ca-app-pub-3940256099942544/6300978111"
        private const val TEST_INTERSTITIAL_ADS_ID = "ca-app-pub-3940256099942544/1033173712"
        private const val TEST_REWARD_ADS_ID = "ca-app-pub-3940256099942544/5224354917"
        private const val TEST_OPEN_ADS_ID = "ca-app-pub-3940256099942544/3419835294"
    }
}
