/*
 * Runs an in-house reward ad whose content is a set of files fetched into a local cache before
 * play. initialize reads its settings from extras and builds a FileUtils loader. onShow checks the
 * daily playback cap and then walks contentUrls one by one through loadNextContent, where each
 * download callback advances downloadIndex and re-enters the loop until every URL is handled. The
 * number of cached files then decides between load success and a network error, and the same test
 * backs isReady. onPlay2 hands this worker to AdfurikunRewardAd and starts that activity, and the
 * getters and notify wrappers serve it.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Intent
import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RewardContentAd : MovieRewardWorker() {
    /**
     * Created in initialize only when there is at least one URL. While it is null, onShow does not
     * load and getCachedContents returns an empty list.
     */
    private var contentLoader: FileUtils? = null
    private var downloadListener: FileUtils.DownloadListener? = null
    /**
     * Position in contentUrls of the URL being handled. It is reset to 0 when a pass starts and
     * again when it ends.
     */
    private var downloadIndex: Int = 0
    private var contentUrls: ArrayList<String> = ArrayList()
    private var endcardImageUrl: String = ""
    private var contentsId: String = ""
    private var skipSec: Int = 0
    private var isInhouseContents: Int = 0
    private var isImageContents: Int = 0
    private var lpUrl: String = ""
    private var privacyUrl: String = ""
    private var closeSec: Int = 0
    private var playedEventInterval: Int = 0
    private var clickValidTiming: ClickValidTiming? = ClickValidTiming.FINISH
    private var adCloseBeforeTransition: Int = 0
    private var playbackFrequency: Int = 0

    /**
     * Built once and reused for all downloads. Each callback reports the result, moves to the next
     * URL and continues the loop, so a failed download does not stop the rest; the final cache
     * count decides the outcome.
     */
    private fun createDownloadListener(): FileUtils.DownloadListener? {
        if (downloadListener == null) {
            downloadListener = object : FileUtils.DownloadListener {
                override fun onDownloaded(response: FileUtils.DownloadResponse) {
                    if (response.isCached) {
                        sendCachedResult(response.contentsUrl)
                    } else if (response.isSuccess) {
                        sendDownloadSuccess(response)
                    } else {
                        sendDownloadFailure(response)
                    }
                    // The report above is sent before this increment, so its index field is the
                    // position of the URL that just finished.
                    downloadIndex += 1
                    loadNextContent()
                }
            }
        }
        return downloadListener
    }

    // Handles the content URLs one at a time; every finished download calls back into this method.
    @Synchronized
    private fun loadNextContent() {
        // URLs already cached are reported and skipped by direct recursion. An uncached URL starts
        // a download and returns, and the listener resumes from the next index.
        if (contentUrls.size > downloadIndex) {
            val fileUtils = contentLoader
            // With no loader the pass stops here without notifying either success or error.
            if (fileUtils != null) {
                val url = contentUrls[downloadIndex]
                if (fileUtils.isFileCached(url)) {
                    sendCachedResult(url)
                    downloadIndex += 1
                    loadNextContent()
                } else {
                    fileUtils.startDownload(contentUrls[downloadIndex])
                }
            }
        } else {
            downloadIndex = 0
            // With isImageContents 0 the list holds the first content URL and the end card image,
            // so exactly 2 cached files are needed; with 1 any cached file is enough. For example,
            // two image URLs where one download fails leave one file, which still counts as
            // success.
            if (isImageContents == 0 && getCachedContents().size == 2 ||
                isImageContents == 1 && getCachedContents().isNotEmpty()
            ) {
                notifyLoadSuccess()
            } else {
                notifyAdNetworkError(AdResult2(getAdNetworkKey()))
            }
        }
    }

    private fun sendDownloadEvent(array: JSONArray) {
        adRequest?.let { adRequest ->
            AdStateTracker.trackInformation(adRequest, "image_reward_download", array)
        }
    }

    fun getCachedContents(): ArrayList<String> {
        return contentLoader?.getExistingFiles() ?: ArrayList()
    }

    fun sendApplicationState(isResume: Boolean) {
        val array = JSONArray()
        array.put(JSONObject().put("key", "result").put("value", if (isResume) "foreground" else "background"))
        AdStateTracker.trackInformation(adRequest, "application_state", array)
    }

    override fun getAdNetworkKey(): String? {
        return "9998"
    }

    fun sendCloseButtonDisplayed() {
        val array = JSONArray()
        array.put(JSONObject().put("key", "result").put("value", "displayed_close_button"))
        AdStateTracker.trackInformation(adRequest, "image_reward_ui", array)
    }

    override fun getAdNetworkName(): String? {
        return "Own Company Ads"
    }

    fun sendCachedResult(url: String) {
        val array = JSONArray()
        array.put(JSONObject().put("key", "result").put("value", "Cached"))
        array.put(JSONObject().put("key", "contents_url").put("value", url))
        sendDownloadEvent(array)
    }

    fun sendDownloadFailure(response: FileUtils.DownloadResponse) {
        val array = JSONArray()
        array.put(JSONObject().put("key", "result").put("value", "NG"))
        array.put(JSONObject().put("key", "contents_url").put("value", response.contentsUrl))
        array.put(JSONObject().put("key", "contents_size").put("value", response.contentsSize.toString()))
        array.put(JSONObject().put("key", "elapsed_time").put("value", response.elapsedTime.toString()))
        array.put(JSONObject().put("key", "download_speed").put("value", response.downloadSpeed.toString()))
        array.put(JSONObject().put("key", "fail_reason").put("value", response.errorMessage))
        array.put(JSONObject().put("key", "downloaded_contents_size").put("value", response.downloadedSize.toString()))
        array.put(JSONObject().put("key", "index").put("value", downloadIndex.toString()))
        sendDownloadEvent(array)
    }

    fun sendDownloadSuccess(response: FileUtils.DownloadResponse) {
        val array = JSONArray()
        array.put(JSONObject().put("key", "result").put("value", "OK"))
        array.put(JSONObject().put("key", "contents_url").put("value", response.contentsUrl))
        array.put(JSONObject().put("key", "contents_size").put("value", response.contentsSize.toString()))
        array.put(JSONObject().put("key", "elapsed_time").put("value", response.elapsedTime.toString()))
        array.put(JSONObject().put("key", "download_speed").put("value", response.downloadSpeed.toString()))
        array.put(JSONObject().put("key", "index").put("value", downloadIndex.toString()))
        sendDownloadEvent(array)
    }

    fun sendPlayedInterval(time: Int) {
        val array = JSONArray()
        array.put(JSONObject().put("key", "time").put("value", "$time"))
        AdStateTracker.trackInformation(adRequest, "played_interval", array)
    }

    fun markPlayed() {
        // Counts this play against the same adSourceId counter that isWithinPlaybackFrequency
        // compares with the cap, before play start is notified.
        FrequencyCapperCompanion.incrementInhouseAdFrequency(adSourceId)
        notifyStartPlaying()
    }

    override fun initialize() {
        AdLogger2.debug("adfurikun", "$logTag: init")
        FrequencyCapperCompanion.setAdnwState(placementId, getAdNetworkKey(), FrequencyCapperCompanion.LogFileKind.INITIALIZING)
        try {
            // A missing or non-numeric value gives 1, so content is treated as a list of images
            // unless the extras say 0.
            isImageContents = extras?.getString("is_image_contents")?.toIntOrNull() ?: 1
        } catch (e: Exception) {
        }
        val urls = extras?.getStringArrayList(AdUtils.getContentsKey())
        if (!urls.isNullOrEmpty()) {
            // Only the first URL is kept in this mode; the end card image is appended further
            // down.
            if (isImageContents == 0) {
                contentUrls.add(urls[0])
            } else {
                contentUrls.addAll(urls)
            }
        }
        endcardImageUrl = extras?.getString("endcard_image_url_${AdUtils.getContentsKey()}") ?: ""
        contentsId = extras?.getString("contents_id") ?: ""
        try {
            // Defaults to -1 when absent; isSkippable needs a positive value.
            skipSec = extras?.getString("skip_sec")?.toIntOrNull() ?: -1
        } catch (e: Exception) {
        }
        try {
            isInhouseContents = extras?.getString("is_inhouse_contents")?.toIntOrNull() ?: 0
        } catch (e: Exception) {
        }
        this.lpUrl = extras?.getString("lp_url") ?: ""
        privacyUrl = extras?.getString("privacy_url") ?: ""
        try {
            // Absent, unparsable, zero and negative values all become 5, so "0" and "abc" both
            // give 5.
            closeSec = extras?.getString("close_sec")?.toIntOrNull() ?: 5
            if (closeSec <= 0) {
                closeSec = 5
            }
        } catch (e: Exception) {
        }
        try {
            playedEventInterval = extras?.getString("played_event_interval")?.toIntOrNull() ?: 0
        } catch (e: Exception) {
        }
        try {
            // Only 1 selects ALWAYS; null or any other number falls back to FINISH.
            clickValidTiming = extras?.getString("click_valid_timing")?.toIntOrNull().let { click_valid_timing ->
                when (click_valid_timing) {
                    1 -> ClickValidTiming.ALWAYS
                    else -> ClickValidTiming.FINISH
                }
            }
        } catch (e: Exception) {
        }
        try {
            // Normalised to 0 or 1, so "2" becomes 0.
            adCloseBeforeTransition = extras?.getString("ad_close_before_transition")?.toIntOrNull().let { ad_close_before_transition ->
                when (ad_close_before_transition) {
                    1 -> 1
                    else -> 0
                }
            }
        } catch (e: Exception) {
        }
        try {
            playbackFrequency = extras?.getString("playback_frequency")?.toIntOrNull() ?: 0
        } catch (e: Exception) {
        }
        // The end card joins the download list only in the non-image mode and only when it is not
        // blank, which gives that mode its two-file target.
        if (this.isImageContents == 0 && !endcardImageUrl.isBlank()) {
            contentUrls.add(endcardImageUrl)
        }
        if (!contentUrls.isEmpty()) {
            // The loader gets whether isInhouseContents is 1, and the cache limits come from the
            // session config when one is present.
            val fileUtilsInstance = FileUtils(isInhouseContents == 1)
            val config = adRequest?.settingsSession?.getAdInfo()?.config
            fileUtilsInstance.configure(createDownloadListener(), config?.inhouseAdEnoughFreeSpace, config?.inhouseAdMaxCacheCount)
            contentLoader = fileUtilsInstance
        }
        FrequencyCapperCompanion.setAdnwState(placementId, getAdNetworkKey(), FrequencyCapperCompanion.LogFileKind.NOTHING)
    }

    override fun isSupported(bundle: Bundle?): Boolean {
        // Supported when the bundle has at least one content URL under the contents key; a missing
        // bundle or list counts as 0.
        val size = bundle?.getStringArrayList(AdUtils.getContentsKey())?.size ?: 0
        return size > 0
    }

    override fun isReady(): Boolean {
        // Uses the same cache test as the end of loadNextContent, and also reports not ready while
        // the ad is in the clicked state.
        val ready = ((isImageContents == 0) && getCachedContents().size == 2 ||
                isImageContents == 1 && getCachedContents().isNotEmpty()) && !isClickedState
        AdLogger2.debug("adfurikun", "$logTag: try isPrepared: $ready")
        return ready
    }

    override fun onPlay2() {
        super.onPlay2()
        // Without a current activity nothing further happens. The worker is registered with
        // AdfurikunRewardAd before the activity is started.
        ActivityHolder.getCurrentActivity()?.let { activity ->
            setVideo(true)
            AdfurikunRewardAd.setAdWorker(this)
            activity.startActivity(Intent(activity, AdfurikunRewardAd::class.java))
        }
    }

    override fun onShow() {
        // While in the clicked state the call only logs and returns.
        if (isClickedState) {
            AdLogger2.verbose("adfurikun", "$logTag : preload() already loading. skip")
            return
        }
        if (!this.isWithinPlaybackFrequency) {
            notifyAdNetworkError(AdResult2(getAdNetworkKey()))
            AdLogger2.verbose("adfurikun", "$logTag : preload() frequency limit")
        } else {
            if (contentLoader != null) {
                super.onShow()
                downloadIndex = 0
                // The cached-file list is cleared and downloadIndex reset, so each show starts a
                // fresh pass. URLs that isFileCached reports are skipped without a download.
                contentLoader?.getCachedFiles()?.clear()
                loadNextContent()
            }
        }
    }

    fun reset() {
        notifyClose()
        notifyWorkerEvent()
    }

    val isWithinPlaybackFrequency: Boolean
        get() {
            // A cap of 0 means no limit.
            if (playbackFrequency == 0) return true
            val date = Date()
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val today = sdf.format(date)
            // Dates are compared as yyyyMMdd strings. On the same day as the last impression, a
            // cap of 3 with a count of 3 returns false. On any other day the stored date is
            // cleared and play is allowed.
            if (today == FrequencyCapperCompanion.inhouseAdLastImpDate) {
                val count = FrequencyCapperCompanion.getInhouseAdFrequency(adSourceId)
                AdLogger2.verbose("adfurikun", "$logTag : check frequency count $count, max: $playbackFrequency")
                return count < playbackFrequency
            }
            FrequencyCapperCompanion.clearInhouseAdLastImpDate()
            return true
        }

    fun notifyError(errorCode: Int = 0, errorMessage: String = "") {
        notifyFailedPlaying(errorCode, errorMessage, 200)
    }

    fun onAdClosed() {
        notifyFinishPlaying()
    }

    fun getAdCloseBeforeTransition(): Int = adCloseBeforeTransition

    fun getClickValidTiming(): ClickValidTiming? = clickValidTiming

    fun getCloseSec(): Int = closeSec

    fun getLpUrl(): String = lpUrl

    fun getPlayedEventInterval(): Int = playedEventInterval

    /**
     * Clears the loader and listener as well as the URL list. Because onShow needs a loader,
     * initialize has to run again before another show can load anything.
     */
    override fun release() {
        super.release()
        contentUrls.clear()
        downloadIndex = 0
        contentLoader?.reset()
        contentLoader = null
        downloadListener = null
    }

    fun getPrivacyUrl(): String = privacyUrl

    fun getSkipSec(): Int = skipSec

    fun getIsImageContents(): Int = isImageContents

    /**
     * True only for a positive skipSec in the interstitial format, so the default of -1 is never
     * skippable.
     */
    fun isSkippable(): Boolean = skipSec > 0 && isInterstitialFormat

    fun playContent() {
        notifyPlayDone()
    }

    enum class ClickValidTiming {
        FINISH, ALWAYS
    }

    companion object
}
