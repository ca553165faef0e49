/*
 * Suspend contract that returns FCMTopicsData, plus a nested Throwable type for a failed topic
 * fetch.
 */
package jwa.or.jp.valnoria.others.model.repository.data.fcm

import androidx.compose.runtime.internal.StabilityInferred

import jwa.or.jp.valnoria.others.model.firebase.data.FCMTopicsData

/**
 * トピックデータ取得リポジトリ
 */
interface FcmTopicsDataRepository {

    suspend fun getFcmTopicsData(): FCMTopicsData

    /**
     * Takes no constructor arguments, and its message is fixed.
     */
    @StabilityInferred(parameters = 0)
    class NotGotFcmTopicsException : Throwable("topic データの取得に失敗しました")
}
