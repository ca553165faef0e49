/*
 * Upgrades the Room schema from version 7 to 8. It first creates the app_widget and
 * forecast_days_widget tables. If the ormlite.valnoria database file exists, it then copies widget
 * settings from it into those tables. The tables must be created or the migration fails, but the
 * copy is best effort and any error in it is only logged. Each old row becomes one app_widget row
 * and one forecast_days_widget row under the same appWidgetId. The days type comes from the
 * home-screen provider that currently hosts that widget id.
 */
package jwa.or.jp.valnoria.data.db.room

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.FileNotFoundException
import jwa.or.jp.valnoria.model.db.room.widget.forecast.ForecastDaysWidgetType
import timber.log.Timber

/**
 * The Application is used to resolve the old database path and to query AppWidgetManager.
 */
class Migration7to8(val app: Application) : Migration(7, 8) {

    override fun migrate(database: SupportSQLiteDatabase) {

        try {
            // Both tables must exist before the copy loop inserts into them, and appWidgetId is
            // the primary key of each, so a widget's two rows share one key.
            database.execSQL("CREATE TABLE `app_widget` (`appWidgetId` INTEGER NOT NULL, `widgetType` TEXT NOT NULL, PRIMARY KEY(`appWidgetId`))")
            database.execSQL("CREATE TABLE `forecast_days_widget` (`appWidgetId` INTEGER NOT NULL, `widgetTheme` TEXT NOT NULL, `daysType` TEXT NOT NULL, `jisCode` INTEGER NOT NULL, `jisName` TEXT NOT NULL, PRIMARY KEY(`appWidgetId`))")

        } catch (e: SQLException) {
            Timber.e(e,"migrate7to8()")
            // Rethrowing lets the failure leave migrate, so the upgrade stops instead of going on
            // without the tables.
            throw e
        }
        try {

            val oldDbPath = app.getDatabasePath("ormlite.valnoria")
            Timber.d("migrate7to8() oldDbPath.exists() = ${oldDbPath.exists()}")
            if(oldDbPath.exists()) {
                // The file is opened read-only and closed by use once the loop ends, also when the
                // loop throws.
                val oldDb = SQLiteDatabase.openDatabase(oldDbPath.path, null, SQLiteDatabase.OPEN_READONLY)

                oldDb.use {
                    // Copy the widget settings of the old ORMLite database into the new tables
                    val oldGroupCursor = oldDb.query("widget", arrayOf("*"), null, null, null, null, "")
                    oldGroupCursor.use { cursor ->
                        Timber.d("migrate7to8() cursor.count = ${oldGroupCursor.count}")
                        while (cursor.moveToNext()) {
                            val appWidgetId = cursor.getInt(cursor.getColumnIndex("app_widget_id"))
                            val jisCode = cursor.getInt(cursor.getColumnIndex("jiscode"))
                            val jisName = cursor.getString(cursor.getColumnIndex("name"))
                            Timber.d("migrate7to8() appWidgetId = $appWidgetId  jisName = $jisName")

                            // If the system has no info for this id, getAppWidgetInfo returns null
                            // and the row is skipped, so widgets that no longer exist are not
                            // carried over.
                            val appWidgetProviderInfo = AppWidgetManager.getInstance(app).getAppWidgetInfo(appWidgetId) ?: continue

                            val providerShortClassName = appWidgetProviderInfo.provider?.shortClassName ?: continue

                            // Keeps the segment after the last dot, so
                            // ".widget.TwoDayWidgetProvider" gives "TwoDayWidgetProvider", which
                            // maps to TWO_DAYS below.
                            val sWidgetProvider = providerShortClassName.split(".").last()
                            Timber.d("migrate() migrate7to8() sWidgetProvider = $sWidgetProvider providerShortClassName = $providerShortClassName")

                            val forecastDaysWidgetType = when (sWidgetProvider) {
                                "OneDayWidgetProvider" -> ForecastDaysWidgetType.ONE_DAYS
                                "TwoDayWidgetProvider" -> ForecastDaysWidgetType.TWO_DAYS
                                "FourDayWidgetProvider" -> ForecastDaysWidgetType.FOUR_DAYS
                                "EightDayWidgetProvider" -> ForecastDaysWidgetType.EIGHT_DAYS
                                else -> {
                                    // The Throwable is only built to carry the message into the
                                    // log and is never thrown, so an unknown provider just skips
                                    // its row.
                                    val e = Throwable("error in migrate7to8(). undefine provider: \"$providerShortClassName\"")
                                    Timber.e(e, "migrate7to8() sWidgetProvider = $sWidgetProvider providerShortClassName = $providerShortClassName")
                                    continue
                                }
                            }

                            ContentValues(2).apply {
                                put("appWidgetId", appWidgetId)
                                put("widgetType", "WEATHER_FORECAST_DAYS")
                                // With CONFLICT_REPLACE, a repeated app_widget_id in the old table
                                // overwrites the earlier row, so the last row read wins.
                                database.insert("app_widget", SQLiteDatabase.CONFLICT_REPLACE, this)
                            }
                            ContentValues(5).apply {
                                put("appWidgetId", appWidgetId)
                                put("widgetTheme", "LIGHT")
                                // Stores the enum name, for example "FOUR_DAYS". Every migrated
                                // widget starts with the LIGHT theme.
                                put("daysType", forecastDaysWidgetType.name)
                                put("jisCode", jisCode)
                                put("jisName", jisName)
                                database.insert("forecast_days_widget", SQLiteDatabase.CONFLICT_REPLACE, this)
                            }

                        }
                    }
                }

            } else {
                Timber.d("migrate7to8() ormlite.valnoria が存在しないのでDB移行処理をスキップ")
            }

        } catch (e: SQLiteException) {
            // All three handlers only log, so migrate returns normally and keeps the new tables
            // and any rows already inserted.
            Timber.e(e, "migrate7to8()")
        } catch (e: FileNotFoundException) {
            Timber.e(e, "migrate7to8()")
        } catch (e: Exception) {
            Timber.e(e, "migrate7to8()")
        }

    }
}
