/*
 * Reads and saves the app's theme type through a Room DAO, offering a one-shot suspend read plus a
 * Flow that maps each emitted entity to its ThemeType.
 */
package jwa.or.jp.valnoria.others.model.repository.theme

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.theme.ThemeType
import jwa.or.jp.valnoria.others.model.db.room.theme.ThemeTypeDao
import jwa.or.jp.valnoria.others.model.db.room.theme.ThemeTypeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The DAO defaults to the shared database instance's DAO, and a caller can pass in another one.
 */
class ThemeTypeRepositoryImpl(
  val dao: ThemeTypeDao = MyRoomDatabase.instance.themeTypeDao
) : ThemeTypeRepository {

  override suspend fun getThemeType(): ThemeType = dao.find().themeType

  /**
   * Each access builds a new mapped Flow that emits whenever the DAO's Flow emits.
   */
  override val themeTypeAsFlow: Flow<ThemeType>
    get() = dao.findAsFlow().map { it.themeType }

  override suspend fun save(type: ThemeType) {
    dao.upsert(ThemeTypeEntity(themeType = type))
  }
}
