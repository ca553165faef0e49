/*
 * Paces work on a dedicated HandlerThread. enqueue adds items to a waiting list and schedules one
 * self-reposting flush runnable. Each round, that runnable moves items into the active list up to
 * the configured concurrency and dispatches them by type. Items leave the active list only through
 * remove, so their slots stay taken until then. The loop stops once both lists are empty or on
 * pause, and restarts on resume or the next enqueue.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Handler
import android.os.HandlerThread

import java.util.Collections
import java.util.LinkedList

/**
 * AdQueueManager
 *  SDKがブロッキングしないように時間稼ぎしながら逐次処理するキュー管理
 */
object AdQueueManager {
    private val tag = AdEventTracker::class.java.simpleName
    private val activeItems: MutableList<Any?> =
        Collections.synchronizedList(LinkedList<Any?>())
    private val queuedItems: MutableList<Any?> =
        Collections.synchronizedList(LinkedList<Any?>())
    private var delayMillis: Long = 100
    /**
     * Read once at startup. A value of zero or less disables queuing, and enqueue then dispatches
     * at once on the caller's thread.
     */
    private val maxConcurrent: Int
    private val handler: Handler
    private var pendingFlush: Runnable? = null
    private var paused = false

    init {
        // Queueの稼働を設定
        maxConcurrent = RewardConfig.maxConcurrent

        // 処理用スレッドの生成
        val thread = HandlerThread(tag)
        thread.start()
        handler = Handler(thread.looper)
    }

    /**
     * キューされたアイテムを処理し、実行中アイテムを管理
     */
    @Synchronized
    private fun drainQueue() {
        val config = RewardConfig
        var availableSlots = config.maxConcurrent
        val queueSize = queuedItems.size
        // Batch mode starts a new batch only after the previous one has been fully removed: with a
        // limit of 3 and 5 waiting, 3 go out and 2 wait. Otherwise free slots are refilled each
        // round: with limit 3, 1 active and 5 waiting, 2 are moved.
        if (config.isBatchMode) {
            if (activeItems.size == 0 && queueSize > 0) {
                // 遅延を再設定
                delayMillis = config.delayMillis.toLong()
                availableSlots = if (queueSize <= availableSlots) queueSize else availableSlots
                var index = 0
                while (index < availableSlots) {
                    val item = queuedItems.removeAt(0)
                    // A null entry still uses up one of this round's slots, but it is neither
                    // tracked nor dispatched.
                    if (item != null) {
                        activeItems.add(item)
                        dispatch(item)
                    }
                    ++index
                }
            }
        } else if (availableSlots - activeItems.size > 0 && queueSize > 0) {
            val slotsToFill = availableSlots - activeItems.size
            availableSlots = if (queueSize <= slotsToFill) queueSize else slotsToFill
            var index = 0
            while (index < availableSlots) {
                val item = queuedItems.removeAt(0)
                if (item != null) {
                    activeItems.add(item)
                    dispatch(item)
                }
                ++index
            }
        }
    }

    /**
     * アイテムの種類に応じた処理の振り分けを実行
     */
    private fun dispatch(queue: Any?) {
        // Items of none of these types get no action, but they still occupy an active slot until
        // removed.
        if (queue is MovieRewardAd) {
            queue.refreshSecondaryAd()
        } else if (queue is RewardAdLoader) {
            queue.resetFallbackLoader()
        } else if (queue is RewardAdLoader4) {
            queue.showFullscreenAd()
        } else if (queue is NativeAd2) {
            queue.release()
        } else if (queue is RewardAdLoader2) {
            queue.release()
        }
    }

    /**
     * 遅延後に送信を開始
     */
    private fun scheduleFlush() {
        if (maxConcurrent > 0 && !paused && pendingFlush == null) {
            val newRunnable = Runnable { flushTask() }
            pendingFlush = newRunnable
            handler.post(newRunnable)
        }
    }

    /**
     * 存在する/ある限り 送信を繰り返す
     */
    @Synchronized
    private fun flushTask() {
        // 遅延を設定/再設定
        delayMillis = 100

        // The delay is reset to 100 ms before each drain. A batch round overrides it with the
        // configured delay, which then spaces the next repost.
        this.drainQueue()
        if (activeItems.isEmpty() && queuedItems.isEmpty()) {
            // 終了（エントリー無し）
            this.cancelFlush()
        } else {
            val runnable = pendingFlush
            if (runnable != null) {
                handler.postDelayed(runnable, delayMillis)
            }
        }
    }

    /**
     * スケジュール済みの処理を取り消す
     */
    private fun cancelFlush() {
        val runnable = pendingFlush
        if (runnable != null) {
            handler.removeCallbacks(runnable)
        }
        pendingFlush = null
    }

    /**
     * 新規の追加（他からのエントリー）
     */
    @Synchronized
    fun enqueue(item: Any) {
        // scheduleFlush runs before the add. The flush still cannot drain until this synchronized
        // call returns, because flushTask locks the same object.
        if (maxConcurrent > 0) {
            // 稼働中であれば遅延付きのキュー管理
            this.scheduleFlush()
            queuedItems.add(item)
        } else {
            // 非稼働、一気に送信
            dispatch(item)
        }
    }

    /**
     * 一時停止の命令
     */
    fun pause() {
        this.paused = true
        this.cancelFlush()
    }

    /**
     * キューから取り除く
     */
    fun remove(item: Any?) {
        activeItems.remove(item)
        queuedItems.remove(item)
    }

    /**
     * 再開の命令
     */
    fun resume() {
        this.paused = false
        this.scheduleFlush()
    }
}
