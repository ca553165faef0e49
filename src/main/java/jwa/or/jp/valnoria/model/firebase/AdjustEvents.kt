/*
 * Names the analytics events sent to Adjust; each constant supplies an event name and an Adjust
 * event token through two abstract methods. Every constant except SELECT_CONTENT builds its event
 * name from its own constant name, so FIRST_OPEN_RADAR yields "first_open_radar". SELECT_CONTENT
 * returns the same form as a literal. Callers pick a constant and read both values. The enum holds
 * no state, so calls need no particular order.
 */
package jwa.or.jp.valnoria.model.firebase

/**
 * Adjust に送信するイベント
 * [getEventName] はイベント名
 * [getAdjustEventToken] は Adjust トークン
 */
@Suppress("unused")
enum class AdjustEvents {
    /** select_content */
    SELECT_CONTENT {
        // Written out as a literal, but it equals name.lowercase() for this constant.
        override fun getEventName(): String = "select_content"
        override fun getAdjustEventToken(): String = ""
    },

    FIRST_LAUNCH {
        // name is the declared constant name, so renaming a constant changes the event name that
        // is sent. lowercase() uses the invariant locale, so FIRST_LAUNCH gives "first_launch"
        // whatever the device language.
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },
    FINISH_TUTORIAL {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },

    /**
     * The FIRST_OPEN_* constants and the OPEN_* ones below produce distinct names, such as
     * "first_open_menu" and "open_menu".
     */
    FIRST_OPEN_ADD_POINT {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },
    FIRST_OPEN_ADD_INDEXES {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },
    FIRST_OPEN_MENU {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },
    FIRST_OPEN_RADAR {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },
    FIRST_OPEN_JAPAN_WEATHER {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },
    FIRST_OPEN_SEARCH {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },
    FIRST_OPEN_LIVE {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },

    OPEN_ADD_POINT {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },
    OPEN_ADD_INDEXES {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },
    OPEN_MENU {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },
    OPEN_RADAR {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },
    OPEN_JAPAN_WEATHER {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },
    OPEN_SEARCH {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },
    OPEN_LIVE {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },

    /**
     * Completion events follow the same rule; for example, ADD_INDEXES_COMPLETE gives
     * "add_indexes_complete".
     */
    FIRST_ADD_POINT_COMPLETE {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },

    FIRST_ADD_INDEXES_COMPLETE {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },

    ADD_POINT_COMPLETE {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    },

    ADD_INDEXES_COMPLETE {
        override fun getEventName(): String = name.lowercase()
        override fun getAdjustEventToken(): String = ""
    }
    /**
     * The semicolon closes the constant list so that the abstract members can follow.
     */
    ;

    /**
     * Each constant must override both methods, so a new constant that leaves either one out fails
     * to compile.
     */
    abstract fun getEventName(): String
    abstract fun getAdjustEventToken(): String
}
