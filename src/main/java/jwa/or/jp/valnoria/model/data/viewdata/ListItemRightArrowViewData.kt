/*
 * Implementers supply one read-only title string and nothing else.
 */
package jwa.or.jp.valnoria.model.data.viewdata

/**
 * 右に矢印のある項目を表示 Viewで使う必要情報
 */
interface ListItemRightArrowViewData {
    val titleText : String
}
