/*
 * Holds the state of the live radar screen and turns its inputs into radar data fetches and
 * navigation events. The view data flow starts with the values passed in by the factory.
 * Collecting it in init hands each distinct value to update, which loads radar data through the
 * repository and sets the slider's upper bound from the number of images. Selecting a scope
 * replaces the view data and so triggers a fetch, while refresh fetches again for an unchanged
 * value. Slider moves update both the raw position and a derived image index, and clicks on the
 * radar image emit one-time events carrying the URL to open.
 */
package jwa.or.jp.valnoria.others.contents.live

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.data.apidata.LiveRadarData
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.repository.data.LiveRadarDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.LiveRadarDataRepositoryImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class LiveRadarViewModel(
  app: Application,
  viewData: ViewData,
  private val liveRadarDataRepo: LiveRadarDataRepository,
) : ScreenTrackingViewModel(app, ScreenViewEvents.LIVE_RADAR_SCREEN) {

  /**
   * Changes here drive fetching: the init collector receives the initial value at once, then every
   * later value that differs from the previous one, since a StateFlow does not re-emit equal
   * values.
   */
  private val viewDataState: MutableStateFlow<ViewData> = MutableStateFlow(value = viewData)
  val viewData = viewDataState.asStateFlow()

  private val sliderPositionState: MutableStateFlow<Int> = MutableStateFlow(value = 5)
  val sliderPosition = sliderPositionState.asStateFlow()

  private val radarDataState: MutableStateFlow<LiveRadarData?> = MutableStateFlow(value = null)
  val radarData: StateFlow<LiveRadarData?> = radarDataState.asStateFlow()
  private val sliderDataState: MutableStateFlow<SliderData> = MutableStateFlow(SliderData(50.0f, 50.0f))
  val sliderData: StateFlow<SliderData> = sliderDataState.asStateFlow()

  /**
   * Has no replay, so an event emitted while no screen is collecting is dropped rather than
   * delivered later.
   */
  private val uiEventChannel = MutableSharedFlow<UiEvent>()
  val uiEvents: SharedFlow<UiEvent> = uiEventChannel.asSharedFlow()
  private fun onSetNavigationEvent(event: UiEvent) {
    viewModelScope.launch {
      uiEventChannel.emit(event)
    }
  }

  init {
    viewModelScope.launch {
      try {
        // 選択エリアが変更される度にlivedata更新を行う
        this@LiveRadarViewModel.viewData.collect(UpdateCollector(this@LiveRadarViewModel))
      } catch (e: Throwable) {
        Timber.e(e, "エラー selectedAreaTypeFlow.collect")
      }
    }
  }

  fun onClickRadarImage() {
    val app = getApplication<Application>()
    val currentViewData = viewData.value
    Timber.d("onClickRadarImage() viewData: $currentViewData")
    val loadUrl = when (currentViewData.selectedAreaType) {
      RadarScope.PREF -> {
        app.getString(AppResources.StringIds.liveRadarPrefUrl, currentViewData.areaInfo.areaId, currentViewData.prefInfo.prefId)
      }

      RadarScope.AREA -> {
        app.getString(AppResources.StringIds.liveRadarAreaUrl, currentViewData.areaInfo.areaId)
      }

      else -> {
        app.getString(AppResources.StringIds.liveRadarDefaultUrl)
      }
    }

    // The URL is the same either way; only the kind of navigation event differs by platform.
    if (PlatformHolder.isSugotoku()) {
      onSetNavigationEvent(UiEvent.NavigateToSugotokuWebView(loadUrl))
    } else {
      onSetNavigationEvent(UiEvent.OpenCustomTab(loadUrl))
    }
  }

  fun setSliderValue(position: Float) {
    viewModelScope.launch {
      // Slider positions are ten units per image, so dividing by ten, adding 0.5 and truncating
      // rounds to the nearest image index; for example 27 becomes 3.2 and then index 3.
      val positionFloat = 0.5f + (position / 10.0f)
      sliderPositionState.emit(positionFloat.toInt())
      sliderDataState.update { it.copy(position = position) }
    }
  }

  /**
   * viewModel更新
   */
  suspend fun update(viewData: ViewData) {
    try {
      val radarData: LiveRadarData = liveRadarDataRepo.getLiveRadarData(
        viewData.areaInfo.areaId,
        viewData.prefInfo.prefId,
        viewData.selectedAreaType
      )
      Timber.d("update() data: $radarData")
      // Gives ten slider units per step between images: with four images the slider runs up to 30.
      val to: Float = (radarData.imageDataListWrapper.imageDataList.size - 1).times(10).toFloat()
      this@LiveRadarViewModel.sliderDataState.update { it.copy(max = to) }
      this@LiveRadarViewModel.radarDataState.emit(radarData)
    } catch (ex: Throwable) {
      // Failures are only logged, so the previous radar data and slider bound stay in place and
      // the init collector keeps running.
      Timber.e(ex, "update() ")
    }
  }

  /** Fetches the radar data again for the current view data (the screen calls it on resume). */
  fun refresh() {
    // Calls update directly because re-emitting the unchanged view data would not reach the
    // collector.
    viewModelScope.launch { update(viewData.value) }
  }

  fun updateSelectedAreaType(areaType: RadarScope) {
    viewModelScope.launch {
      this@LiveRadarViewModel.viewDataState.emit(
        viewDataState.value.copy(
          selectedAreaType = areaType
        )
      )
    }
  }

  internal class Factory(
    private val app: Application,
    private val areaId: Int,
    private val areaName: String,
    private val prefId: Int,
    private val prefName: String,
    private val selectedAreaType: TenkijpLivedViewModel.eRadarImageType,
  ) : ViewModelProvider.AndroidViewModelFactory(app) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // Each created model gets its own repository instance and starts with the factory's area,
      // prefecture and converted scope.
      return LiveRadarViewModel(
        app,
        ViewData(
          ViewData.AreaInfo(areaId, areaName),
          ViewData.PrefInfo(prefId, prefName),
          RadarScope.fromRadarImageType(selectedAreaType)
        ),
        LiveRadarDataRepositoryImpl(app)
      ) as T
    }
  }

  data class ViewData(
    val areaInfo: AreaInfo,
    val prefInfo: PrefInfo,
    val selectedAreaType: RadarScope,
  ) {
    data class AreaInfo(val areaId: Int, val areaName: String)
    data class PrefInfo(val prefId: Int, val prefName: String)
  }

  data class SliderData(
    val position: Float,
    val max: Float,
  )

  // one time event
  sealed interface UiEvent {
    data class OpenCustomTab(val url: String) : UiEvent
    data class NavigateToSugotokuWebView(val url: String) : UiEvent
  }
}
