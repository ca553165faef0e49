/*
 * Result of a repository fetch: Success carries the data and where it came from, and Error carries
 * the caught exception.
 */
package jwa.or.jp.valnoria.others.model.repository

import jwa.or.jp.valnoria.others.model.repository.data.StoreToDbAfterFetchFromApiBaseRepository

sealed class ApiResponse<T> {
    data class Success<T>(
        val data: T,
        val dataFrom: StoreToDbAfterFetchFromApiBaseRepository.GotDataFrom
    ) : ApiResponse<T>()

    data class Error<T>(val exception: Exception) : ApiResponse<T>()
}
