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

    /** The same answer for the callers that read it as a property. */
    @get:JvmName("isSugotokuProperty")
    val isSugotoku: Boolean get() = isSugotoku()

    /** The partner edition is the SUGOTOKU one. */
    fun isPartnerPlatform(): Boolean = isSugotoku()

    /** The callers that reach the holder through `instance`. */
    val instance: PlatformHolder get() = this
}
