package jwa.or.jp.valnoria.others.model.data

/**
 * 降水ナウ通知の地点管理のタイプ
 */
sealed class RainCloudPushPointType {
    /**
     * 現在地
     * @param municipalityID 市区町村ID
     */
    data class CurrentLocation(val municipalityID: String) : RainCloudPushPointType()

    /**
     * 選択された地点
     */
    object SelectedPoint : RainCloudPushPointType()
}
