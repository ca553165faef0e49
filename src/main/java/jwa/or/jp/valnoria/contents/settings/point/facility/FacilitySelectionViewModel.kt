/*
 * Loads the facilities of one facility type, groups them by prefecture for a filter spinner, and
 * marks the ones already registered as forecast points. Each onResume starts an Rx request whose
 * first result builds the prefecture list and the unfiltered master list. Every change to the
 * master list, the spinner position or the forecast point repository's flow leads to doFiltering.
 * doFiltering publishes the visible subset through filteredFacilityDataListLive.
 */
package jwa.or.jp.valnoria.contents.settings.point.facility

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.data.FacilityData
import jwa.or.jp.valnoria.model.data.FacilityType
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.model.repository.data.FacilityDataRepository
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * facilityType picks which FacilityDataRepository is queried and which icon every item shows.
 */
class FacilitySelectionViewModel(val facilityType: FacilityType, val registerLimit: Int) : ViewModel() {

    /**
     * Holds the facility request subscription until onCleared clears it.
     */
    val compositeDisposable = CompositeDisposable()  // Rxのを使っている所

    internal val forecastPointRepository = ForecastPointRepository()

    /**
     * Set true when a request starts, and false on error or once the fetched list has been turned
     * into items.
     */
    internal val _isLoadingLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoadingLive: LiveData<Boolean> = _isLoadingLive

    /**
     * Only ever set to true in this class, on a failed or timed-out request.
     */
    internal val _isErrorLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val isErrorLive: LiveData<Boolean> = _isErrorLive

    /**
     * Index 0 is always the all-prefectures placeholder, and the other prefectures follow in order
     * of first appearance.
     */
    internal val _spinnerPrefListLive: MutableLiveData<List<ItemCountPerPref>> =
        MutableLiveData(ArrayList())
    val spinnerPrefListLive: LiveData<List<ItemCountPerPref>> = _spinnerPrefListLive

    /**
     * Position 0 means no filter, and any other position is an index into spinnerPrefListLive.
     */
    val spinnerSelectPositionLive = MutableLiveData(0)

    /**
     * Every fetched item, unfiltered. Each new value reaches doFiltering through the collector
     * started in init.
     */
    internal val _masterFacilityDataStateFlow = MutableStateFlow<List<ItemViewData>>(ArrayList())

    private val _filteredFacilityDataListStateFlow = MutableStateFlow<List<ItemViewData>>(ArrayList()) // TODO: 初期値後で直す
    val filteredFacilityDataListLive: LiveData<List<ItemViewData>> = _filteredFacilityDataListStateFlow.asLiveData()

    init {
        // LiveData hands its current value to a new observer, so this runs once at construction,
        // sending the event and filtering the still-empty list.
        spinnerSelectPositionLive.observeForever {
            FirebaseManager
                .getInstance()
                .sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_ADD_LEISURE_SELECT_LEISURE_FILLTER_SPINNER)
            doFiltering()
        }

        viewModelScope.launch {

            // StateFlowの購読は終わらないので、別コルーチンで回す
            launch {
                _masterFacilityDataStateFlow.collect {
                    doFiltering()
                }
            }

            // Each emission from the repository re-derives isChecked for all items, so registering
            // or removing a point elsewhere updates the ticks.
            withContext(Dispatchers.IO) {
                forecastPointRepository.getDataListFlow().collect {
                    updateCheckIcon()
                }
            }

        }

    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    private var facilityDataRequestDisposable: Disposable? = null
    fun onResume() {
        getFacilityData()
    }

    private fun getFacilityData() {

        Timber.d("getFacilityData() ")
        _isLoadingLive.postValue(true)

        // 一度購読を破棄(バックで再取得させない)
        facilityDataRequestDisposable?.also { disposable ->
            if (!disposable.isDisposed) {
                // Dropping the earlier subscription lets only the newest request update the state.
                disposable.dispose()
            }
        }
        // リクエストする
        val repo = FacilityDataRepository(facilityType)
        // If the subject completes without emitting, firstOrError reports an error, which is
        // handled by the same onError as a timeout.
        facilityDataRequestDisposable = repo.dataSubject
            .firstOrError() // ここがミソ。onNextで新しいデータが来るとそのたびにonSuccessが呼ばれてしまうので最初の１件だけ受け取る
            .timeout(5000, TimeUnit.MILLISECONDS) // ５秒経っても結果返ってこなかったらonErrorにする
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { e ->
                    Timber.e(e, "getFacilityData() ")
                    _isLoadingLive.postValue(false)
                    _isErrorLive.postValue(true)
                    ApiRequesterLegacy.echoHttpError("getFacilityData()", e)
                },
                onSuccess = { list ->
                    Timber.d("getFacilityData() 結果 : ${list.size}件")
                    viewModelScope.launch {

                        // LinkedHashMap keeps insertion order. For example, items in prefectures
                        // 13, 13 and 27 give [0 (count 1), 13 (count 2), 27 (count 1)].
                        val spinnerCountMap = LinkedHashMap<Int, ItemCountPerPref>()
                        spinnerCountMap[0] = ItemCountPerPref(0, "都道府県", 1) // 先頭を全てにする
                        list.forEach {
                            if (!spinnerCountMap.containsKey(it.mapPrefId)) {
                                spinnerCountMap[it.mapPrefId] =
                                    ItemCountPerPref(it.mapPrefId, it.mapPrefName, 1)
                            } else {
                                // The entry exists because containsKey was just checked, so the
                                // count is raised in place.
                                spinnerCountMap[it.mapPrefId]!!.addCount()
                            }
                        }

                        _spinnerPrefListLive.value =
                            spinnerCountMap.values.toList()

                        val itemViewDataList: MutableList<ItemViewData> =
                            ArrayList<ItemViewData>(list.size)
                        list.forEach {
                            // A non-null result means this facility is already registered.
                            val result = forecastPointRepository.find(it.managedId) //見つかれば登録済み
                            val isChecked = (result != null)
                            itemViewDataList.add(ItemViewData(it, facilityType, isChecked = isChecked))
                        }
                        viewModelScope.launch {
                            // StateFlow skips a value equal to the current one, so an identical
                            // list does not trigger filtering again.
                            _masterFacilityDataStateFlow.emit(itemViewDataList)
                        }

                        _isLoadingLive.postValue(false)
                    }
                }
            )
            .addTo(compositeDisposable)

        // The subscription is made before fetchData runs, so firstOrError is already listening
        // when the data comes in.
        repo.fetchData()
    }

    /**
     * Filters off the main thread. For example, with the spinner [all, 13, 27] at position 2, only
     * items whose mapPrefId is 27 are kept. An index beyond the list finds no prefId, so the
     * result is empty.
     */
    internal fun doFiltering() {
        viewModelScope.launch {
            val targetList: List<ItemViewData> = if (spinnerSelectPositionLive.value == 0) {
                // 「全て」の場合
                _masterFacilityDataStateFlow.value
            } else {
                withContext(Dispatchers.Default) {

                    _masterFacilityDataStateFlow.value.filter {
                        it.facilityData.mapPrefId == spinnerPrefListLive.value?.getOrNull(spinnerSelectPositionLive.value!!)?.prefId
                    }

                }
            }
            _filteredFacilityDataListStateFlow.emit(targetList)
        }
    }

    internal suspend fun updateCheckIcon() {
        // update retries its lambda if the value changes concurrently, so find may run more than
        // once per item. Each item is rebuilt with only isChecked refreshed.
        _masterFacilityDataStateFlow.update { current ->
            val updated : List<ItemViewData> =  current.map {
                val data = it.facilityData
                val type = it.facilityType
                val result = forecastPointRepository.find(it.facilityData.managedId)
                ItemViewData(data, type, isChecked = result != null)
            }
            updated
        }

        doFiltering()
    }


    /**
     * title and iconRes default from the facility and its type. Data class equality includes
     * isChecked, so a changed tick yields an unequal list.
     */
    data class ItemViewData(
        val facilityData: FacilityData,
        val facilityType: FacilityType,
        val title: String = facilityData.facilityName,
        @DrawableRes val iconRes: Int = facilityType.facilityIconRes,
        val isChecked: Boolean
    )

    /**
     * itemCount is mutated while the spinner map is built.
     */
    data class ItemCountPerPref(
        val prefId: Int,
        val prefName: String,
        var itemCount: Int
    ) {
        fun addCount() {
            itemCount++
        }
    }
}
