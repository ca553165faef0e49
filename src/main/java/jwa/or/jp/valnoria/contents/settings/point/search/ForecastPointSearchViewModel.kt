/*
 * Backs a forecast-point search screen by joining downloaded search data with the registered point
 * list into an ordered map keyed by managed id, where registered entries are marked checked.
 * Whenever that map or the query changes, a case-insensitive filter on name and reading runs again
 * and posts its matches to resultLiveData, whose size drives resultCountLiveData. A separate
 * collector reports whether the registered count has reached limit. fetchCityAndFacility starts
 * the download and raises isLoadingLive while it runs.
 */
package jwa.or.jp.valnoria.contents.settings.point.search

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.model.data.FacilityType
import jwa.or.jp.valnoria.model.data.ForecastPointSearchData
import jwa.or.jp.valnoria.model.repository.data.ForecastPointSearchDataRepository
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import timber.log.Timber
import java.util.Locale

/**
 * limit is the registered-point count at which isLimitLive turns true.
 */
class ForecastPointSearchViewModel(val limit: Int) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val forecastPointRepository = ForecastPointRepository()
    private val searchDataRepository = ForecastPointSearchDataRepository()

    private val _isLimitLive = MutableLiveData(false)
    val isLimitLive: LiveData<Boolean> = _isLimitLive

    val isHttpRequestSuccessLiveData = searchDataRepository.isRequestSuccessLive

    private val _isLoadingLive = MutableLiveData(false)

    /**
     * ロード中かどうか
     */
    val isLoadingLive: LiveData<Boolean> = _isLoadingLive

    /**
     * 元データ(検索データ)
     */
    private val originMapLive: MutableLiveData<LinkedHashMap<Int, ItemViewData>> =
        MutableLiveData()

    private val _resultLiveData: MutableLiveData<List<ItemViewData>> = MutableLiveData()
    val resultLiveData: LiveData<List<ItemViewData>> = _resultLiveData

    /**
     * 絞り込み結果の件数
     */
    val resultCountLiveData = MediatorLiveData<Int>()

    val query: MutableLiveData<String> = MutableLiveData()

    init {
        Timber.d("init ")
        viewModelScope.launch {
            forecastPointRepository.dataListFlow.collect {
                // Uses >=, so with limit 10 both 10 and 11 registered points post true.
                _isLimitLive.postValue(it.size >= limit)
            }
        }
        // Starts the count at 0 so observers see a value before the first result arrives.
        resultCountLiveData.postValue(0)
        resultCountLiveData.addSource(resultLiveData) {
            Timber.d("resultが変更されました")
            resultCountLiveData.postValue(it.size)
        }
        // observeForever needs no lifecycle owner, so filtering runs whenever query is set, even
        // with no UI observing.
        query.observeForever {
            searchQuery(it)
        }
        originMapLive.observeForever {
            // A null query counts as empty, which returns every entry in the new map.
            searchQuery(query.value.orEmpty())
        }
        viewModelScope.launch {
            searchDataRepository.dataFlow
                .combine(forecastPointRepository.dataListFlow) { searchOrigin, registeredPointList ->
                    Timber.d("combine searchOrigin.size = ${searchOrigin?.forecastPointSearchDataList?.size} registeredPointList.size = ${registeredPointList.size}")
                    // Before any search data exists, an empty map is emitted, so the result list
                    // and count become empty.
                    if (searchOrigin == null) {
                        return@combine mutableMapOf<Int, ItemViewData>()
                    }
                    val registeredIds = withContext(Dispatchers.IO) {
                        registeredPointList.map {
                            it.managedId
                        }
                    }
                    // toMap into a LinkedHashMap keeps the source order; a repeated managed id
                    // keeps its first position but takes the later item.
                    val list = searchOrigin.forecastPointSearchDataList.map { item ->
                        item.managedId.toInt() to ItemViewData(
                            forecastPointSearchData = item,
                            isChecked = registeredIds.contains(item.managedId.toInt())
                        )
                    }.toMap(LinkedHashMap())
                    return@combine list
                }.collect {
                    // The cast holds because mutableMapOf also yields a LinkedHashMap on the JVM.
                    originMapLive.postValue(it as LinkedHashMap<Int, ItemViewData>?)
                }
        }
    }

    override fun onCleared() {
        Timber.d("onCleared() ")
        // Viewが終了されたタイミングで購読を終了させる
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * 検索用のデータを取得します。
     */
    fun fetchCityAndFacility() {
        Timber.d("fetchCityAndFacility() ")

        viewModelScope.launch {
            // isLoadingLive goes back to false only after the suspending fetch returns.
            _isLoadingLive.postValue(true)
            searchDataRepository.fetch()
            _isLoadingLive.postValue(false)
        }
    }

    private fun searchQuery(query: String) {
        // Locale.ROOT keeps case folding independent of the device locale.
        val lowerQuery = query.lowercase(Locale.ROOT)
        Timber.d("searchQuery() lowerQuery = $lowerQuery")
        if (originMapLive.value != null) {
            val entries: Collection<ItemViewData> =
                if (query.isNotEmpty()) originMapLive.value!!.values.filter { data ->
                    data.forecastPointSearchData.yomi?.let {
                        // With a reading present, the query matches the lowercased name or the
                        // reading as stored, since the reading is not lowercased; for example,
                        // "Tok" becomes "tok" and matches the name "Tokyo".
                        return@filter data.forecastPointSearchData.name.lowercase(Locale.ROOT)
                            .contains(
                                lowerQuery
                            ) || it.contains(lowerQuery)
                    }

                    // Without a reading, only the name is tested.
                    data.forecastPointSearchData.name.lowercase(Locale.ROOT).contains(lowerQuery)
                } else originMapLive.value!!.values
            _resultLiveData.postValue(entries.toList())
        }
    }

    /**
     * Row model for one search result; the default title is, for example, "prefName / name".
     */
    data class ItemViewData(
        val forecastPointSearchData: ForecastPointSearchData,
        val title: String = "${forecastPointSearchData.prefName} / ${forecastPointSearchData.name}",
        val isChecked: Boolean,
        @DrawableRes
        val iconRes: Int = forecastPointSearchData.facilityType?.let {
            /**
             * Both a non facility type and a null type fall back to the forecast title image.
             */
            if (it == FacilityType.non) {
                R.drawable.img_title_forecast
            } else {
                it.facilityIconRes
            }
        } ?: R.drawable.img_title_forecast
    )
}
