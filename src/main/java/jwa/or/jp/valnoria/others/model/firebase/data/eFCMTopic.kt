/*
 * Each constant supplies its own topic string through the abstract topicName; FORECAST, RAIN_CLOUD
 * and TEMP_DIFF end with a dot, and TEMP_DIFF serves as the prefix the temperature-difference
 * converter matches with startsWith.
 */
package jwa.or.jp.valnoria.others.model.firebase.data

// firebase側に登録されているTopic名
internal enum class eFCMTopic {
    NOTICE_ALL {
        override val topicName: String
            get() = "android.valnoria.notice_all"
    },
    FORECAST {
        override val topicName: String
            get() = "android.valnoria.forecast."
    },
    RAIN_CLOUD {
        override val topicName: String
            get() = "android.valnoria.radar."
    },
    TEMP_DIFF {
        override val topicName: String
            get() = "android.valnoria.temp_diff."
    },
    EARTHQUAKE {
        override val topicName: String
            get() = "android.valnoria.earthquake"
    };

    abstract val topicName: String

}
