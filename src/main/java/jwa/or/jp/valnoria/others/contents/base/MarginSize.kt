/*
 * Four fixed margin levels, as singleton objects of a sealed class.
 */
package jwa.or.jp.valnoria.others.contents.base

sealed class MarginSize {
    object Small: MarginSize()
    object Medium: MarginSize()
    object Large: MarginSize()
    object ExtraLarge: MarginSize()
}
