package jp.tjkapp.adfurikunsdk.moviereward

import java.util.Collections

// 状態
object RewardConfig {
    // デバッグ有効
    var debugFlag: Boolean? = null
        private set
    // テストモード
    var testMode: Boolean? = null
        private set
    // キャッシュフラグ
    var cachedFlag: Boolean? = null
        private set
    // モード
    var mode: MovieRewardManager.ToggleState = MovieRewardManager.ToggleState.OTHER
    // リトライ回数
    var retryCount: Int = 0
        private set
    // タイムアウト
    var timeoutMillis: Long = 500
        private set
    // 準備完了フラグ
    var ready: Boolean = false
        private set
    var initialized: Boolean = false
    // ブロックキー
    private val blockedKeys: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    // ロギング有効
    var loggingEnabled = false
    // 地域
    var source: MovieRewardManager.Region = MovieRewardManager.Region.DEVICE
        private set

    fun setTestMode(enabled: Boolean) {
        testMode = enabled
    }

    fun setAdnetworkInfoCacheDisabled(disabled: Boolean) {
        cachedFlag = !disabled
    }

    /** The SDK was switched off (MovieRewardManager.setSdkEnabled(false)). */
    val isSdkDisabled: Boolean
        get() = mode == MovieRewardManager.ToggleState.DISABLE

    /** The ad information cache is off, so only the server's settings are used. */
    val isServerOnly: Boolean
        get() = cachedFlag == false

    /** A placement is registered for refreshing its ad information unless it is blocked. */
    fun shouldRegister(appId: String?): Boolean = !isBlocked(appId)

    // adUnitId ブロック確認
    fun isBlocked(adUnitId: String?): Boolean {
        // Null or blank ids are never blocked, so only real keys reach the set lookup.
        if (adUnitId.isNullOrBlank()) return false
        return blockedKeys.contains(adUnitId)
    }
}
