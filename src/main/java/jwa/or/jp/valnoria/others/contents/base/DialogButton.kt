/*
 * Pairs a dialog button's label with the action its click runs.
 */
package jwa.or.jp.valnoria.others.contents.base

data class DialogButton(
    val text: String,
    val onClick: () -> Unit,
)
