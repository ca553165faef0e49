/*
 * Plain integer equality on selected indexes, usable as a two-argument predicate.
 */
package jwa.or.jp.valnoria.others.contents.forecast

/**
 * 2つの selectedItemIndex が同じか判定する。
 */
internal object UiStateIndexEquality : (Int, Int) -> Boolean {
    override fun invoke(old: Int, new: Int): Boolean {
        return old == new
    }
}
