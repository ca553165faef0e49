/*
 * Declares a generic contract that exposes data of type T through a SharedFlow.
 */
package jwa.or.jp.valnoria.others.model.repository

import kotlinx.coroutines.flow.SharedFlow

/**
 * データを取得してSharedFlow化するための機能群
 * @param <T> 本IFを使用するクラスが取得&SharedFlow化するデータ型
 */
interface StoreForRepository<T> {
    val dataSharedFlow: SharedFlow<T>
}
