/*
 * Keeps each home-screen widget's settings in Room as two rows: a parent AppWidgetEntity keyed by
 * app widget id that records the WidgetType, and a detail row in the table for that type. write
 * upserts the parent with its type first and then the matching detail row. read loads the parent,
 * switches on its type and maps the detail row back to a config model. delete uses the parent's
 * type to pick the detail table and removes the parent last. All three methods run on
 * Dispatchers.IO and turn thrown exceptions into a failed Result.
 */
package jwa.or.jp.valnoria.data.repository.widget

import jwa.or.jp.valnoria.data.db.room.widget.AppWidgetDao
import jwa.or.jp.valnoria.data.db.room.widget.AppWidgetEntity
import jwa.or.jp.valnoria.data.db.room.widget.WidgetType
import jwa.or.jp.valnoria.data.db.room.widget.airpressure.SixHoursAirPressureWidgetDao
import jwa.or.jp.valnoria.data.db.room.widget.airpressure.SixHoursAirPressureWidgetEntity
import jwa.or.jp.valnoria.data.db.room.widget.article.ArticleListWidgetDao
import jwa.or.jp.valnoria.data.db.room.widget.article.ArticleListWidgetEntity
import jwa.or.jp.valnoria.data.db.room.widget.currentweather.CurrentWeatherInformationWidgetDao
import jwa.or.jp.valnoria.data.db.room.widget.currentweather.CurrentWeatherInformationWidgetEntity
import jwa.or.jp.valnoria.data.db.room.widget.forecast.ForecastDaysWidgetDao
import jwa.or.jp.valnoria.data.db.room.widget.temperature.HourlyTemperatureGraphWidgetDao
import jwa.or.jp.valnoria.data.db.room.widget.temperature.HourlyTemperatureGraphWidgetEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import unnamed.ArticleListWidgetConfigModel
import unnamed.CurrentWeatherInformationWidgetConfigModel
import unnamed.ForecastDaysWidgetConfigModel
import unnamed.HourlyTemperatureGraphWidgetConfigModel
import unnamed.LocationType
import unnamed.SixHoursAirPressureWidgetConfigModel
import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel
import jwa.or.jp.valnoria.others.model.repository.widget.WidgetConfigRepository

/**
 * WidgetConfigRepository の Room ベース実装。
 *
 * 責務:
 * - ウィジェットIDの存在確認
 * - 型別詳細テーブルの読み書き
 * - 削除は詳細 → 親(AppWidgetEntity)の順
 */
class WidgetConfigRepositoryImpl(
    private val appWidgetDao: AppWidgetDao,
    private val hourlyTemperatureGraphWidgetDao: HourlyTemperatureGraphWidgetDao,
    private val articleListWidgetDao: ArticleListWidgetDao,
    private val currentWeatherInformationWidgetDao: CurrentWeatherInformationWidgetDao,
    private val sixHoursAirPressureWidgetDao: SixHoursAirPressureWidgetDao,
    private val forecastDaysWidgetDao: ForecastDaysWidgetDao,
) : WidgetConfigRepository {
    /**
     * Removes one widget's rows. The detail row goes first and the parent last, so if a detail
     * delete throws, runCatching stops before the parent is removed and the parent's type is still
     * stored for a later attempt. An id with no parent row still runs: base is null, so every
     * detail table is tried.
     */
    override suspend fun delete(appWidgetId: Int): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            // ウィジェット種別を確認して該当詳細テーブルから削除
            val base = appWidgetDao.find(appWidgetId)
            // Only the five listed types and null reach a detail delete. A widgetType outside them
            // matches no branch, so only the parent row is removed below.
            when (base?.widgetType) {
                WidgetType.HOURLY_TEMPERATURE_GRAPH,
                WidgetType.SIX_HOURS_AIR_PRESSURE,
                WidgetType.ARTICLE_LIST,
                WidgetType.CURRENT_WEATHER_INFORMATION,
                WidgetType.WEATHER_FORECAST_DAYS,
                null -> {
                    // The outer branch groups all cases, so this chain checks the type again to
                    // choose exactly one detail table.
                    if (base?.widgetType == WidgetType.ARTICLE_LIST) {
                        articleListWidgetDao.delete(appWidgetId)
                    } else if (base?.widgetType == WidgetType.CURRENT_WEATHER_INFORMATION) {
                        currentWeatherInformationWidgetDao.delete(appWidgetId = appWidgetId)
                    } else if (base?.widgetType == WidgetType.SIX_HOURS_AIR_PRESSURE) {
                        sixHoursAirPressureWidgetDao.delete(appWidgetId = appWidgetId)
                    } else if (base?.widgetType == WidgetType.WEATHER_FORECAST_DAYS) {
                        forecastDaysWidgetDao.delete(appWidgetId = appWidgetId)
                    } else {
                        // hourly テーブルを消す
                        hourlyTemperatureGraphWidgetDao.delete(appWidgetId)
                        // The else arm is reached both for HOURLY_TEMPERATURE_GRAPH and for a
                        // missing parent (null), which is why the hourly table is cleared before
                        // this check. For null, all five detail tables get a delete: hourly,
                        // article list, current weather, six hours air pressure and forecast days.
                        if (base?.widgetType == null) {
                            // 種別が不明な場合は全ての詳細テーブルから削除
                            articleListWidgetDao.delete(appWidgetId)
                            currentWeatherInformationWidgetDao.delete(appWidgetId = appWidgetId)
                            sixHoursAirPressureWidgetDao.delete(appWidgetId = appWidgetId)
                            forecastDaysWidgetDao.delete(appWidgetId = appWidgetId)
                        }
                    }
                }
            }

            // 親を最後に削除
            appWidgetDao.delete(appWidgetId)
        }
    }

    /**
     * Builds the type-specific config model for one widget id. A missing parent row or a missing
     * detail row throws IllegalArgumentException. The exception becomes Result.failure and is
     * logged through Timber in onFailure. Only read logs; delete and write return their failures
     * silently.
     */
    override suspend fun read(appWidgetId: Int): Result<WidgetConfigModel> = withContext(Dispatchers.IO) {
        runCatching {
            val base = appWidgetDao.find(appWidgetId)
                ?: throw IllegalArgumentException("AppWidget with ID $appWidgetId not found")
            // The parent's stored type alone decides which detail table is read. A parent row
            // whose detail row is gone fails here and does not fall back to another table.
            when (base.widgetType) {
                WidgetType.HOURLY_TEMPERATURE_GRAPH -> {
                    val data = hourlyTemperatureGraphWidgetDao.find(appWidgetId)
                        ?: throw IllegalArgumentException("HourlyTemperatureGraphWidgetEntity not found for ID $appWidgetId")
                    // The stored boolean maps to LocationType: true gives CURRENT_LOCATION and
                    // false gives USER_REGISTRATION. write stores locationType ==
                    // CURRENT_LOCATION, so any other LocationType value would be saved as false
                    // and read back as USER_REGISTRATION.
                    HourlyTemperatureGraphWidgetConfigModel(
                        appWidgetID = data.appWidgetId,
                        municipalityID = data.municipalityID,
                        locationType = if (data.isUseCurrentLocation) LocationType.CURRENT_LOCATION else LocationType.USER_REGISTRATION,
                    )
                }
                // Same mapping as the hourly branch. Only the DAO and the model class differ.
                WidgetType.ARTICLE_LIST -> {
                    val data = articleListWidgetDao.find(appWidgetId)
                        ?: throw IllegalArgumentException("ArticleListWidgetEntity not found for ID $appWidgetId")
                    ArticleListWidgetConfigModel(
                        appWidgetID = data.appWidgetId,
                        municipalityID = data.municipalityID,
                        locationType = if (data.isUseCurrentLocation) LocationType.CURRENT_LOCATION else LocationType.USER_REGISTRATION,
                    )
                }
                WidgetType.CURRENT_WEATHER_INFORMATION -> {
                    val data = currentWeatherInformationWidgetDao.find(appWidgetId)
                        ?: throw IllegalArgumentException("CurrentWeatherInformationWidgetEntity not found for ID $appWidgetId")
                    CurrentWeatherInformationWidgetConfigModel(
                        appWidgetID = data.appWidgetId,
                        municipalityID = data.municipalityID,
                        locationType = if (data.isUseCurrentLocation) LocationType.CURRENT_LOCATION else LocationType.USER_REGISTRATION,
                    )
                }
                WidgetType.SIX_HOURS_AIR_PRESSURE -> {
                    val data = sixHoursAirPressureWidgetDao.find(appWidgetId)
                        ?: throw IllegalArgumentException("SixHoursAirPressureWidgetEntity not found for ID $appWidgetId")
                    SixHoursAirPressureWidgetConfigModel(
                        appWidgetID = data.appWidgetId,
                        municipalityID = data.municipalityID,
                        locationType = if (data.isUseCurrentLocation) LocationType.CURRENT_LOCATION else LocationType.USER_REGISTRATION,
                    )
                }
                // Unlike the other four types, this model carries widgetTheme, daysType and the
                // registered municipality's jisCode and jisName instead of municipalityID and a
                // location flag.
                WidgetType.WEATHER_FORECAST_DAYS -> {
                    val data = forecastDaysWidgetDao.find(appWidgetId)
                        ?: throw IllegalArgumentException("ForecastDaysWidgetEntity not found for ID $appWidgetId")
                    // jisCode and jisName are renamed into registeredMunicipalityJisX0402Code and
                    // registeredMunicipalityName.
                    ForecastDaysWidgetConfigModel(
                        appWidgetID = data.appWidgetId,
                        widgetTheme = data.widgetTheme,
                        daysType = data.daysType,
                        registeredMunicipalityJisX0402Code = data.jisCode,
                        registeredMunicipalityName = data.jisName,
                    )
                }
                else -> throw IllegalArgumentException("Unsupported widget type: ${base.widgetType}")
            }
        }.onFailure { e ->
            Timber.e(e, "Error reading widget configuration for AppWidget ID: $appWidgetId")
        }
    }

    /**
     * Saves a config model under its appWidgetID. Each branch upserts the parent row with the
     * model's type and then upserts the detail row. Nothing here wraps the two upserts in one
     * transaction. If the detail upsert throws, the parent row written first stays, and the
     * failure comes back in the Result.
     */
    override suspend fun write(widgetConfigModel: WidgetConfigModel): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            when (widgetConfigModel) {
                is HourlyTemperatureGraphWidgetConfigModel -> {
                    // Upserting the parent overwrites the type stored for this id. If the same id
                    // was saved earlier as another type, that type's detail row is left in place.
                    // From then on, read and delete only look at the new type's table.
                    appWidgetDao.upsert(
                        AppWidgetEntity(widgetConfigModel.appWidgetID, WidgetType.HOURLY_TEMPERATURE_GRAPH)
                    )
                    hourlyTemperatureGraphWidgetDao.upsert(
                        HourlyTemperatureGraphWidgetEntity(
                            appWidgetId = widgetConfigModel.appWidgetID,
                            municipalityID = widgetConfigModel.municipalityID,
                            isUseCurrentLocation = widgetConfigModel.locationType == LocationType.CURRENT_LOCATION,
                        )
                    )
                }
                is ArticleListWidgetConfigModel -> {
                    // The article list branch follows the same parent-then-detail order and the
                    // same location flag conversion as the hourly branch.
                    appWidgetDao.upsert(
                        AppWidgetEntity(widgetConfigModel.appWidgetID, WidgetType.ARTICLE_LIST)
                    )
                    articleListWidgetDao.upsert(
                        ArticleListWidgetEntity(
                            appWidgetId = widgetConfigModel.appWidgetID,
                            municipalityID = widgetConfigModel.municipalityID,
                            isUseCurrentLocation = widgetConfigModel.locationType == LocationType.CURRENT_LOCATION,
                        )
                    )
                }
                is CurrentWeatherInformationWidgetConfigModel -> {
                    // The current weather branch writes the parent with
                    // CURRENT_WEATHER_INFORMATION, then its detail row with municipalityID and the
                    // location flag.
                    appWidgetDao.upsert(
                        AppWidgetEntity(widgetConfigModel.appWidgetID, WidgetType.CURRENT_WEATHER_INFORMATION)
                    )
                    currentWeatherInformationWidgetDao.upsert(
                        CurrentWeatherInformationWidgetEntity(
                            appWidgetId = widgetConfigModel.appWidgetID,
                            municipalityID = widgetConfigModel.municipalityID,
                            isUseCurrentLocation = widgetConfigModel.locationType == LocationType.CURRENT_LOCATION,
                        )
                    )
                }
                is SixHoursAirPressureWidgetConfigModel -> {
                    // The six hours air pressure branch uses the same pattern. After it, a
                    // ForecastDaysWidgetConfigModel is rejected with IllegalStateException, which
                    // runCatching returns as a failure. That model can still be read and deleted
                    // through this class.
                    appWidgetDao.upsert(
                        AppWidgetEntity(widgetConfigModel.appWidgetID, WidgetType.SIX_HOURS_AIR_PRESSURE)
                    )
                    sixHoursAirPressureWidgetDao.upsert(
                        SixHoursAirPressureWidgetEntity(
                            appWidgetId = widgetConfigModel.appWidgetID,
                            municipalityID = widgetConfigModel.municipalityID,
                            isUseCurrentLocation = widgetConfigModel.locationType == LocationType.CURRENT_LOCATION,
                        )
                    )
                }
                is ForecastDaysWidgetConfigModel -> {
                    // このリポジトリ経由では書き込まない
                    throw IllegalStateException("ForecastDaysWidgetConfigModel is not written via WidgetConfigRepository")
                }
            }
        }
    }
}
