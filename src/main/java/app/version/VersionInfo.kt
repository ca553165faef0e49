package app.version

import kotlin.reflect.KClass

/**
 * Holds the preference key under which the app's information version is stored.
 */
object VersionInfo {

    object VersionKey : PrefKey<String> {
        /**
         * Null default means no information version exists until one is stored.
         */
        override fun getScope(): PrefGroup = PrefGroup.APP
        override fun getValueType(): KClass<*> = String::class
        override fun getDefaultValue(): String? = null
        override fun getKey() = "information_version"
    }
}
