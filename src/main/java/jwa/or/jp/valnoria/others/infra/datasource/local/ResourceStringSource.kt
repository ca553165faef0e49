/*
 * Builds image URLs and a base URL from Android string resources. The two image methods each
 * format their resource with the given id as the single argument.
 */
package jwa.or.jp.valnoria.others.infra.datasource.local

import android.content.Context
import jwa.or.jp.valnoria.others.infra.datasource.ImageUrlDataSource
import jwa.or.jp.valnoria.others.AppResources

class ResourceStringSource(
    private val context: Context
) : ImageUrlDataSource {
    override fun getAreaImageUrl(areaId: String): String {
        return context.getString(
            AppResources.StringIds.areaName, areaId
        )
    }

    override fun getPrefectureImageUrl(prefectureId: String): String {
        return context.getString(
            AppResources.StringIds.prefectureName, prefectureId
        )
    }

    /**
     * No format arguments are passed, so the resource text is returned as stored.
     */
    override fun getBaseUrl(): String {
        return context.getString(
            AppResources.StringIds.defaultLabel
        )
    }
}
