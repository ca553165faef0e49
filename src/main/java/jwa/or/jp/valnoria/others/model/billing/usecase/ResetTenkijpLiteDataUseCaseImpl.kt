/*
 * Removes lite-plan data in a fixed order: trims forecast points, drops a current-location rain
 * cloud push point and its retry status, and clears the location setting guide state only when it
 * is disabled. All steps run inside runCatching, so an exception skips the remaining steps and
 * becomes a failure, while finished steps stay done; success is always true.
 */
package jwa.or.jp.valnoria.others.model.billing.usecase

import app.guide.SwitchState
import jwa.or.jp.valnoria.others.customview.bottomsheet.useractionguide.UserActionGuideType
import jwa.or.jp.valnoria.others.model.data.RainCloudPushPointType
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository
import jwa.or.jp.valnoria.others.model.repository.useractionguide.UserActionGuideRepository
import jwa.or.jp.valnoria.others.model.usecase.settings.point.DeleteExceededForecastPointUseCase

class ResetTenkijpLiteDataUseCaseImpl(
    private val deleteExceededForecastPointUseCase: DeleteExceededForecastPointUseCase,
    private val rainCloudPushPointTypeRepository: RainCloudPushPointTypeRepository,
    private val currentLocationRainCloudPushRetryStatusRepository: CurrentLocationRainCloudPushRetryStatusRepository,
    private val userActionGuideRepository: UserActionGuideRepository,
) : ResetTenkijpLiteDataUseCase {
    override suspend fun execute(param: Unit): Result<Boolean> = runCatching {
        // 予測地点を最大数までに減らす
        deleteExceededForecastPointUseCase.execute()
        // 雨雲レーダーの通知点が現在地だった場合は削除
        rainCloudPushPointTypeRepository.read().getOrNull().also { type ->
            if (type is RainCloudPushPointType.CurrentLocation)
                rainCloudPushPointTypeRepository.delete()
        }
        // 雨雲レーダーの通知の再送状態を削除
        currentLocationRainCloudPushRetryStatusRepository.delete()
        // 現在地設定ガイドが無効になっていれば、その状態を削除
        val state = userActionGuideRepository.read(UserActionGuideType.LOCATION_SETTING).getOrNull()
        if (state == SwitchState.DISABLED)
            userActionGuideRepository.delete(UserActionGuideType.LOCATION_SETTING)
        true
    }
}
