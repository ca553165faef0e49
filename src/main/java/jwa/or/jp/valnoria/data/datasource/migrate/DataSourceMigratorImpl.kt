/*
 * Upgrades stored app data one version at a time, using a version number kept in the "DataSource"
 * shared preferences. The public migrate reads that number and walks MigrationVersion.next from
 * it, one step per loop pass. Each step is run by performMigration, and the new number is saved
 * after each step that succeeds. A step either copies rows between tables with raw SQL on Room's
 * writable database, or moves flags and settings into PreferenceDataSource. If the stored number
 * is unknown, or if any step fails, the point and useful-information tables are wiped and the
 * latest version is stored.
 */
package jwa.or.jp.valnoria.data.datasource.migrate

import android.app.Application
import android.content.ContentValues
import android.content.Context.MODE_PRIVATE
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE

import java.util.UUID

import jwa.or.jp.valnoria.data.datasource.preference.PreferenceDataSource
import jwa.or.jp.valnoria.data.datasource.preference.key.AppPrefs
import jwa.or.jp.valnoria.data.datasource.preference.key.SettingsPrefs
import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.data.db.room.flag.FlagType
import jwa.or.jp.valnoria.data.db.room.migrate.DataSourceMigrator
import jwa.or.jp.valnoria.data.db.room.migrate.MigrationVersion
import jwa.or.jp.valnoria.model.db.room.step.StepType

import timber.log.Timber

import unnamed.MigrationLocks
import unnamed.MigrationResult

/**
 * Needs the Room database to move table rows and PreferenceDataSource to receive the values moved
 * out of flags and shared preferences.
 */
class DataSourceMigratorImpl(
	private val myRoomDatabase: MyRoomDatabase,
	private val preferenceDataSource: PreferenceDataSource,
) : DataSourceMigrator {
	/**
	 * Clears the four DAOs' tables and nothing else, so preference values written by earlier steps
	 * stay in place. Called when the stored version is unknown and when a step fails.
	 */
	private suspend fun deleteAll() {
		myRoomDatabase.forecastPointDaoV3.deleteAll()

		myRoomDatabase.forecastPointDaoV2.deleteAll()
		myRoomDatabase.usefulInformationDaoV2.deleteAll()
		myRoomDatabase.commonUsefulInformationDaoV2.deleteAll()
	}

	/**
	 * A missing key reads as 0 before MigrationVersion.from maps it, and a null result means the
	 * stored number matches no known version.
	 */
	private fun loadLastMigratedVersion(application: Application): MigrationVersion? {
		val version = synchronized(MigrationLocks.lock) {
			val prefs = application.getSharedPreferences("DataSource", MODE_PRIVATE)
			prefs.getInt("lastDataSourceMigrationVersion", 0)
		}
		return MigrationVersion.from(version)
	}

	private fun migrateV0toV1() {
		Timber.d("DataSourceMigrator migrateV0toV1()")
		// Reaches the SQLite database through Room's open helper, so the old tables are read by
		// column name instead of through DAOs.
		val db = myRoomDatabase.openHelper.writableDatabase

		db.query("SELECT * FROM forecast_point").let { cursor ->
			while (cursor.moveToNext()) {
				val managedId = cursor.getInt(cursor.getColumnIndex("managedId"))
				val jisCode = cursor.getInt(cursor.getColumnIndex("jisCode"))
				val name = cursor.getString(cursor.getColumnIndex("name"))
				val prefId = cursor.getInt(cursor.getColumnIndex("prefId"))
				val areaId = cursor.getInt(cursor.getColumnIndex("areaId"))
				val amedasId = cursor.getInt(cursor.getColumnIndex("amedasId"))
				val amedasName = cursor.getString(cursor.getColumnIndex("amedasName"))
				val sortOrder = cursor.getInt(cursor.getColumnIndex("sortOrder"))

				// managedIdが1000000未満なら2、それ以外は3を地点種別とする
				val forecastPointType = if (managedId < 1000000) 2 else 3

				val values = ContentValues(10).apply {
					// Every copied row gets a new random UUID, so no id from the old table carries
					// over.
					put("id", UUID.randomUUID().toString())
					put("forecastPointType", forecastPointType)
					put("areaID", areaId)
					put("prefectureID", prefId)
					put("municipalityID", jisCode)
					put("leisureFacilityID", managedId)
					put("forecastPointName", name)
					put("amedasID", amedasId)
					put("amedasName", amedasName)
					// Shifts the old order up by two, so sortOrder 0 becomes orderNumber 2.
					put("orderNumber", sortOrder + 2)
				}
				db.insert("forecast_point_v2", CONFLICT_REPLACE, values)
			}
			cursor.close()
		}
		Timber.d("DataSourceMigrator migrateV0toV1(): insert forecast_point_v2")

		// The LEFT JOIN keeps every days_indexes row. An unmatched row gets a null id, and a row
		// whose managedId equals the ids of two points yields two rows.
		val query = """
			SELECT di.managedId, di.indexesType, di.sortOrder, fpv.id
			FROM days_indexes di
			LEFT JOIN forecast_point_v2 fpv
			ON di.managedId = fpv.municipalityID OR di.managedId = fpv.leisureFacilityID
		"""
		// Needs forecast_point_v2 to be filled first, which the loop above does, or the join finds
		// no points.
		db.query(query).let { cursor ->
			while (cursor.moveToNext()) {
				val indexesType =
					cursor.getString(cursor.getColumnIndex("indexesType"))
				val sortOrder = cursor.getInt(cursor.getColumnIndex("sortOrder"))
				val forecastPointId =
					cursor.getString(cursor.getColumnIndex("id"))

				val values = ContentValues(4).apply {
					put("id", UUID.randomUUID().toString())
					put("forecastPointID", forecastPointId)
					put("usefulInformationID", indexesType)
					put("orderNumber", sortOrder)
				}
				db.insert("useful_information_v2", CONFLICT_REPLACE, values)
			}
			cursor.close()
		}
		Timber.d("DataSourceMigrator migrateV0toV1(): insert useful_information_v2")

		// These rows are copied into the common table, which has no forecast point column.
		db.query("SELECT * FROM current_location_days_indexes").let { c ->
			while (c.moveToNext()) {
				val indexesType =
					c.getString(c.getColumnIndex("indexesType"))
				val sortOrder = c.getInt(c.getColumnIndex("sortOrder"))

				val values = ContentValues(3).apply {
					put("id", UUID.randomUUID().toString())
					put("usefulInformationID", indexesType)
					put("orderNumber", sortOrder)
				}
				db.insert("common_useful_information_v2", CONFLICT_REPLACE, values)
			}
			c.close()
		}
		Timber.d("DataSourceMigrator migrateV0toV1(): insert current_location_days_indexes")
	}

	private suspend fun migrateV1toV2() {
		// A missing flag row counts as false, and the flag is deleted only after its value has
		// been put.
		val isAgreeTermsOfService = myRoomDatabase.flagDao.find(FlagType.AGREE_TERM_OF_USE_V2)?.value ?: false
		preferenceDataSource.put(AppPrefs.IsAgreeTermsOfServicePrefs, isAgreeTermsOfService)
		myRoomDatabase.flagDao.delete(FlagType.AGREE_TERM_OF_USE_V2)

		val isTutorialCompleted = myRoomDatabase.flagDao.find(FlagType.SAW_SLIDE_TUTORIAL)?.value ?: false
		preferenceDataSource.put(AppPrefs.IsTutorialCompletedPrefs, isTutorialCompleted)
		myRoomDatabase.flagDao.delete(FlagType.SAW_SLIDE_TUTORIAL)

		val pointGuideStep = myRoomDatabase.stepsDao.find(StepType.POINT_GUIDE_STEP)?.step
		// A missing step or step 0 becomes 0, and any other step, such as 3, becomes 1. The value
		// is stored as a string.
		val pointRegisterTips = if (pointGuideStep == null || pointGuideStep == 0) 0 else 1
		preferenceDataSource.put(AppPrefs.PointRegisterTipsProgressPrefs, pointRegisterTips.toString())
		Timber.d("DataSourceMigrator migrateV1toV2(): migrated to DataStore")
	}

	private suspend fun migrateV2toV3(application: Application) {
		// SharedPreferencesにあった内容をDataStoreに移行する
		val prefs = application.getSharedPreferences("Settings", MODE_PRIVATE)
		// If the key was never written, the bulk setting defaults to true.
		val isBulkSetting = prefs.getBoolean("INDEXES_BATCH", true)
		preferenceDataSource.put(SettingsPrefs.IndexesBulkSettingPrefs, isBulkSetting)
	}

	private fun migrateV3toV4() {
		Timber.d("DataSourceMigrator migrateV3toV4()")
		val db = myRoomDatabase.openHelper.writableDatabase
		// v1/v2で使用していたテーブルからv3を作成する
		db.query("SELECT * FROM forecast_point_v2").let { cursor ->
			while (cursor.moveToNext()) {
				// Ids are kept as they are, so forecastPointID values copied below still point at
				// the same rows in forecast_point_v3.
				val id = cursor.getString(cursor.getColumnIndex("id"))
				val type = cursor.getString(cursor.getColumnIndex("forecastPointType"))
				val areaId = cursor.getString(cursor.getColumnIndex("areaID"))
				val prefId = cursor.getString(cursor.getColumnIndex("prefectureID"))
				val jisCode = cursor.getString(cursor.getColumnIndex("municipalityID"))
				val managedId = cursor.getString(cursor.getColumnIndex("leisureFacilityID"))
				val name = cursor.getString(cursor.getColumnIndex("forecastPointName"))
				val amedasId = cursor.getString(cursor.getColumnIndex("amedasID"))
				val amedasName = cursor.getString(cursor.getColumnIndex("amedasName"))
				val sortOrder = cursor.getInt(cursor.getColumnIndex("orderNumber"))

				val values = ContentValues(11).apply {
					put("id", id)
					put("forecastPointType", type)
					put("areaID", areaId)
					put("prefectureID", prefId)
					put("municipalityID", jisCode)
					put("leisureFacilityID", managedId)
					put("forecastPointName", name)
					put("amedasID", amedasId)
					put("amedasName", amedasName)
					put("orderNumber", sortOrder)
					// Every copied point gets the same card type, set by the companion constant.
					put("weatherForecastCardType", DEFAULT_WEATHER_FORECAST_CARD_TYPE)
				}
				db.insert("forecast_point_v3", CONFLICT_REPLACE, values)
			}
			cursor.close()
		}
		Timber.d("DataSourceMigrator migrateV3toV4(): insert forecast_point_v3")

		// Reads the tables without the v2 suffix and writes into the v2 tables, keeping each row's
		// id.
		db.query("SELECT * FROM useful_information").let { cursor ->
			while (cursor.moveToNext()) {
				val id = cursor.getString(cursor.getColumnIndex("id"))
				val forecastPointId = cursor.getString(cursor.getColumnIndex("forecastPointID"))
				val usefulInformationId = cursor.getString(cursor.getColumnIndex("usefulInformationID"))
				val sortOrder = cursor.getInt(cursor.getColumnIndex("orderNumber"))

				val values = ContentValues(4).apply {
					put("id", id)
					put("forecastPointID", forecastPointId)
					put("usefulInformationID", usefulInformationId)
					put("orderNumber", sortOrder)
				}
				db.insert("useful_information_v2", CONFLICT_REPLACE, values)
			}
			cursor.close()
		}
		Timber.d("DataSourceMigrator migrateV3toV4(): insert useful_information_v2")

		db.query("SELECT * FROM common_useful_information").let { cursor ->
			while (cursor.moveToNext()) {
				val id = cursor.getString(cursor.getColumnIndex("id"))
				val usefulInformationId = cursor.getString(
					cursor.getColumnIndex("usefulInformationID")
				)
				val sortOrder = cursor.getInt(cursor.getColumnIndex("orderNumber"))

				val values = ContentValues(3).apply {
					put("id", id)
					put("usefulInformationID", usefulInformationId)
					put("orderNumber", sortOrder)
				}
				db.insert("common_useful_information_v2", CONFLICT_REPLACE, values)
			}
			cursor.close()
		}
		Timber.d("DataSourceMigrator migrateV3toV4(): insert common_useful_information_v2")

		// The source tables are cleared only after all three copies have finished, so an exception
		// while copying leaves them filled.
		db.execSQL("DELETE FROM `useful_information`")
		db.execSQL("DELETE FROM `common_useful_information`")
		db.execSQL("DELETE FROM `forecast_point_v2`")
		Timber.d("DataSourceMigrator migrateV3toV4(): deleted old V1/V2 table data")
	}

	/**
	 * Runs only the adjacent steps 0→1, 1→2, 2→3 and 3→4, and any other pair returns false. An
	 * exception from a step is logged and also turns into false.
	 */
	private suspend fun performMigration(
		fromVersion: MigrationVersion,
		toVersion: MigrationVersion,
		application: Application
	): Boolean {
		Timber.d("DataSourceMigrator performMigration(): migrate from $fromVersion to $toVersion")
		return try {
			when {
				fromVersion.version == 0 && toVersion.version == 1 -> {
					migrateV0toV1()
					true
				}

				fromVersion.version == 1 && toVersion.version == 2 -> {
					migrateV1toV2()
					true
				}

				fromVersion.version == 2 && toVersion.version == 3 -> {
					migrateV2toV3(application)
					true
				}

				fromVersion.version == 3 && toVersion.version == 4 -> {
					migrateV3toV4()
					true
				}

				else -> {
					false
				}
			}

		} catch (e: Exception) {
			Timber.e(e, "DataSourceMigrator performMigration(): Exception migrate from $fromVersion to $toVersion")
			false
		}
	}

	/**
	 * Writes the same key as saveLastMigratedVersion but always stores the latest version. apply()
	 * queues the disk write and does not wait for it.
	 */
	private fun resetToLatestVersion(application: Application) {
		synchronized(MigrationLocks.lock) {
			application.getSharedPreferences("DataSource", MODE_PRIVATE)
				.edit()
				.putInt("lastDataSourceMigrationVersion", MigrationVersion.latest.version)
				.apply()
		}
	}

	private fun saveLastMigratedVersion(
		lastMigratedVersion: MigrationVersion,
		application: Application
	) {
		synchronized(MigrationLocks.lock) {
			application.getSharedPreferences("DataSource", MODE_PRIVATE)
				.edit()
				.putInt("lastDataSourceMigrationVersion", lastMigratedVersion.version)
				.apply()
		}
	}

	/**
	 * After this returns, the stored version is either the one the step chain reached or the
	 * latest. Success is returned for a completed chain and for the unknown-version reset, and
	 * Failure is returned only when a step fails.
	 */
	override suspend fun migrate(application: Application): MigrationResult {
		Timber.d("DataSourceMigrator migrate()")
		val lastMigratedVersion = loadLastMigratedVersion(application)
		// nullの場合、マイグレーション対応されていない不明なバージョンからのデータなので保存データを削除する
		if (lastMigratedVersion == null) {
			Timber.w("DataSourceMigrator migrate(): unknown data source version detected. delete all and reset to latest.")
			deleteAll()
			saveLastMigratedVersion(MigrationVersion.latest, application)
			return MigrationResult.Success
		}

		val result = migrate(lastMigratedVersion, application)
		return if (result) {
			MigrationResult.Success
		} else {
			// 失敗した場合、保存データを削除してバージョン情報をリセットする
			deleteAll()
			resetToLatestVersion(application)
			MigrationResult.Failure()
		}
	}

	/**
	 * Traced example: with 2 stored and 4 as the latest, it runs 2→3 and saves 3, then runs 3→4
	 * and saves 4, then exits. If next is null before the latest is reached, it returns true.
	 */
	private suspend fun migrate(lastMigratedVersion: MigrationVersion, application: Application): Boolean {
		var from: MigrationVersion? = lastMigratedVersion

		while (from != MigrationVersion.latest && from != null) {
			val to = from.next ?: return true
			val success = performMigration(from, to, application)
			if (!success) {
				return false
			}
			// Because the version is saved after every step, a run that stops partway resumes from
			// the last step that completed.
			from = to
			saveLastMigratedVersion(to, application)
		}
		// 最新バージョンの場合は問題なし
		return true
	}

	/**
	 * Used only by migrateV3toV4 as the card type given to every migrated point.
	 */
	companion object {
		private const val DEFAULT_WEATHER_FORECAST_CARD_TYPE = "hourly_weather_forecast"
	}
}
