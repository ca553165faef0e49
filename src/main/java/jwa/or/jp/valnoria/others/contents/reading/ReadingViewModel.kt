/*
 * Loads reading articles once the terms-of-use flag turns true and exposes them as UI state. The
 * forecast point list is fed to the reading repository, and the result is turned into one top item
 * plus a list of items, each with a type label and icon. Loading progress and data go out through
 * uiState, and one-off events go out through a separate flow that clearEvents resets. A swipe
 * refresh deletes the cached reading JSON before loading again, so the next load cannot reuse it.
 */
package jwa.or.jp.valnoria.others.contents.reading

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.data.DaysReadingViewData
import jwa.or.jp.valnoria.others.model.data.ReadingEntryData
import jwa.or.jp.valnoria.others.model.data.apidata.ReadingData
import jwa.or.jp.valnoria.others.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.others.model.repository.data.ReadingDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.ReadingDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.repository.jsoncache.JsonCacheRepositoryImpl
import jwa.or.jp.valnoria.others.util.Utils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ReadingViewModel(app: Application, private val readingDataRepos: ReadingDataRepository) :
    AndroidViewModel(app) {

  sealed class Event {
    /**
     * Idle value: the initial event, restored by clearEvents.
     */
    object Nothing : Event()
    data class Snackbar(val message: String) : Event()
  }

  data class UiState(
      val loading: Boolean,
      val data: ReadingViewData? = null,
  )

  private val termOfUseFlagRepository = TermOfUseFlagRepository
  private val _events = MutableStateFlow<Event>(Event.Nothing)
  val event = _events.asStateFlow()

  private val _uiState = MutableStateFlow(UiState(false))
  val uiState = _uiState.asStateFlow()

  class Factory(private val application: Application) :
      ViewModelProvider.AndroidViewModelFactory(application) {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return ReadingViewModel(application, ReadingDataRepositoryImpl(application)) as T
    }
  }

  init {
    // first() suspends until the flag emits true, so nothing loads until the terms of use are
    // accepted.
    viewModelScope.launch {
      runCatching {
        termOfUseFlagRepository.flagAsFlow.filter { it }.first()
        load()
      }
    }
  }

  private fun load() {
    // Set before launching so the UI shows progress even before the coroutine runs.
    _uiState.update { it.copy(loading = true) }
    viewModelScope.launch {
      runCatching {
        val list = ForecastPointRepositoryV2(getApplication<Application>()).dataListFlow.first()
        // A null repository result becomes an exception here and goes to onFailure, which clears
        // loading but keeps the previous data.
        return@runCatching readingDataRepos.getReadingData(list)!!
      }.onSuccess { result ->
          Timber.d("readingDataRepos.dataSubject data = $result")
          // Replaces the whole state, turning loading off and setting the new data in one step.
          _uiState.tryEmit(UiState(false, createViewDataList(result)))
        }
        .onFailure {
          Timber.e(it, "readingDataRepos.dataSubject: エラー: ")
          _uiState.update { it.copy(loading = false) }
        }
    }
  }


  fun clearEvents() {
    _events.tryEmit(Event.Nothing)
  }

  private fun createViewDataList(readingData: ReadingData): ReadingViewData {
    // The recent entry becomes the top item; each entry in entryDataList maps in order to a normal
    // item.
    val data = convertReadingData2ViewData(readingData.recentEntry)
    val readingViewDataList =
        readingData.entryDataList.map { entryData -> convertReadingData2ViewData(entryData) }

    return ReadingViewData(data, readingViewDataList)

  }

  private fun convertReadingData2ViewData(data: ReadingEntryData): DaysReadingViewData {

    // Unknown article types keep this transparent icon and get an empty label. For
    // "generalcondition", the article title is used as the label.
    var iconId = R.drawable.transparency
    val typeString = when (data.articleType) {
      "suppl" -> {
        iconId = R.drawable.ic_reading_suppl_24
        "tenki.jpサプリ"
      }
      "forecaster_diary" -> {
        iconId = R.drawable.ic_reading_diary_24
        "日直予報士"
      }
      "generalcondition" -> {
        iconId = R.drawable.ic_reading_generalcondition_24
        data.title
      }
      else -> ""
    }

    val icon = Utils.getDrawableResource(iconId, getApplication())
    return DaysReadingViewData(
        data.title,
        data.bodyLead,
        data.image,
        data.permalink,
        icon!!,
        iconId,
        typeString,
        data.publicDatetime
    )
  }

  fun onSwipeRefresh() {
    viewModelScope.launch {
      // If the delete fails, load is not called and the current state stays as it is.
      val result = runCatching {
        JsonCacheRepositoryImpl().delete(JsonCacheKeyFactory.createCacheKeyForReadingData())
      }
      result.onSuccess {
        load()
      }
    }
  }


  /**
   * Top item shown apart from the remaining entries.
   */
  data class ReadingViewData(
      val topViewData: DaysReadingViewData,
      val normalViewDataList: List<DaysReadingViewData>,
  )

}
