/*
 * Runs a diagnosis screen's data loading: it turns a request paired with an access token into
 * loads of member data, warnings, the diagnosis result, forecasts and hazard maps, and publishes
 * each result as a flow for the UI. Callers go through getAccessToken, which waits for a
 * successful silent sign-in and then pushes a token and an action. The init block combines those
 * two flows, runs the matching loads, and then resets them to null and None so the next request
 * starts from idle. Member data supplies the location code for the warning and forecast loads. The
 * parsed diagnosis gates the campaign flow and supplies the hazard-map URL.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.resources2.AuthState
import app.resources2.AuthStateHolder
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.id.usecase.ContextUseCase
import jwa.or.jp.valnoria.id.usecase.GetAccessTokenUseCaseImpl
import jwa.or.jp.valnoria.id.usecase.SignOutUseCaseImpl
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetMyTenkiEltavikHazardMapUseCaseImpl
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCaseImpl
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.MyTenkiEltavikResultUseCaseImpl
import jwa.or.jp.valnoria.others.model.data.MyEltavikCampaign
import jwa.or.jp.valnoria.others.model.data.apidata.MyTenkiEltavikDiagnosisHazardMapsListData
import jwa.or.jp.valnoria.others.model.data.MyTenkiEltavikDiagnosisResultData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.MyTenkiEltavikHazardMapRepository
import jwa.or.jp.valnoria.others.model.repository.data.MyTenkiEltavikHazardMapRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.MyTenkiEltavikRepository
import jwa.or.jp.valnoria.others.model.repository.data.MyTenkiEltavikRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.data.WarnDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.WarnDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepository
import jwa.or.jp.valnoria.others.model.repository.forecast.PointWeatherForecastPackageRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.id.MyEltavikCampaignRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.DiagnosisState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import app.state.UiState
import timber.log.Timber

/**
 * Repositories come from the caller. The auth holder and the three use cases default to instances
 * built here, and the access-token and sign-out use cases share the same authManager whose state
 * this class collects.
 */
class MyEltavikViewModel(
    application: Application,
    private val myTenkiEltavikRepository: MyTenkiEltavikRepository,
    private val tenkijpIdRepository: TenkijpIdRepository,
    private val warnDataRepository: WarnDataRepository,
    private val pointWeatherForecastRepository: PointWeatherForecastPackageRepository,
    private val hazardMapRepository: MyTenkiEltavikHazardMapRepository,
    private val authManager: AuthStateHolder = AuthStateHolder(),
    private val getAccessTokenUseCase: ApplicationContextUseCase = GetAccessTokenUseCaseImpl(authManager),
    private val getTenkijpIdMeUseCase: GetTenkijpIdMeUseCase = GetTenkijpIdMeUseCaseImpl(tenkijpIdRepository),
    private val signOutUseCase: ContextUseCase = SignOutUseCaseImpl(authManager),
) : AndroidViewModel(application) {

    /**
     * Holds the token for the request being handled; getAccessToken sets it and resetState clears
     * it to null after each handled action.
     */
    private val tokenFlow = MutableStateFlow<String?>(null)

    val tokenStateFlow: StateFlow<String?> = tokenFlow.asStateFlow()

    /**
     * Starts at FirstLoad, so the first combine emission after construction is (FirstLoad, null)
     * and runs the first-load branch before any token exists.
     */
    private val actionFlow = MutableStateFlow(DiagnosisAction.FirstLoad)
    val actionStateFlow: StateFlow<DiagnosisAction> = actionFlow.asStateFlow()

    // UIイベントを通知するためのSharedFlow
    private val eventFlow = MutableSharedFlow<UiEvent>()
    /**
     * Plain shared flow with no replay: an event emitted while nobody collects is dropped, and a
     * late collector never sees earlier events.
     */
    val eventSharedFlow = eventFlow.asSharedFlow()

    // 防災診断用State
    private val diagnosisResultState = MutableStateFlow<MyTenkiEltavikDiagnosisResultData?>(null)
    /**
     * Stays null until a diagnosed result is parsed; loadMyTenkiEltavik sets it back to null
     * whenever a result is not Diagnosed.
     */
    val getDiagnosisResultState get() = diagnosisResultState

    /**
     * Three states: null before any diagnosis load emits, true when the last result was Diagnosed,
     * false when it was not or the load threw.
     */
    private val loadingState = MutableStateFlow<Boolean?>(null)
    val loadingStateFlow: StateFlow<Boolean?> = loadingState.asStateFlow()

    /**
     * Set by getAccessToken on each successful auth state; it goes back to false only through
     * resetProcessing or a later request for another action.
     */
    private val isProcessing = MutableStateFlow(false)
    val getIsProcessing: StateFlow<Boolean> = isProcessing.asStateFlow()
    suspend fun resetProcessing() = isProcessing.emit(false)

    // ハザードマップ用State
    private val hazardMapState = MutableStateFlow<MyTenkiEltavikDiagnosisHazardMapsListData?>(null)
    val getHazardMapState get() = hazardMapState

    // ID会員情報
    private var userData = MutableStateFlow<TenkijpIDUserData?>(null)
    val getUserDataState = userData.asStateFlow()

    /**
     * getMemberData inverts this value rather than setting it, so observers see a change on each
     * such event, not a fixed true or false.
     */
    private val isPending = MutableStateFlow(false)
    val getIsPending = isPending

    // 警報注意報関連
    private val warnDataState = MutableStateFlow<UiState<WarnData>>(UiState.Empty)
    /**
     * Starts Empty, then each warning load moves it to Loading and ends at Refreshable or Failure.
     */
    val getWarnDataState = warnDataState.asStateFlow()

    // 天気予報
    private val forecastFlow =
        MutableSharedFlow<PointWeatherForecastPackageModel?>(replay = 1).apply {
            // With replay 1 and no collectors, this tryEmit just fills the replay cache with null;
            // getForecastStream drops that null, so collectors wait for a real package and a late
            // collector gets the latest one.
            tryEmit(null)
        }

    val getForecastStream = forecastFlow.filterNotNull()

    /**
     * Filled only from the todayAndTomorrow part of a successful forecast read, and keeps its last
     * value when that part is null.
     */
    private val todayForecastState = MutableStateFlow<TodayAndTomorrowWeatherForecastModel.DailyModel?>(null)
    val getTodayForecastState = todayForecastState.asStateFlow()

    private val tomorrowForecastState = MutableStateFlow<TodayAndTomorrowWeatherForecastModel.DailyModel?>(null)
    val getTomorrowForecastState = tomorrowForecastState.asStateFlow()

    /**
     * Refers to a repository object, so its data and fetches are shared by every instance of this
     * view model.
     */
    private val campaignRepository = MyEltavikCampaignRepository

    init {
        viewModelScope.launch {
            // Re-runs on every change of either flow. Example: after a reset the pair is (None,
            // null); getAccessToken emits token "t", giving (None, "t"), which is skipped, then
            // StartDisasterDiagnosis, giving (StartDisasterDiagnosis, "t"), which runs that
            // branch.
            combine(
                actionStateFlow,
                tokenStateFlow,
            ) { action, token -> action to token }.collect { state ->
                if (state.first == DiagnosisAction.None) return@collect
                // Branches run inside the collector, so suspend steps such as loadMyTenkiEltavik
                // finish before resetState and the next pair; the campaign, getWarnData and
                // getMemberData steps only launch their work here.
                when (state.first) {
                    DiagnosisAction.FirstLoad -> {
                        fetchMyEltavikCampaign()
                        getWarnData()
                        getMemberData(state.second)
                    }

                    DiagnosisAction.UpdateDiagnosis -> {
                        // Without a token, nothing is loaded for UpdateDiagnosis or
                        // RetryDiagnosis, and the diagnosis step of StartDisasterDiagnosis is
                        // skipped.
                        state.second?.let { loadMyTenkiEltavik(it) }
                    }

                    DiagnosisAction.ShowDetail -> {
                        getMemberData(state.second)
                    }

                    DiagnosisAction.StartDisasterDiagnosis -> {
                        // Runs in order: warnings first, then the diagnosis, then the forecast,
                        // each reading userData's jisCode as it stands at that moment.
                        updateWarnData()
                        state.second?.let { loadMyTenkiEltavik(it) }
                        getForecastDaysData()
                    }

                    DiagnosisAction.RetryDiagnosis -> state.second?.let { loadMyTenkiEltavik(it) }
                    else -> Unit
                }
                // Clears the handled pair so it is not acted on again; the resulting None pair is
                // skipped at the top.
                resetState()
            }
        }
    }

    /**
     * Each call adds another collector of the auth state that lives as long as viewModelScope.
     * isPending is raised only when signed out, which sends the screen to the forecast.
     */
    private fun getMemberData(token: String?) {
        viewModelScope.launch {
            authManager.state
                .collect { user ->
                    try {
                        if (user is AuthState.SilentAuthenticationSuccessful) {
                            // first() takes one value of the member lookup for this auth emission;
                            // a failure is only logged and leaves the previous userData in place.
                            runCatching { getTenkijpIdMeUseCase.execute(
                                user.accessToken
                            ).first() }.onSuccess { data ->
                                Timber.d("tenkijp id data is success")
                                userData.update { data }
                            }.onFailure {
                                Timber.d("tenkijp id data is failure ${it.message}")
                            }
                        } else {
                            // Any other auth state clears member data; the pending flag changes
                            // only when a token was passed in, so the FirstLoad call with null
                            // never touches it.
                            userData.update { null }
                            if (token != null) {
                                isPending.update { it.not() }
                            }
                        }
                    } catch (th: Throwable) {
                        // Rethrows if the coroutine was cancelled, so cancellation is not turned
                        // into a logged error.
                        currentCoroutineContext().ensureActive()
                        Timber.e(th, "failed getTenkijpIdMeUseCase")
                        userData.update { null }

                    }
                }
        }
    }

    private fun getWarnData() {
        viewModelScope.launch {
            // Moves the warning load to the IO dispatcher; updateWarnData does not switch context
            // itself, so the StartDisasterDiagnosis branch runs it on the collector's dispatcher.
            withContext(Dispatchers.IO) {
                updateWarnData()
            }
        }
    }

    private suspend fun updateWarnData() {
        // Loading is published before the request so the UI can show progress.
        warnDataState.update { UiState.Loading }
        runCatching {
            // jisCode falls back to 0 while member data is not loaded; a non-numeric code throws
            // inside runCatching and ends as Failure, as does a null repository result through the
            // !!.
            val pointData = PointData.createForMyTenkiEltavik(userData.value?.jisCode?.toInt() ?: 0)
            warnDataRepository.getWarnData(pointData)!!
        }.onSuccess { data ->
            warnDataState.update { _ -> UiState.Refreshable(data) }
            Timber.d("updateWarnData onSuccess")
        }.onFailure {
            Timber.e(it, "updateWarnData onFailure")
            warnDataState.update { _ -> UiState.Failure("警報注意報情報の取得に失敗しました") }
        }
    }

    private suspend fun loadMyTenkiEltavik(accessToken: String) {
        // Each emission replaces both the diagnosis state and the loading flag; on a thrown error
        // only the flag is set to false and the previous diagnosis value stays.
        try {
            // ドメイン層のユースケースを呼び出す
            MyTenkiEltavikResultUseCaseImpl(myTenkiEltavikRepository).execute(accessToken)
                .collect { result ->
                    // A diagnosed result carries the API's JSON; before diagnosis (404) the state is null.
                    diagnosisResultState.emit((result as? DiagnosisState.Diagnosed)?.let { MyTenkiEltavikDiagnosisResultData.fromJson(it.result.result) })
                    loadingState.emit(result is DiagnosisState.Diagnosed)
                }
        } catch (e: Throwable) {
            Timber.e("loadMyTenkiEltavik(): 取得失敗 $e")
            loadingState.emit(false)
        }
    }

    private suspend fun resetState() {
        tokenFlow.emit(null)
        actionFlow.emit(DiagnosisAction.None)
    }

    private fun fetchMyEltavikCampaign() {
        viewModelScope.launch {
            try {
                // Failures are only logged at debug level, so the screen gets no error state for
                // the campaign.
                campaignRepository.fetchData()
            } catch (e: Exception) {
                Timber.d("fetchMyEltavikCampaign: ${e.message}")
            }
        }
    }

    /**
     * A campaign passes only if a diagnosis exists when that campaign value is emitted; a
     * diagnosis arriving later has no effect until dataFlow emits again. Each get builds a new
     * mapped flow.
     */
    val getMyEltavikCampaignFlow: Flow<MyEltavikCampaign?>
        get() = campaignRepository.dataFlow
            .map { campaign -> campaign.takeIf { diagnosisResultState.value != null } }

    private suspend fun getForecastDaysData() {
        pointWeatherForecastRepository.read(
            userData.value?.jisCode?.toInt() ?: 0,
        ).onSuccess {
            // A null package still reaches forecastFlow but is dropped by getForecastStream, and
            // leaves today and tomorrow unchanged.
            forecastFlow.emit(it)
            it?.todayAndTomorrow?.let { data ->
                todayForecastState.tryEmit(data.today)
                tomorrowForecastState.tryEmit(data.tomorrow)
            }
        }.onFailure {
            Timber.d("getForecastDaysData onFailure ${userData.value?.jisCode}")
        }
    }

    /**
     * アクセストークンを取得し、認証状態に応じてトークンとアクションを更新する
     */
    suspend fun getAccessToken(activity: Activity, action: DiagnosisAction) {
        // Starts sign-in, then collects the auth state in the caller's coroutine; the call stays
        // here while that stream runs, and every successful state sends the same action again with
        // its token.
        getAccessTokenUseCase.execute(activity)
        authManager.state
            .collect { authState ->
                if (authState !is AuthState.SilentAuthenticationSuccessful) return@collect
                tokenFlow.emit(authState.accessToken)
                actionFlow.emit(action)

                // 防災診断の開始・再診断の場合だけisProcessingをtrueにする
                isProcessing.emit(
                    action == DiagnosisAction.StartDisasterDiagnosis ||
                            action == DiagnosisAction.RetryDiagnosis
                )
            }
    }

    fun sendSelectContent(param: SelectContentParams) {
        // Forwards the analytics parameters to the shared FirebaseManager instance; nothing is
        // stored here.
        FirebaseManager.instance.sendSelectContentsEvent(param)
    }

    /**
     * ログアウトする
     */
    fun signOut(activity: Activity) {
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled if the view model is cleared before it
            // finishes.
            signOutUseCase.execute(activity)
        }
    }

    /**
     * None is the idle value that init skips and resetState restores; only StartDisasterDiagnosis
     * and RetryDiagnosis raise isProcessing.
     */
    enum class DiagnosisAction {
        FirstLoad,
        UpdateDiagnosis,
        ShowDetail,
        StartDisasterDiagnosis,
        RetryDiagnosis,
        None,
    }

    /**
     * ハザードマップの取得
     */
    fun fetchHazardMap() {
        viewModelScope.launch {
            // Needs a parsed diagnosis with an emergency shelter URL; with no diagnosis, or a null
            // or empty URL, the call does nothing and hazardMapState keeps its value. Each call
            // starts a new collection.
            val url =
                diagnosisResultState.value?.result?.result?.hazardMapArea?.shelterInfo?.emergencyShelterUrl
                    ?: return@launch
            if (url.isNullOrEmpty()) return@launch
            GetMyTenkiEltavikHazardMapUseCaseImpl(hazardMapRepository)
                .execute(url)
                .collect { hazardMaps -> hazardMapState.emit(hazardMaps) }
        }
    }

    sealed class UiEvent {
        /**
         * WebViewへ遷移するイベント
         * - url: 遷移先のURL
         * - token: トークン
         */
        data class NavigateToWebView(val url: String, val token: String) : UiEvent()

        object Dismiss : UiEvent()

    }

    /**
     * ViewModel を生成するためのファクトリークラス
     */
    class MyEltavikViewModelFactory(
        private val application: Application,
    ) : ViewModelProvider.AndroidViewModelFactory(application) {

        /**
         * Always builds a MyEltavikViewModel whatever modelClass is asked for. The cast is
         * unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Fresh repositories are built on every create call, each from the application.
            val myTenkiEltavikRepository = MyTenkiEltavikRepositoryImpl(application)
            val tenkijpIdRepository = TenkijpIdRepositoryImpl(application)
            val warnDataRepository = WarnDataRepositoryImpl(application)
            val pointWeatherForecastRepository =
                PointWeatherForecastPackageRepositoryImpl(application)
            val hazardMapRepository = MyTenkiEltavikHazardMapRepositoryImpl(application)

            // Only the repositories are passed; the auth holder and use cases come from the
            // constructor defaults, so each view model gets its own AuthStateHolder.
            return MyEltavikViewModel(
                application = application,
                myTenkiEltavikRepository = myTenkiEltavikRepository,
                tenkijpIdRepository = tenkijpIdRepository,
                warnDataRepository = warnDataRepository,
                pointWeatherForecastRepository = pointWeatherForecastRepository,
                hazardMapRepository = hazardMapRepository,
            ) as T
        }
    }
}
