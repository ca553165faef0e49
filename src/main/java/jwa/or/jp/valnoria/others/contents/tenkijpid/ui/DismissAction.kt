/*
 * Adapter that forwards each invocation straight to the supplied onDismiss callback.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

internal class DismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}
