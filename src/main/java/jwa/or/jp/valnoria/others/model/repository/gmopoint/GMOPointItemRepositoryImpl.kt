/*
 * Fetches the item list from GmoItemsDataApi and turns each entry into a GMOPointItemModel.
 * Entries that lack any required field are left out. The request and the mapping both run inside
 * runCatching, so a failure comes back as a failed Result rather than being thrown to the caller.
 */
package jwa.or.jp.valnoria.others.model.repository.gmopoint

import javax.inject.Inject
import jwa.or.jp.valnoria.others.model.api.each.GmoItemsDataApi
import jwa.or.jp.valnoria.others.model.data.GMOPointItemModel
import jwa.or.jp.valnoria.others.model.data.apidata.GmoItemsData

/**
 * GMOポイントの項目リポジトリ
 * @property gmoItemDataApi GMOPointのAPI
 * @see GMOPointItemRepository GMOPointのリポジトリ
 */
internal class GMOPointItemRepositoryImpl @Inject constructor(
    private val gmoItemDataApi: GmoItemsDataApi,
) : GMOPointItemRepository {

    /**
     * GmoItemDataからGMOPointItemModelへ変換
     * @param data 変換元データ
     * @return 変換後データ
     */
    private fun toGmoItem(data: GmoItemsData.GmoItemData): GMOPointItemModel? {
        // True only when all four fields are non-null, which is what lets the !! reads below go
        // ahead.
        fun checkNull(): Boolean {
            return data.name != null && data.point != null && data.url != null && data.iconImage != null
        }
        return if (checkNull()) {
            GMOPointItemModel(
                data.name!!,
                data.point!!,
                data.url!!,
                data.iconImage!!
            )
        } else null
    }

    /**
     * GMOポイントの項目リスト取得
     * @return GMOPointの項目リスト
     */
    override suspend fun read(): Result<List<GMOPointItemModel>> {
        // An exception from request or from mapping becomes Result.failure. Entries that fail the
        // null check are skipped, so a response whose items all miss a field gives a successful
        // empty list.
        return runCatching {
            gmoItemDataApi
                .request(Unit)
                .items
                .mapNotNull(::toGmoItem)
        }
    }
}
