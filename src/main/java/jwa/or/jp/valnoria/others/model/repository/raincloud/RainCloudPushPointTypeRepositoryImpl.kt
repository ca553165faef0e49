/*
 * Stores which point rain-cloud push uses through PushPointTypeManager, as a current-location flag
 * plus a municipality ID. update always writes both values together, and read turns them back into
 * CurrentLocation only when both are usable. delete clears the manager, and each call returns its
 * outcome as a Result.
 */
package jwa.or.jp.valnoria.others.model.repository.raincloud

import jwa.or.jp.valnoria.others.model.data.RainCloudPushPointType
import javax.inject.Inject

class RainCloudPushPointTypeRepositoryImpl @Inject constructor(
    private val pushPointTypeManager: PushPointTypeManager,
):RainCloudPushPointTypeRepository{
    override suspend fun delete(): Result<Unit> {
        return runCatching {
            pushPointTypeManager.clear()
        }
    }

    override suspend fun read(): Result<RainCloudPushPointType> {
        return runCatching {
            val isCurrentLocation = pushPointTypeManager.isCurrentLocation
            // The ID counts only if it parses as a positive Int, so "0", "-5", "abc" or null all
            // give null. A stored "0123" becomes 123 and is returned as "123".
            val municipalityId = pushPointTypeManager.municipalityId?.toIntOrNull()?.takeIf { it > 0 }

            // If the flag is true but the ID is unusable, read falls back to SelectedPoint and
            // does not fail.
            if (isCurrentLocation && municipalityId != null){
                RainCloudPushPointType.CurrentLocation(municipalityId.toString())
            }
            else {
                RainCloudPushPointType.SelectedPoint
            }
        }
    }

    override suspend fun update(type: RainCloudPushPointType): Result<Unit> {
        return runCatching {
            when(type){
                is RainCloudPushPointType.CurrentLocation -> {
                    pushPointTypeManager.setCurrentLocation(
                        isCurrentLocation = true
                    )
                    pushPointTypeManager.setMunicipalityId(
                        municipalityId = type.municipalityID
                    )
                }
                else -> {
                    // Any other type clears the ID to null, so a later read returns SelectedPoint.
                    pushPointTypeManager.setCurrentLocation(
                        isCurrentLocation = false
                    )
                    pushPointTypeManager.setMunicipalityId(
                        municipalityId = null
                    )
                }
            }
        }
    }
}
