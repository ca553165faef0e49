/*
 * Turns epoch milliseconds into a ZonedDateTime, in the system default zone unless a zone is
 * given.
 */
package app.ui.util

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

fun Long.toZonedDateTime(zoneId: ZoneId = ZoneId.systemDefault()): ZonedDateTime {
    val instant = Instant.ofEpochMilli(this)
    return ZonedDateTime.ofInstant(instant, zoneId)
}
