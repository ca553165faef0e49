/*
 * Backs the membership information screen by turning authentication state from a shared holder
 * into access tokens, member user data, balance reads and unsubscribe results, and exposing them
 * as state flows plus one-shot navigation events. Work starts through attach or getAccessToken,
 * which request a token and copy each silent-auth success's token and a section into _accessToken
 * and _section. The init block reacts to those two flows by loading user data and, for the
 * AccountDetails section, the balance. Button handlers flip dialog flags inside _uiState, emit
 * InfoItem events that eventFlow maps to MembershipEvent, and log select-content analytics. By
 * default every auth use case is built around the one authManager, so their outcomes are observed
 * through its state flow rather than returned.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.resources2.AuthState
import app.resources2.AuthStateHolder
import jwa.or.jp.valnoria.id.usecase.ActivityDisplayUseCase
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.id.usecase.ContextUseCase
import jwa.or.jp.valnoria.id.usecase.GetAccessTokenUseCaseImpl
import jwa.or.jp.valnoria.id.usecase.SignInWithPromptUseCaseImpl
import jwa.or.jp.valnoria.id.usecase.SignOutUseCaseImpl
import jwa.or.jp.valnoria.id.usecase.UnsubscribeUseCase
import jwa.or.jp.valnoria.others.R.string as StringIds
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.DeleteTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.DeleteTenkijpIdMeUseCaseImpl
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCaseImpl
import jwa.or.jp.valnoria.others.model.data.MaintenanceInformation
import jwa.or.jp.valnoria.others.model.data.MembershipContentModel
import jwa.or.jp.valnoria.others.model.data.MembershipContentType
import jwa.or.jp.valnoria.others.model.data.MembershipServerInformationData
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.exception.TenkijpIdApiException
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.id.MembershipContentRepository
import jwa.or.jp.valnoria.others.model.repository.id.MembershipContentRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.id.MembershipServerInfoRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpMemberBalanceRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpMemberBalanceRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The defaults build the sign-out, unsubscribe and token use cases around the same authManager and
 * the two tenkijp use cases around tenkijpIdRepository; authManager must stay declared before the
 * parameters whose defaults read it. Factory passes only the application, the repository and the
 * two balance and content repositories, so the defaults apply there.
 */
class MembershipInformationViewModel(
    application: Application,
    private val tenkijpIdRepository: TenkijpIdRepository,
    private val authManager: AuthStateHolder = AuthStateHolder(),
    private val getAccessTokenUseCase: ApplicationContextUseCase = GetAccessTokenUseCaseImpl(authManager),
    private val signOutUseCase: ContextUseCase = SignOutUseCaseImpl(authManager),
    private val unSubscribeUseCase: ActivityDisplayUseCase = UnsubscribeUseCase(authManager),
    private val getTenkijpIdMeUseCase: GetTenkijpIdMeUseCase = GetTenkijpIdMeUseCaseImpl(tenkijpIdRepository),
    private val deleteTenkijpIdMeUseCase: DeleteTenkijpIdMeUseCase = DeleteTenkijpIdMeUseCaseImpl(tenkijpIdRepository),
    private val tenkijpMemberBalanceRepository: TenkijpMemberBalanceRepository,
    private val membershipContentRepository: MembershipContentRepository,
) : ScreenTrackingViewModel(application, ScreenViewEvents.MEMBERSHIP_INFORMATION_SCREEN) {

    /**
     * Stays null until a silent authentication succeeds in getAccessToken; the init pipeline
     * filters nulls out, so resetState clearing it does not trigger a user-data load.
     */
    private val _accessToken = MutableStateFlow<String?>(null)
    val accessToken: StateFlow<String?> = _accessToken.asStateFlow()

    /**
     * Combined with _accessToken in init; only AccountDetails leads to a balance read, and None is
     * a no-op.
     */
    private val _section = MutableStateFlow(MembershipSection.None)
    val section: StateFlow<MembershipSection> = _section.asStateFlow()

    /**
     * Has no replay and no buffer, so an event emitted while nothing collects navEvent, or
     * eventFlow built on it, is dropped rather than delivered later.
     */
    private val _navEvent = MutableSharedFlow<InfoItem>()
    val navEvent: SharedFlow<InfoItem> = _navEvent.asSharedFlow()

    /**
     * Each non-null value triggers a balance read and is written into the member card name by the
     * pipeline at the end of init.
     */
    private var _nickname = MutableStateFlow<String?>(null)
    val nickname: StateFlow<String?> = _nickname.asStateFlow()

    /**
     * uiModel starts null, and every update in this class goes through uiModel?.copy, so dialog
     * flags and the card name only change once uiModel holds a value.
     */
    private val _uiState = MutableStateFlow(MembershipInformationScreenUIState())
    val uiState: StateFlow<MembershipInformationScreenUIState> = _uiState.asStateFlow()

    private val _isLoadingBalance = MutableStateFlow(false)
    /**
     * Exposed as the mutable flow itself, so holders of this property can write to it;
     * isLoadingFlow hands it out typed as Flow.
     */
    val isLoadingBalance: MutableStateFlow<Boolean> = _isLoadingBalance

    private val _unsubscribingState = MutableStateFlow(false)
    /**
     * Becomes true only when deleting the member after an unsubscribe returns the SUCCESS status
     * code; shouldNavigateBackFlow exposes it.
     */
    val unsubscribingState: MutableStateFlow<Boolean> = _unsubscribingState

    /**
     * Set true when authManager reports LoggedOut, and cleared only by onDismissRefresh.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * Set only when the balance read fails with OBJECT_ID_NOT_FOUND; nothing in this class sets it
     * back to false.
     */
    private val _authErrorState = MutableStateFlow(false)
    val authErrorState: StateFlow<Boolean> = _authErrorState.asStateFlow()

    /**
     * Set for every other balance-read failure, API or not, and likewise never reset here.
     */
    private val _errorState = MutableStateFlow(false)
    val errorState: StateFlow<Boolean> = _errorState.asStateFlow()

    /**
     * A shared object rather than an instance; init calls its fetchData once.
     */
    private val membershipServerInfoRepository = MembershipServerInfoRepository

    /**
     * Each access builds a new mapped flow over the repository's dataFlow; map { it } passes
     * values through unchanged.
     */
    val membershipServerInformationData: Flow<MembershipServerInformationData?>
        get() = membershipServerInfoRepository.dataFlow.map { it }

    /**
     * Launches its own child coroutine and returns at once, so the caller in init goes on to
     * fetchData without waiting. The collector runs as long as authManager.state keeps emitting.
     * Because the unsubscribe branch collects the delete flow inline, later auth states wait until
     * that inner flow finishes. An exception ends the whole collection, so after one, no further
     * auth states are handled.
     */
    private suspend fun getMemberData() {
        viewModelScope.launch {
            try {
                authManager
                    .state
                    .collect { state ->
                        when (state) {
                            // 認証済みの場合は会員の残高を取得する
                            is AuthState.SilentAuthenticationSuccessful -> {
                                // The returned balance is discarded here; only the error flags set
                                // by a failed read have an effect.
                                fetchMemberBalance()
                            }

                            // A signed-out member is sent to the refreshed forecast screen.
                            is AuthState.LoggedOut -> _isRefreshing.value = true

                            // 退会の認証後は会員情報を削除し、削除できたらログアウトする
                            is AuthState.UnsubscribeSuccessful -> deleteTenkijpIdMeUseCase.execute(state.accessToken)
                                .collect { _unsubscribingState.value = it == TenkijpIdStatusCode.SUCCESS.code }

                            else -> Unit
                        }
                    }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 受け取ったURL文字列に遷移を行うための処理コード。
     */
    private fun navigateToExternalLink(url: String) {
        // eventFlow later turns this into NavigateToBrowser with an empty title.
        setNavigationEvent(
            InfoItem.NavigateToExternalLink(url)
        )
    }

    /**
     * Launching lets non-suspending click handlers emit into the suspending shared flow.
     */
    private fun setNavigationEvent(item: InfoItem){
        viewModelScope.launch {
            _navEvent.emit(item)
        }
    }

    /**
     * Putting the section back to None is what moves the combine collector in init to its no-op
     * branch, so one AccountDetails emission leads to one balance read rather than a repeat on
     * every later token.
     */
    private suspend fun resetState() {
        _accessToken.emit(null)
        _section.emit(MembershipSection.None)
    }

    private fun sendSelectContent(params: SelectContentParams) {
        FirebaseManager.instance.sendSelectContentsEvent(params)
    }

    // The membership screen (MembershipInformationScreenView, reached from the nav graph) reads
    // and drives this view model through the members below, joined to the flows and actions above.
    private var activity: Activity? = null
    /**
     * Filled from getTenkijpIdMeUseCase each time a non-null token reaches _accessToken;
     * userDataFlow exposes it read-only.
     */
    private val userData = MutableStateFlow<TenkijpIDUserData?>(null)
    /**
     * Public and mutable; its initial value has no panel, no navigation target and the maintenance
     * flag off.
     */
    val stateFlow = MutableStateFlow(MembershipUiState())

    /** A newly attached activity fetches the member data through it: the token it gets loads the card's user data. */
    fun attach(activity: Activity) {
        // Re-attaching the same instance starts nothing new; a different instance replaces the
        // stored one and starts another getAccessToken, which keeps collecting alongside any
        // earlier one while authManager.state emits.
        if (this.activity === activity) return
        this.activity = activity
        // Section None means the token only drives the user-data load in init, not the balance
        // read.
        viewModelScope.launch { getAccessToken(activity, MembershipSection.None) }
    }

    /** The screen reports its view each time it comes back to the foreground. */
    override fun onResume() = trackScreen()

    /**
     * These accessors hand the screen the flows above; shouldNavigateBackFlow and isLoadingFlow
     * return the mutable flows typed as read-only.
     */
    fun uiStateFlow(): StateFlow<MembershipUiState> = stateFlow.asStateFlow()
    fun userDataFlow(): StateFlow<TenkijpIDUserData?> = userData.asStateFlow()
    fun shouldRefreshFlow(): StateFlow<Boolean> = isRefreshing
    fun shouldNavigateBackFlow(): StateFlow<Boolean> = unsubscribingState
    fun isLoadingFlow(): Flow<Boolean> = isLoadingBalance
    /**
     * Builds a new wrapper around membershipServerInformationData on every call.
     */
    fun maintenanceInfoFlow(): Flow<MaintenanceInformation?> = MaintenanceInformationFlow(membershipServerInformationData)
    fun authFailedFlow(): StateFlow<Boolean> = authErrorState
    fun memberInfoErrorFlow(): StateFlow<Boolean> = errorState

    /**
     * Each call maps navEvent afresh. For a web-view item the token is passed as
     * NavigateToBrowser's second argument, which is its title field. The when is exhaustive over
     * the sealed InfoItem, so a new subclass needs a branch here.
     */
    fun eventFlow(): Flow<MembershipEvent> = navEvent.map { item ->
        when (item) {
            is InfoItem.NavigateToExternalLink -> MembershipEvent.NavigateToBrowser(item.url, "")
            is InfoItem.NavigateToWebView -> MembershipEvent.NavigateToBrowser(item.url, item.token)
            InfoItem.NavigateToForecastScreen -> MembershipEvent.NavigateToForecast
        }
    }

    /**
     * Both entry points route straight to signOut.
     */
    fun exitMembership(activity: Activity) = signOut(activity)
    fun logout(activity: Activity, cardno: String?, data: TenkijpIDUserData?) = signOut(activity)
    fun point() = onClickPointCoinInfoButton()
    fun pointhistory() = onClickPointHistoryButton()
    /**
     * Both entry points start the same prompted sign-in.
     */
    fun login() = signInWithPrompt()
    fun register() = signInWithPrompt()
    /**
     * Only the target's url is used; its title is not passed on.
     */
    fun onNavigationTargetClick(target: NavigationTarget) = navigateToExternalLink(target.url)
    fun goToFeedbackPage() = navigateToExternalLink(getApplication<Application>().getString(StringIds.feedback_form_url))

    /**
     * Does nothing until attach has stored an activity; a fresh use case is built per call,
     * sharing authManager with the other use cases.
     */
    private fun signInWithPrompt() {
        val activity = activity ?: return
        viewModelScope.launch { SignInWithPromptUseCaseImpl(authManager).execute(activity) }
    }

    data class BalanceState(val title: String, val subtitle: String, val points: String)
    data class MembershipPanelState(val balance: BalanceState? = null)
    data class NavigationTarget(val title: String, val url: String)
    /**
     * balanceState is null when either the panel or its balance is absent.
     */
    data class MembershipUiState(
        val panel: MembershipPanelState? = null,
        val navigationTarget: NavigationTarget? = null,
        val maintenanceOpen: Boolean = false,
    ) {
        val balanceState: BalanceState? get() = panel?.balance
    }

    /**
     * Screen-facing events produced from InfoItem by eventFlow.
     */
    sealed class MembershipEvent {
        data class NavigateToBrowser(val url: String, val title: String) : MembershipEvent()
        data object NavigateToForecast : MembershipEvent()
        data object NavigateBack : MembershipEvent()
    }

    /**
     * Only AccountDetails makes the combine in init read the balance.
     */
    enum class MembershipSection {
        AccountDetails,
        None
    }

    /**
     * Internal navigation requests carried on _navEvent.
     */
    sealed class InfoItem {
        data class NavigateToExternalLink(val url: String) : InfoItem()
        data class NavigateToWebView(val url: String, val token: String) : InfoItem()
        data object NavigateToForecastScreen : InfoItem()
    }

    init {
        // The user-data flow is collected inside map, so a newer token is not processed until the
        // previous use-case flow completes.
        accessToken.filterNotNull().map { token -> getTenkijpIdMeUseCase.execute(token).collect { userData.value = it } }
            .launchIn(viewModelScope)
        StateUpdatingFlow(BalanceFlow(NicknameBalanceFlow(userData, this)), this).launchIn(viewModelScope)
        // getMemberData returns once it has launched its collector, so fetchData runs straight
        // after, and the combine below then collects for the life of viewModelScope.
        viewModelScope.launch {
            getMemberData()

            // リポジトリの読み込み
            MembershipServerInfoRepository.fetchData()

            // Emits a pair whenever either flow changes; both are StateFlows, so a first pair
            // arrives immediately.
            combine(
                _section,
                _accessToken,
            ) { section, token ->
                section to token
            }.collect { (section, token) ->
                when (section) {
                    MembershipSection.None -> Unit

                    MembershipSection.AccountDetails -> {
                        // Example: (AccountDetails, "abc") resets the state and then reads the
                        // balance; (AccountDetails, null) or an empty token only resets.
                        if (!token.isNullOrEmpty()) {
                            resetState()

                            fetchMemberBalance()
                        } else {
                            resetState()
                        }
                    }
                }
            }
        }

        // fetchMemberBalance runs in the first map, before the filter, for each non-null nickname;
        // the name is then written into the card only if uiModel is already set.
        _nickname
            .map { nickname ->
                // ニックネームの取得後に残高を取得する
                nickname?.also { fetchMemberBalance() }
            }
            .filter { nickname -> nickname != null }
            .map { nickname ->
                _uiState.update { state ->
                    state.copy(
                        uiModel = state.uiModel?.let { uiModel ->
                            uiModel.copy(
                                memberCardUIModel = uiModel.memberCardUIModel.copy(name = nickname.orEmpty())
                            )
                        }
                    )
                }
            }
            .launchIn(
                viewModelScope
            )
    }

    /**
     * Returns null when the content read fails, when afterLogin is null, or when no entry has the
     * daily weather check type.
     */
    private suspend fun fetchDailyWeatherCheckContentInfo(): MembershipContentModel.MembershipContentInformationModel?{

        val membershipServerInformationData = membershipContentRepository.read().getOrNull()

        if(membershipServerInformationData == null){
            return null
        }

        // デイリー天気チェックのコンテンツ情報を取り出す
        return membershipServerInformationData.afterLogin?.firstOrNull {
            // firstOrNull picks the first matching entry before takeIf tests it, so if that entry
            // is not distributed the result is null even if a later matching entry is.
            it.membershipContentType == MembershipContentType.DAILY_WEATHER_CHECK
        }?.takeIf {
            // 配布中のもののみ通す
            it.isDistributed()
        }
    }

    /**
     * Returns the balance or null on failure. Example: a TenkijpIdApiException with
     * OBJECT_ID_NOT_FOUND sets _authErrorState; the same exception with any other status, or any
     * other throwable, sets _errorState. Flags are only ever set here, never cleared.
     */
    internal suspend fun fetchMemberBalance() = tenkijpMemberBalanceRepository
        .read()
        .onFailure { throwable ->
            // 会員IDが見つからない場合のみ認証エラーとして扱う
            if (throwable is TenkijpIdApiException) {
                if (throwable.statusCode == TenkijpIdStatusCode.OBJECT_ID_NOT_FOUND) {
                    _authErrorState.value = true
                }else{
                    _errorState.value = true
                }
            } else {
                _errorState.value = true
            }
        }
        .getOrNull()

    /**
     * デイリー天気チェックの説明ダイアログを表示する
     */
    fun onClickDailyWeatherCheckMenu() {

        // The fetch finishes after the synchronous flag update below, so the dialog is flagged
        // first with whatever banner model it held, and the banner model is filled in later; a
        // null result leaves it unchanged.
        viewModelScope.launch {

            // 解説用ダイアログのデータ更新が終了した場合は、表示を変更する
            fetchDailyWeatherCheckContentInfo()?.let {
                val item = DailyWeatherCheckTransitionExplanationDialogUIModel(
                    bannerImageUrl = it.bannerImageURL,
                    bannerImageWidth = it.bannerImageSize.width,
                    bannerImageHeight = it.bannerImageSize.height
                )

                _uiState.update { state ->
                    state.copy(
                        uiModel = state.uiModel?.copy(
                            dailyWeatherCheckTransitionExplanationDialogUIModel = item
                        )
                    )
                }
            }

        }

        // Runs before the launched fetch completes, so the dialog is requested even if the content
        // turns out to be unavailable.
        _uiState.update { state ->
            state.copy(
                uiModel = state.uiModel?.copy(
                    isShowDailyWeatherCheckTransitionExplanationDialog = true
                )
            )
        }

        sendSelectContent(SelectContentParams.MEMBERSHIP_INFO_DAILY_WEATHER_CHECK_BUTTON)
    }

    fun onClickFaqButton(){
        FirebaseManager.instance.sendSelectContentsEvent(
            SelectContentParams.MEMBERSHIP_INFO_FAQ_BUTTON
        )

        // Only flips the flag; the dialog shows no fetched data.
        _uiState.update { state ->
            state.copy(
                uiModel = state.uiModel?.copy(
                    isShowMembershipExplanationDialog = true
                )
            )
        }
    }

    fun onClickPointCoinInfoButton(){
        _uiState.update { state ->
            state.copy(
                uiModel = state.uiModel?.copy(
                    isShowPointAndCoinExplanationDialog = true
                )
            )
        }

        sendSelectContent(SelectContentParams.MEMBERSHIP_INFO_POINT_COIN_INFO_BUTTON)
    }

    fun onClickCheckWeatherButton(){
        // Clears only the daily weather check dialog flag before the forecast navigation event is
        // emitted.
        dismissAllDialogs()

        setNavigationEvent(InfoItem.NavigateToForecastScreen)

        sendSelectContent(SelectContentParams.MEMBERSHIP_INFO_CHECK_WEATHER_BUTTON)
    }

    fun onClickCheckLatestStatusButton(){
        // Closes the adding explanation dialog, then opens the same point history resource that
        // onClickPointHistoryButton uses.
        dismissPointCoinAddingDialog()

        // 最新の配信状況の確認を依頼する
        navigateToExternalLink(getApplication<Application>().getString(StringIds.point_history_url))

        sendSelectContent(SelectContentParams.MEMBERSHIP_INFO_CHECK_LATEST_STATUS_BUTTON)
    }

    fun onClickPointExchangeButton(){
        navigateToExternalLink(getApplication<Application>().getString(StringIds.point_exchange_url))
        sendSelectContent(SelectContentParams.MEMBERSHIP_INFO_POINT_EXCHANGE_BUTTON)
    }

    fun onClickPointHistoryButton(){
        navigateToExternalLink(getApplication<Application>().getString(StringIds.point_history_url))
        sendSelectContent(SelectContentParams.MEMBERSHIP_INFO_POINT_HISTORY_BUTTON)
    }

    fun onClickPointMallButton(){
        navigateToExternalLink(getApplication<Application>().getString(StringIds.point_mall_url))
        sendSelectContent(SelectContentParams.MEMBERSHIP_INFO_POINT_MALL_BUTTON)
    }

    fun onDismissRefresh() {
        // tryEmit on a MutableStateFlow always succeeds, so this is equivalent to assigning false.
        _isRefreshing.tryEmit(false)
    }

    fun dismissMembershipDialog() {
        _uiState.update { state ->
            state.copy(
                uiModel = state.uiModel?.copy(
                    isShowMembershipExplanationDialog = false
                )
            )
        }
    }

    fun dismissAllDialogs(){
        _uiState.update { state ->
            state.copy(
                uiModel = state.uiModel?.copy(
                    isShowDailyWeatherCheckTransitionExplanationDialog = false
                )
            )
        }
    }

    fun dismissPointCoinAddingDialog() {
        _uiState.update { state ->
            state.copy(
                uiModel = state.uiModel?.copy(
                    isShowPointAndCoinAddingExplanationDialog = false
                )
            )
        }
    }

    fun dismissPointCoinDialog() {
        _uiState.update { state ->
            state.copy(
                uiModel = state.uiModel?.copy(
                    isShowPointAndCoinExplanationDialog = false
                )
            )
        }
    }

    fun onClickPointCoinAddingInfoButton(){
        _uiState.update { state ->
            state.copy(
                uiModel = state.uiModel?.copy(
                    isShowPointAndCoinAddingExplanationDialog = true
                )
            )
        }

        sendSelectContent(SelectContentParams.MEMBERSHIP_INFO_ADDING_POINT_COIN_INFO_BUTTON)
    }

    /**
     * The analytics user property is written only after the sign-out use case returns; if execute
     * throws, the property is left as it was.
     */
    fun signOut(activity: Activity) {
        viewModelScope.launch {
            signOutUseCase.execute(activity)

            // ログアウト時、天気チェックモジュールの使用状況を更新する
            FirebaseManager.instance.setUserProp(
                FirebaseManager.CustomUserProps.DAILY_WEATHER_CHECK_USE,
                FirebaseManager.UsageStatus.NOT_IN_USE.value
            )
        }
    }

    /**
     * Starts the unsubscribe flow only; getMemberData is what reacts to UnsubscribeSuccessful by
     * deleting the member and setting unsubscribingState.
     */
    fun unSubscribe(activity: Activity) {
        viewModelScope.launch {
            unSubscribeUseCase.execute(activity)
        }
    }

    /**
     * Only requests a token; unlike getAccessToken it does not store the token in _accessToken, so
     * the user-data load in init is not triggered from here, though getMemberData still reads the
     * balance on success.
     */
    fun fetchMembershipData(activity: Activity) {
        viewModelScope.launch {
            getAccessTokenUseCase.execute(activity)
        }
    }

    /**
     * 受け取ったアクティビティ、セクションでアクセストークンを取得する。
     */
    suspend fun getAccessToken(activity: Activity, section: MembershipSection) {
        // The token request runs first, then the collector below copies the token and the given
        // section for every SilentAuthenticationSuccessful state; this call suspends as long as
        // authManager.state keeps emitting.
        getAccessTokenUseCase.execute(activity)
        authManager.state.collect { state ->
            when (state) {
                is AuthState.SilentAuthenticationSuccessful -> {
                    // The token is emitted before the section, so the combine in init may briefly
                    // pair the new token with the old section.
                    _accessToken.emit(state.accessToken)
                    _section.emit(section)
                }

                else -> Unit
            }
        }
    }

    /**
     * Holds one flag per explanation dialog, plus the optional banner data for the daily weather
     * check dialog.
     */
    data class MembershipInformationScreenUIModel(
        val memberCardUIModel: MemberCardUIModel,
        val isShowMembershipExplanationDialog: Boolean = false,
        val isShowPointAndCoinAddingExplanationDialog: Boolean = false,
        val isShowPointAndCoinExplanationDialog: Boolean = false,
        val isShowDailyWeatherCheckTransitionExplanationDialog: Boolean = false,
        val dailyWeatherCheckTransitionExplanationDialogUIModel: DailyWeatherCheckTransitionExplanationDialogUIModel? = null,
    )

    data class MemberCardUIModel(
        val name: String,
        val pointText: String,
        val coinText: String,
    )

    /**
     * A null uiModel leaves the screen with nothing to render and turns every flag update in this
     * class into a no-op.
     */
    data class MembershipInformationScreenUIState(
        val uiModel: MembershipInformationScreenUIModel? = null
    )

    data class DailyWeatherCheckTransitionExplanationDialogUIModel(
        val bannerImageUrl: String,
        val bannerImageWidth: Int,
        val bannerImageHeight: Int,
    )

    /**
     * It builds this view model whatever modelClass is requested, so it must only be used to
     * obtain MembershipInformationViewModel.
     */
    class Factory(private val application: Application) :
        ViewModelProvider.AndroidViewModelFactory(application) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // One repository instance serves both default tenkijp use cases built from it.
            val tenkijpIdRepository = TenkijpIdRepositoryImpl(application)

            return MembershipInformationViewModel(
                application,
                tenkijpIdRepository,
                tenkijpMemberBalanceRepository = TenkijpMemberBalanceRepositoryImpl(application),
                membershipContentRepository = MembershipContentRepositoryImpl()
            ) as T
        }
    }
}
