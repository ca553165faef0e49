/*
 * Closed set of four singleton button kinds, so an exhaustive when needs no else.
 */
package jwa.or.jp.valnoria.others.contents.base

sealed class ButtonType {
    object Primary : ButtonType()
    object Secondary : ButtonType()
    object Tertiary : ButtonType()
    object Disabled : ButtonType()
}
