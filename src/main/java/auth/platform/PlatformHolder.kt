package auth.platform

import jwa.or.jp.valnoria.appshared.platform.Platform

/**
 * Platformを隠蔽するHolder
 */
object PlatformHolder {
    /**
     * Must be assigned through setPlatform before isSugotoku is called, or lateinit access throws.
     */
    private lateinit var platform: Platform

    /**
     * プラットフォームをセットする
     */
    fun setPlatform(platform: Platform) {
        this.platform = platform
    }

    /**
     * プラットフォームがSUGOTOKUなのか
     */
    fun isSugotoku(): Boolean = platform == Platform.SUGOTOKU
}
