/*
 * Holds one help entry's label, visibility flag and click action.
 */
package jwa.or.jp.valnoria.others.model.data

data class HelpItemViewData(
    val text: String,
    val isVisible: Boolean = true,
    val onClick: () -> Unit
)
