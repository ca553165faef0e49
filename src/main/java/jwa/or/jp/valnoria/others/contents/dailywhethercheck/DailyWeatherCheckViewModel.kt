package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dailycheck.ui.BonusStatusUiModel
import dailycheck.CalendarDayUiModel
import dailycheck.ui.CalendarUiModel
import dailycheck.ui.DailyWeatherCheckAchievementStatusDialogUiState
import dailycheck.ui.DailyWeatherCheckBonusAcquisitionDialogUiState
import dailycheck.ui.DailyWeatherCheckCampaignBannerUiModel
import dailycheck.ui.DailyWeatherCheckEvent
import dailycheck.ui.DailyWeatherCheckScreenUiModel
import dailycheck.ui.DailyWeatherCheckScreenUiState
import dailycheck.ui.FetchErrorState
import dailycheck.ui.InfoBarModel
import dailycheck.ui.PointEarningMenu
import dailycheck.ui.PointItemUiModel
import dailycheck.ui.TodayBonusAchievementUiModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import javax.inject.Inject
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.data.ConsecutiveDayBonusType
import jwa.or.jp.valnoria.others.model.data.DailyWeatherCheckCampaignModel
import jwa.or.jp.valnoria.others.model.data.DailyWeatherCheckInformationModel
import jwa.or.jp.valnoria.others.model.data.GMOPointItemModel
import jwa.or.jp.valnoria.others.model.data.MembershipAccessAchievementPeriodStatusModel
import jwa.or.jp.valnoria.others.model.data.MembershipAccessRewardModel
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureState
import jwa.or.jp.valnoria.others.model.data.SubscriptionOnlyFeatureType
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.exception.TenkijpIdApiException
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.billing.SubscriptionOnlyFeatureRepository
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckCampaignRepository
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckInformationRepository
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessAchievementPeriodStatusRepository
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipAccessRewardRepository
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.MembershipTodayAccessAchievementStatusRepository
import jwa.or.jp.valnoria.others.model.repository.data.MembershipTodayAccessAchievementStatusModel
import jwa.or.jp.valnoria.others.model.repository.gmopoint.GMOPointItemRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class DailyWeatherCheckViewModel @Inject constructor(
  app: Application,
  private val gmoPointItemRepository: GMOPointItemRepository,
  private val membershipTodayAccessAchievementStatusRepository: MembershipTodayAccessAchievementStatusRepository,
  private val membershipAccessAchievementPeriodStatusRepository: MembershipAccessAchievementPeriodStatusRepository,
  private val membershipAccessRewardRepository: MembershipAccessRewardRepository,
  private val dailyWeatherCheckCampaignRepository: DailyWeatherCheckCampaignRepository,
  private val subscriptionOnlyFeatureRepository: SubscriptionOnlyFeatureRepository,
  private val dailyWeatherCheckInformationRepository: DailyWeatherCheckInformationRepository,
) : ScreenTrackingViewModel(app, ScreenViewEvents.DAILY_WEATHER_CHECK_SCREEN) {
  private val _uiState: MutableStateFlow<DailyWeatherCheckScreenUiState> =
    MutableStateFlow(DailyWeatherCheckScreenUiState.Initial)
  val uiState: StateFlow<DailyWeatherCheckScreenUiState> =
    _uiState.asStateFlow()

  private val _selectedYearMonth = MutableStateFlow<YearMonth?>(null)
  private val _todayAchievementStatus = MutableStateFlow<MembershipTodayAccessAchievementStatusModel?>(null)

  init {
    viewModelScope.launch {
      // Loading is launched asynchronously. The dialog observer started next stays idle until
      // fetchData publishes today's status and a month is selected.
      fetchData()
    }
    observeAndLoadCalendarDialogData()
  }

  /**
   * Shows the daily weather check guide dialog.
   *
   * Updates UI state and logs Firebase event for analytics tracking.
   */
  private fun onTapDailyWeatherCheckGuide() {
    updateUiModel {
      it.copy(isShowDailyWeatherCheckGuide = true)
    }
    sendSelectContentEvent(SelectContentParams.DAILY_WEATHER_CHECK_DESCRIPTION_INFO_LINK)
  }

  /**
   * Shows the calendar date semantics guide dialog.
   *
   * Logs Firebase event for analytics tracking.
   */
  private fun onTapCalendarGuide() {
    updateUiModel {
      it.copy(isShowCalendarGuide = true)
    }
    sendSelectContentEvent(SelectContentParams.DAILY_WEATHER_CHECK_CALENDAR_INFO_LINK)
  }

  /**
   * Shows the point and coin system guide dialog.
   *
   * Logs Firebase event for analytics tracking.
   */
  private fun onTapPointAndCoinGuide() {
    updateUiModel {
      it.copy(isShowPointAndCoinGuide = true)
    }
    sendSelectContentEvent(SelectContentParams.DAILY_WEATHER_CHECK_POINT_COIN_INFO_LINK)
  }

  /**
   * Hides the daily weather check guide dialog.
   *
   * Called when user dismisses the guide dialog.
   */
  fun hideDailyWeatherCheckGuide() {
    updateUiModel {
      it.copy(isShowDailyWeatherCheckGuide = false)
    }
  }

  /**
   * Hides the calendar date semantics guide dialog.
   *
   * Called when user dismisses the calendar guide dialog.
   */
  fun hideCalendarGuide() {
    updateUiModel {
      it.copy(isShowCalendarGuide = false)
    }
  }

  /**
   * Hides the point and coin system guide dialog.
   *
   * Called when user dismisses the point and coin guide dialog.
   */
  fun hidePointAndCoinGuide() {
    updateUiModel {
      it.copy(isShowPointAndCoinGuide = false)
    }
  }

  /**
   * Hides the period achievement status fetch error dialog.
   *
   * Called when user dismisses the error dialog.
   */
  fun hidePeriodAchievementStatusFetchErrorDialog() {
    updateUiModel {
      it.copy(isShowPeriodAchievementStatusFetchErrorDialog = false)
    }
  }

  /**
   * Dismisses the achievement status dialog.
   *
   * Called when user taps the close button in the dialog.
   */
  fun dismissAchievementStatusDialog() {
    // The reset to null is what lets the next tap reopen the dialog. MutableStateFlow drops a
    // value equal to the current one, so setting the same month again without this reset would
    // emit nothing. The null itself never reaches the loader, because it is filtered out.
    _selectedYearMonth.value = null
    updateUiModel {
      it.copy(dailyWeatherCheckAchievementStatusDialogUiState = null)
    }
  }

  /**
   * Handles user event and routes to appropriate action.
   *
   * Central event dispatcher for all user interactions on the daily weather
   * check screen. Routes events to specific action methods based on event type.
   *
   * @param uiEvent User interaction event to process
   *
   * @see DailyWeatherCheckEvent
   */
  fun onEvent(uiEvent: DailyWeatherCheckEvent) {
    when (uiEvent) {
      is DailyWeatherCheckEvent.OnTapBonusStreak -> onTapBonusStreak()
      is DailyWeatherCheckEvent.OnCalendarMonthChanged -> onCalendarMonthChanged(uiEvent.yearMonth)
      is DailyWeatherCheckEvent.OnTapPointItem -> onTapPointItem(uiEvent.pointItemUiModel)
      is DailyWeatherCheckEvent.OnTapSeeMoreGMOItem -> onTapSeeMoreGMOItem()
      is DailyWeatherCheckEvent.OnTapCoinHistoryButton -> onTapCoinHistoryButton()
      is DailyWeatherCheckEvent.OnTapPointEarningItem -> onTapPointEarningItem(uiEvent.menu)
      is DailyWeatherCheckEvent.OnTapSeeMorePointEarning -> onTapSeeMorePointEarning()
      is DailyWeatherCheckEvent.OnTapCalendarGuide -> onTapCalendarGuide()
      is DailyWeatherCheckEvent.OnTapDailyWeatherCheckGuide -> onTapDailyWeatherCheckGuide()
      is DailyWeatherCheckEvent.OnTapPointAndCoinGuide -> onTapPointAndCoinGuide()
      is DailyWeatherCheckEvent.OnTapCampaignBanner -> onTapCampaignBanner(uiEvent.url)
      is DailyWeatherCheckEvent.OnTapInternalInformationBar -> onTapInternalInformationBar(uiEvent.url)
      is DailyWeatherCheckEvent.OnTapExternalInformationBar -> onTapExternalInformationBar(uiEvent.url)
    }
  }

  /**
   * Dismisses the bonus acquisition dialog.
   *
   * Called when user taps the close button in the dialog.
   */
  fun dismissBonusAcquisitionDialog() {
    updateUiModel {
      it.copy(dailyWeatherCheckBonusAcquisitionDialogUiState = null)
    }
  }

  /**
   * Updates the target month for achievement status dialog data loading.
   *
   * Triggers period achievement status fetch with loading state and analytics tracking.
   *
   * @param yearMonth Target month for achievement status display
   */
  private fun onCalendarMonthChanged(yearMonth: YearMonth) {
    val prev = _selectedYearMonth.value

    _selectedYearMonth.value = yearMonth

    // When prev is null, this call only records the month; no navigation event is sent.
    if (prev == null) {
      // After dismissing the dialog, selectedYearMonth is reset to null.
      // In this case, an analytics event is sent in onTapBonusStreak() instead of here.
      return
    }

    when {
      // YearMonth compares chronologically, so a later month counts as forward navigation.
      prev < yearMonth -> {
        sendSelectContentEvent(SelectContentParams.DAILY_WEATHER_CHECK_ACHIEVEMENT_STATUS_NEXT_MONTH_BUTTON)
      }

      prev > yearMonth -> {
        sendSelectContentEvent(SelectContentParams.DAILY_WEATHER_CHECK_ACHIEVEMENT_STATUS_PREVIOUS_MONTH_BUTTON)
      }

      else -> {
        // Unexpected case: if prev == yearMonth, month navigation did not actually change.
        Timber.w("onMonthChanged: YearMonth is unchanged")
      }
    }
  }

  /**
   * Updates achievement status dialog to failure state.
   *
   * Sets dialog to non-loading state and shows the period achievement status
   * fetch error dialog. Called when achievement status fetch fails.
   */
  private fun updateAchievementStatusDialogErrorState(month: YearMonth) {
    updateUiModel {
      // The same fallback as in the loading path applies: an existing dialog keeps its content,
      // otherwise an empty calendar for the month is shown. In both cases the error dialog is
      // raised.
      val state =
        it.dailyWeatherCheckAchievementStatusDialogUiState?.copy(isLoading = false)
          ?: DailyWeatherCheckAchievementStatusDialogUiState(
            isLoading = false,
            calendarUiModel = CalendarUiModel(currentYearMonth = month, today = LocalDate.now()),
          )

      it.copy(
        dailyWeatherCheckAchievementStatusDialogUiState = state,
        isShowPeriodAchievementStatusFetchErrorDialog = true,
      )
    }
  }

  /**
   * Safely executes a suspending operation with automatic error handling.
   *
   * Wraps suspending blocks with try-catch, logs errors, and delegates to
   * setFailure with custom error mapping. Returns null on failure instead
   * of throwing, enabling safe error propagation in fetch scenarios.
   */
  private suspend fun <T> safeCall(
    onError: (Throwable) -> FetchErrorState,
    block: suspend () -> T,
  ): T? {
    return try {
      block()
    } catch (e: Throwable) {
      Timber.e(e, "Error occurred in safeCall")

      // OBJECT_ID_NOT_FOUND always becomes UnauthorizedError, so onError never sees that status
      // code. The failure replaces the whole screen state, and the caller is expected to stop on
      // the returned null.
      if (e is TenkijpIdApiException && e.statusCode == TenkijpIdStatusCode.OBJECT_ID_NOT_FOUND) {
        setFailure(_uiState, FetchErrorState.UnauthorizedError)
      } else {
        setFailure(_uiState, onError(e))
      }

      null
    }
  }

  /**
   * Opens a URL in the system browser when a point item is tapped.
   *
   * Extracts the product URL from the tapped point item.
   *
   * @param pointItemUiModel The point item that was tapped
   */
  private fun onTapPointItem(pointItemUiModel: PointItemUiModel) {
    updateUiModel {
      it.copy(openBrowserUrl = pointItemUiModel.productUrl)
    }

    val params = SelectContentParams.DAILY_WEATHER_CHECK_USE_POINT_GMO_ITEM
    // The item's description, which is its name, goes under param2Key.
    val bundle = bundleOf(params.param2Key to pointItemUiModel.description)
    sendSelectContentEvent(params, bundle)
  }

  /**
   * Opens the GMO Group point list in the system browser when
   * the "See More" button is tapped in the point usage section.
   */
  private fun onTapSeeMoreGMOItem() {
    updateUiModel {
      it.copy(openBrowserUrl = getApplication<Application>().getString(R.string.daily_weather_check_point_detail_url))
    }

    sendSelectContentEvent(SelectContentParams.DAILY_WEATHER_CHECK_USE_POINT_DETAIL_BUTTON)
  }

  /**
   * Updates UI state after a daily weather check campaign is tapped,
   * setting the browser URL to open.
   *
   * @param url Campaign page URL
   */
  private fun onTapCampaignBanner(url: String) {
    updateUiModel { it.copy(openBrowserUrl = url) }
  }

  /**
   * Updates UI state after an internal daily weather check information bar is tapped,
   * setting the browser URL to open and logging an analytics event.
   *
   * @param url Information page URL
   */
  private fun onTapInternalInformationBar(url: String) {
    updateUiModel {
      it.copy(openBrowserUrl = url)
    }

    val params = SelectContentParams.DAILY_WEATHER_CHECK_OBTAIN_FLOATING_BANNER
    // The analytics event records the tapped URL under param2Key. The external bar below does the
    // same.
    val bundle = bundleOf(params.param2Key to url)
    sendSelectContentEvent(params, bundle)
  }

  /**
   * Updates UI state after an external daily weather check information bar is tapped,
   * triggering external app launch and logging an analytics event.
   *
   * @param url External app URL
   */
  private fun onTapExternalInformationBar(url: String) {
    updateUiModel {
      it.copy(openExternalUrl = url)
    }

    val params = SelectContentParams.DAILY_WEATHER_CHECK_OBTAIN_FLOATING_BANNER
    val bundle = bundleOf(params.param2Key to url)
    sendSelectContentEvent(params, bundle)
  }

  /**
   * Opens the coin history page in the system browser when the
   * "View Coin History" button is tapped.
   */
  private fun onTapCoinHistoryButton() {
    updateUiModel {
      it.copy(openBrowserUrl = getApplication<Application>().getString(R.string.daily_weather_check_coin_history_url))
    }

    sendSelectContentEvent(SelectContentParams.DAILY_WEATHER_CHECK_HISTORY_BUTTON)
  }

  /**
   * Opens the GMO Group point earning page in the system browser.
   * Used when specific point earning items (e.g., Questionnaire, Shopping) are tapped.
   *
   * @param menu Point earning menu type that determines which page to open
   */
  private fun onTapPointEarningItem(menu: PointEarningMenu) {
    updateUiModel {
      // The URL comes from the string resource held in the menu's labelResId.
      it.copy(openBrowserUrl = getApplication<Application>().getString(menu.labelResId))
    }

    val params = when (menu) {
      PointEarningMenu.QUESTIONNAIRE -> SelectContentParams.DAILY_WEATHER_CHECK_OBTAIN_COIN_ENQUETE_ITEM
      PointEarningMenu.GAME -> SelectContentParams.DAILY_WEATHER_CHECK_OBTAIN_COIN_GAME_ITEM
      PointEarningMenu.SHOPPING -> SelectContentParams.DAILY_WEATHER_CHECK_OBTAIN_COIN_SHOPPING_ITEM
      PointEarningMenu.TRAVEL -> SelectContentParams.DAILY_WEATHER_CHECK_OBTAIN_COIN_TRAVEL_ITEM
      PointEarningMenu.SERVICE -> SelectContentParams.DAILY_WEATHER_CHECK_OBTAIN_COIN_SERVICE_ITEM
    }
    sendSelectContentEvent(params)
  }

  /**
   * Opens the GMO Group point earning page in the system browser when
   * the "See More" button in the point earning section is tapped.
   */
  private fun onTapSeeMorePointEarning() {
    updateUiModel {
      it.copy(openBrowserUrl = getApplication<Application>().getString(R.string.daily_weather_check_coin_detail_url))
    }

    sendSelectContentEvent(SelectContentParams.DAILY_WEATHER_CHECK_OBTAIN_COIN_DETAIL_BUTTON)
  }

  /**
   * Loads achievement status dialog data when user taps bonus streak area.
   *
   * Sets _selectedYearMonth to current month, triggering the flow that loads
   * full period achievement status.
   */
  private fun onTapBonusStreak() {
    // The dialog always opens on the current month. While a non-null month is still selected,
    // setting the same month again does not trigger a reload.
    _selectedYearMonth.value = YearMonth.now()
    sendSelectContentEvent(SelectContentParams.DAILY_WEATHER_CHECK_CONSECUTIVE_ACCESSED_DAYS)
  }

  /**
   * Observes both the selected YearMonth and today's achievement status,
   * and builds a fully-populated DailyWeatherCheckAchievementStatusDialogUiState
   * whenever either source emits.
   *
   * Pipeline:
   *  1. CalendarPeriodStatusFlow: loads the period achievement status for each selected month
   *     (showing the dialog in loading state) and emits (YearMonth, List<MembershipAccessAchievementPeriodStatusModel>).
   *  2. combine → combines the latest month data and latest today achievement
   *     and builds DailyWeatherCheckAchievementStatusDialogUiState from them
   *  3. onEach → writes the result into _uiState
   *  4. launchIn → activates the Flow in viewModelScope
   */
  private fun observeAndLoadCalendarDialogData() {
    // filterNotNull keeps the null written on dismissal from triggering a load. Both inputs must
    // be non-null before anything is built.
    val selectedYearMonthFlow = _selectedYearMonth.filterNotNull()
    val todayAchievementStatusFlow = _todayAchievementStatus.filterNotNull()

    // combine emits only after both a month and today's status have emitted at least once. After
    // that, a new value from either side rebuilds the dialog with the latest value of the other.
    CalendarPeriodStatusFlow(
      upstream = selectedYearMonthFlow,
    ).combine(
      todayAchievementStatusFlow,
    ) { (yearMonth, periodStatuses), todayStatus ->
      buildAchievementStatusDialogUiState(
        month = yearMonth,
        periodStatuses = periodStatuses,
        todayAchievement = todayStatus,
      )
    }.onEach { uiModel ->
      // Update the achievement status dialog fields of DailyWeatherCheckScreenUiModel with the built uiModel
      updateUiModel {
        it.copy(dailyWeatherCheckAchievementStatusDialogUiState = uiModel)
      }
    }.launchIn(viewModelScope)
  }

  /**
   * Builds the achievement status dialog state.
   *
   * Combines the calendar for the given month (with a day map built from the
   * period achievement status list), today's consecutive streak, and the
   * achievement state of each consecutive day bonus.
   */
  private fun buildAchievementStatusDialogUiState(
    month: YearMonth,
    periodStatuses: List<MembershipAccessAchievementPeriodStatusModel>,
    todayAchievement: MembershipTodayAccessAchievementStatusModel,
  ) : DailyWeatherCheckAchievementStatusDialogUiState {
    // The list is in ascending order of required days, and each bonus counts as achieved once the
    // streak reaches its threshold. For example, a streak of 7 marks every bonus needing 7 or
    // fewer days, but not the 15-day one.
    val bonusStatuses = ConsecutiveDayBonusType.sortedByRequiredConsecutiveDays().map { bonus ->
      BonusStatusUiModel(
        bonusType = bonus,
        isAchieved = todayAchievement.consecutiveAccessedDays >= bonus.requiredConsecutiveDays,
      )
    }

    // targetStreak always comes from bonusTypeFor, so the dialog always shows progress toward the
    // 15-day bonus.
    return DailyWeatherCheckAchievementStatusDialogUiState(
      isLoading = false,
      calendarUiModel = CalendarUiModel(
        currentYearMonth = month,
        today = LocalDate.now(),
        dayMap = buildDayMap(periodStatuses),
      ),
      currentStreak = todayAchievement.consecutiveAccessedDays,
      targetStreak = bonusTypeFor(todayAchievement.consecutiveAccessedDays).requiredConsecutiveDays,
      bonusStatusUiModels = bonusStatuses,
    )
  }

  /**
   * A [kotlinx.coroutines.flow.Flow] that loads [MembershipAccessAchievementPeriodStatusModel] by [YearMonth],
   * skipping months whose load fails.
   */
  private inner class CalendarPeriodStatusFlow(
    private val upstream: Flow<YearMonth>,
  ) : Flow<Pair<YearMonth, List<MembershipAccessAchievementPeriodStatusModel>>> {

    override suspend fun collect(
      collector: FlowCollector<Pair<YearMonth, List<MembershipAccessAchievementPeriodStatusModel>>>,
    ) {
      // The upstream is a StateFlow, so a month chosen while an earlier load is still running is
      // conflated. Only the latest selected month is loaded next; intermediate months are skipped.
      upstream.collect(CalendarPeriodStatusCollector(collector))
    }

    private inner class CalendarPeriodStatusCollector(
      private val collector: FlowCollector<Pair<YearMonth, List<MembershipAccessAchievementPeriodStatusModel>>>,
    ) : FlowCollector<YearMonth> {
      override suspend fun emit(month: YearMonth) {
        // A failed month emits nothing downstream. The dialog keeps its previous content with the
        // loading flag cleared, and the error dialog (or the screen failure) is set by
        // handleLoadPeriodStatusError.
        val pair = loadPeriodStatusWithLoadingUi(month) ?: return
        collector.emit(pair)
      }
    }
  }

  /**
   * Fetches initial data for the daily weather check screen.
   *
   * Acquires today's reward, then fetches today's achievement status, point items,
   * campaign information and ad visibility.
   * Sets the screen to failure state if the reward, today's achievement status
   * or point items fetch fails.
   */
  private suspend fun fetchData() {
    // Loading replaces whatever state was there before, including an earlier Success or Failure.
    _uiState.update { DailyWeatherCheckScreenUiState.Loading() }

    // A null reward means today's reward was already taken (CONFLICT), and the screen still loads,
    // just without the bonus dialog. Any other error sets a failure state and ends the fetch
    // before anything else is requested.
    val membershipAccessReward = runCatching { acquireWeatherCheckReward() }
      .onFailure { error ->
        if (error is TenkijpIdApiException && error.statusCode == TenkijpIdStatusCode.OBJECT_ID_NOT_FOUND) {
          setFailure(_uiState, FetchErrorState.UnauthorizedError)
        } else {
          setFailure(_uiState, FetchErrorState.AccessRewardFetchError)
        }
      }
      .getOrElse { return }

    // The fetches run in sequence, and each one runs only if the earlier ones succeeded. The first
    // failure therefore decides which error state is shown.
    val todayAchievement = safeCall(
      onError = { _ -> FetchErrorState.TodayAchievementStatusFetchError },
      block = { loadTodayAccessAchievementStatus() },
    )
      ?: return

    val gmoItems = safeCall(
      onError = { _ -> FetchErrorState.GMOPointItemFetchError },
      block = { loadGmoItems() },
    )
      ?: return

    // Failures here are tolerated: getOrNull turns them into null. The screen still succeeds, just
    // without the banner or the information bar.
    val dailyWeatherCheckCampaign = loadDailyWeatherCheckCampaign()
    val dailyWeatherCheckInformation = loadDailyWeatherCheckInformation()

    // A null reward leaves the bonus acquisition dialog out. Its summaries list the base coin
    // first, then each bonus in order, while the coin total comes from totalCoins and not from
    // summing that list.
    val uiModel = DailyWeatherCheckScreenUiModel(
      todayBonusAchievementUiModel = TodayBonusAchievementUiModel(
        dayPartStatuses = todayAchievement.timeAchievements.map { (section, achieved) ->
          TodayBonusAchievementUiModel.DayPartStatus(dayPart = section, achievementType = achieved)
        },
        currentStreak = todayAchievement.consecutiveAccessedDays,
        targetStreak = bonusTypeFor(todayAchievement.consecutiveAccessedDays).requiredConsecutiveDays,
      ),
      pointUsageItems = gmoItems.map { item ->
        PointItemUiModel(
          id = item.name,
          title = "p${item.pointText}",
          description = item.name,
          imageUrl = item.iconImageURL,
          productUrl = item.itemURL,
        )
      },
      pointEarningItems = PointEarningMenu.entries,
      campaignBannerUiModel = dailyWeatherCheckCampaign?.let {
        DailyWeatherCheckCampaignBannerUiModel(
          imageUrl = it.bannerImageURL,
          imageWidth = it.bannerImageSize.width,
          imageHeight = it.bannerImageSize.height,
          bannerLink = it.bannerLink,
        )
      },
      dailyWeatherCheckInformationUiModel = dailyWeatherCheckInformation?.let {
        val current = LocalDateTime.now()

        // First information whose period contains the current time
        val activeInformation = it.asSequence()
          .filter { model -> !current.isBefore(model.startDate) && !current.isAfter(model.endDate) }
          .firstOrNull()

        activeInformation?.let { model ->
          InfoBarModel(
            text = model.text,
            link = model.link,
            linkType = model.linkType,
          )
        }
      },
      dailyWeatherCheckBonusAcquisitionDialogUiState = membershipAccessReward?.let { reward ->
        buildBonusAcquisitionDialogUiState(reward)
      },
      isAdsVisible = !isAdsFree(),
    )

    // Success must be set before today's status is published. The dialog pipeline only runs once
    // _todayAchievementStatus is non-null, and its updateUiModel calls are dropped in any
    // non-success state. Publishing in the other order could lose the first dialog update.
    _uiState.update { DailyWeatherCheckScreenUiState.Success(uiModel) }
    _todayAchievementStatus.update { todayAchievement }
  }

  /**
   * Checks if the user has ads-free access via subscription.
   *
   * Reads the ads-free subscription feature state and returns true if it is
   * available or could not be read, false otherwise.
   */
  private suspend fun isAdsFree(): Boolean {
    val state = subscriptionOnlyFeatureRepository
      .read(SubscriptionOnlyFeatureType.AdsFree.INSTANCE)
      .getOrNull()

    // A state that cannot be read (null) counts as ads-free. A read failure therefore hides ads
    // rather than showing them.
    return state == null || state == SubscriptionOnlyFeatureState.AVAILABLE
  }

  /**
   * Loads period achievement status for the specified month range.
   *
   * Fetches achievement status from the repository for the given date range.
   */
  private suspend fun loadAccessAchievementPeriodStatus(startDate: LocalDate, endDate: LocalDate): List<MembershipAccessAchievementPeriodStatusModel> {
    Timber.d("Loading weather check consecutive achievement status from $startDate to $endDate")

    return membershipAccessAchievementPeriodStatusRepository
      .read(startDate = startDate, endDate = endDate)
      .getOrThrow()
  }

  /**
   * Loads point exchange items from GMO Group repository.
   *
   * Fetches purchasable items that users can redeem with accumulated coins.
   *
   * @return List of GMOPointItemModel containing item details
   *         (name, image URL, product URL, pricing)
   * @throws Exception if repository fetch fails
   */
  private suspend fun loadGmoItems(): List<GMOPointItemModel> {
    return gmoPointItemRepository
      .read()
      .getOrThrow()
  }

  private suspend fun loadDailyWeatherCheckCampaign() : DailyWeatherCheckCampaignModel? {
    return dailyWeatherCheckCampaignRepository
      .read()
      .getOrNull()
      ?.takeIf {
        // A campaign that is not distributed is treated the same as no campaign, so no banner
        // model is built.
        it.isDistributed()
      }
  }

  private suspend fun loadDailyWeatherCheckInformation() : List<DailyWeatherCheckInformationModel>? {
    return dailyWeatherCheckInformationRepository.read().getOrNull()
  }

  /**
   * Builds a UI model for the bonus acquisition dialog.
   *
   * Transforms the API model into a UI-friendly representation suitable for display.
   *
   * @param model Membership access reward model from the API
   */
  private fun buildBonusAcquisitionDialogUiState(
    model: MembershipAccessRewardModel
  ) = DailyWeatherCheckBonusAcquisitionDialogUiState(
    headerText = model.headerText,
    earnedCoins = model.totalCoins,
    bonusSummaries = listOf(
      DailyWeatherCheckBonusAcquisitionDialogUiState.BonusSummaryUiModel(
        description = model.coin.description,
        earnedCoins = model.coin.coins,
      )
    ) + model.bonuses.map { bonus ->
      DailyWeatherCheckBonusAcquisitionDialogUiState.BonusSummaryUiModel(
        description = bonus.description,
        earnedCoins = bonus.coins,
      )
    },
  )

  /**
   * Builds the day map for the calendar UI.
   *
   * Converts period achievement status into a map of dates to calendar day UI models,
   * marking each day with appropriate state (start, end, consecutive).
   *
   * @param periodStatuses Period achievement status from the API
   */
  private fun buildDayMap(
    periodStatuses: List<MembershipAccessAchievementPeriodStatusModel>,
  ): Map<LocalDate, CalendarDayUiModel> = buildMap {
    for (period in periodStatuses) {
      val start = period.achievedDateInterval.start
      val end = period.achievedDateInterval.end

      // Every date of the interval gets an entry. A single-day interval is marked as both start
      // and end point. When periods overlap, the later period in the list overwrites the earlier
      // entry for a shared date.
      dateRange(period.achievedDateInterval.start, period.achievedDateInterval.end).forEach { date ->
        put(
          key = date,
          value = CalendarDayUiModel(
            isStartPoint = date == start,
            isEndPoint = date == end,
            isConsecutive = period.consecutiveBonusDates.orEmpty().contains(date)
          ),
        )
      }
    }
  }

  /**
   * Lists every date from [start] to [end], both inclusive.
   */
  private fun dateRange(start: LocalDate, end: LocalDate): List<LocalDate> {
    val dates = mutableListOf<LocalDate>()
    var date = start
    // Both ends are included, so start equal to end yields one date. A start after the end yields
    // an empty list.
    while (date <= end) {
      dates.add(date)
      date = date.plusDays(1)
    }
    return dates
  }

  private fun bonusTypeFor(consecutiveDays: Int): ConsecutiveDayBonusType {
    // Always targets the final (15-day) bonus.
    return ConsecutiveDayBonusType.DAY_15
  }

  /**
   * Acquires a weather check reward for today.
   *
   * Creates a new membership access reward for the current day.
   *
   * @return MembershipAccessRewardModel if acquired, null if already acquired
   * @throws Throwable the repository error for any other failure
   */
  private suspend fun acquireWeatherCheckReward(): MembershipAccessRewardModel? {
    // CONFLICT is recovered to null. Every other error is logged and rethrown, so getOrThrow
    // propagates it to the caller.
    return membershipAccessRewardRepository.create()
      .recoverCatching { error ->
        if (error is TenkijpIdApiException && error.statusCode == TenkijpIdStatusCode.CONFLICT) {
          // 本日のお天気チェック報酬が既に取得済みの場合
          Timber.d("Weather check reward already acquired")
          return@recoverCatching null
        }

        Timber.e(error, "Failed to acquire weather check reward")
        throw error
      }.getOrThrow()
  }

  /**
   * Loads today's access achievement status.
   *
   * Fetches the current user's achievement status for daily weather check access bonuses.
   */
  private suspend fun loadTodayAccessAchievementStatus(): MembershipTodayAccessAchievementStatusModel {
    return membershipTodayAccessAchievementStatusRepository
      .read()
      .getOrThrow()
  }

  /**
   * Loads period achievement status with UI loading state.
   *
   * Sets dialog to loading state, fetches period achievement status from repository,
   * and manages error states on failure.
   */
  private suspend fun loadPeriodStatusWithLoadingUi(month: YearMonth): Pair<YearMonth, List<MembershipAccessAchievementPeriodStatusModel>>? {
    // ダイアログ表示（ローディング状態）
    updateUiModel {
      // If a dialog state already exists, only the loading flag changes, and the previous calendar
      // and streak stay visible while the new month loads. Otherwise an empty calendar for the
      // requested month is shown.
      val state = it.dailyWeatherCheckAchievementStatusDialogUiState?.copy(isLoading = true)
        ?: DailyWeatherCheckAchievementStatusDialogUiState(
          isLoading = true,
          calendarUiModel = CalendarUiModel(
            currentYearMonth = month,
            today = LocalDate.now()
          ),
        )

      it.copy(dailyWeatherCheckAchievementStatusDialogUiState = state)
    }

    // The request covers three whole months around the shown one: from day 1 of the previous month
    // to the last day of the next month. Periods that reach into the adjacent months are therefore
    // returned too.
    val startDate = month.minusMonths(1).atDay(1)
    val endDate = month.plusMonths(1).atEndOfMonth()

    // 前月から翌月までのお天気チェック連続達成状況を取得
    return runCatching {
      loadAccessAchievementPeriodStatus(startDate, endDate)
    }.onFailure { error ->
      handleLoadPeriodStatusError(error, month)
    }.getOrNull()?.let { periodStatuses -> month to periodStatuses }
  }

  /**
   * Handles errors when loading period achievement status.
   *
   * For OBJECT_ID_NOT_FOUND, sets the screen to the unauthorized failure state.
   * For other errors, sets dialog to failure state and shows error dialog.
   *
   * @param error The throwable that occurred during fetch
   * @param month The month that was being fetched
   *
   * @see safeCall - General error handler for strict fetch scenarios
   */
  private fun handleLoadPeriodStatusError(error: Throwable, month: YearMonth) {
    // Unlike other errors, OBJECT_ID_NOT_FOUND here fails the whole screen, not just the dialog.
    if (error is TenkijpIdApiException && error.statusCode == TenkijpIdStatusCode.OBJECT_ID_NOT_FOUND) {
      Timber.d("Weather check achievement status not found")
      setFailure(_uiState, FetchErrorState.UnauthorizedError)
    } else {
      Timber.e(error, "Failed to load period status")
      updateAchievementStatusDialogErrorState(month)
    }
  }

  /**
   * Sets the UI state to failure.
   *
   * @param flow The StateFlow to update
   * @param error The error state to set
   */
  private fun setFailure(flow: MutableStateFlow<DailyWeatherCheckScreenUiState>, error: FetchErrorState) {
    // Failure replaces the whole state, including the UI model. Every later updateUiModel call
    // becomes a no-op until fetchData sets Success again.
    flow.update { DailyWeatherCheckScreenUiState.Failure(error) }
  }

  /**
   * Applies [transform] to the screen UI model when the state is a success;
   * otherwise logs a warning and leaves the state unchanged.
   */
  private inline fun updateUiModel(transform: (DailyWeatherCheckScreenUiModel) -> DailyWeatherCheckScreenUiModel) {
    // The transform is applied only in Success. Taps or dialog updates that arrive during Loading
    // or Failure are discarded with a warning, not queued.
    _uiState.update { state ->
      if (state is DailyWeatherCheckScreenUiState.Success) {
        state.copy(uiModel = transform(state.uiModel))
      } else {
        Timber.w("updateUiModel() called in non-success state: ${state::class.simpleName}")
        state
      }
    }
  }

  /**
   * Reloads the screen's data each time the screen comes back to the foreground.
   */
  override fun onResume() {
    viewModelScope.launch { fetchData() }
  }

  /**
   * Clears pending open URLs after the UI has consumed them.
   *
   * Should be called from the Compose layer after launching the intent
   * to reset [DailyWeatherCheckScreenUiModel.openBrowserUrl] and
   * [DailyWeatherCheckScreenUiModel.openExternalUrl].
   */
  fun clearOpenUrls() {
    updateUiModel { it.copy(openBrowserUrl = null, openExternalUrl = null) }
  }

  private fun sendSelectContentEvent(params: SelectContentParams, bundle: Bundle? = null) {
    FirebaseManager.instance.sendSelectContentsEvent(params, bundle)
  }

  /**
   * Marks daily weather check as in use.
   *
   * Sets the daily weather check usage user property to "in use".
   */
  fun markDailyWeatherCheckInUse() {
    (FirebaseManager.instance).setUserProp(
      FirebaseManager.CustomUserProps.DAILY_WEATHER_CHECK_USE,
      FirebaseManager.UsageStatus.IN_USE.value
    )
  }
}
