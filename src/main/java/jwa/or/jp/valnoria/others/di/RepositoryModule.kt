/*
 * Binds the repository interfaces to implementations built on DAOs from the singleton Room
 * database. Because all providers are @Singleton, every repository and the database it reads have
 * one instance per app. The forecast point repository also depends on the useful information
 * repository. Hilt creates that dependency first from its own provider, whatever order the
 * functions appear in this file.
 */
package jwa.or.jp.valnoria.others.di

import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository2
import android.app.Application
import jwa.or.jp.valnoria.others.model.repository.config.AppearanceStateRepository
import jwa.or.jp.valnoria.others.model.repository.maptype.MapTypeRepository2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import jwa.or.jp.valnoria.others.data.repository.advertisement.RewardedAdsStatusRepositoryImpl
import jwa.or.jp.valnoria.others.data.repository.config.AppearanceStateRepositoryImpl
import jwa.or.jp.valnoria.others.data.repository.config.WeatherRadarConfigRepositoryImpl
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import jwa.or.jp.valnoria.others.model.repository.widget.WidgetConfigRepository
import jwa.or.jp.valnoria.others.model.repository.widget.WidgetConfigRepositoryImpl

@InstallIn(SingletonComponent::class)
@Module
internal object RepositoryModule {
	/**
	 * Receives the same UsefulInformationRepository singleton that
	 * provideUsefulInformationRepository creates. The two repositories therefore share one
	 * instance.
	 */
	@Singleton
	@Provides
	fun provideForecastPointRepository(
		db: MyRoomDatabase,
		usefulInformationRepository: UsefulInformationRepository,
	): ForecastPointRepositoryV2 = ForecastPointRepositoryV2(
		forecastPointDao = db.forecastPointDaoV2,
		usefulInformationRepository = usefulInformationRepository,
	)

	/**
	 * Application is injected without a qualifier, because Hilt's singleton component binds it by
	 * default. This repository reads from two DAOs: common entries and per-point entries.
	 */
	@Singleton
	@Provides
	fun provideUsefulInformationRepository(
		app: Application,
		db: MyRoomDatabase,
	): UsefulInformationRepository {
		return UsefulInformationRepository(
			app = app,
			commonUsefulInformationDao = db.commonUsefulInformationDao,
			usefulInformationDao = db.usefulInformationDao,
		)
	}

	/**
	 * The appearance state interface is backed by the theme type DAO.
	 */
	@Singleton
	@Provides
	fun provideThemeTypeRepository(
		db: MyRoomDatabase,
	): AppearanceStateRepository = AppearanceStateRepositoryImpl(
		themeTypeDao = db.themeTypeDao
	)

	/**
	 * The HideAdsRewardRepository2 interface is implemented by RewardedAdsStatusRepositoryImpl,
	 * which stores its state through hideAdsRewardDao.
	 */
	@Singleton
	@Provides
	fun provideHideAdsRewardRepository(
		db: MyRoomDatabase,
	): HideAdsRewardRepository2 = RewardedAdsStatusRepositoryImpl(
		hideAdsRewardDao = db.hideAdsRewardDao
	)

	/**
	 * The MapTypeRepository2 interface is implemented by WeatherRadarConfigRepositoryImpl over the
	 * map type DAO.
	 */
	@Singleton
	@Provides
	fun provideMapTypeRepository(
		db: MyRoomDatabase,
	): MapTypeRepository2 = WeatherRadarConfigRepositoryImpl(
		mapTypeDao = db.mapTypeDao,
	)

	@Singleton
	@Provides
	fun provideWidgetConfigRepository(
		db: MyRoomDatabase,
	): WidgetConfigRepository {
		// One widget config repository combines the generic app widget DAO with three DAOs for
		// specific widget kinds.
		return WidgetConfigRepositoryImpl(
			appWidgetDao = db.appWidgetDao,
			hourlyTemperatureGraphWidgetDao = db.hourlyTemperatureGraphWidgetDao,
			articleListWidgetDao = db.articleListWidgetDao,
			currentWeatherInformationWidgetDao = db.currentWeatherInformationWidgetDao,
		)
	}
}
