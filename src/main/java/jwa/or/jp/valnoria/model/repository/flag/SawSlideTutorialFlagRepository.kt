/*
 * Singleton flag store whose reads and writes all use SAW_SLIDE_TUTORIAL.
 */
package jwa.or.jp.valnoria.model.repository.flag

import jwa.or.jp.valnoria.model.db.room.flag.FlagType

object SawSlideTutorialFlagRepository : FlagRepository(flagType = FlagType.SAW_SLIDE_TUTORIAL)
