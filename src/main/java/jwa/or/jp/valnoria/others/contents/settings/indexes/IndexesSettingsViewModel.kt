/*
 * ViewModel for the indexes settings screen: it holds a batch-management switch stored in
 * IndexesBatchPrefs, a label derived from that switch, and a list of setting rows built from the
 * saved forecast points. Once constructed, it collects the point repository's dataListFlow, turns
 * each emission into rows (a current-location row may come first) and publishes them through
 * pointItems. Turning the switch on saves true and deletes all useful information. Turning it off
 * saves false and copies the current-location indexes to every point.
 */
package jwa.or.jp.valnoria.others.contents.settings.indexes

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.resources2.AuthStateHolder
import app.util.IndexesBatchPrefs
import app.util.UiUtils
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.id.usecase.GetAccessTokenUseCaseImpl
import jwa.or.jp.valnoria.id.usecase.ContextUseCase
import jwa.or.jp.valnoria.id.usecase.SignOutUseCaseImpl
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCaseImpl
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.repository.flag.ShowCurrentLocationTabFlagRepository
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class IndexesSettingsViewModel(app: Application, private val title: String) : ScreenTrackingViewModel(app, ScreenViewEvents.INDEXES_SETTINGS_SCREEN) {

    class ViewModelFactory(private val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val title = app.getString(AppResources.StringIds.indexesSettingsTitle)
            val viewModel = IndexesSettingsViewModel(app, title)

            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }

    private val usefulInformationRepository: UsefulInformationRepository =
            UsefulInformationRepository(app)

    /**
     * Seeded synchronously from the stored preference, so the first value the screen observes
     * matches what is persisted.
     */
    private val switchState =
            MutableStateFlow(IndexesBatchPrefs.getIndexesBatch(app))
    /**
     * Computed from switchState.value here so the label is correct even before the init collector
     * runs; afterwards that collector keeps it in sync.
     */
    private val switchLabel =
            MutableStateFlow(if (switchState.value) "一括で管理する [ON]" else "一括で管理する [OFF]")
    private val pointItems = MutableStateFlow<List<SettingsItemViewData>>(ArrayList())
    private val pointItemsFlow = pointItems.asStateFlow()

    /**
     * The collector runs in viewModelScope for the ViewModel's lifetime, and publishPointItems
     * rebuilds the whole row list on every repository emission.
     */
    private val forecastPointRepository = ForecastPointRepositoryV2(app).also { rep ->
        viewModelScope.launch {
            rep.dataListFlow.collect {
                publishPointItems(it)
            }
        }
    }

    /**
     * A fixed row, so getBatchSwitchItem returns the same instance on each call.
     */
    private val batchSwitchItem =
            SettingsItemViewData.BatchSettingsItemViewData(true, "一括で設定")

    private val switchFlag = MutableStateFlow(false)
    private val switchFlagFlow = switchFlag.asStateFlow()

    private val showCurrentLocationTabFlagRepository = ShowCurrentLocationTabFlagRepository
    private val currentLocationTabFlow = showCurrentLocationTabFlagRepository.getFlagAsFlow()

    private val tenkijpIdRepository: TenkijpIdRepository = TenkijpIdRepositoryImpl(app)
    private val tenkijpIdUseCase: GetTenkijpIdMeUseCase = GetTenkijpIdMeUseCaseImpl(tenkijpIdRepository)

    private val idStore = AuthStateHolder()
    private val idSelectionUseCase: ApplicationContextUseCase = GetAccessTokenUseCaseImpl(idStore)
    private val idSearchUseCase: ContextUseCase = SignOutUseCaseImpl(idStore)

    private val selectedPointState = MutableStateFlow<Any?>(null)
    private val selectedPointFlow = selectedPointState.asStateFlow()

    private val pendingSwitchState = MutableStateFlow(false)
    private val pendingSwitchFlow = pendingSwitchState

    init {
        viewModelScope.launch {
            // StateFlow replays its current value, so this first re-emits the initial label, then
            // follows every later switch change; equal consecutive values are conflated.
            switchState.collect {
                switchLabel.emit(if (it) "一括で管理する [ON]" else "一括で管理する [OFF]")
            }
        }
    }

    /**
     * Read once, when the ViewModel is created; publishPointItems checks it on every emission to
     * decide whether the current-location row leads the list.
     */
    private var currentLocationEnabled = UiUtils.isCurrentLocationEnabled(getApplication())

    /**
     * Example: with current location enabled and points A and B, it emits [現在地, A, B]; with it
     * disabled and no points, it emits an empty list, which clears the screen's rows.
     */
    private suspend fun publishPointItems(
            forecastPointList: List<ForecastPointEntityV2>
    ) {
        val list = mutableListOf<SettingsItemViewData>()
        if (currentLocationEnabled) {
            list.add(SettingsItemViewData.CurrentLocationItemViewData(true, "現在地"))
        }
        forecastPointList.forEach {
            val forecastPointName = it.forecastPointName
            val pointItem =
                    SettingsItemViewData.PointItemViewData(true, forecastPointName, it)
            list.add(pointItem)
        }
        pointItems.emit(list)
    }

    fun getBatchSwitchItem(): SettingsItemViewData.BatchSettingsItemViewData {
        return batchSwitchItem
    }

    /**
     * Exposes the mutable flow itself, so callers can emit into it directly rather than going
     * through onChangeSwitchToOn or onChangeSwitchToOff.
     */
    fun getSwitchStateFlow(): MutableStateFlow<Boolean> {
        return switchState
    }

    fun getSwitchLabelFlow(): MutableStateFlow<String> {
        return switchLabel
    }

    fun getPointItemsFlow(): StateFlow<List<SettingsItemViewData>> {
        return pointItemsFlow
    }

    fun getCurrentLocationTabFlow() = currentLocationTabFlow
    fun getSwitchFlagFlow() = switchFlagFlow

    /**
     * The UI state flips first. The early return uses the stored preference, so when it is already
     * off, no indexes are copied again.
     */
    fun onChangeSwitchToOff() {
        viewModelScope.launch {
            switchState.emit(false)
            if (IndexesBatchPrefs.getIndexesBatch(getApplication()).not()) {
                return@launch
            }
            IndexesBatchPrefs.setIndexesBatch(getApplication(), false)
            // Leaving batch mode: each point starts from the current-location indexes
            val allPoints = forecastPointRepository.dataListFlow.first()
            allPoints.forEach {
                usefulInformationRepository.copyFromCurrentLocationIndexesToTargetPointIndexes(it.id)
            }
        }
    }

    /**
     * Unlike the off path, there is no check of the stored value, so every call saves true and
     * deletes all useful information again.
     */
    fun onChangeSwitchToOn() {
        viewModelScope.launch {
            switchState.emit(true)
            IndexesBatchPrefs.setIndexesBatch(getApplication(), true)
            usefulInformationRepository.deleteAll()
        }
    }

    fun updateSwitchFlag(flag: Boolean) {
        // tryEmit on a MutableStateFlow always succeeds and simply replaces the value; repeating
        // the same flag notifies no collectors.
        switchFlag.tryEmit(flag)
    }

    /**
     * Each subclass overrides both getters with its own private copies of the same constructor
     * values, so the results match the base fields; isTitle returns the row's display text.
     */
    sealed class SettingsItemViewData(private val enable: Boolean, private val title: String) {
        open val isEnabled: Boolean
            get() = enable
        open val isTitle: String
            get() = title

        /**
         * Keeps the backing entity so the screen can find out which forecast point a row stands
         * for.
         */
        data class PointItemViewData(
                private val enable: Boolean,
                private val title: String,
                private val forecastPointEntity: ForecastPointEntityV2
        ) : SettingsItemViewData(enable, title) {
            override val isEnabled: Boolean
                get() = enable
            override val isTitle: String
                get() = title

            fun getForecastPointEntity(): ForecastPointEntityV2 {
                return forecastPointEntity
            }
        }

        /**
         * The row that publishPointItems puts first when current location is enabled.
         */
        data class CurrentLocationItemViewData(
                private val enable: Boolean,
                private val title: String
        ) : SettingsItemViewData(enable, title) {
            override val isEnabled: Boolean
                get() = enable
            override val isTitle: String
                get() = title
        }

        /**
         * Backs the single batch row returned by getBatchSwitchItem.
         */
        data class BatchSettingsItemViewData(
                private val enable: Boolean,
                private val title: String
        ) : SettingsItemViewData(enable, title) {
            override val isEnabled: Boolean
                get() = enable
            override val isTitle: String
                get() = title
        }
    }
}
