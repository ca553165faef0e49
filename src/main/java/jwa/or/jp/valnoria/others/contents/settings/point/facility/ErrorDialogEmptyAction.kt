/*
 * A single shared function value that does nothing when invoked.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

internal object ErrorDialogEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
