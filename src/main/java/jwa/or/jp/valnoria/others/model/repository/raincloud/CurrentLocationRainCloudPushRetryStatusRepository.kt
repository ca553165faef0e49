/*
 * Suspend contract to read, update and delete one stored CurrentLocationRainCloudPushRetryStatus,
 * with each call returning a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.raincloud

import jwa.or.jp.valnoria.others.model.data.CurrentLocationRainCloudPushRetryStatus

interface CurrentLocationRainCloudPushRetryStatusRepository {
    suspend fun delete(): Result<Unit>

    suspend fun read(): Result<CurrentLocationRainCloudPushRetryStatus>

    suspend fun update(currentLocationRainCloudPushRetryStatus: CurrentLocationRainCloudPushRetryStatus): Result<Unit>
}
