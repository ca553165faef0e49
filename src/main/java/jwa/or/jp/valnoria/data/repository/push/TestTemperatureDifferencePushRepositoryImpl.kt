/*
 * Sends a test temperature-difference push for one device token and JIS code through the FCM
 * sample-sending client. The outcome is returned as Result<Unit>, so parse errors and API errors
 * both reach the caller as failures rather than exceptions.
 */
package jwa.or.jp.valnoria.data.repository.push

import jwa.or.jp.valnoria.data.api.fcm.FcmTempDiffSampleSendingApi

import unnamed.TestTemperatureDifferencePushRepository

/**
 * 気温差テストプッシュリポジトリ実装
 * 
 * FCM APIを使用して気温差のテストプッシュ通知を送信します。
 * 
 * @property fcmTempDiffSampleSendingApi FCM気温差サンプル送信APIクライアント
 */
class TestTemperatureDifferencePushRepositoryImpl(
    private val fcmTempDiffSampleSendingApi: FcmTempDiffSampleSendingApi
) : TestTemperatureDifferencePushRepository {
    /**
     * 気温差のテストプッシュ通知を送信します。
     * 
     * FCM APIを使用して指定されたJISコードでテスト通知を送信します。
     * 成功時はUnitを返し、失敗時は失敗結果を返します。
     * 
     * @param token FCMデバイストークン
     * @param value 送信先のJISコード
     * @return 送信処理の結果
     */
    override suspend fun create(token: String, value: String): Result<Unit> = runCatching {
        // The JIS code arrives as a String and is parsed with toInt. A non-numeric value throws
        // NumberFormatException, which runCatching returns as a failure before any request is
        // sent.
        val result = fcmTempDiffSampleSendingApi.request(
            deviceToken = token,
            jis = value.toInt(),
        )
        // This throws Throwable rather than Exception, but runCatching catches either, so a
        // reported API error still becomes a failed Result carrying the reason.
        if (result.isError) {
            throw Throwable("FCM temperature difference test push failed: ${result.reason}")
        }
    }
}
