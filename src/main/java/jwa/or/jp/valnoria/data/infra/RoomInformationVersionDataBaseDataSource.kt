/*
 * Reads the stored latest notice version from the integer cache table through the DAO.
 */
package jwa.or.jp.valnoria.data.infra

import jwa.or.jp.valnoria.data.datasource.InformationVersionDataBaseDataSource
import jwa.or.jp.valnoria.data.db.room.cache.integer.IntegerCacheDao
import jwa.or.jp.valnoria.data.db.room.cache.integer.IntegerCacheType

class RoomInformationVersionDataBaseDataSource(
  private val dao: IntegerCacheDao
) : InformationVersionDataBaseDataSource {

  override suspend fun readInformationVersion(): Long {
    val list = dao.find(IntegerCacheType.LATEST_NOTICE_VERSION)
    // 未登録の場合はversionの初期値を返す
    return if (list.isEmpty())IntegerCacheType.LATEST_NOTICE_VERSION.initialValue else list[0].value
  }
}
