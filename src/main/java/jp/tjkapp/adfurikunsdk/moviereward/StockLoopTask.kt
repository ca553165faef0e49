/*
 * Runs an AdStock's repeating load loop on its handler, reposting itself every 1000 ms. It refills
 * the wait queue when that queue is empty and the stock is below size, loads the next waits, and
 * on the first positive nativeCount sets ready and notifies the listener. After 30 runs it clears
 * ready and count and stops.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Handler

class StockLoopTask : Runnable {

    /**
     * Must be assigned before the first run, or run throws.
     */
    lateinit var loader: AdStock

    override fun run() {

        val log = AdLog

        log.verboseError("adfurikun/${loader.unitId}", "${loader.type}:Stock loop run wait[${loader.waits.size}] ready[${loader.natives.size}]")

        if (loader.waits.size == 0) {
            if (loader.natives.size < loader.size) {
                log.verboseError("adfurikun/${loader.unitId}", "${loader.type}:Stock loop run wait == 0")
                loader.fillWaitsOf()
            }
        }

        // Caps the retries at 30; the count-out branch resets count to 0, so posting the task
        // again restarts the loop.
        if (loader.count < 30) {
            loader.loadNextOf(loader.waits)
            loader.count++
            log.verbose("adfurikun/${loader.unitId}", "${loader.type}:Stock Retry nextLoad .. count:[${loader.count}]")

            // まだReadyでなく在庫がある場合のみReadyにしてリスナーに伝える
            if (!loader.ready && loader.nativeCount > 0) {
                log.verbose("adfurikun/${loader.unitId}", "${loader.type}:Stock ReadyCount:[${loader.nativeCount}]")
                loader.ready = true
                loader.listener?.onReady()
            }

            loader.handler?.postDelayed(this, 1000)
        } else {
            loader.ready = false
            loader.count = 0
            loader.handler?.removeCallbacks(this)
            log.verbose("adfurikun/${loader.unitId}", "${loader.type}:Stock Retry count out stop.. !!")
        }
    }
}
