package jwa.or.jp.valnoria.others.model.repository.application

/**
 * An app version "major.minor.patch".
 */
data class Version(val major: Int, val minor: Int, val patch: Int) {
    override fun toString() = "$major.$minor.$patch"

    companion object {
        /**
         * Null unless the text is three dot-separated non-negative numbers.
         */
        fun parse(text: String): Version? {
            val parts = text.trim().split(".").map { it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: return null }
            return if (parts.size == 3) Version(parts[0], parts[1], parts[2]) else null
        }
    }
}
