/*
 * Models screen state as idle, loading, data with a refreshing flag, or an error message.
 */
package jwa.or.jp.valnoria.others.contents

sealed class UiState<out T> {

    object Idle: UiState<Nothing>()

    /** データの準備中を表す */
    object Loading: UiState<Nothing>()

    data class Data<T>(val data: T, val refreshing: Boolean = false): UiState<T>()

    /** エラーを表す */
    data class Error(val message: String): UiState<Nothing>()
}
