/*
 * Lets AdController subclasses initialize with an app id and type, then point handler at a newly
 * started background looper thread.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Handler
import android.os.HandlerThread

abstract class RectangleAdBase : AdController() {

    companion object {
        private const val RECTANGLE_THREAD_NAME = "adfurikun_rectangle"
    }

    protected fun startRectangleThread(appId: String?, rectType: Int) {
        init(appId, rectType)
        val thread = HandlerThread(RECTANGLE_THREAD_NAME)
        thread.start()
        handler = Handler(thread.looper)
    }
}
