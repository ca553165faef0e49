/*
 * Saves and loads the settings of three kinds of app widget, kept in one shared table that records
 * each widget's kind and one detail table per kind. Writing stores the kind in the shared table,
 * then stores the municipality and location choice in that kind's table. Reading looks up the kind
 * first, then fetches from the matching table and rebuilds the model. All work runs on the IO
 * dispatcher inside runCatching, so DAO exceptions come back as a failed Result instead of being
 * thrown. appWidgetId is the key that ties a shared row to its detail row.
 */
package jwa.or.jp.valnoria.others.model.repository.widget

import javax.inject.Inject

import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel
import jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetDao
import jwa.or.jp.valnoria.others.model.db.room.widget.AppWidgetEntity
import jwa.or.jp.valnoria.others.model.db.room.widget.WidgetType
import jwa.or.jp.valnoria.others.model.db.room.widget.article.ArticleListWidgetDao
import jwa.or.jp.valnoria.others.model.db.room.widget.article.ArticleListWidgetEntity
import jwa.or.jp.valnoria.others.model.db.room.widget.currentweather.CurrentWeatherInformationWidgetDao
import jwa.or.jp.valnoria.others.model.db.room.widget.currentweather.CurrentWeatherInformationWidgetEntity
import jwa.or.jp.valnoria.others.model.db.room.widget.temperature.HourlyTemperatureGraphWidgetDao
import jwa.or.jp.valnoria.others.model.db.room.widget.temperature.HourlyTemperatureGraphWidgetEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Keeps no state of its own; every call goes straight to the four injected DAOs.
 */
class WidgetConfigRepositoryImpl @Inject constructor(
    private val appWidgetDao: AppWidgetDao,
    private val hourlyTemperatureGraphWidgetDao: HourlyTemperatureGraphWidgetDao,
    private val articleListWidgetDao: ArticleListWidgetDao,
    private val currentWeatherInformationWidgetDao: CurrentWeatherInformationWidgetDao,
) : WidgetConfigRepository {

    // Removes the widget's entry from every table, whatever its type.
    override suspend fun delete(appWidgetId: Int): Result<Unit> =
        withContext(Dispatchers.IO) {
            // The deletes run in order; if one throws, the ones after it are skipped and the
            // exception becomes the failed Result, so a widget can be left partly removed.
            runCatching {
                appWidgetDao.delete(appWidgetId)
                hourlyTemperatureGraphWidgetDao.delete(appWidgetId)
                articleListWidgetDao.delete(appWidgetId)
                currentWeatherInformationWidgetDao.delete(appWidgetId)
            }
        }

    /**
     * Returns a failed Result, logged through Timber, when the shared row is missing, the detail
     * row is missing or the stored type has no branch; otherwise returns the model subclass that
     * matches the stored type.
     */
    override suspend fun read(appWidgetId: Int): Result<WidgetConfigModel> =
        withContext(Dispatchers.IO) {
            runCatching {
                // The shared row is read first because its widgetType is the only thing that says
                // which detail table holds the settings.
                val entity = appWidgetDao.find(appWidgetId) ?: throw IllegalArgumentException("AppWidget with ID $appWidgetId not found")

                when (entity.widgetType) {
                    WidgetType.HOURLY_TEMPERATURE_GRAPH -> {
                        val hourlyTemperatureGraphWidgetEntity =
                            hourlyTemperatureGraphWidgetDao.find(appWidgetId)
                                ?: throw IllegalArgumentException("HourlyTemperatureGraphWidgetEntity not found for ID $appWidgetId")
                        WidgetConfigModel.HourlyTemperatureGraphWidgetConfigModel(
                            appWidgetId = hourlyTemperatureGraphWidgetEntity.appWidgetId,
                            municipalityID = hourlyTemperatureGraphWidgetEntity.municipalityID,
                            forecastPointType = if (hourlyTemperatureGraphWidgetEntity.isUseCurrentLocation) {
                                WidgetConfigModel.ForecastPointType.CURRENT_LOCATION
                            } else {
                                WidgetConfigModel.ForecastPointType.USER_REGISTRATION
                            }
                        )
                    }

                    // Same steps as the graph branch, against the article list table.
                    WidgetType.ARTICLE_LIST -> {
                        val articleListWidgetEntity =
                            articleListWidgetDao.find(appWidgetId) ?: throw IllegalArgumentException("ArticleListWidgetEntity not found for ID $appWidgetId")
                        WidgetConfigModel.ArticleListWidgetConfigModel(
                            appWidgetId = articleListWidgetEntity.appWidgetId,
                            municipalityID = articleListWidgetEntity.municipalityID,
                            forecastPointType = if (articleListWidgetEntity.isUseCurrentLocation) {
                                WidgetConfigModel.ForecastPointType.CURRENT_LOCATION
                            } else {
                                WidgetConfigModel.ForecastPointType.USER_REGISTRATION
                            }
                        )
                    }

                    // Same steps again, against the current weather table.
                    WidgetType.CURRENT_WEATHER_INFORMATION -> {
                        val currentWeatherInformationWidgetEntity =
                            currentWeatherInformationWidgetDao.find(appWidgetId)
                                ?: throw IllegalArgumentException("CurrentWeatherInformationWidgetEntity not found for ID $appWidgetId")
                        WidgetConfigModel.CurrentWeatherInformationWidgetConfigModel(
                            appWidgetId = currentWeatherInformationWidgetEntity.appWidgetId,
                            municipalityID = currentWeatherInformationWidgetEntity.municipalityID,
                            forecastPointType = if (currentWeatherInformationWidgetEntity.isUseCurrentLocation) {
                                WidgetConfigModel.ForecastPointType.CURRENT_LOCATION
                            } else {
                                WidgetConfigModel.ForecastPointType.USER_REGISTRATION
                            }
                        )
                    }

                    else -> throw IllegalArgumentException("Unsupported widget type: ${entity.widgetType}")
                }
            }.onFailure { throwable ->
                Timber.e(throwable, "Error reading widget configuration for AppWidget ID: $appWidgetId")
            }
        }

    /**
     * Unlike read, a failure here is returned without being logged.
     */
    override suspend fun write(model: WidgetConfigModel): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Each branch writes the shared type row before the detail row. For example, an
                // article list model with appWidgetId 7 upserts AppWidgetEntity(7, ARTICLE_LIST)
                // and then an ArticleListWidgetEntity keyed 7, so a later read(7) takes the
                // article list branch. If the second upsert throws, the type row is already
                // written, and read would then fail to find the detail row.
                when (model) {
                    is WidgetConfigModel.HourlyTemperatureGraphWidgetConfigModel -> {
                        appWidgetDao.upsert(AppWidgetEntity(model.appWidgetId, WidgetType.HOURLY_TEMPERATURE_GRAPH))
                        // isUseCurrentLocation is true only for CURRENT_LOCATION; any other
                        // forecastPointType is saved as false.
                        hourlyTemperatureGraphWidgetDao.upsert(
                            HourlyTemperatureGraphWidgetEntity(
                                appWidgetId = model.appWidgetId,
                                municipalityID = model.municipalityID,
                                isUseCurrentLocation = model.forecastPointType == WidgetConfigModel.ForecastPointType.CURRENT_LOCATION
                            )
                        )
                    }

                    is WidgetConfigModel.ArticleListWidgetConfigModel -> {
                        appWidgetDao.upsert(AppWidgetEntity(model.appWidgetId, WidgetType.ARTICLE_LIST))
                        articleListWidgetDao.upsert(
                            ArticleListWidgetEntity(
                                appWidgetId = model.appWidgetId,
                                municipalityID = model.municipalityID,
                                isUseCurrentLocation = model.forecastPointType == WidgetConfigModel.ForecastPointType.CURRENT_LOCATION
                            )
                        )
                    }

                    is WidgetConfigModel.CurrentWeatherInformationWidgetConfigModel -> {
                        appWidgetDao.upsert(AppWidgetEntity(model.appWidgetId, WidgetType.CURRENT_WEATHER_INFORMATION))
                        currentWeatherInformationWidgetDao.upsert(
                            CurrentWeatherInformationWidgetEntity(
                                appWidgetId = model.appWidgetId,
                                municipalityID = model.municipalityID,
                                isUseCurrentLocation = model.forecastPointType == WidgetConfigModel.ForecastPointType.CURRENT_LOCATION
                            )
                        )
                    }
                }
            }
        }
}
