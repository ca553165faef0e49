/*
 * Suspend contract that returns the current MyLocation wrapped in a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.location

import jwa.or.jp.valnoria.others.model.data.MyLocation

interface LocationRepository {
    suspend fun getCurrentLocation(): Result<MyLocation>
}
