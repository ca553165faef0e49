package app.version

/**
 * Holds the preference key under which the app's information version is stored.
 */
object VersionInfo {

    object VersionKey : PrefKey<String> {
        /**
         * Null default means no information version exists until one is stored.
         */
        override val scope: PrefGroup = PrefGroup.APP
        override val valueType = String::class
        override val defaultValue: String? = null
        override val key = "information_version"
    }
}
