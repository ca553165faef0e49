/*
 * Same single-title contract as ListItemRightArrowViewData, but kept as a separate type.
 */
package jwa.or.jp.valnoria.model.data.viewdata

/**
 * ForecastPoint表示 Viewで使う必要情報
 */
interface ListItemSortableForecastPointViewData {
    val titleText : String
}
