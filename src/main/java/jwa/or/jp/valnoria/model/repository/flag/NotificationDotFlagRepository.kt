/*
 * Singleton flag store whose reads and writes all use DRAWER_BUTTON_NOTIFICATION_DOT.
 */
package jwa.or.jp.valnoria.model.repository.flag

import jwa.or.jp.valnoria.model.db.room.flag.FlagType

object NotificationDotFlagRepository : FlagRepository(flagType = FlagType.DRAWER_BUTTON_NOTIFICATION_DOT)
