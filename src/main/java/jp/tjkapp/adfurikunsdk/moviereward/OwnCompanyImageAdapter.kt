/*
 * Serves in-house image campaigns inside movie reward slots. initialize parses the campaign
 * settings from extras into fields and builds the list of content URLs, adding the end card image
 * when contentsType is 0. It creates a MovieRewardCache2 downloader when the list is not empty.
 * onShow checks the daily frequency limit, then downloadNext walks the URLs by downloadIndex,
 * reporting cached files and starting downloads whose listener reports the result, advances the
 * index and continues. At the end of a pass, the count of downloaded files decides between
 * building an AdPlayerView and posting NativeAdData, or posting an AdError. A non-null player is
 * what makes isReady true.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Adapter for Adfurikun's own image/native campaigns served inside movie reward slots.
 */
class OwnCompanyImageAdapter : BaseAdWorker() {
    companion object
    /**
     * For contentsType 0 this holds the first URL plus the optional end card, so at most two
     * entries; for other types it holds every URL given.
     */
    private val contentUrls = ArrayList<String>()
    /**
     * Index of the next URL for downloadNext, also sent in the reports. It is reset to 0 in
     * onShow, at the end of each pass and in release.
     */
    private var downloadIndex = 0

    private var downloader: MovieRewardCache2? = null
    private var downloadListener: MovieRewardCache2.DownloadListener? = null

    private var player: AdPlayerView? = null

    private var endcardImageUrl = ""
    private var contentsId = ""
    private var skipSeconds = 0
    private var inhouseContents = 0
    private var contentsType = 0
    private var landingPageUrl = ""
    private var privacyUrl = ""
    private var closeSeconds = 0

    private var playedEventInterval = 0
    /**
     * 0 means no daily limit, because isFrequencyAllowed returns true at once.
     */
    private var playbackFrequency = 0

    /**
     * Sends key/value pairs under "image_reward_download". The index is the downloadIndex before
     * the listener increments it.
     */
    private fun sendFailureReport(r: MovieRewardCache2.DownloadResponse) {
        val infos = JSONArray().apply {
            put(JSONObject().put("key", "result").put("value", "NG"))
            put(JSONObject().put("key", "contents_url").put("value", r.getContentsUrl()))
            put(JSONObject().put("key", "contents_size").put("value", r.getContentsSize().toString()))
            put(JSONObject().put("key", "elapsed_time").put("value", r.getElapsedTime().toString()))
            put(JSONObject().put("key", "download_speed").put("value", r.getDownloadSpeed().toString()))
            put(JSONObject().put("key", "fail_reason").put("value", r.getErrorMessage()))
            put(JSONObject().put("key", "downloaded_contents_size").put("value", r.getDownloadedSize().toString()))
            put(JSONObject().put("key", "index").put("value", downloadIndex.toString()))
        }
        sendResult(infos)
    }

    private fun sendSuccessReport(r: MovieRewardCache2.DownloadResponse) {
        val infos = JSONArray().apply {
            put(JSONObject().put("key", "result").put("value", "OK"))
            put(JSONObject().put("key", "contents_url").put("value", r.getContentsUrl()))
            put(JSONObject().put("key", "contents_size").put("value", r.getContentsSize().toString()))
            put(JSONObject().put("key", "elapsed_time").put("value", r.getElapsedTime().toString()))
            put(JSONObject().put("key", "download_speed").put("value", r.getDownloadSpeed().toString()))
            put(JSONObject().put("key", "index").put("value", downloadIndex.toString()))
        }
        sendResult(infos)
    }

    /**
     * Built once and reused, so the downloader keeps one listener instance; release drops it.
     */
    private fun getDownloadListener(): MovieRewardCache2.DownloadListener {
        if (downloadListener == null) {
            downloadListener = object : MovieRewardCache2.DownloadListener {
                override fun onDownloaded(r: MovieRewardCache2.DownloadResponse) {
                    if (r.isCached()) {
                        sendCachedResult(r.getContentsUrl())
                    } else if (r.isSuccess()) {
                        sendSuccessReport(r)
                    } else {
                        sendFailureReport(r)
                    }

                    // Every outcome (cached, success or failure) advances to the next URL, so one
                    // failed file does not stop the pass. Success is judged only at the end, by
                    // the downloaded file count.
                    downloadIndex++
                    downloadNext()
                }
            }
        }

        return downloadListener!!
    }

    /**
     * Synchronized on the adapter, so calls from onShow and from the download callback do not
     * interleave.
     */
    @Synchronized
    private fun downloadNext() {
        if (contentUrls.size > downloadIndex) {
            downloader?.let { l ->
                val url = contentUrls[downloadIndex]
                // Cached URLs are reported and skipped in place by recursion. Only an uncached URL
                // starts a download, and the pass resumes when its callback fires.
                if (l.isFileCached(url)) {
                    sendCachedResult(url)
                    downloadIndex++
                    downloadNext()
                } else {
                    l.startDownload(contentUrls[downloadIndex])
                }
            }
        } else {
            downloadIndex = 0

            // For contentsType 0, the image and the end card must both exist: with two URLs and
            // only one file, the pass fails. For contentsType 1, one file is enough. Any other
            // type always fails.
            val success = contentsType == 0 && getDownloadedUrls().size == 2 || contentsType == 1 && getDownloadedUrls().isNotEmpty()
            if (success) {
                val result = NativeAdData(this@OwnCompanyImageAdapter, getAdNetworkKey(), adSourceId)
                result.setMediaType(AdNetworkAdapter.AdMediaType.Movie.name)

                val context = AppEnvironment.getAppContext()
                // With no app context, control falls through to the error below even when the
                // downloads succeeded.
                if (context != null) {
                    // create new view
                    AdPlayerView.assignController(this@OwnCompanyImageAdapter)
                    player = AdPlayerView(context, adController?.getListener()?.getWidth() ?: 0, adController?.getListener()?.getHeight() ?: 0)
                    postInfo(result)
                    return
                }
            }

            val error = AdError(getAdNetworkKey())
            postResult(error)
        }
    }

    private fun sendResult(infos: JSONArray) {
        // Without an adController, nothing is tracked.
        adController?.let { c ->
            AdEventTracker.trackInformation(c, "image_reward_download", infos)
        }

    }

    fun sendCachedResult(url: String) {
        val infos = JSONArray().apply {
            put(JSONObject().put("key", "result").put("value", "Cached"))
            put(JSONObject().put("key", "contents_url").put("value", url))
        }
        sendResult(infos)
    }

    fun getPrivacyUrl(): String = privacyUrl
    fun getContentsType(): Int = contentsType
    override fun getAdNetworkKey(): String {
        return "9998"
    }

    fun reload() {
        notifyClick()
    }

    override fun getAdNetworkName(): String {
        return "Own Company Ads"
    }

    fun getDownloadedUrls(): ArrayList<String> {
        return downloader?.getExistingFiles() ?: ArrayList()
    }

    override fun createAdView(): View? {
        return player?.getRootView()
    }

    override fun initialize() {
        AdLog.logger.debug("adfurikun", getLogTag() + ": init")
        MovieRewardPrefs.setAdNetworkInitState(appId, getAdNetworkKey(), MovieRewardPrefs.InitState.INITIALIZING)
        try {
            // A missing or non-numeric value defaults to 1, the mode that downloads every URL.
            contentsType = extras?.getString("is_image_contents")?.toIntOrNull() ?: 1
        } catch (e: Exception) {
        }
        // set image contents url
        extras?.getStringArrayList(AdUtils.getUrlKey())?.let {
            if (it.isNotEmpty()) {
                if (contentsType == 0) {
                    // first content url only
                    contentUrls.add(it[0])
                } else {
                    // all content urls
                    contentUrls.addAll(it)
                }
            }
        }
        endcardImageUrl = extras?.getString("endcard_image_url_${AdUtils.getUrlKey()}") ?: ""
        contentsId = extras?.getString("contents_id") ?: ""
        try {
            // -1 when the extra is missing or not a number.
            skipSeconds = extras?.getString("skip_sec")?.toIntOrNull() ?: -1
        } catch (e: Exception) {
        }
        try {
            inhouseContents = extras?.getString("is_inhouse_contents")?.toIntOrNull() ?: 0
        } catch (e: Exception) {
        }
        landingPageUrl = extras?.getString("lp_url") ?: ""
        privacyUrl = extras?.getString("privacy_url") ?: ""
        try {
            // Missing, non-numeric, zero or negative values all become 5; for example "0" parses
            // to 0, then is replaced by 5.
            closeSeconds = extras?.getString("close_sec")?.toIntOrNull() ?: 5
            if (closeSeconds <= 0) closeSeconds = 5
        } catch (e: Exception) {
        }
        try {
            playedEventInterval = extras?.getString("played_event_interval")?.toIntOrNull() ?: 0
        } catch (e: Exception) {
        }
        try {
            playbackFrequency = extras?.getString("playback_frequency")?.toIntOrNull() ?: 0
        } catch (e: Exception) {
        }

        // add endcard contents
        if (contentsType == 0 && !endcardImageUrl.isBlank()) {
            contentUrls.add(endcardImageUrl)
        }

        if (contentUrls.isNotEmpty()) {
            // The constructor flag is true only when is_inhouse_contents is "1". The cache limits
            // come from the settings config and may be null.
            downloader = MovieRewardCache2(inhouseContents == 1).apply {
                val config = adController?.getSettingsSession()?.getAdInfo()?.getConfig()
                configure(getDownloadListener(),
                    config?.getInhouseAdEnoughFreeSpace(),
                    config?.getInhouseAdMaxCacheCount())
            }
        }
        MovieRewardPrefs.setAdNetworkInitState(appId, getAdNetworkKey(), MovieRewardPrefs.InitState.NOTHING)
    }

    override fun isSupported(extras: Bundle?): Boolean {
        // Supported only when the URL list under the URL key has at least one entry.
        val len = extras?.getStringArrayList(AdUtils.getUrlKey())?.size ?: 0
        return len > 0
    }

    override fun isReady(): Boolean = player != null

    override fun onPlayStart() {
        player?.resumeAds()
        // increase playback frequency
        MovieRewardPrefs.incrementInhouseAdFrequency(adSourceId)
        super.onPlayStart()
    }

    override fun onPauseAd() {
        player?.pauseAds()
        super.onPauseAd()
    }

    override fun onPlay2() {
        super.onPlay2()

        // The texture view is created at play time, before tracking is set up.
        player?.createTextureView()

        setupTracker()
    }

    override fun onShow() {
        if (initializing) {
            AdLog.logger.verbose("adfurikun", getLogTag() + " : preload() already loading. skip")
            return
        }

        // When the limit is reached, an error is posted at once and nothing is downloaded.
        if (isFrequencyAllowed()) {
            downloader?.let { l ->
                downloadIndex = 0
                // The downloader's cached-file list is cleared before each new pass.
                l.getCachedFiles()?.clear()
                downloadNext()
            }
        } else {
            val error = AdError(getAdNetworkKey())
            postResult(error)
            AdLog.logger.verbose("adfurikun", getLogTag() + " : preload() frequency limit")
        }
    }

    override fun onResumeAd() {
        player?.showAd()
        super.onResumeAd()
    }

    override fun setSize(w: Int, h: Int) {
        // Ignored until a player exists.
        if (isReady()) {
            player?.let { p ->
                p.setSize(w, h)
                p.getRootView()?.let { v ->
                    v.layoutParams = FrameLayout.LayoutParams(w, h)
                }
            }
        }
    }

    /**
     * On the same day as the stored last-impression date, play is allowed while the count is below
     * the limit. For example, with a limit of 3, a count of 2 gives true and a count of 3 gives
     * false. On any other day, the stored date is cleared and play is allowed.
     */
    fun isFrequencyAllowed(): Boolean {
        if (playbackFrequency == 0) return true

        // Today's date as yyyyMMdd in the default locale, compared as a string.
        val currentDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date()).toString()
        if (currentDate == MovieRewardPrefs.getInhouseAdLastImpDate()) {
            val freq = MovieRewardPrefs.getInhouseAdFrequency(adSourceId)
            AdLog.logger.verbose("adfurikun", getLogTag() + " : check frequency count ${freq}, max: ${playbackFrequency}")
            return freq < playbackFrequency
        }
        MovieRewardPrefs.clearInhouseAdLastImpDate()
        return true
    }

    override fun release() {
        super.release()
        contentUrls.clear()
        downloadIndex = 0
        // The downloader is reset before the reference is dropped, and the listener is dropped
        // with it.
        downloader?.reset()
        downloader = null
        downloadListener = null
        player = null
    }

    fun reportPlayFailure(errorCode: Int = 0, errorMessage: String = "") {
        // With the defaults, the failure carries code 0 and an empty message.
        notifyPlayFail(AdError2(AdError2.ErrorType.PLAYER_ITEM_PLAY_FAILURE), errorCode, errorMessage, 200)
    }

    fun finish() {
        onPlayFinish(true)
    }

    fun getCloseSeconds(): Int = closeSeconds
    fun getLandingPageUrl(): String = landingPageUrl
}
