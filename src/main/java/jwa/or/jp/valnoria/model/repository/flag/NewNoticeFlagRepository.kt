/*
 * Singleton flag store whose reads and writes all use NEW_NOTICE_FLAG.
 */
package jwa.or.jp.valnoria.model.repository.flag

import jwa.or.jp.valnoria.model.db.room.flag.FlagType

object NewNoticeFlagRepository : FlagRepository(flagType = FlagType.NEW_NOTICE_FLAG)
