/*
 * Calls onShown once, on the first call that sees isVisible true, and passes the current
 * visibility to onChange on every call. The caller owns hasShown and must keep it between calls.
 */
package jwa.or.jp.valnoria.others.contents.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun visibilityEvents(
    onShown: () -> Unit,
    onChange: (Boolean) -> Unit,
    isVisible: State<Boolean>,
    hasShown: MutableState<Boolean>
) {
    // 初回表示時だけイベント発火
    if (isVisible.value && !hasShown.value) {
        onShown()
        // The flag is set only after onShown returns, so if onShown throws, the next call tries it
        // again.
        hasShown.value = true
    }
    // 表示状態変更イベント
    onChange(isVisible.value)
}
