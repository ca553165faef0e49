/*
 * Fetches GMO point items through the injected API and turns each raw entry into a GmoItem. read
 * calls the API once, keeps only entries whose fields are all present, and wraps the list or the
 * thrown error in a Result.
 */
package jwa.or.jp.valnoria.data.repository.gmopoint

import jwa.or.jp.valnoria.data.api.each.GmoItemsDataApi
import jwa.or.jp.valnoria.data.apidata.GmoItemsData
import jwa.or.jp.valnoria.others.model.repository.gmopoint.GMOPointItemRepository
import unnamed.GmoItem

@Suppress("UnnecessaryVariable")
class GMOPointItemRepositoryImpl(
        private val gmoItemDataApi : GmoItemsDataApi,
) : GMOPointItemRepository {
    /**
     * Returns null unless name, point, url and iconImage are all non-null, so a partly filled
     * entry is dropped rather than failing the whole list; the null checks let the fields pass as
     * non-null arguments.
     */
    private fun toGmoItem(data: GmoItemsData.GmoItemData) : GmoItem? {
        return if(data.name != null
                && data.point != null
                && data.url != null
                && data.iconImage != null){
            GmoItem(
                    name = data.name,
                    point = data.point,
                    url = data.url,
                    iconImage = data.iconImage,
            )
        }else{
            null
        }
    }

    override suspend fun read(): Result<List<GmoItem>> {
        try {
            val rawItems = gmoItemDataApi.request(Unit)
            val items = rawItems.items.mapNotNull {
                toGmoItem(it)
            }
            return Result.success(items)
        }catch (throwable : Throwable){
         return Result.failure(throwable)
        }
    }
}
