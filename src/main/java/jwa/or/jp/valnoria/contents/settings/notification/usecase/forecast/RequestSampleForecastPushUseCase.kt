/*
 * Sends a sample forecast push for the point in the given settings and reports progress as a cold
 * flow. Nothing happens until that flow is collected. The flow first emits a loading result, then
 * a finished result carrying a success message or, if the request throws, a failure message. Every
 * result returns the passed-in settings unchanged, so the caller can keep showing them while the
 * request runs.
 */
package jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast

import jwa.or.jp.valnoria.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.model.repository.data.fcm.FcmForecastSettingsDataRepository
import jwa.or.jp.valnoria.model.usecase.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 地点ごとの天気通知のサンプル通知リクエストからレスポンス受信までのユースケース
 */
class RequestSampleForecastPushUseCase(
        private val fcmForecastSettingsDataRepository: FcmForecastSettingsDataRepository
) : UseCase<FcmForecastSettingsData, Flow<NotificationForecastUseCaseResult>> {

    override suspend fun execute(param: FcmForecastSettingsData): Flow<NotificationForecastUseCaseResult> = flow {

        // 通知対象の地点コード(地点未設定なら0)
        val jisCode = when (param) {
            // Only OnlyPoint and CompleteData carry a jisCode, and every other state maps to 0,
            // which is still passed to sendSampleNotification.
            FcmForecastSettingsData.IllegalError -> 0
            FcmForecastSettingsData.NetworkError -> 0
            FcmForecastSettingsData.NowLoading -> 0
            FcmForecastSettingsData.Yet -> 0
            FcmForecastSettingsData.NoSettings -> 0
            is FcmForecastSettingsData.OnlyTiming -> 0
            is FcmForecastSettingsData.CompleteData -> param.jisCode
            is FcmForecastSettingsData.OnlyPoint -> param.jisCode
        }

        val preLoadingSettingsData = param
        try {
            emit(NotificationForecastUseCaseResult(true, fcmForecastSettingsData = preLoadingSettingsData))

            // サンプル通知送信
            fcmForecastSettingsDataRepository.sendSampleNotification(jisCode)

            // 成功したら読み込み終了
            emit(NotificationForecastUseCaseResult(false, fcmForecastSettingsData = preLoadingSettingsData, message = "通知を送信しました"))
        } catch (exception: Throwable) {
            // 失敗したら読み込み終了とエラー表示
            emit(NotificationForecastUseCaseResult(false, fcmForecastSettingsData = preLoadingSettingsData, message = "通知の送信に失敗しました"))
        }
    }
}
