/*
 * Polls a View on a fixed-rate Timer and, on the main thread, measures how much of its area is on
 * screen to fire visibility callbacks. The constructor clamps the polling config, startChecking
 * schedules ticks, pause and stopChecking cancel the timer and reset the tick count, and resume
 * restarts only after a pause. A tick fires firstView once at 1% visibility and success once after
 * enough consecutive viewable ticks, then lost and recovered as viewability changes.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.graphics.Rect
import android.view.View
import java.util.Timer
import java.util.TimerTask

/**
 * 画面描画チェッカー
 */
internal class ViewableChecker(
    vimDefinition: PollingConfig,
    val firstViewCallback: callback.ClickAction?,
    val successCallback: callback.ClickAction?,
    val lostCallback: callback.ClickAction? = null,
    val recoveredCallback: callback.ClickAction? = null
) {

    private var viewableRate = 50
    private var intervalMs = 1000L
    private var displayTimeMs = 1000L
    private var checkCount = 0L
    private val instanceId = instanceCount++

    private var timer: Timer? = null
    private var paused = false
    private var successReported = false
    private var notViewable = false
    private var firstViewed = false

    init {
        viewableRate = vimDefinition.viewableRate
        intervalMs = vimDefinition.intervalMs
        displayTimeMs = vimDefinition.displayTimeMs

        // Out-of-range values fall back to 50% and 1000 ms; the interval is then capped at the
        // display time, so interval 2000 with display 500 polls every 500 ms.
        if (viewableRate <= 0 || viewableRate > 100) {
            viewableRate = 50
        }
        if (intervalMs <= 0) {
            intervalMs = 1000
        }
        if (displayTimeMs <= 0) {
            displayTimeMs = 1000
        }
        if (displayTimeMs < intervalMs) {
            intervalMs = displayTimeMs
        }

        AdLog.logger.debug("adfurikun/ViewableChecker", """ viewableRate:$viewableRate viewableInterval:$intervalMs viewableDisplayTime:$displayTimeMs <=(server-pixel-rate:${vimDefinition.viewableRate} server-display-time:${vimDefinition.displayTimeMs} server-interval:${vimDefinition.intervalMs} )""")
    }

    /**
     * Viewの表示面積が [rate] %以上画面に表示されているか
     */
    fun isViewable(view: View?, rate: Int): Boolean {

        if (view == null || view.visibility != View.VISIBLE) {
            return false
        }

        // A root view with no parent means the hierarchy is not attached to a window.
        if (view.rootView != null && view.rootView?.parent == null) {
            return false
        }

        val rect = Rect()
        if (view.getGlobalVisibleRect(rect)) {
            val vHeight: Long = (rect.width() * rect.height()).toLong()
            val maxH: Long = (view.width * view.height).toLong()
            // Compares areas without division: a 200x100 view showing 200x60 at rate 50 gives
            // 12000*100 >= 20000*50, so it is viewable; a zero-size view never is.
            return maxH > 0 && (vHeight * 100 >= (maxH * rate))
        }
        return false
    }

    fun pause() {
        AdLog.logger.debug("adfurikun/ViewableChecker", "PAUSE $instanceId")
        stopChecking()
        // Setting paused lets resume restart; after stopChecking alone, resume does nothing.
        paused = true
    }

    fun resume(view: View) {
        if (paused) {
            AdLog.logger.debug("adfurikun/ViewableChecker", "RESUME $instanceId")
            startChecking(view)
            paused = false
        }
    }

    fun startChecking(view: View) {
        AdLog.logger.debug("adfurikun/ViewableChecker", "startCheckViewable $instanceId")
        try {
            if (timer == null) {
                timer = Timer()
            }
            // 判定はメインスレッドで行う
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // The timer thread only posts; all state is read and changed on the main
                    // handler, and a null handler skips the tick.
                    MovieRewardManager.CoreInstance.mainHandler?.post {
                        if (!firstViewed && isViewable(view, 1)) {
                            firstViewed = true
                            firstViewCallback?.invoke()
                        }
                        if (isViewable(view, viewableRate)) {
                            // The success test is strictly greater: with interval 1000 and display
                            // 1000 the first tick gives 1000, not above 1000, so success comes on
                            // the second consecutive viewable tick.
                            checkCount++
                            if (checkCount * intervalMs > displayTimeMs) {
                                if (!successReported) {
                                    if (lostCallback == null && recoveredCallback == null) {
                                        // 表示判定の成功毎に範囲監視の必要なないので、チェックを中止
                                        stopChecking()
                                    }
                                    AdLog.logger.debug("adfurikun/ViewableChecker", "viewable check SUCCESS $instanceId")
                                    successReported = true
                                    successCallback?.invoke()
                                } else if (notViewable) {
                                    notViewable = false
                                    recoveredCallback?.invoke()
                                }
                            }
                        } else {
                            checkCount = 0

                            if (successReported) {
                                // lostCallback fires on every non-viewable tick after success, not
                                // only the first.
                                notViewable = true
                                lostCallback?.invoke()
                            }
                        }
                    }
                }
            }, 0L, intervalMs)
        } catch (e: IllegalStateException) {
            AdLog.logger.verbose("adfurikun/ViewableChecker", "timer start exception $instanceId")
            AdLog.logger.exception("adfurikun/ViewableChecker", e)
        }
    }

    fun stopChecking() {
        try {
            timer?.cancel()
            timer = null
        } catch (e: IllegalStateException) {
            AdLog.logger.verbose("adfurikun/ViewableChecker", "timer stop exception $instanceId")
            AdLog.logger.exception("adfurikun/ViewableChecker", e)
        }
        // Only the count is reset; firstViewed and successReported stay set, so a resumed checker
        // does not report success again.
        checkCount = 0
    }

    companion object {
        private var instanceCount = 0
    }
}
