/*
 * Lists the day spans a forecast widget can show, each giving its day count through iDays, with
 * NONE counting zero.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.forecast

enum class ForecastDaysWidgetType {
    NONE {
        override val iDays get() = 0
    },
    ONE_DAYS {
        override val iDays get() = 1
    },
    TWO_DAYS {
        override val iDays get() = 2
    },
    FOUR_DAYS {
        override val iDays get() = 4
    },
    EIGHT_DAYS {
        override val iDays get() = 8
    },
    ;

    abstract val iDays: Int
}
