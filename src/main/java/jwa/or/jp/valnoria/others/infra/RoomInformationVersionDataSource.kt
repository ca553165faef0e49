/*
 * Reads the latest notice version from the integer cache table. It falls back to the cache type's
 * initial value when no row exists yet.
 */
package jwa.or.jp.valnoria.others.infra

import jwa.or.jp.valnoria.others.infra.datasource.InformationVersionDataSource
import jwa.or.jp.valnoria.others.model.db.room.cache.integer.IntegerCacheDao
import jwa.or.jp.valnoria.others.model.db.room.cache.integer.IntegerCacheType

class RoomInformationVersionDataSource(
	private val dao: IntegerCacheDao,
) : InformationVersionDataSource {
	override suspend fun readInformationVersion(): Long {
		// A lookup returns a list of rows, which may be empty before any version has been stored.
		val versions = dao.find(IntegerCacheType.LATEST_NOTICE_VERSION)
		if (versions.isEmpty()) {
			return IntegerCacheType.LATEST_NOTICE_VERSION.initialValue
		} else {
			// With several matching rows, only the first row's value is used.
			return versions[0].value
		}
	}
}
