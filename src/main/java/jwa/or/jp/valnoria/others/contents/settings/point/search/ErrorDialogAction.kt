/*
 * A function object that takes no arguments and does nothing.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

internal object ErrorDialogAction : () -> Unit {
    override fun invoke() {}
}
