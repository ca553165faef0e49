/*
 * Day counts a days-forecast widget can show; each constant gives its count through iDays.
 */
package jwa.or.jp.valnoria.model.db.room.widget.forecast

/**
 * 表示日数を決める
 */
enum class ForecastDaysWidgetType {
    /**
     * NONE means zero days, and unreadable stored types are read back as NONE.
     */
    NONE {
        override val iDays = 0
    },
    ONE_DAYS {
        override val iDays: Int
            get() = 1
    },
    TWO_DAYS {
        override val iDays: Int
            get() = 2
    },
    FOUR_DAYS {
        override val iDays: Int
            get() = 4
    },
    EIGHT_DAYS {
        override val iDays: Int
            get() = 8
    };

    abstract val iDays: Int
}
