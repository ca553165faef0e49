/*
 * Starts and stops an AdCarouselView from show() and hide() by posting to the core main handler,
 * so both run on the main thread. Each call does nothing when the handler or the view is null.
 */
package jp.tjkapp.adfurikunsdk.moviereward

class CarouselWorker : BaseAdView2() {
    companion object {
        private val TAG = CarouselWorker::class.java.simpleName
        val name = "Carousel"
    }

    private var carouselView: AdCarouselView? = null

    override fun show() {
        val handler = MovieRewardManager.CoreInstance.mainHandler
        if (handler != null) {
            handler.post {
                carouselView?.start()
            }
        }
    }

    override fun hide() {
        val handler = MovieRewardManager.CoreInstance.mainHandler
        if (handler != null) {
            handler.post {
                carouselView?.stop()
            }
        }
    }
}
