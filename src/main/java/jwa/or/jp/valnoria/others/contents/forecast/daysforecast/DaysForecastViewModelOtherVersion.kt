// Members of another version of DaysForecastViewModel, moved here unchanged from
// DaysForecastViewModel.kt. No caller of this version uses them, and they need types that no
// file declares (DaysForecastEvent, DaysForecastUiState, *ViewData, ...). Out of the build (README).
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast
import indexes.CommonIndexesMode
import model.ContentModel
import viewdata.ContentViewData
import urlbuilder.SugotokuUrlBuilder
import schedule.DisplayPeriod
import memberevent.MemberEventSource
import prefecture.PrefectureType
import preference.PreferenceRepository
import background.BackgroundJackRepository
import jwa.or.jp.valnoria.others.model.repository.ads.HideAdsRepository

// The members below stood in class DaysForecastViewModel (see DaysForecastViewModel.kt).
private class DaysForecastViewModelOtherVersion {
    private val _uiState = MutableStateFlow(DaysForecastUiState())
    val uiState: StateFlow<DaysForecastUiState> = _uiState.asStateFlow()
    /**
     * A PublishProcessor keeps no values, so an event sent while nobody collects events is lost;
     * daysForecastEvents below merges this stream with eventsFlow.
     */
    private val _events = PublishProcessor.create<DaysForecastEvent>()
    val events: Flow<DaysForecastEvent> = _events.asFlow()
    private val _loading = MutableStateFlow(false)
    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow.asStateFlow()
    private val _errorFlow = MutableStateFlow<String?>(null)
    val errorFlow: StateFlow<String?> = _errorFlow.asStateFlow()
    /**
     * These view-data flows start from default-constructed values rather than null, so a collector
     * gets a usable value before the first load.
     */
    private val _amedasFlow = MutableStateFlow(AmedasViewData())
    val amedasFlow: StateFlow<AmedasViewData> = _amedasFlow.asStateFlow()
    private val _daysFlow = MutableStateFlow(DaysViewData())
    val daysFlow: StateFlow<DaysViewData> = _daysFlow.asStateFlow()
    private val _bannerAdFlow = MutableStateFlow(BannerAdViewData())
    val bannerAdFlow: StateFlow<BannerAdViewData> = _bannerAdFlow.asStateFlow()
    private val _adsViewDataFlow = MutableStateFlow(AdsViewData())
    val adsViewDataFlow: StateFlow<AdsViewData> = _adsViewDataFlow.asStateFlow()
    /**
     * Stays null until updateGamKeyValue succeeds; buildGamKeyValues then adds its key-values on
     * top of the point codes.
     */
    private var gamKeyValueData: ForecastGamKeyValueData? = null
    private val _readingSummaryFlow = MutableStateFlow<String?>(null)
    val readingSummaryFlow: StateFlow<String?> = _readingSummaryFlow.asStateFlow()
    private var daysForecastUiState: DaysForecastUiState? = null
    private var isDataLoaded = false
    /**
     * One extra buffer slot with DROP_OLDEST means emits never suspend: if a collector is still
     * busy, a waiting event is replaced by the newer one, e.g. three quick events leave the first
     * being handled and only the third queued. With no collector an event is simply dropped, as
     * replay is 0.
     */
    private val _eventsFlow = MutableSharedFlow<DaysForecastEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventsFlow: SharedFlow<DaysForecastEvent> = _eventsFlow.asSharedFlow()
    /**
     * merge collects both sources at once, so events from the processor and the shared flow arrive
     * as each is emitted, with no ordering between the two.
     */
    val daysForecastEvents: Flow<DaysForecastEvent> = merge(events, eventsFlow)
    private val _afterNDaysFlow = MutableStateFlow(ArrayList<CloneAfterNDaysData>())
    private val _afterNDaysDataFlow = MutableStateFlow(CloneAfterNDaysData())
    val afterNDaysDataFlow: StateFlow<CloneAfterNDaysData> = _afterNDaysDataFlow.asStateFlow()
    private val _lastAmedasFlow = MutableStateFlow(AmedasViewData())
    val lastAmedasFlow: StateFlow<AmedasViewData> = _lastAmedasFlow.asStateFlow()
    private val _disasterFlow = MutableStateFlow(ArrayList<UmishiruDisasterData>())
    val disasterFlow: StateFlow<ArrayList<UmishiruDisasterData>> = _disasterFlow.asStateFlow()
    private val _lastAdsViewDataFlow = MutableStateFlow(AdsViewData())
    private var isBackgroundModeEnabled = false
    private val _amedasEvents = MutableStateFlow<AmedasLiveDataEvent?>(null)
    val amedasEvents: StateFlow<AmedasLiveDataEvent?> = _amedasEvents.asStateFlow()
    private val _idFlow = MutableStateFlow<String?>(null)
    val idFlow: StateFlow<String?> = _idFlow.asStateFlow()
    private val _statusFlow = MutableStateFlow<String?>(null)
    val statusFlow: StateFlow<String?> = _statusFlow.asStateFlow()
    private val _dailyMapFlow = MutableStateFlow<Map<String, DailyForecastViewData>>(emptyMap())
    val dailyMapFlow: StateFlow<Map<String, DailyForecastViewData>> = _dailyMapFlow.asStateFlow()
    private val _errorFlow2 = MutableStateFlow<String?>(null)
    val errorFlow2: StateFlow<String?> = _errorFlow2.asStateFlow()
    private val _backgroundAdItemsFlow = MutableStateFlow<List<BackgroundAdItem>>(emptyList())
    val backgroundAdItemsFlow: StateFlow<List<BackgroundAdItem>> = _backgroundAdItemsFlow.asStateFlow()
    private val _createdAdItems = MutableStateFlow<CreativeAdItem?>(null)
    private val _sugotokuFlow = MutableStateFlow(SugotokuWidgetItem())
    private val _backgroundAdFlow = MutableStateFlow<BackgroundAdItem?>(null)
    private val _isForegroundAdsReady = MutableStateFlow(false)
    val isForegroundAdsReady: Flow<Boolean> = _isForegroundAdsReady
    /**
     * backgroundModeFlow below reads this repository, which works because Kotlin runs property
     * initialisers in declaration order.
     */
    private val backgroundModeRepository = BackgroundModeRepositoryImpl()
    val backgroundAdFlow: Flow<BackgroundAdItem?> = _backgroundAdFlow

    /**
     * The application context must be a TenkijpApplication: the as cast throws ClassCastException
     * during construction for any other Application class.
     */
    private val checkLitePlanSubscriptionUseCase = CheckLitePlanSubscriptionUseCase((application.applicationContext as TenkijpApplication).billingClientLifecycle)
    private val membershipServerInfoRepository=MembershipServerInfoRepository()
    private val _dialogEvent = MutableStateFlow<DialogEvent?>(null)
    val dialogEvent: StateFlow<DialogEvent?> = _dialogEvent.asStateFlow()
    private val pushContentRepository = PushContentRepository()
    private val _pushContentEvents = MutableSharedFlow<PushContentEvent>(
        extraBufferCapacity = 1, // 最新1件だけ保持
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val _pushContentFlow = MutableStateFlow<String?>(null)
    val pushContentFlow: StateFlow<String?> = _pushContentFlow.asStateFlow()
    private var _pushEventFlag = MutableStateFlow<String?>(null)
    val pushEventFlag: StateFlow<String?> = _pushEventFlag.asStateFlow()
    private val _handleLoadFailureFlag = MutableStateFlow<DaysForecastEvent.LoadError?>(null)
    val handleLoadFailureFlag: StateFlow<DaysForecastEvent.LoadError?> = _handleLoadFailureFlag.asStateFlow()
    private val _adConfigs=AdSpace()
    /**
     * Built on first access: one flow per ForecastPointType, keyed by getViewModelKey2 for that
     * type and pointData. replay = 5 hands a late collector the last five AdsViewData values; if
     * two types produce the same key, put keeps only the later flow.
     */
    private val _adsViewDataFlows: MutableMap<String, MutableSharedFlow<AdsViewData?>> by lazy {
        mutableMapOf<String, MutableSharedFlow<AdsViewData?>>().apply {
            ForecastPointType.entries.forEach { type ->
                val key = getViewModelKey2(forecastTabType = type, data = pointData)
                put(key, MutableSharedFlow(replay = 5))
            }
        }
    }
    private val _positionListState: MutableMap<String, Int> = mutableMapOf()
    private val _adsCloneFlows = ArrayList<CloneAdsViewData>()
    /**
     * Same one-slot, drop-oldest setup as _eventsFlow, so the newest event replaces one that has
     * not been collected yet.
     */
    private val _eventFlow = MutableSharedFlow<DaysForecastEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow: SharedFlow<DaysForecastEvent> = _eventFlow.asSharedFlow()

    /**
     * Only the current-location tab listens to MyLocationManager's processor of location-request
     * errors; every other tab gets a fresh processor of its own.
     */
    private val eventSubject: PublishProcessor<Throwable> = if (forecastTabType == ForecastPointType.CURRENT_LOCATION) MyLocationManager.updateRequestErrorProcessor else PublishProcessor.create<Throwable>()
    /**
     * Likewise only the current-location tab follows MyLocationManager's updating state; other
     * tabs see a constant false.
     */
    private val _isLocationUpdating: Flow<Boolean> =
        if (forecastTabType == ForecastPointType.CURRENT_LOCATION) {
            Timber.d("init isUpdatingLocationDataSubject")
            MyLocationManager.isUpdatingStateFlow
        } else {
            MutableStateFlow(value = false)
        }

    private val _isLoadingState = MutableStateFlow(value = false)
    /**
     * Starts at this view model's own tab type, so errorState carries a ForecastPointType rather
     * than a message.
     */
    private val _errorState = MutableStateFlow(value = forecastTabType)
    val errorState: StateFlow<ForecastPointType> = _errorState.asStateFlow()

    /**
     * "debug" stays until init replaces it with the point's jisName; without pointData the init
     * keeps "debug".
     */
    private val _locationName = MutableStateFlow(value = "debug")
    val locationName: StateFlow<String> = _locationName.asStateFlow()

    private val _lastTime = MutableStateFlow(value = "debug")
    val lastTime: StateFlow<String> = _lastTime.asStateFlow()

    private val _showEmptyMessage = MutableStateFlow(value = false)
    val showEmptyMessage: StateFlow<Boolean> = _showEmptyMessage

    private val _showAd = MutableStateFlow(value = false)
    val showAd: StateFlow<Boolean> = _showAd.asStateFlow()
    private val _shouldShowAd = MutableStateFlow(value = false)
    val shouldShowAd: StateFlow<Boolean> = _shouldShowAd.asStateFlow()

    /**
     * Built once at construction for WarnType.NONE and used as the starting value of _readingData.
     */
    private val _warnData: DaysWarnViewData = createWarnViewData(WarnType.NONE)

    private val _readingData = MutableStateFlow(_warnData)
    val readingData: StateFlow<DaysWarnViewData> = _readingData.asStateFlow()

    private var uiState2: DaysForecastUiState = DaysForecastUiState.initial()

    // 購読開始時に null を受け取れるよう初期値を流しておく
    private val _selectedViewId = MutableSharedFlow<Any?>(replay = 1).apply { tryEmit(null) }
    val selectedViewId: SharedFlow<Any?> = _selectedViewId.asSharedFlow()
    /**
     * map is cold: hoursToastState runs for each collector and each selected view id, starting
     * with the null that _selectedViewId replays.
     */
    private val hoursToast = _selectedViewId.map { viewId -> hoursToastState(viewId) }
    private val _forecastItems = MutableStateFlow(emptyList<AfterNDaysViewData>())
    private val _brineVanList = MutableStateFlow<BrineVan?>(value = null)
    private val _brineVanItem = _brineVanList.asStateFlow()

    private val _todayData = MutableStateFlow<PointForecastMain?>(value = null)
    private val todayData = _todayData.asStateFlow()
    private val _tomorrowData = MutableStateFlow<PointForecastMain?>(value = null)
    private val tomorrowData = _tomorrowData.asStateFlow()

    private val _shouldShowViews = MutableStateFlow(value = mapOf<Int, Boolean>())

    private val _currentDayData = MutableStateFlow<ViewData7DaysForecast?>(value = null)
    val currentDayData: StateFlow<ViewData7DaysForecast?> = _currentDayData.asStateFlow()

    /**
     * With pointData the title is its jisName followed by a fixed suffix; without it the title is
     * empty.
     */
    private val _pageTitle = MutableStateFlow(value = if (pointData != null) pointData.jisName + "\u306e\u5929\u6c17" else "")
    val pageTitle: StateFlow<String> = _pageTitle.asStateFlow()

    private val _shareItem = MutableStateFlow<PointETCSet?>(value = null)
    private val _shareItemState = _shareItem.asStateFlow()

    /**
     * NONE until a check before an action reports another ServiceState.
     */
    private val _checkBeforeAction = MutableStateFlow<ServiceState>(ServiceState.NONE)
    val checkBeforeAction: StateFlow<ServiceState> = _checkBeforeAction.asStateFlow()

    private val _isDailyForecastVisible = MutableStateFlow(value = false)
    val isDailyForecastVisible = _isDailyForecastVisible.asStateFlow()

    private val _bannerAdVisible = MutableStateFlow(value = false)
    val bannerAdVisible = _bannerAdVisible.asStateFlow()

    private val _isSelectedDayExpanded = MutableStateFlow(value = false)

    private val _indexData = MutableStateFlow(value = emptyList<PointIndexViewData>())

    private val _checkingBillingResult = MutableStateFlow(value = false)
    private val _isDAcquireLoading = MutableStateFlow(value = false)
    /**
     * combine emits once both sources have a value, and both start at false; after that the result
     * is true while either flag is true, e.g. (true, false) gives true and (false, false) gives
     * false.
     */
    private val _isProcessing = _isDAcquireLoading.combine(_checkingBillingResult) { isDAcquireLoading, checkingBillingResult ->
        isDAcquireLoading || checkingBillingResult
    }
    /**
     * backgroundModeRepository is already set here because it is declared above this line.
     */
    internal val backgroundModeFlow = backgroundModeRepository.backgroundModeAsFlow

    private val _scrollPositionFlow = MutableStateFlow(value = Pair(0.0F, 0.0F))
    val scrollPosition: StateFlow<Pair<Float, Float>> = _scrollPositionFlow.asStateFlow()
    private val pushContentDataFlow = pushContentRepository.dataFlow

    private val _brineVan = MutableStateFlow<BrineVan?>(value = null)
    private val _brineVanState = _brineVan.asStateFlow()

    private var _infoMessageState = MutableStateFlow<InfoMessageState?>(value = null)
    private val _infoMessageStateState = _infoMessageState.asStateFlow()

    private val _forecastHoursData = MutableStateFlow<PointForecastHours?>(value = null)
    val forecastHoursData: StateFlow<PointForecastHours?> = _forecastHoursData.asStateFlow()


    /**
     * Kotlin runs this block in declaration order with the property initialisers, so properties
     * declared below it are not yet set while it runs. It sets the location name, starts one
     * coroutine per task (push-message filter, push-content fetch, location-error stream, event
     * and loading watch, point lookup, days forecast), then calls emitLastUpdatedText directly.
     */
    init {
        Timber.d("DaysForecastViewModel() コンストラクタ")
        _locationName.tryEmit(pointData?.jisName ?: "debug")

        viewModelScope.launch {
            messageEvents.collect{ server ->
                val pushMessage = server[BaseObject::class.java] as? PushMessage ?: return@collect
                // Messages with priority 0 or below are skipped; a kept message is emitted to
                // messageFlow as a one-element list unless messageFlow's replay cache already
                // holds a message with the same event id, e.g. a second push with the same id as a
                // cached one is not emitted.
                if(pushMessage.getPriority()>0) {
                    val lists = messageFlow.replayCache as? List<PushMessage>
                    // 同種（イベント ID が同じ）push 通知が複数送信された際は、イベント ID が最新のもののみ表示する
                    if(!(lists.isNullOrEmpty().not() && (lists.count { it.getEventId() == pushMessage.getEventId() } >0))){
                        messageFlow.tryEmit(listOf(pushMessage))
                    }
                }
            }
        }

        viewModelScope.launch {
            pushContentRepository.fetchData()
        }

        viewModelScope.launch {
            // The empty collectLatest body only keeps a subscription on eventSubject for as long
            // as viewModelScope lives; the errors themselves are not handled here.
            eventSubject
                .asFlow()
                .collectLatest { ignored ->
                }
        }

        // 監視処理
        viewModelScope.launch {
            // The suspending stateIn waits for the first combined value and keeps the combination
            // running in viewModelScope afterwards; the returned StateFlow is not kept.
            combine(getEventFlow(), getLoadingState()) { eventID, loadingState -> }
                .stateIn(viewModelScope)
        }

        viewModelScope.launch {
            // Without pointData nothing below runs, including the background panel load.
            pointData ?: return@launch
            runCatching {
                // Each suspending stateIn makes its source hot and waits for its first value, so
                // this coroutine does not go on until the current-location lookup has emitted.
                val currentLocationFlow = pointRepository.find4CurrentLocationAsFlow().stateIn(viewModelScope) // 現在地ポイント

                // A point without an id gets an empty list, so the combine below skips every
                // emission for it.
                val pointFlow =
                    if (pointData.id != null) {
                        pointRepository.findAsFlow(pointData.id).stateIn(viewModelScope)
                    } else {
                        flowOf(listOf<PointData>()).stateIn(viewModelScope)
                    }
                // loadUsefulInformationForPoint runs only when the first current-location entry
                // has an id and the first point has a cityIndexId and jisName; otherwise
                // return@combine skips that emission. A new value from any of the three sources,
                // including a changed UI event, runs it again.
                combine(
                    currentLocationFlow,
                    pointFlow,
                    getUiEvents().distinctUntilChanged(),
                ) { id, point, requestId ->
                    loadUsefulInformationForPoint(
                        id = id.getOrNull(0)?.id ?: return@combine,
                        cityIndexId = point.getOrNull(0)?.cityIndexId ?: return@combine,
                        jisName = point.getOrNull(0)?.jisName ?: return@combine
                    )
                }.stateIn(viewModelScope)
            }.onFailure {
                // Only the setup inside runCatching is covered; a failure there is logged and the
                // background panel is still loaded afterwards.
                Timber.e(it, "setupIndexes() ")
            }

            // The background panel load runs in a child coroutine, so it does not delay the rest
            // of this coroutine.
            launch {
                retrieveBackgroundPanelData(data = pointData)
            }
        }

        // Runs in its own coroutine, independent of the point lookup above and with no ordering
        // between them.
        viewModelScope.launch {
            loadDaysForecast()
        }

        // 最終更新メッセージ
        emitLastUpdatedText()
    }

    private val _adConfig = AdSpace.FORECAST_HOURS
    /**
     * buildAdRequest runs on the first read of this property, not at construction; it reads
     * adConfig, not _adConfig above.
     */
    private val _coroutineContextHolder by lazy {
        buildAdRequest()
    }
    /**
     * LinkedHashMap iterates its keys in insertion order.
     */
    private val _itemMap: MutableMap<Any, Any> = LinkedHashMap()
    private val _itemList = ArrayList<Any>()
    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * value, and a value emitted with no collector is lost.
     */
    private val _oneShotEvent = MutableSharedFlow<Any>()
    val oneShotEvent: SharedFlow<Any> = _oneShotEvent.asSharedFlow()

    /**
     * Null when DaysForecastActivity put no point under KEY_POINT_DATA; onClickAddIndexes and
     * updateForecastViewData read this value rather than pointData.
     */
    private val passedPointData: PointData? = savedStateHandle[DaysForecastActivity.KEY_POINT_DATA]
    /**
     * Falls back to 0, the first tab, and seeds initTabPosition of _state.
     */
    private val setUpTabPosition: Int = savedStateHandle.get<Int>(DaysForecastActivity.KEY_DEFAULT_TAB) ?: 0

    // Text colors for weekdays, Saturdays and Sundays/holidays
    private val dayOfWeekColors = DayOfWeekColors()

    private val _state = MutableStateFlow(DaysForecastUiState(initTabPosition = setUpTabPosition))
    val state: StateFlow<DaysForecastUiState> = _state.asStateFlow()

    /**
     * Starts at forecastPointType; refresh reads it to decide whether to update the
     * current-location name.
     */
    private val forecastStateFlow = MutableStateFlow(forecastPointType)
    val forecastState = forecastStateFlow.asStateFlow()

    private val _updateMessage = MutableStateFlow("")
    val updateMessage = _updateMessage.asStateFlow()

    private val _amedasLiveSummary = MutableStateFlow<AmedasLiveSummaryApiData?>(null)

    /**
     * For the current-location tab the stored jisName is updated at once; the point lookup and the
     * related-data update then run in two separate coroutines with no ordering between them.
     */
    private fun refresh(jisName: String) {
        if (forecastState.value == ForecastPointType.CURRENT_LOCATION) {
            updateCurrentLocationJisName(jisName)
        }
        viewModelScope.launch {
            fetchPointByJisName(jisName)
        }
        viewModelScope.launch {
            updateRelatedData()
        }
    }

    // Holidays always use the Sunday color
    private fun getDayOfWeekColor(dayOfWeek: String?, isHoliday: Boolean): Color {
        // The holiday check below overrides the weekday result, e.g. ("土", false) gives saturday,
        // ("土", true) gives holiday and (null, false) gives weekday.
        val color = when (dayOfWeek) {
            "土" -> dayOfWeekColors.saturday
            "日" -> dayOfWeekColors.holiday
            else -> dayOfWeekColors.weekday
        }
        if (isHoliday) {
            return dayOfWeekColors.holiday
        }
        return color
    }

    // In common indexes mode the indexes shared by all points are used

    private fun getString(resId: Int): String {
        // Resolves the string through the application, so it follows the app's resources rather
        // than an Activity's.
        return getApplication<Application>().getString(resId)
    }

    private fun toContentViewData(content: ContentModel): ContentViewData {
        return ContentViewData(content.title, content.imageUrl, content.linkUrl, content.description)
    }

    /**
     * copy builds a new state so StateFlow, which compares by equals, sees the change and emits
     * it.
     */
    private fun toggleLayoutExpanded() {
        val layoutState = _state.value.layoutState.copy(isExpanded = !_state.value.layoutState.isExpanded)
        _state.value = _state.value.copy(layoutState = layoutState)
    }

    /**
     * A failed read is logged and leaves the previous summary in _amedasLiveSummary; only a
     * success replaces it.
     */
    private suspend fun updateAmedasLiveSummaryData(pointData: PointData) {
        val amedasPointData = AmedasPointData(pointData.prefId, pointData.prefName, pointData.amedasCode, pointData.amedasName)
        runCatching {
            amedasLiveSummaryRepository.getAmedasLiveSummaryData(amedasPointData)
        }.onSuccess { amedasLiveSummary ->
            _amedasLiveSummary.emit(amedasLiveSummary)
        }.onFailure { e ->
            Timber.e(e, "updateAmedasLiveSummaryData() ")
        }
    }


    /**
     * The analytics event is sent even when no point was passed, in which case nothing else
     * happens. In common-indexes mode the name argument is null; otherwise the current-location
     * tab sends a fixed label and other tabs send the point's jisName.
     */
    private fun onClickAddIndexes() {
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_INDEXES_ADD_BUTTON)
        val pointData = passedPointData ?: return
        val isCommonMode = CommonIndexesMode.isEnabled(getApplication<Application>())
        sendEvent(
            ForecastEvent.OpenIndexesAddition(
                isCommonMode,
                pointData.managedId,
                pointData.id,
                if (!isCommonMode) {
                    if (forecastPointType == ForecastPointType.CURRENT_LOCATION) "現在地" else pointData.jisName
                } else {
                    null
                },
                forecastPointType,
            )
        )
    }

    /**
     * Pushes the today and tomorrow data first, then sets the update message from the passed
     * point's jisName and the model's createdAt.
     */
    private fun updateForecastViewData(model: PointWeatherForecastPackageModel) {
        Timber.d("updateForecastViewData() ${passedPointData?.jisName} のForecastデータを更新")
        updateTodayAndTomorrow(model.todayAndTomorrow)
        val message = "更新 : ${passedPointData?.jisName} timestamp:${model.createdAt}"
        _updateMessage.tryEmit(message)
    }

	private val loadingState = MutableStateFlow(false)
	private val daysState = MutableStateFlow(false)

	private var forecastMode: AdLoadStatus? = null
	private var adsEnabled = false

	/**
	 * replay 0 with ten buffer slots and DROP_OLDEST: emit never suspends, up to ten models wait
	 * for a slow collector before the oldest is dropped, and with no collector a model is dropped
	 * at once.
	 */
	private val eventsState = MutableSharedFlow<PointWeatherForecastPackageModel>(
		replay = 0,
		extraBufferCapacity = 10,
		onBufferOverflow = BufferOverflow.DROP_OLDEST
	)

	/**
	 * When PlatformHolder.instance.isSugotoku() is true the permalink is rebuilt with the
	 * sugotoku_url_parameter string and opened in the app; otherwise the permalink goes out
	 * unchanged as OpenUrl.
	 */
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

	/**
	 * Unlike the disaster menu, the rebuilt URL is also passed through SugotokuUrlBuilder.wrapUrl
	 * before OpenInApp.
	 */
	private fun onTopReadingCellClick(v: ReadingEntryDataV2) {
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

	/**
	 * Routes exactly like onTopReadingCellClick and logs the same TOP_READING_CELL event, so
	 * analytics cannot tell the two apart.
	 */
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

	/**
	 * The banner's unitId goes out as the event's second parameter under param2Key; the tap then
	 * opens bannerImageUrl.
	 */
	private fun onTopBrineVanBannerClick(uiModel: BrineVanUiModel) {
		FirebaseManager.getInstance().sendSelectContentsEvent(
			SelectContentParams.TOP_BACKGROUND_JACK_BANNER_BUTTON,
			Bundle().apply {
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

	internal suspend fun updateForecastDaysData(pointData: PointData) {
		// A failed repository result counts as missing data, not as an error.
		val updateResult = runCatching {
			pointWeatherForecastPackageRepository.read(pointData.jisCode).getOrNull()
		}

		// Success with null data only logs a warning, so adsEnabled, cachedList and the views keep
		// their earlier values.
		if (updateResult.isSuccess) {
			val data = updateResult.getOrNull()
			if (data == null) {
				Timber.w("ForecastDaysData is null: ${pointData.jisName}(${pointData.jisCode}")
			} else {
				Timber.d("updateForecastDaysData: 予報データが更新されました ${pointData.jisName}")
				// eventsState gets the model before the views are rebuilt; adsEnabled turning true
				// is one of the conditions shareForecast checks before opening the share dialog.
				eventsState.emit(data)
				updateForecastViewData(data)
				adsEnabled = true
				cachedList.clear()
				createTodayTomorrowViewData(data.todayAndTomorrow)
			}
		}

		// Only an exception thrown inside runCatching arrives here; it turns sharing off through
		// adsEnabled and posts ShowError, with a prefix for the current-location tab.
		updateResult.exceptionOrNull()?.let { throwable ->
			Timber.e(throwable, "updateForecastDaysData: エラー: 取得失敗 ${pointData.jisName}(${pointData.jisCode})")
			adsEnabled = false
			val current = if (forecastPointType == ForecastPointType.CURRENT_LOCATION) "(現在地)" else ""
			eventSharedFlow.emit(ForecastEvent.ShowError("$current${pointData.jisName} の天気予報の取得に失敗しました。"))
		}

		// Loading ends in all three cases: new data, null data or an exception.
		loadingState.emit(false)
	}

	/**
	 * daysState is false while the key-values are read and goes back to true on success and on
	 * failure alike, so anything waiting on it is released either way; a failure keeps the
	 * previous gamKeyValueData.
	 */
	private suspend fun updateGamKeyValue(pointData: PointData) {
		val updateResult = runCatching {
			daysState.emit(false)
			forecastGamKeyValueDataRepository.getForecastGamKeyValueData(pointData)
		}

		updateResult.onSuccess { value ->
			this.gamKeyValueData = value
			daysState.emit(true)
			Timber.d("updateGamKeyValue() ${pointData.jisName} のGamKeyValueを更新しました")
		}

		updateResult.exceptionOrNull()?.let {
			Timber.e(it, "updateGamKeyValue() ${pointData.jisName} のGamKeyValueを取得できませんでした")
			daysState.emit(true)
		}
	}

	/**
	 * flowOf() with no values completes at once, so collecting it emits nothing.
	 */
	private val pendingEventsFlow: Flow<ForecastEvent> = flowOf()

	private val afterNDaysData = MutableStateFlow(false)
	private val amedasState2 = MutableStateFlow(false)
	private val inHouseAdsState = MutableStateFlow<InHouseAdsViewData?>(null)
	private val loadStatusFlow: StateFlow<List<PointData>> = MutableStateFlow(listOf())

	/**
	 * As a StateFlow it keeps only the latest event and ignores an emit equal to the current
	 * value, e.g. the same ShowError text twice in a row reaches collectors once.
	 */
	private val eventSharedFlow = MutableStateFlow<ForecastEvent?>(null)

	/**
	 * Cleared on each successful forecast load in updateForecastDaysData.
	 */
	internal val cachedList = ArrayList<Any>()
	/**
	 * Stores the position as centerIndex, copying the rest of the hours list state unchanged.
	 */
	private fun setHoursCenterIndex(position: Int) {
		val data = uiState.value.hoursListUiState.copy(
			centerIndex = position
		)

		uiState.value = uiState.value.copy(hoursListUiState = data)
	}

	private fun openReadingArticle(articleType: ReadingArticleType, s: String) {
		emitEvent(ForecastEvent.OpenReading(articleType, s = s))
	}

    private val eventProcessor: PublishProcessor<ForecastEvent>
    private val adsFlow: StateFlow<AdLoadStatus>
    private val afterNDaysState: MutableStateFlow<AfterNDaysViewData?>
    private val adConfig: AdSpace
    //endregion

    private fun updateLocation(calledFrom: String) {
        Timber.d("updateLocation() calledFrom = $calledFrom")
        val isUpdatingLocation = MyLocationManager.isUpdatingStateFlow().value
        Timber.d("updateLocation() isUpdatingLocation = $isUpdatingLocation")
        if (!isUpdatingLocation) {
            viewModelScope.launch {
                runCatching {
                    getEventFlow().emit(ForecastEvent.LocationUpdateRequested)
                }.onSuccess {
                    Timber.d("updateLocation() 位置情報 更新依頼 完了")
                }.onFailure { e ->
                    Timber.e(e, "updateLocation() ")
                }
            }
        }
    }

    /**
     * Without pointData it logs and returns. Otherwise it sets loading, calls
     * loadForecastForPoint, then in a new coroutine runs steps 1 to 3 together and waits for all
     * three before steps 4 and 5 start together; the method itself does not wait for the steps. A
     * step that throws cancels its siblings and the later steps.
     */
    private suspend fun updateVariousData(calledFrom: String) {
        Timber.d(
            "updateVariousData() pointData?.jisName = ${pointData?.jisName} calledFrom = $calledFrom"
        )

        if (pointData == null) {
            Timber.d(
                "updateVariousData() pointData == null calledFrom = $calledFrom"
            )
            return
        } else {
            loadingState.tryEmit(true)

            loadForecastForPoint(pointData)
            viewModelScope.launch {
                listOf(
                    async {
                        updateVariousDataStep1()
                    },
                    async {
                        updateVariousDataStep2()
                    },
                    async {
                        updateVariousDataStep3()
                    },
                ).awaitAll()

                listOf(
                    async {
                        updateVariousDataStep4()
                    },
                    async {
                        updateVariousDataStep5()
                    },
                ).awaitAll()
            }
        }
    }

    /**
     * isInitialState is true when precipitationChance is present, i.e. not null, empty or "---",
     * as decided by isValidValue.
     */
    private fun toAfterNDaysViewData(
        model: TwoWeekWeatherForecastModel.DailyModel,
    ): AfterNDaysViewData {
        val application = getApplication<Application>()
        val icon = model.weatherType.toDetailedIconRes()
        val iconDrawable = UiUtils.getDrawable(icon, application)
        val dayLabel = resolveDuration(model.dayOfTheWeek, model.isNationalHoliday)
        val isInitial = isValidValue(model.precipitationChance)

        return AfterNDaysViewData(
            duration = dayLabel,
            data = model,
            eachWeatherDrawable = iconDrawable,
            isInitialState = isInitial,
            eachWeatherIconResId = icon
        )
    }

    /**
     * Both hide-ads dialog handlers first clear the ad loading flag through hideAdLoading, then
     * log which dialog button was tapped and send their own event.
     */
    private fun hideSubscriptionAdsDialog() {
        hideAdLoading()
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.HIDE_ADS_DIALOG_SUBSCRIPTION_ITEM
        )
        sendEvent(ForecastEvent.ErrorState)
    }

    private fun hideRewardAdsDialog() {
        hideAdLoading()
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.HIDE_ADS_DIALOG_REWARD_ITEM
        )
        sendEvent(ForecastEvent.HideRewardAdsDialog)
    }

    private fun buildAdRequest(): AdManagerAdRequest.Builder =
        AdRequestFactory.createAdRequest(
            context = getApplication<Application>(),
            adSpace = adConfig
        )

    /**
     * The analytics parameter is chosen by the index type's ordinal plus one, so the order of
     * IndexesType entries must match this table, e.g. ordinal 4 gives 5, the UV button. A null
     * type or an ordinal of 30 or more logs nothing, but the link still opens.
     */
    private fun onTopIndexClicked(type: IndexesType?, url: String) {
        // 1) Firebase analytics 用マッピング
        val selectParams = when (type?.ordinal?.plus(1)) {
            1 -> TOP_INDEXES_POLLEN_BUTTON
            2 -> TOP_INDEXES_PM25_BUTTON
            3 -> TOP_INDEXES_HEATSTROKE_BUTTON
            4 -> TOP_INDEXES_HEATSHOCK_BUTTON
            5 -> TOP_INDEXES_UV_BUTTON
            6 -> TOP_INDEXES_LEISURE_BUTTON
            7 -> TOP_INDEXES_SELF_TEMP_BUTTON
            8 -> TOP_INDEXES_CLOTH_DRIED_BUTTON
            9 -> TOP_INDEXES_THROAT_LOZENGE_BUTTON
            10 -> TOP_INDEXES_STARRY_SKY_BUTTON
            11 -> TOP_INDEXES_UMBRELLA_BUTTON
            12 -> TOP_INDEXES_ODEKAKE_BUTTON
            13 -> TOP_INDEXES_CARWASHING_BUTTON
            14 -> TOP_INDEXES_DRESS_BUTTON
            15 -> TOP_INDEXES_SLEEP_BUTTON
            16 -> TOP_INDEXES_SKIN_SPOT_BUTTON
            17 -> TOP_INDEXES_BEER_BUTTON
            18 -> TOP_INDEXES_SWEAT_BUTTON
            19 -> TOP_INDEXES_ICE_CREAM_BUTTON
            20 -> TOP_INDEXES_REIBO_BUTTON
            21 -> TOP_INDEXES_DISINFECT_BUTTON
            22 -> TOP_INDEXES_DISCOMFORT_INDEX_BUTTON
            23 -> TOP_INDEXES_MOSQUITO
            24 -> TOP_INDEXES_FROST_BUTTON
            25 -> TOP_INDEXES_COUGH_BUTTON
            26 -> TOP_INDEXES_QUILT_BUTTON
            27 -> TOP_INDEXES_DANBO_BUTTON
            28 -> TOP_INDEXES_HOT_POT_BUTTON
            29 -> TOP_INDEXES_FREEZING_WATER_BUTTON
            30 -> TOP_INDEXES_SKIN_DRIED_BUTTON
            else -> null
        }
        selectParams?.let { FirebaseManager.instance.sendSelectContentsEvent(it) }

        // 2) URL修正・遷移
        if (PlatformHolder.isSugotoku()) {
            val param = getApplication<Application>().getString(R.string.sugotoku_url_param)
            val fixedUrl = UrlParamParser.parse(url, param)
            sendEvent(ForecastEvent.OpenIndexLink(fixedUrl))
        } else {
            sendEvent(ForecastEvent.OpenExternalLink(url))
        }
    }

    private fun setSelectedDay(day: ForecastDay) {
        uiState.value = uiState.value.copy(showDateType = day)
    }

    /**
     * The screen parameter is sent as "point_weather_forecast", the lowercase of the literal; the
     * tap then shows the banner's progress through setProgressVisible.
     */
    private fun onLitePlanBannerClicked() {
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.TENKIJP_LITEPLAN_APPEAL_BANNER,
            bundleOf(
                SelectContentParams.TENKIJP_LITEPLAN_APPEAL_BANNER.param2Key to "POINT_WEATHER_FORECAST".lowercase()
            )
        )
        setProgressVisible(true)
    }

    private fun onMembershipBannerClicked(content: MembershipBannerContentUiModel) {
        // --- Firebaseログ ---
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.TOP_WEATHER_FORECAST_TENKIJP_MEMBERSHIP_BANNER,
            bundleOf(
                SelectContentParams.TOP_WEATHER_FORECAST_TENKIJP_MEMBERSHIP_BANNER.param2Key to
                        content.membershipContentType.value
            )
        )

        // --- 状態分岐はUIモデルが持つもの ---
        val state = content.contentState
        // A maintenance state wins over the content type: the tap only shows the maintenance
        // message.
        if (state is MembershipBannerContentUiModel.MembershipContentState.Maintenance) {
            val message = state.message
            sendEvent(ForecastEvent.ShowMaintenanceMessage(message))
            return
        }

        // --- タイプ別にイベントへ ---
        val event = when (content.membershipContentType) {
            MembershipContentType.REGISTER -> {
                ForecastEvent.OpenWebPage(
                    getApplication<Application>().getString(PageMatcher.MEMBER_GUIDE.resourceId)
                )
            }
            MembershipContentType.DAILY_WEATHER_CHECK -> {
                ForecastEvent.LoadingState
            }
            MembershipContentType.MY_ELTAVIK -> {
                ForecastEvent.OpenMyEltavik
            }
            // With a null or empty bannerLink the tap is logged as an error and sends nothing;
            // types not listed here likewise only log a warning.
            MembershipContentType.OPEN_EXTERNAL_LINK -> {
                val url = content.bannerLink
                if (url.isNullOrEmpty()) {
                    Timber.e("URL is null for OPEN_EXTERNAL_LINK")
                    return
                }
                ForecastEvent.OpenExternalLink(url)
            }
            else -> {
                Timber.w("Unknown membership content type: ${content.membershipContentType}")
                return
            }
        }
        sendEvent(event)
    }

    // 時間ごとの予報アイテム
    private val hourlyItems = ArrayList<HourlyItemViewData>()

    /**
     * Point codes go in only when jisCode, areaId and prefId are all positive; otherwise the three
     * keys carry empty values, e.g. prefId 0 gives pref "". Without pointData the three keys are
     * absent. Entries of gamKeyValueData are put afterwards, so one named pref, area or jiscode
     * replaces the point's value.
     */
    private fun buildGamKeyValues(): Map<String, String> {
        val gamKeyValueList = hashMapOf<String, String>()

        pointData?.let { pointData ->
            if (pointData.jisCode > 0 && pointData.areaId > 0 && pointData.prefId > 0) {

                gamKeyValueList.put("pref", "${pointData.prefId}")
                gamKeyValueList.put("area", "${pointData.areaId}")
                gamKeyValueList.put("jiscode", "${pointData.jisCode}")
            } else {

                gamKeyValueList.put("pref", "")
                gamKeyValueList.put("area", "")
                gamKeyValueList.put("jiscode", "")
            }
        }

        gamKeyValueData?.let {
            it.keyValueList.forEach { keyValue -> gamKeyValueList.put(keyValue.key, keyValue.value) }
        }
        return gamKeyValueList
    }

    private fun dismissPanel() {
        postAction(ForecastAction.ClosePanel)
    }

    /**
     * Logs the push-setting tap and then closes the panel with the same ClosePanel action as
     * dismissPanel.
     */
    private fun onPushSettingClick() {
        FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.TOP_PUSH_SETTING_BUTTON)
        postAction(ForecastAction.ClosePanel)
    }

    /**
     * A null model leaves hourlyItems and the state untouched; otherwise hourlyItems is rebuilt
     * from scratch, one item per hour in the model's order, each with its neighbouring hours for
     * the temperature line.
     */
    private fun createTodayTomorrowViewData(model : TodayAndTomorrowWeatherForecastModel?) {
        Timber.d("createTodayTomorrowViewData() ")
        if (model == null) {
            return
        }
        hourlyItems.clear()
        val hours = model.hours
        // -1 when no hour is TODAY, and then no item is marked as the first of today.
        val todayIndex = hours.indexOfFirst { it.forecastDateType == HourlyModel.ForecastDateType.TODAY }
        hours.forEachIndexed { index, hourly ->
            val previous = hours.getOrNull(index - 1)
            val next = hours.getOrNull(index + 1)
            val isFirstToday = index == todayIndex
            val isToday = hourly.forecastDateType == HourlyModel.ForecastDateType.TODAY || isFirstToday
            val isPast = hourly.forecastDateType == HourlyModel.ForecastDateType.PAST
            addHourlyItem(hourly, previous, next, isFirstToday, isToday, isPast)
        }
        // Only weather hours with a numeric temperature count, e.g. "12", "---" and a sunrise
        // entry give [12.0].
        val temperatures = hours.mapNotNull {
            (it.forecastType as? ForecastType.Weather)?.model?.temperature?.toFloatOrNull()
        }
        val state = uiState.value
        // 保持しているスクロール位置がなければ今日の先頭を表示する
        val scrollPosition = state.hoursListUiState.scrollPosition.takeIf { it != 0 } ?: todayIndex
        // The last sunrise in the list, or -1 without one; onToggleShowDateType scrolls here when
        // switching to tomorrow.
        val sunriseIndex = hours.indexOfLast { it.forecastType is ForecastType.Sunrise }
        // The list, scroll position, today index, sunrise index and the temperatures' max, min and
        // average are passed positionally in that order. With no temperatures max and min fall
        // back to 0f, while average() of an empty list is NaN.
        val hoursListUiState = state.hoursListUiState.copy(
            hourlyItems,
            scrollPosition,
            todayIndex,
            sunriseIndex,
            temperatures.maxOrNull() ?: 0f,
            temperatures.minOrNull() ?: 0f,
            temperatures.average().toFloat()
        )
        uiState.value = state.copy(false, hoursListUiState)
    }

    /**
     * Sunrise and sunset are checked before the past flag, so a past sunrise still becomes a
     * sunrise item; past hours become past items and all other hours weather items.
     */
    private fun addHourlyItem(
        model: HourlyModel,
        previous: HourlyModel?,
        next: HourlyModel?,
        isFirstToday: Boolean,
        isToday: Boolean,
        isPast: Boolean
    ) {
        if (model.forecastType is ForecastType.Sunrise) {
            // createHourlyItem and createHourlyAdItem pass these on to the item as (time,
            // isFirstToday, isPast, isToday).
            hourlyItems.add(createHourlyItem(model, isFirstToday, isToday, isPast))
            return
        }
        if (model.forecastType is ForecastType.Sunset) {
            hourlyItems.add(createHourlyAdItem(model, isFirstToday, isToday, isPast))
            return
        }
        if (isPast) {
            // The previous and next hours fill buildHourlyItem's two neighbour parameters, so a
            // past item carries the temperatures of the hour before and the hour after.
            hourlyItems.add(buildHourlyItem(model, previous, next))
            return
        }
        hourlyItems.add(createWeatherItem(model, previous, next, isFirstToday, isToday))
    }

    /**
     * Both ends are inclusive, e.g. now equal to endDateTime still counts; LocalDateTime.now()
     * reads the device's default time zone.
     */
    private fun isWithinPeriod(period: DisplayPeriod): Boolean {
        val start = period.startDateTime
        val end = period.endDateTime
        val now = LocalDateTime.now()
        return now >= start && now <= end
    }

    /**
     * Non-weather hours or a missing wind direction get the windNone icon. Each neighbour
     * temperature is null when that neighbour is absent, not a weather hour or not numeric, e.g.
     * the first hour has no previous temperature.
     */
    private fun createWeatherItem(
        model: HourlyModel,
        previous: HourlyModel?,
        next: HourlyModel?,
        isFirstToday: Boolean,
        isToday: Boolean
    ): WeatherItemViewData {
        val iconRes = when (val forecastType = model.forecastType) {
            is ForecastType.Weather -> forecastType.model.weatherType.toBriefIconRes()
            is ForecastType.Sunrise -> AppResources.DrawableIds.sunrise
            is ForecastType.Sunset -> AppResources.DrawableIds.sunset
        }
        val windIconRes = (model.forecastType as? ForecastType.Weather)?.model?.windDirectionType
            ?.let { getWindDrawableResSet(it) }?.presentRes
            ?: AppResources.DrawableIds.windNone
        val time = model.time
        // 前後の時間帯の気温
        val previousTemperature =
            (previous?.forecastType as? ForecastType.Weather)?.model?.temperature?.toFloatOrNull()
        val nextTemperature =
            (next?.forecastType as? ForecastType.Weather)?.model?.temperature?.toFloatOrNull()
        return WeatherItemViewData(
            time,
            model,
            iconRes,
            windIconRes,
            isFirstToday,
            isToday,
            previousTemperature,
            nextTemperature
        )
    }

  private var isLoaded = false
  /**
   * Built from the application at construction; fetchMemberData copies its events into memberData.
   */
  private val memberEventSource: MemberEventSource =
    MemberEventSource(application)

  // ── Use cases ─────────────────────────────────────────────────────────────

  private val applicationContextUseCase: ApplicationContextUseCase =
    ApplicationContextUseCase(application)
  private val getTenkijpIdMeUseCase: GetTenkijpIdMeUseCase =
    GetTenkijpIdMeUseCase(application)

  // ── UI state ──────────────────────────────────────────────────────────────

  private val forecastPointTypeFlow = MutableStateFlow(forecastPointType)
  private val forecastPointTypeState: StateFlow<ForecastPointType> = forecastPointTypeFlow.asStateFlow()
  private val pointTabs: StateFlow<List<Pair<ForecastPointType, PointData?>>> = MutableStateFlow(emptyList())
  private var loadState: LoadState? = null
  private val memberData = MutableStateFlow<Any?>(null)
  /**
   * Both stay null until emitTodayAndTomorrow runs.
   */
  private val todayViewData = MutableStateFlow<TodayAndTomorrowViewData?>(null)
  private val tomorrowViewData = MutableStateFlow<TodayAndTomorrowViewData?>(null)
  private val afterNDaysViewData = MutableStateFlow<List<AfterNDaysViewData>>(emptyList())
  private val afterNDaysViewDataState: StateFlow<List<AfterNDaysViewData>> = afterNDaysViewData.asStateFlow()
  private val hourlyItemsState: StateFlow<List<HourlyItem>> = hourlyItems.asStateFlow()
  private val sunEventItems = MutableStateFlow<List<SunEventItem>>(emptyList())
  private val sunEventItemsState: StateFlow<List<SunEventItem>> = sunEventItems.asStateFlow()
  private val usefulInformation = MutableStateFlow<Any?>(null)
  private val brineVan = MutableStateFlow<BrineVanModel?>(null)

  /** A value counts as present unless it is null, empty or the "---" placeholder. */
  private fun isValidValue(v: String?): Boolean = v != null && v != "---" && v.isNotEmpty()

  /**
   * Converts a [TodayAndTomorrowWeatherForecastModel.DailyModel] into a [TodayAndTomorrowViewData]
   * with its weather icon, day colour and chance-of-rain flags.
   */
  private fun toTodayAndTomorrowViewData(model: TodayAndTomorrowWeatherForecastModel.DailyModel): TodayAndTomorrowViewData {
    val weatherImage = model.weatherType.toDetailedIconRes()
    val dayColor = resolveDuration(model.dayOfTheWeek, model.isNationalHoliday)
    // Each flag is false for null, empty or "---", so the view can tell a missing chance of rain
    // from a real value such as "0".
    val hasChanceOfRainAm = isValidValue(model.chanceOfRainAm)
    val hasChanceOfRainPm = isValidValue(model.chanceOfRainPm)
    return TodayAndTomorrowViewData(dayColor, model, hasChanceOfRainAm, hasChanceOfRainPm, weatherImage)
  }

  /**
   * Today is set before tomorrow, so a collector of both can briefly see the new today with the
   * old tomorrow; tryEmit on a MutableStateFlow always succeeds.
   */
  private fun emitTodayAndTomorrow(model: TodayAndTomorrowWeatherForecastModel) {
    todayViewData.tryEmit(toTodayAndTomorrowViewData(model.today))
    tomorrowViewData.tryEmit(toTodayAndTomorrowViewData(model.tomorrow))
  }

  /**
   * Uses the ic_ icon resources with the same kind of fallbacks as createWeatherItem; each
   * neighbour temperature is null unless that neighbour is a weather hour with a numeric
   * temperature.
   */
  private fun buildHourlyItem(
    model: TodayAndTomorrowWeatherForecastModel.HourlyModel,
    nextModel: TodayAndTomorrowWeatherForecastModel.HourlyModel?,
    overOneHourModel: TodayAndTomorrowWeatherForecastModel.HourlyModel?,
  ): PastItemViewData {
    val widgetResId = when (val forecastType = model.forecastType) {
      is TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather ->
        forecastType.model.weatherType.toBriefIconRes()

      is TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Sunrise ->
        AppResources.DrawableIds.ic_sunrise

      is TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Sunset ->
        AppResources.DrawableIds.ic_sunset
    }
    val windImageResId = (model.forecastType as? TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather)
      ?.model?.windDirectionType?.getWindDrawableResSet()?.presentRes
      ?: AppResources.DrawableIds.ic_wind_none
    val nextTemp = (nextModel?.forecastType as? TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather)
      ?.model?.temperature?.toFloatOrNull()
    val overOneHour = (overOneHourModel?.forecastType as? TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather)
      ?.model?.temperature?.toFloatOrNull()
    return PastItemViewData(model.time, model, widgetResId, windImageResId, nextTemp, overOneHour)
  }

  private fun createHourlyItem(
    model: TodayAndTomorrowWeatherForecastModel.HourlyModel,
    isSunHoliday: Boolean,
    isEnable: Boolean,
    isCurrentTime: Boolean,
  ): SunriseItemViewData = SunriseItemViewData(model.time, isSunHoliday, isCurrentTime, isEnable)

  private fun createHourlyAdItem(
    model: TodayAndTomorrowWeatherForecastModel.HourlyModel,
    isSunHoliday: Boolean,
    isEnable: Boolean,
    isCurrentTime: Boolean,
  ): SunsetItemViewData = SunsetItemViewData(model.time, isSunHoliday, isCurrentTime, isEnable)

  /**
   * Reads the background jack and returns it only when it is within its period and
   * targets all prefectures or the given one.
   */
  private suspend fun fetchBrineVan(prefType: PrefectureType): BrineVanModel? {
    Timber.d("fetchBrineVan() prefType = $prefType")
    // A failed read is logged and treated as no jack, the same as a model outside its period.
    val model = brineVanRepository.read().getOrElse {
      Timber.e(it, "fetchBrineVan()")
      return null
    }
    if (!isWithinPeriod(model)) {
      return null
    }
    // A selection that is neither all prefectures nor a prefecture list, or a list that is null or
    // lacks prefType, yields null.
    if (model.prefectureSelection !is PrefectureSelection.AllPrefectures) {
      val selection = model.prefectureSelection as? PrefectureSelection.Prefectures ?: return null
      val prefectures = selection.prefectures
      if (prefectures == null || !prefectures.contains(prefType)) {
        return null
      }
    }
    return model
  }

  private suspend fun loadAd(
    points: List<Pair<*, PointData?>>,
    view: AdManagerAdView,
    adSpace: AdSpace,
    onAdLoaded: (AdManagerAdView) -> Unit,
  ) {
    val repository: FlagRepository = ShowCurrentLocationTabFlagRepository
    // The current-location tab, when shown, shifts every point tab by one slide.
    val offset = if (repository.getFlag()) 1 else 0
    val builder = AdRequestFactory.create(getApplication<Application>(), adSpace)
    builder.addCustomTargeting("forecast_tab_type", forecastPointTypeState.value.name)
    // slide is this point's index in points plus the offset, e.g. the third point with the
    // current-location tab shown gives 2 + 1 = 3; the current-location tab itself, a null
    // pointData or a point not in the list gives 0.
    val slide = run {
      if (forecastPointTypeState.value != ForecastPointType.CURRENT_LOCATION) {
        points.forEachIndexed { index, pair ->
          if (pointData != null) {
            val data = pair.second
            if (data != null && pointData.managedId == data.managedId) {
              return@run index + offset
            }
          }
        }
      }
      0
    }
    builder.addCustomTargeting("slide", slide.toString())
    // The key-values from buildGamKeyValues are added after forecast_tab_type and slide.
    for ((key, value) in buildGamKeyValues()) {
      builder.addCustomTargeting(key, value)
    }
    Timber.d("loadAd() adUnitId = ${view.adUnitId}")
    val request = builder.build()
    // FOCUS_BLOCK_DESCENDANTS keeps the ad's child views from taking focus.
    view.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    val adUnitId = view.adUnitId
    // The listener is attached before loadAd, so the result of this request reaches it and,
    // through it, onAdLoaded.
    view.adListener = AdLoadListener(view, builder, adUnitId, adSpace, onAdLoaded)
    view.loadAd(request)
    Timber.d("loadAd() ${forecastPointTypeState.value} ${adSpace.name} \u5e83\u544a\u8aad\u307f\u8fbc\u307f\u958b\u59cb")
  }

  /**
   * Returns as soon as the collector is launched; memberData then follows every member event for
   * the life of viewModelScope.
   */
  private suspend fun fetchMemberData() {
    viewModelScope.launch {
      memberEventSource.events.collect {
        memberData.value = it
      }
    }
  }

    private lateinit var preferenceRepository: PreferenceRepository
    private lateinit var lazyDelegate: Lazy<Any>

    internal lateinit var messageState: MutableStateFlow<ForecastEvent>
    private lateinit var sugotokuState: StateFlow<Boolean>

    private lateinit var adViewsByTab: MutableMap<ForecastPointType, AdViews>

    private lateinit var loadError: MutableStateFlow<Boolean>
    private lateinit var adInfo: MutableStateFlow<Boolean>

    private lateinit var isIndexesVisible: MutableStateFlow<Boolean>
    private lateinit var indexesList: MutableStateFlow<List<IndexComposeData>>
    private lateinit var locationState: MutableStateFlow<Boolean>


    private lateinit var disasterState: MutableStateFlow<DisasterData?>
    /**
     * A failure is logged with the point's jisName and not rethrown, so callers carry on.
     */
    private suspend fun getDisasterData() {
        val result = runCatching {
            disasterDataRepository.getDisasterData()
        }
        result.exceptionOrNull()?.let {
            Timber.e(it, "getDisasterData: ${pointData?.jisName} の防災情報データを取得できませんでした")
        }
    }

    // Raises the refresh flag for one frame so that the ad views reload.
    private suspend fun onRefreshAds() {
        // A fresh AdLoadStatus forgets which tabs' ads were loaded, so the next load calls start
        // again for every slot.
        forecastMode = AdLoadStatus.create()
        isLocationReady.emit(true)
        awaitFrame()
        isLocationReady.tryEmit(false)
    }

    private lateinit var isLocationReady: MutableStateFlow<Boolean>
    /**
     * Posts the event from a coroutine; messageState, being a StateFlow, keeps only the latest
     * event.
     */
    private fun onSetEvent(event: ForecastEvent) {
        Timber.d("onSetEvent() event = $event")
        viewModelScope.launch {
            messageState.emit(event)
        }
    }

    /**
     * Returns the tab's second in-feed ad view, or null when nothing is registered for the tab.
     */
    fun getAdView(tabType: ForecastPointType): AdManagerAdView? = adViewsByTab[tabType]?.getInfeed2AdView()

    internal lateinit var bannerVisibleState: MutableStateFlow<Boolean>

    /**
     * Writes messageState directly; an event equal to the current one is not delivered again.
     */
    fun showDefaultMessage() {
        messageState.value = ForecastEvent.ShowString(getApplication<Application>().getString(R.string.default_message))
    }

    fun membershipFlow(): Flow<MembershipServerInformationData> = membershipServerInfoRepository.dataFlow.maintenanceType(semaphore.mybousaiMaintenanceSemaphore)
    /**
     * The scroll target is read before the date type flips: from today it is sunriseIndex, from
     * tomorrow todayIndex. The state change happens first, and the index goes out on eventFlow2
     * from a coroutine.
     */
    fun onToggleShowDateType() {
        val isTodayNow = uiState.value.showDateType == ForecastDay.Today
        val scrollIndex = uiState.value.hoursListUiState.run {
            if (isTodayNow) {
                sunriseIndex
            } else {
                todayIndex
            }
        }
        uiState.value = uiState.value.copy(
            showDateType = if (isTodayNow) ForecastDay.Tomorrow else ForecastDay.Today,
        )
        viewModelScope.launch {
            eventFlow2.emit(scrollIndex)
        }
    }

    fun getRectangleAdView(tabType: ForecastPointType): AdManagerAdView? = adViewsByTab[tabType]?.getRectangleAdView()
    fun registerFlow(): Flow<MembershipServerInformationData> = membershipServerInfoRepository.dataFlow.maintenanceType(semaphore.registerSemaphore)
    /**
     * getOrPut creates the tab's AdViews on first use; the three setters share it, so setting one
     * slot keeps the other two.
     */
    fun setInfeed1AdView(tabType: ForecastPointType, adView: AdManagerAdView) {
        adViewsByTab.getOrPut(tabType) {
            AdViews()
        }.setInfeed1AdView(adView)
    }

    fun setInfeed2AdView(tabType: ForecastPointType, adView: AdManagerAdView) {
        adViewsByTab.getOrPut(tabType) {
            AdViews()
        }.setInfeed2AdView(adView)
    }

    fun setRectangleAdView(tabType: ForecastPointType, adView: AdManagerAdView) {
        adViewsByTab.getOrPut(tabType) {
            AdViews()
        }.setRectangleAdView(adView)
    }

    private lateinit var scrollPositionEvents: MutableStateFlow<Pair<Float, Float>>
    /**
     * tryEmit on a MutableStateFlow always succeeds; the pair is (dynamicStart, thumbHeight).
     */
    fun emitScrollPosition(dynamicStart: Float, thumbHeight: Float) {
        scrollPositionEvents.tryEmit(Pair(dynamicStart, thumbHeight))
    }

    fun showMessage(message: String) {
        messageState.value = ForecastEvent.ShowMessage(message)
    }

    private lateinit var scrollPositionFlow: StateFlow<Pair<Float, Float>>
    private lateinit var dailyItems: MutableStateFlow<List<DaysReadingData>>
    private lateinit var pushContentState: MutableStateFlow<Boolean>
    private lateinit var loadErrorFlow: StateFlow<Boolean>

    val disasterFlowPublic: StateFlow<DisasterData?>
        get() = disasterFlow
    val adsFlowPublic: StateFlow<Boolean>
        get() = adsFlow
    val loadingFlowPublic: StateFlow<Boolean>
        get() = loadingFlow
    val dayEventsFlowPublic: SharedFlow<Unit>
        get() = dayEventsFlow

    private lateinit var eventFlow2: MutableSharedFlow<Int>
    val eventFlow2Public: MutableSharedFlow<Unit>
        get() = dayEvents

    val scrollPositionFlowPublic: StateFlow<Pair<Float, Float>>
        get() = scrollPositionFlow
    val adInfoFlowPublic: StateFlow<Boolean>
        get() = adInfoFlow
    private lateinit var adInfoFlow: StateFlow<Boolean>
    internal lateinit var dayEvents: MutableSharedFlow<Unit>
    private lateinit var dayEventsFlow: SharedFlow<Unit>
    private lateinit var forecastGamKeyValueData: MutableStateFlow<AdSpace>
    private lateinit var forecastGamKeyValueDataFlow: StateFlow<AdSpace>
    private lateinit var lifecycleEvent: MutableStateFlow<Lifecycle.Event>

    internal var isRefreshing: Boolean = false

    private lateinit var eventsBackingFlow: MutableStateFlow<ForecastEvent?>
    private lateinit var uiBackingFlow: MutableStateFlow<UiState>
    private lateinit var refreshingBackingFlow: MutableStateFlow<Boolean>
    private lateinit var errorMessageBackingFlow: MutableStateFlow<String?>
    private lateinit var visibleBackingFlow: MutableStateFlow<Boolean>
    private lateinit var backgroundChangeBackingFlow: MutableStateFlow<Boolean>
    private lateinit var reloadBackingFlow: MutableStateFlow<Boolean>
    private lateinit var newsAndWarningsBackingFlow: MutableStateFlow<Boolean>
    private lateinit var lastUpdatedTextBackingFlow: MutableStateFlow<String?>
    private lateinit var amedasState: StateFlow<Any?>
    private lateinit var calendarState: MutableStateFlow<Any?>
    private lateinit var calendarStateUpdate: MutableStateFlow<Any?>
    private lateinit var premiumNState: MutableStateFlow<Any?>
    private lateinit var premiumBackingFlow: MutableStateFlow<Any?>
    private lateinit var pendingUpdates: Flow<Any?>
    val forecastTabType: StateFlow<ForecastPointType>
    val adInfoState: StateFlow<Any?>
    val premiumState: StateFlow<Any?>
    val disasterDataRepositoryAccess: DisasterDataRepository get() = disasterDataRepository
    val rewardDPointState: StateFlow<Any?>
    val uiEvents: SharedFlow<ForecastEvent>
    val messageEvents: Flow<Unit>
    val pointState: StateFlow<Any?>
    val backgroundChangeState: StateFlow<Boolean> get() = backgroundChangeBackingFlow.asStateFlow()
    val pendingEvents: Flow<Any?>
    val indexesState: StateFlow<Any?>
    val checkLitePlanUseCase: CheckLitePlanSubscriptionUseCase

    /**
     * On success a null image URL, title or message becomes an empty string in the campaign dialog
     * data; on failure the error is logged and the d_point_acquire_error string is shown.
     */
    fun acquireRewardDPoints() {
        viewModelScope.launch {
            val result = sugotokuUseCase.execute(Unit)
            result
                .onSuccess { value ->
                    val sugotokuResult = value
                    campaignInformationFlow.value = CampaignInformationDialogData(
                        imageUrl = sugotokuResult.imageUrl ?: "",
                        title = sugotokuResult.title ?: "",
                        message = sugotokuResult.message ?: ""
                    )
                }
                .onFailure { error ->
                    Timber.e(error, "AcquireDPointResult.Failure: ${error.message}")
                    val message = getApplication<Application>().getString(AppResources.StringIds.d_point_acquire_error)
                    showErrorMessage(message)
                }
        }
    }

    /**
     * Only progressVisible inside the banner state changes; it writes uiBackingFlow, and the rest
     * of that state is copied as is.
     */
    fun setProgressVisible(show: Boolean) {
        val uiStateClone = uiBackingFlow.value.let { state ->
            state.copy(
                daysForecastBannerUiState = state.daysForecastBannerUiState.copy(
                    progressVisible = show
                )
            )
        }
        uiBackingFlow.value = uiStateClone
    }

    /**
     * Each banner tap goes to one handler; a push-content banner tap only closes the panel,
     * without the analytics event that the push-settings button sends.
     */
    fun handleUiEvent(uiEvent: BannerTapAction) {
        when (uiEvent) {
            is BannerTapAction.OnTapAddNewIndex -> {
                onIndexesAddClicked()
            }

            is BannerTapAction.OnTapIndexItem -> {
                val indexesType = uiEvent.indexesType
                val url = uiEvent.url
                onTopIndexClicked(indexesType, url)
            }

            is BannerTapAction.OnTapLitePlanBanner -> {
                onLitePlanBannerClicked()
            }

            is BannerTapAction.OnTapPushSettingsButton -> {
                onPushSettingClick()
            }

            is BannerTapAction.OnTapPushContentBanner -> {
                dismissPanel()
            }

            is BannerTapAction.OnTapMembershipBanner -> {
                onMembershipBannerClicked(uiEvent.content)
            }

            is BannerTapAction.OnTapDaysReadingItem -> {
                onDaysReadingItemClicked(uiEvent.item)
            }

            is BannerTapAction.OnTapForecastReadingMore -> {
                onForecastReadingMoreClicked(uiEvent.articleType, uiEvent.label)
            }

            is BannerTapAction.OnTapForecastReadingItem -> {
                onForecastReadingItemClicked(uiEvent.item)
            }

            is BannerTapAction.OnTapBrineVanBanner -> {
                onBrineVanBannerClicked(uiEvent.content)
            }

            is BannerTapAction.OnTapBackgroundSettingsButton -> {
                onBackgroundSettingsClicked()
            }

            is BannerTapAction.OnTapEltavikInformationBar -> {
                onEltavikInformationBarClicked(uiEvent.item)
            }

            is BannerTapAction.OnTapHideAdsDialogSubscriptionButton -> {
                hideSubscriptionAdsDialog()
            }

            is BannerTapAction.OnTapHideAdsDialogWatchVideoButton -> {
                hideRewardAdsDialog()
            }
        }
    }

    /**
     * The time comes from a Calendar created with Locale.JAPAN, which sets the locale but not the
     * time zone, and is formatted as MM/dd HH:mm, e.g. 03/05 14:07, into the last_updated_time
     * string.
     */
    fun emitLastUpdatedText() {
        val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd HH:mm")
        val text = DateTimeUtils.toZonedDateTime(Calendar.getInstance(Locale.JAPAN)).format(dateTimeFormatter)
        val message = getApplication<Application>().getString(AppResources.StringIds.last_updated_time, text)
        when (ShareImages.isEnabled()) {
            true -> {
                lastUpdatedTextBackingFlow.tryEmit(message)
            }

            false -> {
                lastUpdatedTextBackingFlow.tryEmit(message)
            }
        }
    }

    /**
     * As eventsBackingFlow is a StateFlow, a second RefreshEvent while the first is still its
     * value is not delivered again.
     */
    fun emitRefreshEvent() {
        val refreshEvent = ForecastEvent.RefreshEvent

        eventsBackingFlow.tryEmit(refreshEvent)

    }

    fun clearErrorMessage() {
        errorMessageBackingFlow.value = null
    }

    /**
     * Setting reloadBackingFlow to false hides the ad loading indicator; showAdLoading sets it
     * back to true.
     */
    fun hideAdLoading() {
        reloadBackingFlow.value = false
    }

    fun showAdLoading() {
        reloadBackingFlow.tryEmit(true)
    }

    fun finishRefresh() {
        refreshingBackingFlow.tryEmit(false)
    }

    /**
     * update reruns its lambda if another writer changed the value meanwhile, so no concurrent
     * change to the UI state is lost.
     */
    fun resetUiState() {
        newsAndWarningsBackingFlow.tryEmit(false)
        uiBackingFlow.update { state ->
            state.copy(shareDialogUiState = null)
        }
    }

    /**
     * isRefreshing is set before either load starts; loadAllData runs in a coroutine while refresh
     * is called at once.
     */
    fun onRefresh() {
        isRefreshing = true
        viewModelScope.launch {
            loadAllData()
        }
        val message = DaysForecastViewModel::class.java.simpleName + " onRefresh()"
        refresh(message)
    }

    /**
     * Forgets that the tab's rectangle loaded, sets the slot back to Idle and drops the stored
     * view, so the next loadGamRectangle for the tab starts a new load.
     */
    fun resetRectangleAd(currentTabType: ForecastPointType) {
        forecastMode.loadedTabsRectangle.remove(currentTabType)
        forecastMode = forecastMode.copy(gamRectangle = AdLoadStatus.LoadState.Idle)
        adViewsByTab[currentTabType]?.setRectangleAdView(null)
    }

    /**
     * Same reset for the second in-feed slot, which loadGamInfeed2 checks.
     */
    fun resetInfeed2Ad(currentTabType: ForecastPointType) {
        forecastMode.loadedTabsInfeed2.remove(currentTabType)
        forecastMode = forecastMode.copy(gamInfeed2 = AdLoadStatus.LoadState.Idle)
        adViewsByTab[currentTabType]?.setInfeed2AdView(null)
    }

    /**
     * Same reset for the first in-feed slot, which loadGamInfeed1 checks.
     */
    fun resetInfeed1Ad(currentTabType: ForecastPointType) {
        forecastMode.loadedTabsInfeed1.remove(currentTabType)
        forecastMode = forecastMode.copy(gamInfeed1 = AdLoadStatus.LoadState.Idle)
        adViewsByTab[currentTabType]?.setInfeed1AdView(null)
    }

    /**
     * A tab whose first in-feed ad already loaded is skipped; otherwise the slot is marked Loading
     * before the coroutine starts. Only the loaded-tab set is checked, so a second call before the
     * ad arrives starts another load. The callback marks the slot Loaded and records the tab.
     */
    fun loadGamInfeed1(
        tabs: List<ForecastPointType>,
        adView: AdManagerAdView,
        currentTabType: ForecastPointType
    ) {
        val isLoaded = forecastMode.isTabLoadedInfeed1(currentTabType)
        val shouldStart = isLoaded.not()

        if (shouldStart.not()) return

        forecastMode = forecastMode.copy(gamInfeed1 = AdLoadStatus.LoadState.Loading)

        viewModelScope.launch {
            val tabType = this@DaysForecastViewModel.forecastTabType
            Timber.d("loadGamInfeed1() forecastTabType = ${tabType.value}")
            // Marks the slot as loaded and remembers the tab once the ad has arrived.
            val callback: (String) -> Unit = { message ->
                val old = forecastMode
                val new = old.copy(gamInfeed1 = AdLoadStatus.LoadState.Loaded)
                forecastMode = new
                forecastMode.loadedTabsInfeed1.add(currentTabType)
            }
            loadAds(tabs, adView, AdSpace.FORECAST_DAYS_INFEED1, callback)
        }

    }

    /**
     * Same steps as loadGamInfeed1 for the second in-feed slot and its own loaded-tab set.
     */
    fun loadGamInfeed2(
        tabs: List<ForecastPointType>,
        adView: AdManagerAdView,
        currentTabType: ForecastPointType
    ) {
        val isLoaded = forecastMode.isTabLoadedInfeed2(currentTabType)
        val shouldStart = isLoaded.not()

        if (shouldStart.not()) return

        forecastMode = forecastMode.copy(gamInfeed2 = AdLoadStatus.LoadState.Loading)

        viewModelScope.launch {
            val callback: (String) -> Unit = { message ->
                val old = forecastMode
                val new = old.copy(gamInfeed2 = AdLoadStatus.LoadState.Loaded)
                forecastMode = new
                forecastMode.loadedTabsInfeed2.add(currentTabType)
            }
            loadAds(
                tabs,
                adView,
                AdSpace.FORECAST_DAYS_INFEED2,
                callback
            )
        }
    }

    /**
     * Same steps for the rectangle slot and its loaded-tab set.
     */
    fun loadGamRectangle(
        tabs: List<ForecastPointType>,
        adView: AdManagerAdView,
        currentTabType: ForecastPointType
    ) {
        val isLoaded = forecastMode.isTabLoadedRectangle(currentTabType)
        val shouldStart = isLoaded.not()

        if (shouldStart.not()) return

        forecastMode = forecastMode.copy(gamRectangle = AdLoadStatus.LoadState.Loading)

        viewModelScope.launch {
            val callback: (String) -> Unit = { message ->
                val old = forecastMode
                val new = old.copy(gamRectangle = AdLoadStatus.LoadState.Loaded)
                forecastMode = new
                forecastMode.loadedTabsRectangle.add(currentTabType)
            }
            loadAds(
                tabs,
                adView,
                AdSpace.FORECAST_DAYS_RECTANGLE,
                callback
            )
        }
    }

    /**
     * Starts from the same fresh AdLoadStatus that onRefreshAds builds.
     */
    private val adStateFlow = MutableStateFlow(value = AdLoadStatus.create())

    val sharedEventFlow : Flow<ForecastEvent>
    private val adsState = MutableStateFlow<TodayAndTomorrowViewData?>(null)

    private val dailyState = MutableStateFlow<String?>(null)
    private val errorMessage = MutableStateFlow<String?>(null)

    // 画面へ通知するイベント
    private val adItems = MutableStateFlow<ForecastEvent?>(null)

    private val dayState = MutableStateFlow(true)
    val sugotokuStateFlow: StateFlow<Boolean> get() = sugotokuState

    private val dialogState: MutableStateFlow<Boolean>

    /**
     * Three coroutines run independently: the id use case, the lite-plan check and the hide-ads
     * read; refresh is called at once, without waiting for them.
     */
    fun onResume() {
        viewModelScope.launch {
            val idUseCase = idUseCase
            idUseCase.execute(getApplication<Application>())
        }

        //ライトプラン状態更新
        viewModelScope.launch {
            // Any failure, thrown or returned as a failed Result, counts as no lite plan.
            val isLitePlan = runCatching {
                checkLitePlanUseCase.execute(Unit).getOrThrow()
            }.getOrDefault(false)
            updateLitePlan(isLitePlan)
        }
        viewModelScope.launch {
            val isHide = HideAdsRepository.isHideAds()
            val status = hideAdsState

            // A failed hide-ads read shows an error and treats ads as not hidden.
            if (isHide.isFailure) {
                adItems.tryEmit(ForecastEvent.ShowError(getLocalizedString(AppResources.StringIds.A9)))
                status.value = false
            } else {
                status.value = isHide.getOrThrow()
            }
        }

        refresh("${this.javaClass.simpleName} onResume()")
    }

    val outputState: StateFlow<List<Any>> get() = dailyItems.asStateFlow()

    /**
     * 共有ボタンタップ時処理
     */
    fun shareForecast() {
        //FIREBASE ANALYTICS 送信
        FirebaseManager.getInstance()
            .sendSelectContentsEvent(SelectContentParams.TOP_WEATHER_FORECAST_SHARE_BUTTON)
        // The checks run in order: no point shows one error, a forecast not yet loaded (adsEnabled
        // false) shows another, and only then is the share model built from the current state
        // values.
        if (pointData == null) {
            //エラーを表示する
            adItems.tryEmit(
                ForecastEvent.ShowError(
                    getLocalizedString(
                        AppResources.StringIds.B1
                    )
                )
            )
        } else {
            if (!adsEnabled) {
                //エラーを表示する
                adItems.tryEmit(
                    ForecastEvent.ShowError(
                        getLocalizedString(
                            AppResources.StringIds.A1
                        )
                    )
                )
            } else {
                dayState.value = true
                val model = ForecastShareDialogUiModel(
                    dailyState.value,
                    errorMessage.value,
                    amedasState.value,
                    adsState.value,
                    afterNDaysData.value.filterNotNull()
                )
                uiState.update { it.copy(shareDialogUiModel = model) }
            }
        }
    }

    /**
     * ダイアログ表示要求を通知する
     */
    fun showErrorDialog() {
        // Assigning the value directly replaces any pending event; an equal dialog event is not
        // delivered again.
        adItems.value = ForecastEvent.ShowErrorDialog(getApplication<Application>().getString(AppResources.StringIds.Rb))
    }


    /**
     * Every field has a default, so UiState() is the starting screen: not loading, today shown and
     * scrolled to, with no share dialog and no banner model.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val hoursListUiState: HoursListUiState = HoursListUiState(),
        val daysForecastBannerUiState: AdsCallback = AdsCallback(),
        val showDateType: ForecastDay = ForecastDay.Today,
        val scrollTo: ForecastDay = ForecastDay.Today,
        val shareDialogUiModel: ForecastShareDialogUiModel? = null,
        val brineVanUiModel: BrineVanUiModel? = null,
    )
}
