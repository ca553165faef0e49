package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import app.resources2.AuthStateHolder
import app.banner.BrineVanUiModel
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.model.data.InHouseAdsViewData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.ReadingArticleType
import jwa.or.jp.valnoria.others.model.data.ReadingEntryDataV2
import jwa.or.jp.valnoria.others.model.data.apidata.DisasterData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastGamKeyValueData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.ForecastGamKeyValueDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.InHouseAdsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import auth.platform.PlatformHolder
import timber.log.Timber
import urlbuilder.SugotokuUrlBuilder

class DaysForecastViewModel(
	application: Application,
	forecastPointType: ForecastPointType,
	pointData: PointData,
) : AndroidViewModel(application) {
	enum class ForecastDay {
		Today, Tomorrow, None
	}

	private val forecastPointType: ForecastPointType = forecastPointType
	private val pointData: PointData = pointData

	private val adState = DaysForecastTabHolder.getInstance()
	private val pointWeatherForecastPackageRepository =
		PointWeatherForecastPackageRepository(application)

	private val forecastGamKeyValueDataRepository = ForecastGamKeyValueDataRepository(application)
	private val inHouseAdsDataRepository = InHouseAdsDataRepository(application)

	private val adsConfigRepository = AuthStateHolder(application)

	/**
	 * The shared instance is initialized again with the application each time a ViewModel is
	 * created.
	 */
	private val idUseCase = ApplicationContextUseCase.getInstance().apply {
		initialize(application)
	}

	private val uiState = MutableStateFlow(ForecastUiState())

	private val loadingState = MutableStateFlow(false)
	private val daysState = MutableStateFlow(false)

	private var forecastMode: AdLoadStatus? = null
	private var gamKeyValueData: ForecastGamKeyValueData? = null
	private var adsEnabled = false

	/**
	 * No replay, so collectors see only packages emitted after they subscribe. The extra buffer
	 * lets emit return without suspending. If more than 10 packages wait for a slow collector, the
	 * oldest are discarded.
	 */
	private val eventsState = MutableSharedFlow<PointWeatherForecastPackageModel>(
		replay = 0,
		extraBufferCapacity = 10,
		onBufferOverflow = BufferOverflow.DROP_OLDEST
	)
	private val eventsFlow: SharedFlow<PointWeatherForecastPackageModel> = eventsState

	private fun onTopHdftMenuClick(entry: DisasterData.DisasterEntry) {
		FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_HDFT_MENU_BUTTON)
		if (PlatformHolder.instance.isSugotoku()) {
			val url = SugotokuUrlBuilder.buildUrl(
				entry.permalink,
				getApplication<Application>().getString(R.string.sugotoku_url_parameter)
			)
			emitEvent(ForecastEvent.OpenInApp(url))
		} else {
			emitEvent(ForecastEvent.OpenUrl(entry.permalink))
		}
	}

	private fun onTopReadingCellClick(v: ReadingEntryDataV2) {
		FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_READING_CELL)
		if (PlatformHolder.instance.isSugotoku()) {
			// Unlike the disaster menu, reading cells on Sugotoku also pass the built URL through
			// wrapUrl.
			val url = SugotokuUrlBuilder.wrapUrl(
				SugotokuUrlBuilder.buildUrl(
					v.permalink,
					getApplication<Application>().getString(R.string.sugotoku_url_parameter)
				)
			)
			emitEvent(ForecastEvent.OpenInApp(url))
		} else {
			emitEvent(ForecastEvent.OpenUrl(v.permalink))
		}
	}

	private fun onReadingCellClick(v: ReadingEntryDataV2) {
		FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_READING_CELL)

		if (PlatformHolder.instance.isSugotoku()) {
			val url = SugotokuUrlBuilder.wrapUrl(
				SugotokuUrlBuilder.buildUrl(
					v.permalink,
					getApplication<Application>().getString(R.string.sugotoku_url_parameter)
				)
			)
			emitEvent(ForecastEvent.OpenInApp(url))
		} else {
			emitEvent(ForecastEvent.OpenUrl(v.permalink))
		}
	}

	private fun onTopBrineVanBannerClick(uiModel: BrineVanUiModel) {
		FirebaseManager.getInstance().sendSelectContentsEvent(
			SelectContentParams.TOP_BACKGROUND_JACK_BANNER_BUTTON,
			Bundle().apply {
				// The unit id is sent under the event's second parameter key, so clicks can be
				// told apart by banner unit.
				putString(SelectContentParams.TOP_BACKGROUND_JACK_BANNER_BUTTON.param2Key, uiModel.unitId)
			}
		)
		emitEvent(ForecastEvent.OpenUrl(uiModel.bannerImageUrl))
	}

	private fun onTopBrineVanSettingClick() {
		FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_BACKGROUND_JACK_SETTING_BUTTON)
		emitEvent(ForecastEvent.OpenBrineVanSetting)
	}

	private fun setDaysExpanded(isExpanded: Boolean) {
		val daysForecastBannerUiState = uiState.value.daysForecastBannerUiState
			.copy(isDaysExpanded = !isExpanded)
		uiState.value = uiState.value.copy(daysForecastBannerUiState = daysForecastBannerUiState)
	}

	private suspend fun updateForecastDaysData(pointData: PointData) {
		// A failed repository result counts as missing data, not as an error.
		val updateResult = runCatching {
			// getOrNull turns a failed Result into null, so only an exception thrown by read
			// reaches the error branch below.
			pointWeatherForecastPackageRepository.read(pointData.jisCode).getOrNull()
		}

		if (updateResult.isSuccess) {
			val data = updateResult.getOrNull()
			if (data == null) {
				Timber.w("ForecastDaysData is null: ${pointData.jisName}(${pointData.jisCode}")
			} else {
				Timber.d("updateForecastDaysData: 予報データが更新されました ${pointData.jisName}")
				// The package goes to event collectors before the view data and the today/tomorrow
				// data are rebuilt from it.
				eventsState.emit(data)
				updateForecastViewData(data)
				adsEnabled = true
				// Cleared before createTodayTomorrowViewData so entries from the previous package
				// are not mixed with the new ones.
				cachedList.clear()
				createTodayTomorrowViewData(data.todayAndTomorrow)
			}
		}

		updateResult.exceptionOrNull()?.let { throwable ->
			Timber.e(throwable, "updateForecastDaysData: エラー: 取得失敗 ${pointData.jisName}(${pointData.jisCode})")
			// Only a thrown exception disables ads. A null package leaves adsEnabled as it was.
			adsEnabled = false
			// Marks the point as the current location in the error message, e.g. "(現在地)" plus the
			// point name.
			val current = if (forecastPointType == ForecastPointType.CURRENT_LOCATION) "(現在地)" else ""
			// eventSharedFlow is a StateFlow, so it holds just the latest event. A newer event
			// replaces one that has not been collected yet.
			eventSharedFlow.emit(ForecastEvent.ShowError("$current${pointData.jisName} の天気予報の取得に失敗しました。"))
		}

		// Reached after success, null data and failure alike, so loading always ends.
		loadingState.emit(false)
	}

	private suspend fun updateInHouseAds() {
		val updateResult = runCatching { inHouseAdsDataRepository.getInHouseAdsData() }

		val data = updateResult.getOrNull()
			?.let { InHouseAdsViewData(it.title, it.body, it.imageUrl, it.url) }
		// A failed fetch yields null here and leaves the last shown in-house ad in place.
		data?.let { inHouseAdsState.tryEmit(it) }

		updateResult.exceptionOrNull()?.let {
			Timber.e(it, "updateInHouseAds() ")
		}
	}

	private suspend fun updateGamKeyValue(pointData: PointData) {
		val updateResult = runCatching {
			// Reset before the fetch, then set back to true on both success and failure, so the
			// flag never stays false after a finished request.
			daysState.emit(false)
			forecastGamKeyValueDataRepository.getForecastGamKeyValueData(pointData)
		}

		updateResult.onSuccess { value ->
			this.gamKeyValueData = value
			daysState.emit(true)
			Timber.d("updateGamKeyValue() ${pointData.jisName} のGamKeyValueを更新しました")
		}

		// On failure gamKeyValueData keeps the value from the previous successful fetch, if any.
		updateResult.exceptionOrNull()?.let {
			Timber.e(it, "updateGamKeyValue() ${pointData.jisName} のGamKeyValueを取得できませんでした")
			daysState.emit(true)
		}
	}

	private val pendingEventsFlow: Flow<ForecastEvent> = flowOf()

	private val afterNDaysData = MutableStateFlow(false)
	private val amedasState2 = MutableStateFlow(false)
	private val disasterFlow: StateFlow<Boolean> = MutableStateFlow(false)
	private val inHouseAdsState = MutableStateFlow<InHouseAdsViewData?>(null)
	private val loadStatusFlow: StateFlow<List<PointData>> = MutableStateFlow(listOf())

	private val eventSharedFlow = MutableStateFlow<ForecastEvent?>(null)

	private val cachedList = ArrayList<Any>()
	private fun setHoursCenterIndex(position: Int) {
		val data = uiState.value.hoursListUiState.copy(
			centerIndex = position
		)

		uiState.value = uiState.value.copy(hoursListUiState = data)
	}

	private fun openReadingArticle(articleType: ReadingArticleType, s: String) {
		emitEvent(ForecastEvent.OpenReading(articleType, s = s))
	}
}
