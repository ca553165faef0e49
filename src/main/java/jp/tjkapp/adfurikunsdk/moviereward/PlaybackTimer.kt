package jp.tjkapp.adfurikunsdk.moviereward

/**
 * 開始・終了時刻と回数を保持するタイマー
 * @param label タイマーのラベル
 * @param startTime 開始時刻
 * @param count 回数
 * @param endTime 終了時刻
 */
class PlaybackTimer(
    private var label: String?,
    private var startTime: Long = 0,
    var count: Int = 0,
    private var endTime: Long = 0,
) {
    /**
     * 開始から終了までの経過時間を秒で返す
     *
     * @return 経過時間（秒）
     */
    fun getElapsedSeconds(): Long {
        // Integer division truncates toward zero, so 2500 ms gives 2. The result is negative if
        // the end time is earlier than the start.
        return (endTime - startTime) / 1000
    }

    fun setEndTime(endTime: Long) {
        this.endTime = endTime
    }
}
