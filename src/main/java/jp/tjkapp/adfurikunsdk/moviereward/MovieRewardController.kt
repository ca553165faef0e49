/*
 * Tracks one ad playback through one-shot flags and decides when the play, complete and close
 * callbacks fire. initialize resets the flags, increments sessionToken and posts a check that runs
 * 3000 ms later on the main handler. Both onReady and that check can start a Timer that polls
 * every 1000 ms and compares the current activity name with the one recorded when polling began.
 * When the foreground activity changes, polling stops. Unless onLoadResult already ran, the poll
 * may then fire play and complete before close. Callbacks run on whichever thread calls in,
 * including the Timer thread.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import callback.ClickAction
import java.util.Timer
import java.util.TimerTask

class MovieRewardController(
    private val adNetworkKey: String,
    val priority: Int,
    private val formatType: Int,
    val playCallback: ClickAction?,
    val completeCallback: ClickAction?,
    val closeCallback: ClickAction?
) {

    /**
     * The first poll runs 1000 ms after scheduling and then repeats every 1000 ms.
     */
    private val pollIntervalMillis: Long = 1000L
    /**
     * Delay before the check posted by initialize runs.
     */
    private val timeoutMillis: Long = 3000L

    /**
     * Shared guard for fireRewardOnce and onReady: once it is true, fireRewardOnce invokes
     * nothing.
     */
    var isRewardFired: Boolean = false
        private set

    var isCompleted: Boolean = false
        private set

    var isShown: Boolean = false
        private set

    var isNotified: Boolean = false
        private set

    private var pollTimer: Timer? = null

    /**
     * Holds the activity name captured when polling is activated; isSameNetwork compares it with
     * the current activity name.
     */
    var activeNetworkKey: String? = null
        private set
    private var startFired: Boolean = false
    private var skipFired: Boolean = false
    private var ready = false
    private var startNetworkKey: String? = null
    private var polling: Boolean = false
    /**
     * initialize and reset increment this value, so a delayed check posted under an older value
     * sees a mismatch and does nothing.
     */
    private var sessionToken: Int = 0

    private fun activateNetwork() {
        // The polling flag blocks a second activation until reset or initialize clears it.
        if (polling || !isValidNetwork()) return

        val activityName = MovieRewardManager.CoreInstance.currentActivityName
        activeNetworkKey = activityName

        polling = true
        startPolling()
    }

    private fun fireRewardOnce(callback: ClickAction?) {
        if (!isRewardFired) {
            isRewardFired = true
            callback?.invoke()
        }
    }

    private fun isExcludedNetwork(argKey: String?): Boolean {
        return when (argKey) {
            "6008",
            "6070",
            "6071",
            "6072" -> true
            else -> false
        }
    }

    private fun isSameNetwork(): Boolean {
        val cur = MovieRewardManager.CoreInstance.currentActivityName
        return (activeNetworkKey == cur)
    }

    /**
     * Requires a non-blank key that contains the character '6', is not in the excluded list, and
     * formatType 1. For example, "6008" returns false because it is excluded, while "6010" with
     * formatType 1 returns true.
     */
    private fun isValidNetwork(): Boolean {
        if (adNetworkKey.isBlank()) return false
        if (!adNetworkKey.contains("6")) return false
        if (isExcludedNetwork(adNetworkKey)) return false
        return (formatType == 1)
    }

    fun complete(
        callback: ClickAction?,
        dispatchCloseAfter: ClickAction?
    ) {
        // A call made before ready is set is ignored without marking completion, so a later call
        // can still complete.
        if (isCompleted || !ready) return
        isCompleted = true
        fireRewardOnce(callback)
        dispatchCloseAfter?.invoke()
    }

    fun onReady(
        callback: ClickAction?,
        dispatchCloseAfter: ClickAction?
    ) {
        // The first call sets ready, runs the callback and starts polling; later calls only run
        // dispatchCloseAfter.
        if (!isRewardFired) {
            isRewardFired = true
            ready = true
            callback?.invoke()
            activateNetwork()
            return
        }

        dispatchCloseAfter?.invoke()
    }

    fun resume() {
        if (!isValidNetwork()) return
        if (!isRewardFired) return
        if (!isSameNetwork()) return

        startPolling()
    }

    fun setReady(readyFlag: Boolean) {
        ready = readyFlag
    }

    /**
     * Creates the Timer on demand. Any exception during scheduling is swallowed, so polling can
     * silently fail to start.
     */
    fun startPolling() {
        try {
            if (pollTimer == null) {
                pollTimer = Timer()
            }

            pollTimer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // While the same activity is in front, each tick does nothing.
                    if (isSameNetwork()) return

                    // Stopping first makes the callbacks below run at most once per started poll.
                    stopPolling()
                    if (isNotified) return

                    // For example, priority 1 with the ad neither shown nor completed fires play,
                    // complete and then close; any other priority fires only close.
                    if (!isShown && !isCompleted && priority == 1) {
                        fireRewardOnce(playCallback)
                        setReady(true)
                        completeCallback?.invoke()
                    }

                    closeCallback?.invoke()
                }
            }, pollIntervalMillis, pollIntervalMillis)
        } catch (e: Exception) {
            // Ignore silently
        }
    }

    fun stopPolling() {
        try {
            pollTimer?.cancel()
            pollTimer = null
        } catch (e: Exception) {
            // Ignore silently
        }
    }

    fun onLoadResult(
        callback: ClickAction?,
        dispatchCloseAfter: ClickAction?,
        finalizeNotify: ClickAction?
    ) {
        // One-shot: setting isNotified also stops a later poll tick from firing callbacks.
        if (isNotified) return
        isNotified = true

        if (!isShown && !isCompleted && priority == 1) {
            fireRewardOnce(callback)
            ready = true
            dispatchCloseAfter?.invoke()
        }

        finalizeNotify?.invoke()
    }

    /**
     * Clears the activity keys to "" and increments the token, which turns any pending initialize
     * check into a no-op.
     */
    fun reset() {
        stopPolling()
        activeNetworkKey = ""
        startNetworkKey = ""
        polling = false
        sessionToken++
    }

    fun resetStartFlags() {
        startFired = false
        skipFired = false
    }

    fun onSkip(dispatchCloseAfter: ClickAction?) {
        if (skipFired) return
        skipFired = true
        dispatchCloseAfter?.invoke()
    }

    fun onStart(dispatchCloseAfter: ClickAction?) {
        if (startFired) return
        startFired = true
        dispatchCloseAfter?.invoke()
    }

    fun stopIfActive() {
        if (!isValidNetwork()) return
        if (!isRewardFired) return
        if (!isSameNetwork()) return

        stopPolling()
    }

    /**
     * Must run before each playback: it clears every one-shot flag except startFired and
     * skipFired, which resetStartFlags handles.
     */
    fun initialize() {
        isRewardFired = false
        isCompleted = false
        isShown = false
        isNotified = false
        polling = false
        ready = false
        startNetworkKey = MovieRewardManager.CoreInstance.currentActivityName
        sessionToken++
        val token = sessionToken

        val handler = MovieRewardManager.CoreInstance.mainHandler
        if (handler != null) {
            val delayMillis = timeoutMillis
            handler.postDelayed({
                // Stale check from an earlier initialize or reset.
                if (token != sessionToken) return@postDelayed
                // ready is set even if the check then returns early, so complete works after 3000
                // ms.
                ready = true

                val started = isShown
                if (started || isNotified || isCompleted) return@postDelayed

                val startNet = startNetworkKey
                val currentNet = MovieRewardManager.CoreInstance.currentActivityName

                // Polling is activated only if the foreground activity changed during the delay
                // and the new name is not blank.
                if (startNet != currentNet) {
                    val nowNet = MovieRewardManager.CoreInstance.currentActivityName
                    if (!nowNet.isNullOrBlank()) {
                        activateNetwork()
                    }
                }
            }, delayMillis)
        }
    }

    /**
     * Runs the callback only on the first call.
     */
    fun onShown(dispatchCloseAfter: ClickAction?) {
        if (isShown) return
        isShown = true
        dispatchCloseAfter?.invoke()
    }
}
