/*
 * Turns a tap on an index item into a call to onIndexItemClicked. The call gets the captured
 * context and the navigation controller, which may be null.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.content.Context
import androidx.navigation.NavController
import jwa.or.jp.valnoria.others.model.data.IndexComposeData

internal class IndexItemClick(
    private val context: Context,
    private val navController: NavController?
) {
    operator fun invoke(indexData: IndexComposeData) {
        onIndexItemClicked(
            context = context,
            indexData = indexData,
            navController = navController
        )
    }
}
