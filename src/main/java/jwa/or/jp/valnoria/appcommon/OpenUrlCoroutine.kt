/*
 * Opens each string emitted on sugotokuViewModel's tokenEventView flow as a URL through an
 * ACTION_VIEW intent.
 */
package jwa.or.jp.valnoria.appcommon

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

internal class OpenUrlCoroutine(private val activity: MainActivity) {
    /**
     * collect suspends until the flow completes, so the calling coroutine stays here for that
     * long.
     */
    suspend fun execute() {
        activity
            .sugotokuViewModel
            .tokenEventView.collect(OpenUrlCollector(activity))
    }

    private class OpenUrlCollector(private val activity: MainActivity): FlowCollector<String> {
        override suspend fun emit(value: String) {
            val url = Uri.parse(value)
            val intent = Intent(Intent.ACTION_VIEW, url).apply {
                // SINGLE_TOP stops a matching activity already on top of the stack from being
                // started again.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            activity.startActivity(intent)
        }
    }
}
