/*
 * Creates the Room app_widget and forecast_days_widget tables for the step from schema version 7
 * to 8. It then rebuilds each legacy widget record from ormlite.valnoria as one row in each table.
 * For every old row, it asks AppWidgetManager which provider class the widget id is bound to and
 * derives the forecast day count from that class name. Table creation errors are logged and
 * rethrown to fail the migration. Errors while reading the legacy file are logged and swallowed,
 * so the migration still completes with whatever rows were inserted before the failure.
 */
package jwa.or.jp.valnoria.others.model.db.room

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import android.annotation.SuppressLint
import java.io.FileNotFoundException
import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetType
import timber.log.Timber

/**
 * RoomDBへの移行
 *
 * 旧DB(ormlite.valnoria)の widget テーブルから app_widget / forecast_days_widget テーブルへ移行する
 * @param app Application
 */
class Migration7to8(private val app: Application) :
    Migration(7, 8) {
    /**
     * Suppresses the lint warning about getColumnIndex returning -1. A missing legacy column makes
     * the getter throw, and the outer catch logs it.
     */
    @SuppressLint("Range")
    override fun migrate(database: SupportSQLiteDatabase) {

        // **************** CREATE TABLE ******
        try {
            // Both tables are keyed by appWidgetId, which links a widget's generic entry to its
            // forecast settings row.
            database.execSQL(
                "CREATE TABLE `app_widget` (" +
                        "`appWidgetId` INTEGER NOT NULL, " +
                        "`widgetType` TEXT NOT NULL, " +
                        "PRIMARY KEY(`appWidgetId`)" +
                        ")"
            )
            database.execSQL(
                "CREATE TABLE `forecast_days_widget` (" +
                        "`appWidgetId` INTEGER NOT NULL, " +
                        "`widgetTheme` TEXT NOT NULL, " +
                        "`daysType` TEXT NOT NULL, " +
                        "`jisCode` INTEGER NOT NULL, " +
                        "`jisName` TEXT NOT NULL, " +
                        "PRIMARY KEY(`appWidgetId`)" +
                        ")"
            )
        } catch (e: SQLException) {
            // Both CREATE statements share this try, so a failure on the second comes after the
            // first has already run. Rethrowing makes the whole migration fail.
            Timber.e(e, "migrate7to8()")
            throw e
        }

        // **************** migrate ******
        //旧dbからの移行
        try {
            val oldDbPath = app.getDatabasePath("ormlite.valnoria")
            Timber.d("migrate7to8() oldDbPath.exists() = ${oldDbPath.exists()}")
            if (oldDbPath.exists()) {
                with(
                    SQLiteDatabase.openDatabase(
                        oldDbPath.path,
                        null,
                        SQLiteDatabase.OPEN_READONLY
                    )
                ) {
                    use {
                        with(
                            query(
                                "widget",
                                arrayOf("*"),
                                null,
                                null,
                                null,
                                null,
                                ""
                            )
                        ) {
                            use {
                                // count is the cursor's row count, logged before the loop.
                                // moveToNext then visits each row, starting from the first.
                                Timber.d("migrate7to8() cursor.count = $count")
                                while (moveToNext()) {
                                    // The legacy columns app_widget_id, jiscode and name are read
                                    // here and written later as appWidgetId, jisCode and jisName.
                                    val appWidgetId =
                                        getInt(getColumnIndex("app_widget_id"))
                                    val jisCode =
                                        getInt(getColumnIndex("jiscode"))
                                    val jisName =
                                        getString(getColumnIndex("name"))
                                    Timber.d("migrate7to8() appWidgetId = $appWidgetId  jisName = $jisName")
                                    // getAppWidgetInfo returns null for an id that is not bound to
                                    // a provider or not accessible to the app. Such rows are
                                    // skipped without a log entry.
                                    val provider =
                                        AppWidgetManager.getInstance(app).getAppWidgetInfo(appWidgetId)?.provider
                                    if (provider != null) {
                                        val providerShortClassName: String? =
                                            provider.shortClassName
                                        if (providerShortClassName != null) {
                                            // Keeps the text after the last dot, so both
                                            // ".widget.FourDayWidgetProvider" and a fully
                                            // qualified name reduce to FourDayWidgetProvider. A
                                            // name with no dot is used whole.
                                            val sWidgetProvider =
                                                providerShortClassName
                                                    .split(".")
                                                    .last()
                                            Timber.d("migrate() migrate7to8() sWidgetProvider = $sWidgetProvider providerShortClassName = $providerShortClassName")
                                            // The provider class fixes the day count, so
                                            // TwoDayWidgetProvider gives TWO_DAYS. Any other
                                            // provider is logged with a Throwable that carries its
                                            // name, and the row is skipped.
                                            val daysType =
                                                when (sWidgetProvider) {
                                                    "OneDayWidgetProvider" -> ForecastDaysWidgetType.ONE_DAYS
                                                    "FourDayWidgetProvider" -> ForecastDaysWidgetType.FOUR_DAYS
                                                    "TwoDayWidgetProvider" -> ForecastDaysWidgetType.TWO_DAYS
                                                    "EightDayWidgetProvider" -> ForecastDaysWidgetType.EIGHT_DAYS
                                                    else -> {
                                                        val error =
                                                            Throwable("error in migrate7to8(). undefine provider: \"$providerShortClassName\"")
                                                        Timber.e(
                                                            error,
                                                            "migrate7to8() sWidgetProvider = $sWidgetProvider providerShortClassName = $providerShortClassName"
                                                        )
                                                        // when is not a loop, so continue skips both inserts
                                                        // for this row and resumes the enclosing while loop
                                                        // with the next cursor row.
                                                        continue
                                                    }
                                                }
                                            // The capacity arguments 2 and 5 match the number of
                                            // values put into each ContentValues. Every migrated
                                            // widget is recorded with the widget type
                                            // WEATHER_FORECAST_DAYS.
                                            ContentValues(2).apply {
                                                put("appWidgetId", appWidgetId)
                                                put(
                                                    "widgetType",
                                                    "WEATHER_FORECAST_DAYS"
                                                )
                                            }.apply {
                                                // Inside apply, this is the ContentValues just
                                                // filled. The row id that insert returns is not
                                                // checked.
                                                database.insert(
                                                    table = "app_widget",
                                                    conflictAlgorithm = 5,
                                                    values = this
                                                )
                                            }
                                            // Each migrated widget starts with the LIGHT theme.
                                            // daysType is stored by enum name, so FOUR_DAYS is
                                            // written as the text FOUR_DAYS. jisCode and jisName
                                            // are copied exactly as read from the legacy row.
                                            ContentValues(5).apply {
                                                put("appWidgetId", appWidgetId)
                                                put("widgetTheme", "LIGHT")
                                                put("daysType", daysType.name)
                                                put("jisCode", jisCode)
                                                put("jisName", jisName)
                                            }.apply {
                                                database.insert(
                                                    table = "forecast_days_widget",
                                                    conflictAlgorithm = 5,
                                                    values = this
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                Timber.d("migrate7to8() ormlite.valnoria が存在しないのでDB移行処理をスキップ")
            }
        } catch (e: SQLiteException) {
            // The exception is swallowed, so rows inserted before it stay in both new tables. The
            // remaining legacy rows are not migrated.
            Timber.e(e, "migrate7to8()")
        } catch (e: FileNotFoundException) {
            Timber.e(e, "migrate7to8()")
        } catch (e: Exception) {
            Timber.e(e, "migrate7to8()")
        }
    }
}
