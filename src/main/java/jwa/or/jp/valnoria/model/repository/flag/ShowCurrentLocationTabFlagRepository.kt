/*
 * Singleton flag store whose reads and writes all use SHOW_CURRENT_LOCATION_TAB.
 */
package jwa.or.jp.valnoria.model.repository.flag

import jwa.or.jp.valnoria.model.db.room.flag.FlagType

object ShowCurrentLocationTabFlagRepository : FlagRepository(flagType = FlagType.SHOW_CURRENT_LOCATION_TAB)
