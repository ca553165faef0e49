package config

import jwa.or.jp.valnoria.others.util.Utils

/**
 * Whether the app runs as a debug build; the forecast page shows its debug menu button only then.
 */
object DebugConfig {
    val isDebugMode: Boolean get() = Utils.isDebug
}
