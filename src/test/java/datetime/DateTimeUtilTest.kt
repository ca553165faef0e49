/*
 * Checks DateTimeUtil.isInPeriod, which takes the window's start and end as text and the current
 * moment as a Date. It also checks that a null or unreadable bound puts the moment outside the
 * window.
 */
package datetime

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The menu hides a maintenance notice outside its window; the window check decides that. */
class DateTimeUtilTest {
    /**
     * Fixing the zone to Asia/Tokyo keeps the parsed instants independent of the JVM's default
     * zone.
     */
    private fun at(text: String) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
        .apply { timeZone = TimeZone.getTimeZone("Asia/Tokyo") }.parse(text)!!

    @Test
    fun insideAndOnTheEdgesOfTheWindow() {
        val start = "2026-12-17 10:00:00"
        val end = "2026-12-17 12:00:00"
        assertTrue(DateTimeUtil.isInPeriod(start, end, at("2026-12-17 11:00:00")))
        // Both ends of the window count as inside.
        assertTrue(DateTimeUtil.isInPeriod(start, end, at(start)))
        assertTrue(DateTimeUtil.isInPeriod(start, end, at(end)))
        // One second past the end (12:00:01) or before the start (09:59:59) is outside.
        assertFalse(DateTimeUtil.isInPeriod(start, end, at("2026-12-17 12:00:01")))
        assertFalse(DateTimeUtil.isInPeriod(start, end, at("2026-12-17 09:59:59")))
    }

    @Test
    fun missingOrUnreadableDatesCountAsOutside() {
        val now = at("2026-12-17 11:00:00")
        assertFalse(DateTimeUtil.isInPeriod(null, "2026-12-17 12:00:00", now))
        assertFalse(DateTimeUtil.isInPeriod("2026-12-17 10:00:00", null, now))
        // Text that doesn't parse as a date is treated the same as a missing bound.
        assertFalse(DateTimeUtil.isInPeriod("soon", "2026-12-17 12:00:00", now))
    }
}
