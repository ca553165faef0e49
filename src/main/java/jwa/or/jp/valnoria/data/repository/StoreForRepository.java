/*
 * Exposes a repository's data of type T as a SharedFlow.
 */
package jwa.or.jp.valnoria.data.repository;

import kotlinx.coroutines.flow.SharedFlow;

public interface StoreForRepository<T> {
    SharedFlow<T> getDataSharedFlow();
}
