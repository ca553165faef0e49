/*
 * Sends a test rain-cloud push for one device token and area code through the FCM sample-sending
 * client. The outcome is returned as Result<Unit>, so callers see success or failure without
 * catching exceptions.
 */
package jwa.or.jp.valnoria.data.repository.push

import jwa.or.jp.valnoria.data.api.fcm.FcmRainCloudSampleSendingApi

import unnamed.TestRainCloudPushRepository

/**
 * 雨雲レーダーテストプッシュリポジトリ実装
 * 
 * FCM APIを使用して雨雲レーダーのテストプッシュ通知を送信します。
 * 
 * @property fcmRainCloudSampleSendingApi FCM雨雲サンプル送信APIクライアント
 */
class TestRainCloudPushRepositoryImpl(
    private val fcmRainCloudSampleSendingApi: FcmRainCloudSampleSendingApi
) : TestRainCloudPushRepository {
    /**
     * 雨雲レーダーのテストプッシュ通知を送信します。
     * 
     * FCM APIを使用して指定されたエリアコードでテスト通知を送信します。
     * 成功時はUnitを返し、失敗時は失敗結果を返します。
     * 
     * @param token FCMデバイストークン
     * @param value 送信先のエリアコード
     * @return 送信処理の結果
     */
    override suspend fun create(token: String, value: String): Result<Unit> = runCatching {
        // The area code arrives as a String and is parsed with toInt. A non-numeric value throws
        // NumberFormatException, which runCatching returns as a failure before the request is
        // made.
        val result = fcmRainCloudSampleSendingApi.request(
            deviceToken = token,
            areaCode = value.toInt(),
        )
        // This throws Throwable rather than Exception, but runCatching catches either, so the
        // caller still gets a failed Result that includes the reason.
        if (result.isError) {
            throw Throwable("FCM rain cloud test push failed: ${result.reason}")
        }
    }
}
