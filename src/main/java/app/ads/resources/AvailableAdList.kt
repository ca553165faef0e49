/*
 * Reads the adapter names from a string array resource once, at construction. If the resource is
 * not found, it logs the error and exposes an empty list instead.
 */
package app.ads.resources

import app.adresources.AdResources

import android.content.Context
import android.content.res.Resources

import androidx.annotation.ArrayRes

import timber.log.Timber

class AvailableAdList(
    appContext: Context,
) {

    val adList: List<String> = try {
        @ArrayRes val availableArrayId = AdResources.AdListIds.adList
        listOf(*appContext.resources.getStringArray(availableArrayId))
    } catch (e: Resources.NotFoundException) {
        Timber.e(e, "getAvailableAdList() エラー")
        mutableListOf()
    }
}
