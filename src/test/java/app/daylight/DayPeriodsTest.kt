package app.daylight

import app.daylight.DayPeriods.DayPeriod
import org.junit.Assert.assertEquals
import org.junit.Test

// The forecast push names its weather icon by an identifier such as "05_n"; the notification
// draws the icon that this parse picks.
class DayPeriodsTest {

    @Test
    fun parse_dayNightAndUnknown() {
        assertEquals(DayPeriod.DAYTIME_05, DayPeriod.parser.parse("05"))
        assertEquals(DayPeriod.NIGHTTIME_05, DayPeriod.parser.parse("05_N"))
        assertEquals(DayPeriod.NO_DATA, DayPeriod.parser.parse("54"))
        assertEquals(DayPeriod.NO_DATA, DayPeriod.parser.parse("5"))
    }

    @Test
    fun weekIdentifierDropsItsPrefix() {
        assertEquals(DayPeriod.NIGHTTIME_12, DayPeriod.fromWeekIdentifier("week_12_n"))
        assertEquals(DayPeriod.DAYTIME_07, DayPeriod.fromDayIdentifier("days_07"))
    }
}
