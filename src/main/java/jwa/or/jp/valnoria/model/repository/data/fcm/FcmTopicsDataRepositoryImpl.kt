/*
 * Turns raw topic data into FCMTopicsData, throwing NotGotFcmTopicsException when the raw result
 * is flagged as an error.
 */
package jwa.or.jp.valnoria.model.repository.data.fcm

import jwa.or.jp.valnoria.model.firebase.data.FCMTopicsData

class FcmTopicsDataRepositoryImpl(
    private val fcmTopicsRawDataRepository: FcmTopicsRawDataRepository

): FcmTopicsDataRepository {


    /**
     * Only an isError value of exactly 1 counts as failure; any other value goes on to conversion
     * of topicList.
     */
    override suspend fun getFcmTopicsData(): FCMTopicsData {

        //repositoryからRawDataを取得
        val result = fcmTopicsRawDataRepository.getFcmTopicsRawData()

        // エラーチェック
        if(result.isError == 1)
            //エラー処理
           throw  FcmTopicsDataRepository.NotGotFcmTopicsException()

        //結果を返す
        return FCMTopicsData.convert(
            result.topicList
        )
    }


    }
