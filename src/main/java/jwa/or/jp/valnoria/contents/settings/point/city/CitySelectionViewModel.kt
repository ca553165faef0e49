/*
 * Backs a city selection list for one prefecture. It builds point entries from map assets and
 * marks each one as checked when the repository already holds its managed id. Two paths feed the
 * same LiveData: a change of prefIdLive reloads the assets on the IO dispatcher, and each
 * repository flow emission rebuilds the checks. Because both paths post to the same LiveData, the
 * value from whichever finishes last is shown.
 */
package jwa.or.jp.valnoria.contents.settings.point.city

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * 市/区選択画面ViewModel
 */
class CitySelectionViewModel(
    prefId: Int,
    prefName: String,
    val registerLimit: Int
) : ViewModel() {
    val repository = ForecastPointRepository()

    /** 都道府県ID */
    val prefIdLive: MutableLiveData<Int> = MutableLiveData(prefId)

    val prefNameLive: MutableLiveData<String> = MutableLiveData(prefName)

    /** 内部的に使うデータリスト */
    private val _dataListLive: MutableLiveData<List<ItemViewData>> = MutableLiveData(emptyList())

    /** 市/区選択画面のリスト表示用データ */
    val dataListLive: LiveData<List<ItemViewData>> = _dataListLive

    /** 最後に読み込んだ地点リスト */
    @Volatile
    private var loadedPointDataList: List<PointData> = emptyList()

    init {
        // prefIdLive starts with a value, so this observer fires as soon as it is registered and
        // the first load happens during construction.
        prefIdLive.observeForever { prefId ->
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    loadAssets(prefId)
                }
            }
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Each repository emission rebuilds the check marks from the points last loaded,
                // so the list reflects registrations made elsewhere. If nothing is loaded yet, an
                // empty list is posted.
                repository.getDataListFlow().collect {
                    _dataListLive.postValue(
                        updateCheckIcon(
                            loadedPointDataList
                        )
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun onResume() {
    }

    /**
     * Returns true once the count reaches the limit; for example, a limit of 5 with 5 points
     * registered gives true.
     */
    suspend fun checkLimit(): Boolean {
        return repository.count() >= this.registerLimit
    }

    /**
     * Returns early, leaving the list unchanged, when the asset data is null.
     */
    private suspend fun loadAssets(prefId: Int) {
        val data = MapAssetsManager.getInstance()
            .loadMapPrefPointEntryAssetsData(prefId.toString()) ?: return

        val pointDataList = mutableListOf<PointData>()
        // Pairs each city with its area's primarySubdivision and flattens the areas in order, so
        // two areas holding 3 and 4 cities give 7 points.
        data.forEach { tenkiArea ->
            val pref = tenkiArea.primarySubdivision
            for (local in tenkiArea.innerCityDataList) {
                pointDataList.add(PointData.create(local, pref))
            }
        }
        // Stored before posting so that later repository emissions rebuild from these points.
        loadedPointDataList = pointDataList
        _dataListLive.postValue(updateCheckIcon(pointDataList))
    }

    /**
     * Makes one repository lookup per point and keeps the input order.
     */
    suspend fun updateCheckIcon(pointDataList: List<PointData>): List<ItemViewData> {
        if (pointDataList.isEmpty()) {
            return emptyList()
        }
        val dataList = mutableListOf<ItemViewData>()
        pointDataList.forEach {
            val result = repository.find(it.managedId) != null
            if (result) {
                Timber.d("updateCheckIcon() ${it.jisName}")
            }

            dataList.add(
                ItemViewData(
                    it,
                    result
                )
            )
        }
        return dataList
    }

    /**
     * title defaults to the point's jisName.
     */
    data class ItemViewData(
        val pointData: PointData,
        var isChecked: Boolean,
        val title: String = pointData.jisName
    )
}
