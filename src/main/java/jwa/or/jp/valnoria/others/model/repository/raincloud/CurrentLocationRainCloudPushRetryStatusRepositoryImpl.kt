/*
 * Saves a rain-cloud push retry status through RetryStatusManager and rebuilds it on read. update
 * writes a type code for each status variant. For the two variants that carry data, it also writes
 * the coordinates or the municipality ID. read maps the stored code back to a RetryType and pulls
 * only the extra fields that type uses, and delete clears the manager. Every method runs inside
 * runCatching, so an unknown code or a missing ID comes back as a failed Result instead of being
 * thrown.
 */
package jwa.or.jp.valnoria.others.model.repository.raincloud

import jwa.or.jp.valnoria.others.model.data.CurrentLocationRainCloudPushRetryStatus
import javax.inject.Inject

class CurrentLocationRainCloudPushRetryStatusRepositoryImpl @Inject constructor(
    private val retryStatusManager: RetryStatusManager,
):CurrentLocationRainCloudPushRetryStatusRepository{
    override suspend fun delete(): Result<Unit> {
       return runCatching {
           retryStatusManager.clear()
       }
    }

    override suspend fun read(): Result<CurrentLocationRainCloudPushRetryStatus> {
        return runCatching {
           // When from yields null for a stored code that matches no RetryType, the elvis throws,
           // and runCatching turns that into a failed Result.
           val retryType = CurrentLocationRainCloudPushRetryStatus.RetryType.from(
               findValue = retryStatusManager.retryType
           ) ?: throw IllegalStateException("Unknown retry type")
           // The extra fields are read only after the type is known, so values left from another
           // status type are never used.
           toRetryStatus(retryType)
        }
    }

    override suspend fun update(status: CurrentLocationRainCloudPushRetryStatus): Result<Unit> {
        return runCatching {
            // NoRetry and NeedToGetCurrentLocation write only the type, so coordinates or an ID
            // saved by an earlier status stay in the manager until delete.
            when(status){
                is CurrentLocationRainCloudPushRetryStatus.NoRetry -> {
                    retryStatusManager.setRetryType(
                        value = CurrentLocationRainCloudPushRetryStatus.RetryType.NO_RETRY.value
                    )
                }
                is CurrentLocationRainCloudPushRetryStatus.NeedToGetCurrentLocation -> {
                    retryStatusManager.setRetryType(
                        value = CurrentLocationRainCloudPushRetryStatus.RetryType.NEED_TO_GET_CURRENT_LOCATION.value,
                    )
                }
                is CurrentLocationRainCloudPushRetryStatus.NeedToReverseGeocoding -> {
                    // The type and both coordinates are written in three separate calls, and
                    // toRetryStatus reads latitude and longitude back only for this type.
                    retryStatusManager.setRetryType(
                        value = CurrentLocationRainCloudPushRetryStatus.RetryType.NEED_TO_REVERSE_GEOCODING.value
                    )
                    retryStatusManager.setLatitude(
                        value = status.latitude
                    )
                    retryStatusManager.setLongitude(
                        value = status.longitude
                    )
                }
                is CurrentLocationRainCloudPushRetryStatus.NeedToRegisterRainCloudPush -> {
                    retryStatusManager.setRetryType(
                        value = CurrentLocationRainCloudPushRetryStatus.RetryType.NEED_TO_REGISTER_RAIN_CLOUD_PUSH.value
                    )
                    // On read this ID must parse as an integer, or read fails.
                    retryStatusManager.setMunicipalityId(
                        value = status.municipalityID
                    )
                }
            }
        }
    }

    private fun toRetryStatus(
        type: CurrentLocationRainCloudPushRetryStatus.RetryType
    ): CurrentLocationRainCloudPushRetryStatus{
        // The when is exhaustive over RetryType, so adding an entry forces a new branch here.
        return when(type){
            CurrentLocationRainCloudPushRetryStatus.RetryType.NO_RETRY -> {
                CurrentLocationRainCloudPushRetryStatus.NoRetry
            }
            CurrentLocationRainCloudPushRetryStatus.RetryType.NEED_TO_GET_CURRENT_LOCATION -> {
                CurrentLocationRainCloudPushRetryStatus.NeedToGetCurrentLocation
            }
            CurrentLocationRainCloudPushRetryStatus.RetryType.NEED_TO_REVERSE_GEOCODING -> {
                CurrentLocationRainCloudPushRetryStatus.NeedToReverseGeocoding(
                    latitude = retryStatusManager.latitude,
                    longitude = retryStatusManager.longitude,
                )
            }
            CurrentLocationRainCloudPushRetryStatus.RetryType.NEED_TO_REGISTER_RAIN_CLOUD_PUSH -> {
                // For example, "13101" is returned unchanged, while null or "abc" makes read fail
                // with an IllegalStateException.
                CurrentLocationRainCloudPushRetryStatus.NeedToRegisterRainCloudPush(
                    // the stored ID is only accepted if it parses as a number
                    municipalityID = retryStatusManager.municipalityId?.takeIf { it.toIntOrNull() != null }
                        ?: throw IllegalStateException("Municipality ID is null"),
                )
            }
        }
    }
}
