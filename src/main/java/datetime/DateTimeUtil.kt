package datetime

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date checks on the server's "yyyy-MM-dd HH:mm:ss" (Japan time) strings. */
object DateTimeUtil {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** Whether now lies between [startDate] and [endDate]; a missing or unreadable date gives false. */
    fun isInPeriod(startDate: String?, endDate: String?, now: Date = Date()): Boolean {
        val format = SimpleDateFormat(PATTERN, Locale.JAPAN).apply {
            timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        }
        return try {
            val start = format.parse(startDate ?: return false) ?: return false
            val end = format.parse(endDate ?: return false) ?: return false
            !now.before(start) && !now.after(end)
        } catch (e: ParseException) {
            false
        }
    }
}
