/*
 * Moves data from the V0 tables into the V1 tables, one version step at a time. The public migrate
 * reads the last migrated version from MigrationVersionStore. The private migrate walks
 * MigrationVersion.next until it reaches latest, and performMigration picks the body for each
 * step, currently only migrateV0toV1. Each finished step is saved to the store right away. If any
 * step fails, the rows behind the three DAOs are deleted and the store is set to latest, so the
 * next run does not try again.
 */
package jwa.or.jp.valnoria.others.model.db.room.migrate

import android.app.Application
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import java.util.UUID
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import timber.log.Timber

/**
 * DataSourceMigrator の実装
 */
object DataSourceMigratorImpl : DataSourceMigrator {
    /**
     * Returns Success both when steps ran and when nothing needed running; only a failing step
     * yields Failed.
     */
    override suspend fun migrate(application: Application): DataSourceMigratorResult {
        Timber.d("DataSourceMigrator migrate()")
        return if (migrate(
                        lastMigratedVersion = loadLastMigratedVersion(application),
                        application = application
                )
        ) {
            DataSourceMigratorResult.Success
        } else {
            // データベースを全削除し、バージョン情報をリセットする
            deleteAll()
            // Once latest is stored after the wipe, later calls skip the loop and return Success.
            resetToLatestVersion(application)
            DataSourceMigratorResult.Failed("DataSourceMigrator migrate(): failed")
        }
    }

    /**
     * MigrationVersion.latest に到達するまで順にマイグレーションを行う
     */
    private fun migrate(
            lastMigratedVersion: MigrationVersion?,
            application: Application
    ): Boolean {
        // A null start, which loadLastMigratedVersion returns for an unknown stored number, skips
        // the loop entirely and counts as success.
        var tmpVersion = lastMigratedVersion
        // 初回で lastMigratedVersion == V0で　nextVersionはV1, その後MigrationVersion.latestなのでおわる
        while (tmpVersion != MigrationVersion.latest && tmpVersion != null) {
            val nextVersion = tmpVersion.next
            if (nextVersion != null) {
                // The store is written after every successful step, not once at the end.
                if (performMigration(tmpVersion, nextVersion)) {
                    // migrate 成功
                    saveLastMigratedVersion(nextVersion, application)
                    // 次のループへ向けて tmpVersionをnextVersionにする
                    tmpVersion = nextVersion
                } else {
                    // エラーの場合は失敗を返す
                    return false
                }
            } else {
                // tmpVersion.next が存在しない場合は
                // whileループをbreakする
                break
            }
        }
        // Reached either when latest is hit or when a version has no next.
        return true
    }

    /**
     * Runs only on the failure path, where rows inserted by the failed step may still remain.
     */
    private suspend fun deleteAll() {
        val room = MyRoomDatabase.getInstance()
        room.forecastPointDaoV2.deleteAll()
        room.usefulInformationDao.deleteAll()
        room.commonUsefulInformationDao.deleteAll()
    }

    /**
     * Maps the stored integer to an enum constant, and numbers outside the enum come back as null.
     */
    private fun loadLastMigratedVersion(application: Application): MigrationVersion? {
        val version = MigrationVersionStore.getLastMigratedVersion(application)
        return MigrationVersion.from(version)
    }

    private fun migrateV0toV1() {
        Timber.d("DataSourceMigrator migrateV0toV1()")
        val room = MyRoomDatabase.getInstance()
        // The reads and writes below use raw SQL on the helper's writable database rather than the
        // DAOs.
        val db = room.openHelper.writableDatabase
        // 「forecast_point」テーブルから、ForecastPointV2に合わせてinsert
        val cursor01 = db.query("SELECT * FROM forecast_point")
        // Each forecast_point row becomes one forecast_point_v2 row, with a fresh random UUID as
        // its id.
        while (cursor01.moveToNext()) {
            val managedId = cursor01.getInt(cursor01.getColumnIndex("managedId"))
            val jisCode = cursor01.getInt(cursor01.getColumnIndex("jisCode"))
            val name = cursor01.getString(cursor01.getColumnIndex("name"))
            val prefId = cursor01.getInt(cursor01.getColumnIndex("prefId"))
            val areaId = cursor01.getInt(cursor01.getColumnIndex("areaId"))
            val amedasId = cursor01.getInt(cursor01.getColumnIndex("amedasId"))
            val amedasName = cursor01.getString(cursor01.getColumnIndex("amedasName"))
            // NOTE: forecast_point_v2のforecastPointTypeと対応
            //  2:自治体 3:レジャー施設 とする
            var forecastPointType = if (managedId - 1000000 < 0) 2 else 3
            val sortOrder = cursor01.getInt(cursor01.getColumnIndex("sortOrder"))

            // For both types, managedId is stored as leisureFacilityID and jisCode as
            // municipalityID; for example, managedId 999999 gives type 2 and 1000000 gives type 3.
            val insertForecastPointV2ContentValues = ContentValues(10).also { values ->
                values.put("id", UUID.randomUUID().toString())
                values.put("forecastPointType", forecastPointType)
                values.put("areaID", areaId)
                values.put("prefectureID", prefId)
                values.put("municipalityID", jisCode)
                values.put("leisureFacilityID", managedId)
                values.put("forecastPointName", name)
                values.put("amedasID", amedasId)
                values.put("amedasName", amedasName)
                // orderNumber is sortOrder shifted up by two, so sortOrder 0 becomes 2 and 5
                // becomes 7.
                values.put("orderNumber", sortOrder + 2)
            }
            db.insert("forecast_point_v2", SQLiteDatabase.CONFLICT_REPLACE, insertForecastPointV2ContentValues)
        }
        Timber.d("DataSourceMigrator migrateV0toV1(): insert forecast_point_v2")
        // NOTE: 「forecast_point_v2」を先にinsertするのは次のクエリでJOINするため
        val sql02 = "\n\t\t\tSELECT di.managedId, di.indexesType, di.sortOrder, fpv.id" +
                "\n\t\t\tFROM days_indexes di" +
                "\n\t\t\tLEFT JOIN forecast_point_v2 fpv" +
                "\n\t\t\tON di.managedId = fpv.municipalityID OR di.managedId = fpv.leisureFacilityID" +
                "\n\t\t"
        // Because of the LEFT JOIN, a days_indexes row with no matching point still yields one row
        // with a null id, and a managedId that matches several points yields one row per match.
        val cursor02 = db.query(sql02)
        while (cursor02.moveToNext()) {
            val indexesType = cursor02.getString(cursor02.getColumnIndex("indexesType"))
            val sortOrder = cursor02.getInt(cursor02.getColumnIndex("sortOrder"))
            // This id is null for unmatched rows, and it is inserted as forecastPointID as it is.
            val forecastPointId = cursor02.getString(cursor02.getColumnIndex("id"))
            val insertUsefulInformationContentValues = ContentValues(4).also { values ->
                values.put("id", UUID.randomUUID().toString())
                values.put("forecastPointID", forecastPointId)
                values.put("usefulInformationID", indexesType)
                values.put("orderNumber", sortOrder)
            }
            db.insert("useful_information", SQLiteDatabase.CONFLICT_REPLACE, insertUsefulInformationContentValues)
        }
        Timber.d("DataSourceMigrator migrateV0toV1(): insert useful_information")
        // 「current_location_days_indexes」から「common_useful_information」へinsert
        val cursor03 = db.query("SELECT * FROM current_location_days_indexes")
        // These rows carry no forecast point, only the type and the order, copied unchanged.
        while (cursor03.moveToNext()) {
            val indexesType = cursor03.getString(cursor03.getColumnIndex("indexesType"))
            val sortOrder = cursor03.getInt(cursor03.getColumnIndex("sortOrder"))
            val values = ContentValues(3).also { values ->
                values.put("id", UUID.randomUUID().toString())
                values.put("usefulInformationID", indexesType)
                values.put("orderNumber", sortOrder)
            }
            db.insert("common_useful_information", SQLiteDatabase.CONFLICT_REPLACE, values)
        }
        cursor03.close()
        Timber.d("DataSourceMigrator migrateV0toV1(): insert current_location_days_indexes")
    }

    /**
     * Only the pair V0 to V1 has a body, and any other pair returns false, which the caller treats
     * as failure. Any exception thrown inside the step is also turned into false.
     */
    private fun performMigration(start: MigrationVersion, end: MigrationVersion): Boolean {
        Timber.d("DataSourceMigrator performMigration(): migrate from $start to $end")
        // 実際にmigrationを実行する
        try {
            if (start.version == 0 && end.version == 1) {
                migrateV0toV1()
                return true
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    private fun resetToLatestVersion(application: Application) {
        saveLastMigratedVersion(MigrationVersion.latest, application)
    }

    private fun saveLastMigratedVersion(
            migrationVersion: MigrationVersion,
            application: Application
    ) {
        MigrationVersionStore.saveVersion(
                application = application,
                version = migrationVersion.version
        )
    }
}
