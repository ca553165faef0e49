/*
 * Lists notification categories, and each constant overrides three abstract properties: a collapse
 * key, a fixed notification id and a channel id. The ids are literal values 0 to 6, one per
 * constant, so reordering the constants leaves them unchanged.
 */
package jwa.or.jp.valnoria.others.model.firebase.data

enum class eNotificationType {
    NOTICE_ALL {
        override val collapseKey: String
            get() = "notice_all"
        override val notificationId: Int
            get() = 0
        override val channelId: String
            get() = name
    },
    NOTICE_ALL_UPDATE {
        override val collapseKey: String
            get() = "update"
        override val notificationId: Int
            get() = 1
        override val channelId: String
            get() = name
    },
    FORECAST {
        override val collapseKey: String
            get() = "forecast"
        override val notificationId: Int
            get() = 2
        override val channelId: String
            get() = name
    },
    RAIN_CLOUD {
        override val collapseKey: String
            get() = "radar"
        override val notificationId: Int
            get() = 3
        override val channelId: String
            get() = name
    },
    EARTHQUAKE {
        override val collapseKey: String
            get() = "earthquake"
        override val notificationId: Int
            get() = 4
        override val channelId: String
            get() = name
    },
    UNKNOWN{
        override val collapseKey: String
            get() = "unknown"
        override val notificationId: Int
            get() = 5
        override val channelId: String
            get() = name
    },
    TEMP_DIFF{
        override val collapseKey: String
            get() = "temp_diff"
        override val notificationId: Int
            get() = 6
        override val channelId: String
            get() = name
    };

    /**
     * Collapse keys do not all follow the constant names: RAIN_CLOUD uses "radar" and
     * NOTICE_ALL_UPDATE uses "update".
     */
    abstract val collapseKey: String
    /**
     * Distinct across constants, from 0 for NOTICE_ALL to 6 for TEMP_DIFF.
     */
    abstract val notificationId: Int
    /**
     * Every constant returns its own name here, so renaming a constant also changes its channel
     * id.
     */
    abstract val channelId: String
}
