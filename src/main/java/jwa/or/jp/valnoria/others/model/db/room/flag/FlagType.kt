/*
 * Enumerates the stored on/off flags; each constant supplies the initialValue a FlagEntity takes
 * when no value is passed.
 */
package jwa.or.jp.valnoria.others.model.db.room.flag

enum class FlagType {
    /**
     * NONE is what FlagTypeConverter returns for an unrecognised stored name.
     */
    NONE {
        override val initialValue: Boolean = false
    },
    AGREE_TERM_OF_USE_V2 {
        override val initialValue: Boolean = false
    },
    FORECAST_NOTIFICATION_FORCE_SUBSCRIBE {
        override val initialValue: Boolean = false
    },
    SAW_SLIDE_TUTORIAL {
        override val initialValue: Boolean = false
    },
    DRAWER_BUTTON_NOTIFICATION_DOT {
        override val initialValue: Boolean = false
    },
    NEW_NOTICE_FLAG {
        override val initialValue: Boolean = false
    },
    SHOW_CURRENT_LOCATION_TAB {
        override val initialValue: Boolean = false
    },
    ;

    abstract val initialValue: Boolean
}
