/*
 * Converts an epoch count in milliseconds or seconds to a ThreeTenBP date-time in the given zone,
 * which defaults to the device zone.
 */
package jwa.or.jp.valnoria.others.util.exfun

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

fun Long.toZonedDateTimeFromMillis(zoneId: ZoneId = ZoneId.systemDefault()): ZonedDateTime {
    return ZonedDateTime.ofInstant(Instant.ofEpochMilli(this), zoneId)
}

fun Long.toZonedDateTimeFromSeconds(zoneId: ZoneId = ZoneId.systemDefault()): ZonedDateTime {
    return ZonedDateTime.ofInstant(Instant.ofEpochSecond(this), zoneId)
}

/**
 * The zone sets the wall-clock fields and is then dropped, so 0L in Asia/Tokyo gives
 * 1970-01-01T09:00 with no offset kept.
 */
fun Long.toLocalDateTimeFromMillis(zoneId: ZoneId = ZoneId.systemDefault()): LocalDateTime {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(this), zoneId)
}

fun Long.toLocalDateTimeFromSeconds(zoneId: ZoneId = ZoneId.systemDefault()): LocalDateTime {
    return LocalDateTime.ofInstant(Instant.ofEpochSecond(this), zoneId)
}
