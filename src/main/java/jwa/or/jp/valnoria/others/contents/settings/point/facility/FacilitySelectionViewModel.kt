/*
 * Drives the facility-picking screen for one FacilityType: it loads that type's facilities, counts
 * them per prefecture for a filter spinner, and lets the user register or remove each facility as
 * a forecast point. Every value the UI sees is a private MutableStateFlow exposed read-only, so
 * the screen observes state and calls the public methods to change it. The full list lives in
 * _facilityListFlow, and applyPrefFilter derives uiStateFlow's grouped map from it and the chosen
 * prefecture. Clicks check the repository and the value in _forecastPointLimitFlow, then register
 * or delete. The repository's dataListFlow feeds back through updateCheckIcon to refresh the check
 * marks.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.facility

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import auth.platform.PlatformHolder
import java.util.UUID
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.FacilityType
import jwa.or.jp.valnoria.others.model.data.ForecastPointLimitType
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.FacilityData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.FacilityDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.FacilityDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.usecase.UseCase2
import jwa.or.jp.valnoria.others.model.usecase.settings.point.DeleteRegisteredForecastPointUseCase
import jwa.or.jp.valnoria.others.model.usecase.settings.point.GetForecastPointLimitUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The delete use case defaults to one built on the same forecastPointRepository, so lookups, adds
 * and deletes all go through one repository; ViewModelFactory relies on this default.
 */
class FacilitySelectionViewModel(
    private val app: Application,
    private val facilityType: FacilityType,
    //機能制限を確認するユースケース
    private val getForecastPointLimitUseCase: GetForecastPointLimitUseCase,
    // ForecastPointDataのRepository
    private val forecastPointRepository: ForecastPointRepositoryV2,
    //施設データのRepository
    private val facilityDataRepository: FacilityDataRepository,
    //削除ユースケース
    private val deleteRegisteredForecastPointUseCase: UseCase2<Pair<PointData, ForecastPointEntityV2?>, Unit> = DeleteRegisteredForecastPointUseCase(forecastPointRepository),
) : ScreenTrackingViewModel(app, ScreenViewEvents.FACILITY_SELECTION_SCREEN) {

    //ローディングステートフロー
    private val _loadingFlow = MutableStateFlow(false)
    //ローディングステートフロー公開
    val loadingFlow = _loadingFlow.asStateFlow()

    //エラーステートフロー
    private val _errorFlow = MutableStateFlow(false)
    //エラーステートフロー公開
    val errorFlow = _errorFlow.asStateFlow()

    //レジスター完了フロー
    private val _registeredPointFlow = MutableStateFlow<ForecastPointEntityV2?>(
        null
    )
    //レジスター完了フロー公開
    val registeredPointFlow = _registeredPointFlow.asStateFlow()

    // 削除した地点
    private val _selectedPointFlow = MutableStateFlow<FacilityData.Entry?>(
        null
    )
    // 削除した地点公開
    val selectedPointFlow = _selectedPointFlow.asStateFlow()

    // ポイント数取得エラーステートフロー
    private val _fetchErrorFlow = MutableStateFlow(false)
    // ポイント数取得エラーステートフロー公開
    val fetchErrorFlow = _fetchErrorFlow.asStateFlow()

    //UIステートフロー
    private val _uiStateFlow = MutableStateFlow(UiState())
    //UIステートフロー公開
    val uiStateFlow = _uiStateFlow.asStateFlow()

    //シートステートフロー
    private val _sheetStateFlow = MutableStateFlow<SheetState>(SheetState.Hidden)
    //シートステートフロー公開
    val sheetStateFlow = _sheetStateFlow.asStateFlow()

    //機能制限数ステートフロー
    private val _forecastPointLimitFlow =
        MutableStateFlow(ForecastPointLimitType.DEFAULT.value)
    //機能制限数ステートフロー公開
    val forecastPointLimitFlow = _forecastPointLimitFlow.asStateFlow()

    //拡張制限ダイアログフロー
    private val _extensionDialogFlow = MutableStateFlow(false)
    //拡張制限ダイアログフロー公開
    val extensionDialogFlow = _extensionDialogFlow.asStateFlow()

    //通常制限ダイアログフロー
    private val _defaultDialogFlow = MutableStateFlow(false)
    //通常制限ダイアログフロー公開
    val defaultDialogFlow = _defaultDialogFlow.asStateFlow()

    // 施設一覧
    private val _facilityListFlow = MutableStateFlow<List<ItemViewData>>(mutableListOf())

    init {

        // Each emission of the stored point list, including one caused by this ViewModel's own add
        // or delete, recomputes the check marks; the collector runs on IO until viewModelScope is
        // cancelled.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                forecastPointRepository.dataListFlow
                    .collect {
                        updateCheckIcon()
                    }
            }
        }
        // Launched separately so the never-ending collector above does not block the load; the two
        // may interleave in either order.
        viewModelScope.launch {
            getFacilityData()
        }
    }

    /**
     * Resetting to false lets the next showLimitDialog call count as a change, because a StateFlow
     * does not re-emit a value equal to its current one.
     */
    fun resetDialogFlags() {
        _extensionDialogFlow.tryEmit(false)
        _defaultDialogFlow.tryEmit(false)
    }

    /**
     * Called once the screen has handled a registration, so the flow holds null until the next
     * register call.
     */
    fun clearRegisteredPoint() {
        _registeredPointFlow.tryEmit(null)
    }

    /**
     * Only the limit-fetch error flag is cleared here; the facility-load error has its own reset
     * in dismissErrorDialog.
     */
    fun dismissError() {
        _fetchErrorFlow.value = false
    }

    /** The screen's requests to go to the forecast screen. */
    private val navigationEvents = MutableSharedFlow<Unit>()

    /** Runs [onNavigateToForecastScreen] for each navigation request; suspends until cancelled. */
    suspend fun collectNavigationEvents(onNavigateToForecastScreen: () -> Unit) {
        navigationEvents.collect { onNavigateToForecastScreen() }
    }

    /** The subscription (limit) fetch error was confirmed: the dialog closes. */
    fun onSubscriptionErrorConfirmed() = dismissError()

    /**
     * Clearing the deleted-entry signal lets a later delete of the same entry object be observed
     * again.
     */
    fun clearSelectedPoint() {
        _selectedPointFlow.tryEmit(null)
    }
    /**
     * 機能制限ダイアログ表示
     */
    private fun showLimitDialog() {
        // On this platform the extension dialog is shown whatever the limit is; elsewhere the
        // dialog follows the limit type that the current limit value maps to.
        if (PlatformHolder.instance.isSugotoku()) {
            _extensionDialogFlow.tryEmit(true)
        } else {
            when (ForecastPointLimitType.fromValue(_forecastPointLimitFlow.value)) {
                ForecastPointLimitType.EXTENSION -> _extensionDialogFlow.tryEmit(true)
                ForecastPointLimitType.DEFAULT -> _defaultDialogFlow.tryEmit(true)
            }
        }
    }

    private suspend fun getFacilityData() {
        Timber.d("getFacilityData() ")
        // Loading stays true until either the success or the failure branch resets it.
        _loadingFlow.tryEmit(true)
        runCatching {
            facilityDataRepository.getFacilityData(facilityType)
        }.onSuccess { result ->
            Timber.d("getFacilityData() 結果 : ${result.entryList.size}件")

            // Insertion order sets the spinner order: the all-prefectures entry first, then
            // prefectures as they first appear. Entries with mapPrefId 13, 13, 27 give {0: holder,
            // 13: count 2, 27: count 1}.
            val prefItemList = LinkedHashMap<Int, ItemCountPerPref>()

            // Key 0 holds the shared all-prefectures entry; applyPrefFilter treats prefId 0 as no
            // filter.
            prefItemList[0] = PrefectureHolder.prefecture
            for (data in result.entryList) {
                if (prefItemList.containsKey(data.mapPrefId)) {
                    // itemCountはprefNameの後に付く数字
                    // なので各都道府県についての項目数をインクリメントする
                    prefItemList[data.mapPrefId]!!.countUp()
                } else {
                    // 都道府県がまだ登録されていなければ1から数え始める
                    prefItemList[data.mapPrefId] = ItemCountPerPref(
                        prefId = data.mapPrefId,
                        prefName= data.mapPrefName,
                        itemCount = 1)
                }
            }

            // Each entry's initial check mark comes from whether a registered point already exists
            // for its managedId.
            val facilityList = result.entryList.map {
                ItemViewData(
                    facilityDataEntry = it,
                    facilityType = facilityType,
                    isChecked = forecastPointRepository.findUserRegisteredPointInLeisureFacility(
                        it.managedId
                    ) != null
                )
            }

            // The grouped map is keyed by prefecture name and covers every facility here, whatever
            // prefecture is currently selected.
            _uiStateFlow.update { state ->
                state.copy(
                    spinnerItems = prefItemList.values.toList(),
                    selectedFacilityData = facilityList.groupBy { it.facilityDataEntry.mapPrefName }
                )
            }
            // Stored after uiState is set; applyPrefFilter and updateCheckIcon both read this
            // list.
            _facilityListFlow.tryEmit(facilityList)
            //ローディング完了フラグを立てる
            _loadingFlow.tryEmit(false)
        }.onFailure { e ->
            Timber.e(e, "getFacilityData() ")

            // On failure the list and spinner keep their previous (initially empty) values, and
            // only the error flag tells the screen.
            _loadingFlow.tryEmit(false)
            //エラー発生フラグを立てる
            _errorFlow.tryEmit(true)
        }
    }

    /**
     * 施設の登録/削除処理
     * @param itemViewData 登録または削除したい施設のデータ
     */
    fun onForecastPointItemClicked(itemViewData: ItemViewData) {

        // The registration check runs again at click time rather than trusting isChecked, so a
        // stale check mark cannot cause a double add.
        viewModelScope.launch {
            val isRegistered = withContext(Dispatchers.IO) {
                forecastPointRepository.findUserRegisteredPointInLeisureFacility(
                    itemViewData.facilityDataEntry.managedId) != null
            }
            //登録済みの場合
            if (isRegistered) {
                delete(itemViewData.facilityDataEntry)
            } else {

                // The count covers all registered points from findUserRegistrationsPoint. With a
                // limit of 10, a 10th stored point blocks the add and opens a dialog, while 9
                // allows it.
                val listSize = withContext(Dispatchers.IO) {
                    forecastPointRepository.findUserRegistrationsPoint().size
                }
                //上限に達していれば登録せずダイアログを表示する
                if (listSize >= _forecastPointLimitFlow.value) {
                    showLimitDialog()
                } else {
                    //登録処理を行う
                    register(itemViewData)
                }
            }
        }
    }

    private suspend fun register(item: ItemViewData) {
        // The facility's jisCode must be in the asset map; otherwise !! throws inside the launched
        // coroutine before anything is stored.
        val pointData =
            MapAssetsManager.getInstance().jisCodePointDataMap[item.facilityDataEntry.jisCode]!!
        // Places the new point after all existing ones: a current maximum of 4 gives orderNumber
        // 5.
        val maxOrderNumber = forecastPointRepository.getMaxOrderNumber() + 1
        // A random UUID is the entity id, so each registration gets a new key even for the same
        // facility.
        val uuid = UUID.randomUUID().toString()

        // データベース登録用のデータ生成
        val forecastPointData =
            ForecastPointEntityV2(id = uuid,
                forecastPointType = ForecastPointType.REGISTERED_FACILITY.value.toString(),
                areaID = pointData.areaId.toString(),
                prefectureID = pointData.prefId.toString(),
                municipalityID = item.facilityDataEntry.jisCode.toString(),
                leisureFacilityID = item.facilityDataEntry.managedId.toString(),
                forecastPointName = item.facilityDataEntry.facilityName,
                amedasID = pointData.amedasCode.toString(),
                amedasName = pointData.amedasName,
                orderNumber = maxOrderNumber
            )

        // データベースに登録
        forecastPointRepository.add(forecastPointEntityV2 = forecastPointData)
        //登録完了
        val bundle = Bundle().apply {
            // Analytics parameters; the city repeats the map lookup and falls back to an empty
            // string.
            putString("pref", item.facilityDataEntry.mapPrefName)
            putString("city",
                MapAssetsManager.getInstance().jisCodePointDataMap[item.facilityDataEntry.jisCode]?.jisName ?: "")
            putString("leisure_type", item.facilityType.facilityName)
            putString("leisure_name", item.facilityDataEntry.facilityName)
        }
        FirebaseManager.instance.sendEvent(FirebaseEvents.ADD_POINT_COMPLETE, bundle)

        //登録が完了したことを通知
        _registeredPointFlow.tryEmit(forecastPointData)
    }

    private suspend fun updateCheckIcon() {

        // Before getFacilityData has filled the list, this maps an empty list, and the shown map
        // becomes empty. update maps again if getFacilityData stores a list meanwhile.
        _facilityListFlow.update { list -> list.map {
            val facility = it.facilityDataEntry
            val facilityType = it.facilityType
            val registeredPoint = forecastPointRepository.findUserRegisteredPointInLeisureFacility(it.facilityDataEntry.managedId)
            ItemViewData(
                facilityDataEntry = facility,
                facilityType = facilityType,
                isChecked = registeredPoint != null
            )
        } }
        // Re-applies the current prefecture filter so the displayed map picks up the new check
        // marks.
        applyPrefFilter(_uiStateFlow.value.selected)
    }

    /**
     * 施設削除処理
     * @param entry 削除したい施設のデータ
     */
    private suspend fun delete(entry: FacilityData.Entry) {
        // If no registered point exists any more, nothing is deleted and no signal is emitted.
        val registeredPoint = forecastPointRepository.findUserRegisteredPointInLeisureFacility(
            entry.managedId
        ) ?: return

        // Failures from the use case are logged and not rethrown.
        try {
            deleteRegisteredForecastPointUseCase(Pair(PointData.create(entry), registeredPoint))
        } catch (e: Throwable) {
            Timber.e(e, "delete() ")
        }
        // The deleted-entry signal is emitted after the attempt, whether or not the use case
        // threw.
        withContext(Dispatchers.Main){
            _selectedPointFlow.tryEmit(entry)
        }
    }

    /**
     * Sets the same state as expandSheet.
     */
    fun showSheet() {
        _sheetStateFlow.tryEmit(SheetState.Shown)
    }

    fun onPrefSelected(item: ItemCountPerPref) {
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.MENU_SETTING_POINT_ADD_LEISURE_SELECT_LEISURE_FILLTER_SPINNER)
        applyPrefFilter(item)
    }

    private fun applyPrefFilter(pref: ItemCountPerPref) {
        // prefId 0 is the all-prefectures entry and keeps the whole list; any other id keeps only
        // facilities with that mapPrefId.
        val filtered = if (pref.prefId == 0) {
            _facilityListFlow.value
        } else {
            _facilityListFlow.value.filter { it.facilityDataEntry.mapPrefId == pref.prefId }
        }
        _uiStateFlow.update { state ->
            state.copy(
                selected = pref,
                selectedFacilityData = filtered.groupBy { it.facilityDataEntry.mapPrefName }
            )
        }
    }

    /**
     * 機能制限確認処理
     */
    suspend fun fetchForecastPointLimit() {
        // The limit stays at ForecastPointLimitType.DEFAULT.value until this succeeds. On failure
        // the previous limit is kept and fetchErrorFlow asks the screen to show an error.
        getForecastPointLimitUseCase.execute()
            .onSuccess { value ->
                Timber.d("fetchForecastPointLimit() value = ${value.value}")
                _forecastPointLimitFlow.value = value.value
            }
            .onFailure { t ->
                Timber.e(t)
                _fetchErrorFlow.value = true
            }
    }

    /**
     * リスト展開
     */
    fun expandSheet() {
        _sheetStateFlow.tryEmit(SheetState.Shown)
    }

    /**
     * リスト格納
     */
    fun collapseSheet() {
        _sheetStateFlow.tryEmit(SheetState.Hidden)
    }

    /**
     * 施設データ取得エラーダイアログ消去
     */
    fun dismissErrorDialog() {
        _errorFlow.tryEmit(false)
    }

    sealed class SheetState {
        object Hidden : SheetState()
        object Shown : SheetState()
    }

    /**
     *  ViewModelFactory
     *  @param application Applicationインスタンス
     *  @param facilityType 施設タイプ
     */
    class ViewModelFactory(
        private val application: Application,
        private val facilityType: FacilityType
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored; the result is always this ViewModel, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FacilitySelectionViewModel(
                app = application,
                facilityType = facilityType,
                getForecastPointLimitUseCase = GetForecastPointLimitUseCase(),
                forecastPointRepository = ForecastPointRepositoryV2(application),
                facilityDataRepository = FacilityDataRepositoryImpl(application)
            ) as T
        }
    }

    /**
     * title and iconRes default from the entry and type, so rebuilding an item with only those two
     * and isChecked recomputes them.
     */
    data class ItemViewData(
        val facilityDataEntry: FacilityData.Entry,
        val facilityType: FacilityType,
        val title: String = facilityDataEntry.facilityName,
        val iconRes: Int = facilityType.facilityIconRes,
        val isChecked: Boolean
    )

    /**
     * selected starts as the all-prefectures entry, so the first filter shows every facility.
     */
    data class UiState(
        val selected: ItemCountPerPref = PrefectureHolder.prefecture,
        val spinnerItems: List<ItemCountPerPref> = emptyList(),
        val selectedFacilityData: Map<String, List<ItemViewData>> = emptyMap(),
    )

    /**
     * itemCount is a var in a data class, so equality and hashCode change as countUp runs.
     */
    data  class ItemCountPerPref(
        val prefId: Int,
        val prefName: String,
        var itemCount: Int,
    ) {
        /**
         * インクリメントメソッド
         */
        fun countUp() {
            // Mutates the instance in place; the spinner list built from the map holds these same
            // objects.
            this.itemCount++
        }

        /**
         * DisplayNameメソッド
         */
        fun displayName(): String
        = if (prefName == PrefectureHolder.prefecture.prefName) {
            // Any entry whose name equals the all-prefectures name is shown without a count;
            // others read like "Kyoto(2)" for two facilities.
            PrefectureHolder.prefecture.prefName
        } else {
            "${prefName}(${itemCount})"
        }
    }
}
