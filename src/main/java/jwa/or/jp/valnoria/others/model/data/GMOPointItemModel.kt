/*
 * Holds one point item's name, point text, item link and icon image URL.
 */
package jwa.or.jp.valnoria.others.model.data

data class GMOPointItemModel(
        val name: String,
        val pointText: String,
        val itemURL: String,
        val iconImageURL: String
)
