/*
 * Lists the tracked analytics events, each pairing an event token with an event name taken from
 * the constant's name in lower case, so MEMBERSHIP_CANCEL reports membership_cancel.
 */
package jwa.or.jp.valnoria.others.model.firebase

enum class AdjustEvents {
    FIRST_LAUNCH {
        override val adjustEventToken = ""
        // The name is computed on each read from the enum name, so renaming a constant changes the
        // reported event name.
        override val eventName get() = name.lowercase()
    },
    FINISH_TUTORIAL {
        override val adjustEventToken = ""
        override val eventName get() = name.lowercase()
    },
    MEMBERSHIP_REGISTRATION {
        override val adjustEventToken = "nezrrw"
        override val eventName get() = name.lowercase()
    },
    MEMBERSHIP_CANCEL {
        override val adjustEventToken = "rmlj00"
        override val eventName get() = name.lowercase()
    };

    abstract val adjustEventToken: String
    abstract val eventName: String
}
