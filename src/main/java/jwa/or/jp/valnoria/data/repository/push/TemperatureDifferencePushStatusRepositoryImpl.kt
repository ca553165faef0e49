/*
 * Connects the temperature-difference push repository to three FCM API clients. Delete
 * unsubscribes the token from the topic, and update subscribes it with a JIS code and a list of
 * hours. Read fetches raw topic data, parses it and maps the parsed settings to a status. Each
 * method wraps its work in runCatching, so API errors, conversion errors and thrown exceptions all
 * come back to the caller as Result failures.
 */
package jwa.or.jp.valnoria.data.repository.push

import jwa.or.jp.valnoria.data.api.fcm.FcmTempDiffTopicSubscribeApi
import jwa.or.jp.valnoria.data.api.fcm.FcmTempDiffTopicUnSubscribeApi
import jwa.or.jp.valnoria.data.api.fcm.FcmTopicsRawDataApi
import jwa.or.jp.valnoria.data.firebase.FCMTopicsData
import jwa.or.jp.valnoria.data.firebase.FcmTempDiffSettingsData

import unnamed.TemperatureDifferencePushStatusRepository
import unnamed.TemperatureDifferenceSettings
import unnamed.TemperatureDifferenceStatus
import unnamed.TemperatureDifferenceStatusEnabled
import unnamed.TemperatureDifferenceStatusNoSettings
import unnamed.TemperatureDifferenceTime

/**
 * 気温差プッシュ通知ステータスリポジトリ実装
 * 
 * FCM APIを使用して気温差プッシュ通知の設定状態を管理します。
 * 
 * @property fcmTopicsRawDataApi FCMトピック生データAPIクライアント
 * @property fcmTempDiffTopicSubscribeApi 気温差トピック購読APIクライアント
 * @property fcmTempDiffTopicUnSubscribeApi 気温差トピック購読解除APIクライアント
 */
class TemperatureDifferencePushStatusRepositoryImpl(
    private val fcmTopicsRawDataApi: FcmTopicsRawDataApi,
    private val fcmTempDiffTopicSubscribeApi: FcmTempDiffTopicSubscribeApi,
    private val fcmTempDiffTopicUnSubscribeApi: FcmTempDiffTopicUnSubscribeApi,
) : TemperatureDifferencePushStatusRepository {
    /**
     * 指定されたデバイストークンの気温差プッシュ通知設定を削除（無効化）します。
     * 
     * FCM APIを使用して気温差トピックの購読を解除します。
     * 
     * @param token FCMデバイストークン
     * @return 削除処理の結果
     */
    override suspend fun delete(token: String): Result<Unit> = runCatching {
        // The API reports failure through isError rather than by throwing. The check below turns
        // that flag into an exception, which runCatching converts into a failed Result that
        // carries the API's reason text.
        val result = fcmTempDiffTopicUnSubscribeApi.request(token)
        if (result.isError) {
            throw Exception("Failed to unsubscribe from temperature difference topic: ${result.reason}")
        }
    }

    /**
     * 指定されたデバイストークンの気温差プッシュ通知設定状態を読み取ります。
     * 
     * FCM APIからトピック情報を取得し、気温差設定データを解析します。
     * 
     * @param token FCMデバイストークン
     * @return 読み取り結果。成功時は気温差プッシュ通知ステータス、失敗時はエラー
     */
    override suspend fun read(token: String): Result<TemperatureDifferenceStatus> = runCatching {
        // Any() is passed as the request argument. If the response's isError equals 1, takeIf
        // discards it, the chain yields null and the elvis operator throws. Otherwise topicList is
        // parsed by FCMTopicsData.convert.
        val topicsResult = fcmTopicsRawDataApi.request(Any()).let { result ->
            result.takeIf { it.isError != 1 }?.let {
                FCMTopicsData.convert(it.topicList)
            }
        } ?: throw Exception("Failed to get FCM topics data")

        // NoSettings maps to the no-settings status and CompleteData maps to an enabled status.
        // The two error variants, and any other subtype, are thrown, so the caller receives a
        // failed Result.
        when (val fcmTempDiffSettingsData = topicsResult.fcmTempDiffSettingsData) {
            is FcmTempDiffSettingsData.NoSettings -> TemperatureDifferenceStatusNoSettings
            is FcmTempDiffSettingsData.CompleteData -> {
                // The domain model holds the JIS code as a String, while update converts it back
                // with toInt. Reading and then updating therefore round-trips the numeric code.
                val jisCode = fcmTempDiffSettingsData.jisCode.toString()
                // Each stored hour is matched against TemperatureDifferenceTime.allTimes by its
                // time value. A value with no match is silently dropped, so this list can be
                // shorter than the stored one, and an empty list still produces an enabled status.
                val times = fcmTempDiffSettingsData.times.mapNotNull { time ->
                    TemperatureDifferenceTime.allTimes.find { it.time == time }
                }
                TemperatureDifferenceStatusEnabled(
                    TemperatureDifferenceSettings(
                        jisCode = jisCode,
                        times = times,
                    )
                )
            }
            is FcmTempDiffSettingsData.IllegalError -> {
                // The variant's throwable is attached as the cause, so the failed Result keeps the
                // underlying error.
                throw Exception("Illegal error in FCM temperature difference settings data",
                    fcmTempDiffSettingsData.throwable)
            }
            is FcmTempDiffSettingsData.NetWorkError -> {
                // A network error is also thrown with its throwable as the cause, so callers
                // cannot tell it apart from other failures by the Result type alone.
                throw Exception("Error in FCM temperature difference settings data",
                    fcmTempDiffSettingsData.throwable)
            }
            else -> throw Exception("Invalid FCM temperature difference settings data")
        }
    }

    /**
     * 指定されたデバイストークンの気温差プッシュ通知設定を更新します。
     * 
     * FCM APIを使用して気温差トピックの購読を設定・更新します。
     * 
     * @param token FCMデバイストークン
     * @param settings 気温差設定
     * @return 更新処理の結果
     */
    override suspend fun update(
        token: String,
        settings: TemperatureDifferenceSettings
    ): Result<Unit> = runCatching {
        // Arguments are evaluated before the call, so a non-numeric jisCode makes toInt throw
        // NumberFormatException before any request is sent. Hours are sent as the raw time values
        // of the selected entries, in list order.
        val result = fcmTempDiffTopicSubscribeApi.request(
            deviceToken = token,
            jis = settings.jisCode.toInt(),
            hours = settings.times.map { it.time }
        )
        // As in delete, a reported error becomes a failed Result whose message includes the API's
        // reason.
        if (result.isError) {
            throw Exception("Failed to subscribe to temperature difference topic: ${result.reason}")
        }
    }
}
