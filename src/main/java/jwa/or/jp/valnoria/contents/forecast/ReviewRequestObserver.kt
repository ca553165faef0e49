/*
 * Calls the activity's requestReview only when invoked with true; false is ignored.
 */
package jwa.or.jp.valnoria.contents.forecast

internal class ReviewRequestObserver(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.requestReview()
        }
    }
}
