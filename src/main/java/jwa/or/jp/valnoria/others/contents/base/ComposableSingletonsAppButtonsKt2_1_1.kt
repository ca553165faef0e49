/*
 * A singleton no-argument function object whose invoke does nothing.
 */
@file:Suppress("UnusedReceiverParameter")
@file:JvmName("ComposableSingletonsAppButtonsKt$2$1$1")

package jwa.or.jp.valnoria.others.contents.base

internal object ComposableSingletonsAppButtonsKt2_1_1 : Function0<Unit> {
  override fun invoke() {
  }
}
