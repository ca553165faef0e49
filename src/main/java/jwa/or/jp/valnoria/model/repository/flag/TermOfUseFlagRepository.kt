/*
 * Singleton flag store on the default DAO, keyed to AGREE_TERM_OF_USE_V2.
 */
package jwa.or.jp.valnoria.model.repository.flag

import jwa.or.jp.valnoria.model.db.room.flag.FlagType

object TermOfUseFlagRepository : FlagRepository(flagType = FlagType.AGREE_TERM_OF_USE_V2)
