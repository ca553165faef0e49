/*
 * Picks the next state when a load starts: refreshing Data, otherwise Loading.
 */
@file:JvmName("UiStateKt")

package jwa.or.jp.valnoria.others.contents

fun <T : Any?> UiState<T>.loadingOrRefresh(refresh: Boolean = false): UiState<T> =
    if (this is UiState.Data && refresh) this.copy(refreshing = true) else UiState.Loading
