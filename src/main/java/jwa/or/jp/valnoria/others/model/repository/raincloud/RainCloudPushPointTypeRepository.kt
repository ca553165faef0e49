/*
 * Suspend contract to read, update and delete one RainCloudPushPointType value, with each call
 * returning a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.raincloud

import jwa.or.jp.valnoria.others.model.data.RainCloudPushPointType

interface RainCloudPushPointTypeRepository {
    suspend fun delete(): Result<Unit>

    suspend fun read(): Result<RainCloudPushPointType>

    suspend fun update(rainCloudPushPointType: RainCloudPushPointType): Result<Unit>
}
