/*
 * A shared no-op function object that ignores nothing and returns Unit.
 */
@file:Suppress("UnusedReceiverParameter")
@file:JvmName("ComposableSingletonsAppButtonsKt$2$1$4")

package jwa.or.jp.valnoria.others.contents.base

internal object ComposableSingletonsAppButtonsKt2_1_4 : Function0<Unit> {
  override fun invoke() {
  }
}
