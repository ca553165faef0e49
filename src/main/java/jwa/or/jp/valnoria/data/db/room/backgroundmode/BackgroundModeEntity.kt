package jwa.or.jp.valnoria.data.db.room.backgroundmode

/**
 * バックグラウンド動作モードのEntity
 *
 * @property id 1固定
 * @property backgroundMode バックグラウンド動作モード
 */
data class BackgroundModeEntity(
    val id: Int = 1,
    val backgroundMode: BackgroundMode
) // BackgroundModeEntity
