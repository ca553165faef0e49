/*
 * Passes a native ad and a target view to whichever optional adapters it holds, and carries the
 * payload unchanged.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.view.View

class RewardViewBinder(
    private val primaryAdapter: FiveCustomAdapter? = null,
    private val secondaryAdapter: FiveCustomAdapter2? = null,
    val payload: Any?
) {

    fun notifyListener(nativeAd: NativeAd2?) {
        // Only the primary adapter is attached here.
        nativeAd?.attachVideoListener(primaryAdapter)
    }

    fun bindView(view: View) {
        primaryAdapter?.setVimpTargetView(view)
        secondaryAdapter?.setVimpTargetView(view)
    }
}
