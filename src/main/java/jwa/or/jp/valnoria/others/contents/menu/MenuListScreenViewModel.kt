/*
 * Backs the menu list screen by turning authentication events, member data, maintenance windows,
 * billing state and notice flags into StateFlows the screen collects, plus boolean request flags
 * the screen both sets and clears. The init block collects AuthStateHolder's state for the
 * ViewModel's lifetime; each sign-in result goes to fetchData, which loads the member record,
 * picks the MenuAccessLevel and may rewrite the HOME forecast point. The sign-in, sign-out and
 * access-token use cases share that one AuthStateHolder, so their outcomes reach this class only
 * through that collector. onResumeMenuTask runs the maintenance, billing and notice checks in
 * parallel, then sets isInitialized once they finish and the first auth state has completed
 * signUpDeferred.
 */
package jwa.or.jp.valnoria.others.contents.menu

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import datetime.DateTimeUtil
import app.guide.UserActionGuide
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.id.usecase.GetAccessTokenUseCaseImpl
import jwa.or.jp.valnoria.id.usecase.ActivityLaunchUseCase
import jwa.or.jp.valnoria.id.usecase.SignInNoPromptUseCaseImpl
import jwa.or.jp.valnoria.id.usecase.ActivityUseCase
import jwa.or.jp.valnoria.id.usecase.SignInWithPromptUseCaseImpl
import jwa.or.jp.valnoria.id.usecase.ContextUseCase
import jwa.or.jp.valnoria.id.usecase.SignOutUseCaseImpl
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCaseImpl
import jwa.or.jp.valnoria.others.customview.bottomsheet.useractionguide.UserActionGuideType
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType
import jwa.or.jp.valnoria.others.model.data.CurrentLocationRainCloudPushRetryStatus
import jwa.or.jp.valnoria.others.model.data.MaintenanceInformation
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.repository.flag.NewNoticeFlagRepository
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import jwa.or.jp.valnoria.others.model.repository.id.MembershipServerInfoRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository
import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepositoryImpl
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.model.repository.raincloud.PushPointTypeManager
import jwa.or.jp.valnoria.others.model.repository.raincloud.RetryStatusManager
import app.resources2.AccountStateHolder
import app.resources2.AuthState
import app.resources2.AuthStateHolder
import auth.storage.SecureAccountStorage
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode

/**
 * Takes its repositories through the constructor so the nested factory can supply concrete ones;
 * the screen-view name passed to the base class is fixed to MENU_LIST_SCREEN.
 */
class MenuListScreenViewModel(
    application: Application,
    private val tenkijpIdRepository: TenkijpIdRepository,
    private val forecastPointRepository: ForecastPointRepositoryV2,
    private val retryStatusRepository: CurrentLocationRainCloudPushRetryStatusRepository
) : ScreenTrackingViewModel(application, ScreenViewEvents.MENU_LIST_SCREEN) {

    // 新着フラグ
    private val newNoticeFlagRepository = NewNoticeFlagRepository

    /**
     * Starts false and takes the stored new-notice flag on each resume.
     */
    private val mutableIsNewNotice = MutableStateFlow(false)

    private val isNewNotice: StateFlow<Boolean> = mutableIsNewNotice.asStateFlow()

    val isNewNoticeState: StateFlow<Boolean> get() = isNewNotice

    // アプリ内課金状況
    private val mutableBillingState = MutableStateFlow<SubscSkuType>(SubscSkuType.NonSubscription)

    /**
     * Stays NonSubscription until checkBillingState stores a fetched value; checkCloudPushStatus
     * reads its current value directly.
     */
    private val billingState: StateFlow<SubscSkuType> = mutableBillingState.asStateFlow()

    val billingStateFlow: StateFlow<SubscSkuType> get() = billingState

    // 位置情報設定案内の表示要否
    private val mutableIsNeedLocationSetting = MutableStateFlow(false)

    /**
     * True only when all four conditions checked in checkCloudPushStatus hold; the SignedOut
     * branch resets it to false.
     */
    private val isNeedLocationSetting: StateFlow<Boolean> = mutableIsNeedLocationSetting.asStateFlow()

    val isNeedLocationSettingState: StateFlow<Boolean> get() = isNeedLocationSetting

    private val getTenkijpIdMeUseCase: GetTenkijpIdMeUseCase = GetTenkijpIdMeUseCaseImpl(tenkijpIdRepository)
    /**
     * One holder shared by every auth use case below; init collects its state stream, so a use
     * case's outcome reaches the screen only through that collector.
     */
    private val authStateHolder = AuthStateHolder()
    /**
     * getUser runs this with the application context; its result is not returned but arrives as a
     * new state on authStateHolder.
     */
    private val getUserUseCase: ApplicationContextUseCase = GetAccessTokenUseCaseImpl(authStateHolder)

    // ユーザーデータ
    private val mutableUser = MutableStateFlow<TenkijpIDUserData?>(null)

    /**
     * Null until fetchData emits, and set back to null when the member lookup yields no value.
     */
    private val user: StateFlow<TenkijpIDUserData?> = mutableUser.asStateFlow()

    val userDataState: StateFlow<TenkijpIDUserData?> get() = user

    // 初期画面表示状態
    val mutableFetchState = MutableStateFlow(MenuAccessLevel.Loading)

    /**
     * Begins at Loading and moves to General from the auth collector, or to General,
     * ProvisionalMember or Member from fetchData.
     */
    private val fetchState: StateFlow<MenuAccessLevel> = mutableFetchState.asStateFlow()

    val fetchStateLiveData: StateFlow<MenuAccessLevel> get() = fetchState

    /**
     * Handed out by the getters below so the screen can run each with its own Activity, launcher
     * or Context.
     */
    private val signInNoPromptUseCase: ActivityLaunchUseCase = SignInNoPromptUseCaseImpl(authStateHolder)
    private val signInWithPromptUseCase: ActivityUseCase = SignInWithPromptUseCaseImpl(authStateHolder)
    private val signOutUseCase: ContextUseCase = SignOutUseCaseImpl(authStateHolder)

    // エラーメッセージを StateFlow で保持
    val mutableErrorMessage = MutableStateFlow<String?>(null)

    private val errorMessage: StateFlow<String?> = mutableErrorMessage.asStateFlow()

    // エラーメッセージを StateFlow として公開
    val errorMessageState: StateFlow<String?> get() = errorMessage

    /**
     * The same instance that fetchMaintenanceInfo calls fetchData on before reading its dataFlow.
     */
    private val membershipServerInfoRepository = MembershipServerInfoRepository

    // メンテナンスメッセージ
    private val mutableMessage = MutableStateFlow<String?>(null)

    /**
     * Updated only when the fetched maintenance info has non-null contents.
     */
    private val message: StateFlow<String?> = mutableMessage.asStateFlow()

    val messageState: StateFlow<String?> get() = message

    // 会員登録メンテナンス情報
    private val mutableRegisterMaintenance = MutableStateFlow<MaintenanceInformation?>(null)

    /**
     * Holds the register window only while DateTimeUtil.isInPeriod accepts its start and end dates
     * at fetch time; otherwise null.
     */
    private val registerMaintenance: StateFlow<MaintenanceInformation?> =
        mutableRegisterMaintenance.asStateFlow()

    val registerMaintenanceState: StateFlow<MaintenanceInformation?> get() = registerMaintenance

    // ログインメンテナンス情報
    private val mutableLoginMaintenance = MutableStateFlow<MaintenanceInformation?>(null)

    /**
     * Same rule as the register window, applied to the login window.
     */
    private val loginMaintenance: StateFlow<MaintenanceInformation?> =
        mutableLoginMaintenance.asStateFlow()

    val loginMaintenanceState: StateFlow<MaintenanceInformation?> get() = loginMaintenance

    // 会員設定メンテナンス情報
    private val mutableMembershipMaintenance = MutableStateFlow<MaintenanceInformation?>(null)

    /**
     * Same rule as the register window, applied to the membership window.
     */
    private val membershipMaintenance: StateFlow<MaintenanceInformation?> =
        mutableMembershipMaintenance.asStateFlow()

    val membershipMaintenanceState: StateFlow<MaintenanceInformation?> get() = membershipMaintenance

    // 会員登録フラグ
    private val mutableIsNeedSignUp = MutableStateFlow(false)

    private val isNeedSignUp = mutableIsNeedSignUp

    /**
     * Exposed as mutable, so the screen can reset it directly as well as through
     * updateIsNeedSignUp.
     */
    val isNeedSignUpFlow: MutableStateFlow<Boolean> get() = isNeedSignUp

    // 会員登録完了フラグ
    private val mutableIsNeedCompleteSignUp = MutableStateFlow(false)

    private val isNeedCompleteSignUp = mutableIsNeedCompleteSignUp

    /**
     * Cleared by every successful sign-in and by sign-out; otherwise set only through
     * updateIsNeedCompleteSignUp.
     */
    val isNeedCompleteSignUpFlow: MutableStateFlow<Boolean> get() = isNeedCompleteSignUp

    // サインインフラグ
    private val mutableIsNeedSignIn = MutableStateFlow(false)

    private val isNeedSignIn = mutableIsNeedSignIn

    /**
     * Raised by signInStart and cleared by the SignedOut branch or updateIsNeedSignIn.
     */
    val isNeedSignInFlow: MutableStateFlow<Boolean> get() = isNeedSignIn

    // サインアウトフラグ
    private val mutableIsNeedSignOut = MutableStateFlow(false)

    private val isNeedSignOut = mutableIsNeedSignOut

    /**
     * Cleared by the SignedOut branch once sign-out has gone through.
     */
    val isNeedSignOutFlow: MutableStateFlow<Boolean> get() = isNeedSignOut

    // サインアウト完了フラグ
    private val mutableIsSignOutSuccess = MutableStateFlow(false)

    private val isSignOutSuccess = mutableIsSignOutSuccess

    /**
     * Within this class only updateIsSignOutSuccess writes it.
     */
    val isSignOutSuccessFlow: MutableStateFlow<Boolean> get() = isSignOutSuccess

    // ホーム画面更新フラグ
    private val mutableIsHomeTabRefreshNeeded = MutableStateFlow(false)

    private val isHomeTabRefreshNeeded = mutableIsHomeTabRefreshNeeded

    /**
     * Raised by updateHomeTabRefresh; this class never lowers it again, so the screen clears it
     * through this mutable flow.
     */
    val homeTabRefreshFlow: MutableStateFlow<Boolean> get() = isHomeTabRefreshNeeded

    // メニュー画面クローズフラグ
    private val mutableIsCloseMenuList = MutableStateFlow(false)

    private val isCloseMenuList = mutableIsCloseMenuList

    /**
     * Written in this class only through updateCloseMenuList.
     */
    val isCloseMenuListFlow: MutableStateFlow<Boolean> get() = isCloseMenuList

    // 引き下げフラグ
    private val mutableIsRefreshing = MutableStateFlow(false)

    private val isRefreshing = mutableIsRefreshing

    /**
     * signOut lowers it before the sign-out use case runs.
     */
    val isRefreshingFlow: MutableStateFlow<Boolean> get() = isRefreshing

    // 再開時の読み込み完了フラグ
    private val mutableIsInitialized = MutableStateFlow(false)

    private val isInitialized: StateFlow<Boolean> = mutableIsInitialized.asStateFlow()

    /**
     * Becomes true at the end of each onResumeMenuTask run; this class never sets it back to
     * false.
     */
    val isInitializedState: StateFlow<Boolean> get() = isInitialized

    // 認証状態の初回受信を待つための Deferred
    private val signUpDeferred = CompletableDeferred<Unit>()

    init {
        // Both analytics events fire once per ViewModel instance, at construction, not on each
        // resume.
        FirebaseManager.getInstance().sendScreenViewEvent(ScreenViewEvents.MENU_LIST_SCREEN.screenName)
        FirebaseManager.getInstance().sendEvent(FirebaseEvents.OPEN_MENU)

        // The collector runs until viewModelScope is cancelled and handles each auth state in the
        // order it arrives.
        viewModelScope.launch {
            authStateHolder.state.collect { state ->
                when (state) {
                    is AuthState.SignInSuccessful, is AuthState.SilentAuthenticationSuccessful -> {
                        // Both success states carry an access token; the cast takes it from
                        // whichever state arrived, and fetchData loads the member with it.
                        fetchData(if (state is AuthState.SignInSuccessful) state.accessToken else (state as AuthState.SilentAuthenticationSuccessful).accessToken)
                        // The signed-in account's id, which the member card and the resume check read
                        SecureAccountStorage.saveCurrentAccountIdentifier(getApplication(), if (state is AuthState.SignInSuccessful) state.id else (state as AuthState.SilentAuthenticationSuccessful).id)
                        // サインイン成功
                        mutableIsNeedCompleteSignUp.emit(false)
                        // A CompletableDeferred completes only once, so just the first completing
                        // state releases onResumeMenuTask; later complete calls have no effect.
                        signUpDeferred.complete(Unit)
                    }

                    // A sign-up's account is read back as a sign-in (member data, stored account id)
                    is AuthState.SignUpSuccessful -> getUser()

                    is AuthState.SignedOut -> {
                        // ログアウト済のため各種フラグを戻す
                        mutableIsNeedCompleteSignUp.emit(false)
                        mutableIsNeedSignIn.emit(false)
                        mutableIsNeedSignOut.emit(false)
                        mutableIsNeedLocationSetting.emit(false)
                        mutableFetchState.emit(MenuAccessLevel.General)
                        // Completes the deferred here too, so a resume after sign-out is not left
                        // waiting.
                        signUpDeferred.complete(Unit)
                    }

                    is AuthState.Loading, is AuthState.AuthenticationError -> {
                        // No signed-in account: the menu shows the guest level.
                        mutableFetchState.emit(MenuAccessLevel.General)
                        // Loading also completes the deferred, so a resume can finish while
                        // authentication is still loading.
                        signUpDeferred.complete(Unit)
                    }

                    else -> {
                        // その他の状態
                    }
                }
            }
        }
    }

    /**
     * Each getter returns the single instance built at construction.
     */
    fun getSignInWithPromptUseCase(): ActivityUseCase = signInWithPromptUseCase

    fun getSignOutUseCase(): ContextUseCase = signOutUseCase

    fun getSignInNoPromptUseCase(): ActivityLaunchUseCase = signInNoPromptUseCase

    /** 会員情報更新処理 **/
    private fun getUser() {
        // Fire and forget: callers, onResumeMenuTask included, do not wait for the access-token
        // request.
        viewModelScope.launch {
            getUserUseCase.execute(getApplication<Application>())
        }
    }

    /** 会員情報取得処理 **/
    fun fetchData(accessToken: String) {
        viewModelScope.launch {
            // Takes only the first value the use case's flow gives; a flow that ends empty yields
            // null.
            val userData = getTenkijpIdMeUseCase.execute(accessToken).firstOrNull()
            mutableUser.emit(userData)
            // A member's own data shows the member's section: provisional while no nickname is registered;
            // a member that the API no longer knows (withdrawn) shows the guest's
            if (userData?.statusCode == TenkijpIdStatusCode.SUCCESS.code) {
                // Example: SUCCESS with isProvisionalRegistration() true gives ProvisionalMember,
                // false gives Member; any other status code or null data leaves fetchState as it
                // was.
                mutableFetchState.emit(if (userData.isProvisionalRegistration()) MenuAccessLevel.ProvisionalMember else MenuAccessLevel.Member)
                // 共通処理: the home reloads its sign-in state once loading turns true
                AccountStateHolder.setAccountId(userData.hashedMemberId)
                AccountStateHolder.setLoading(true)
            } else if (userData?.statusCode == TenkijpIdStatusCode.OBJECT_ID_NOT_FOUND.code) mutableFetchState.emit(MenuAccessLevel.General)
            // Called for every result, including null, which updateHomeTabRefresh ignores.
            updateHomeTabRefresh(userData)
        }
    }

    /** 画面再開時の読み込み処理 **/
    fun onResumeMenuTask(isSkipRefresh: Boolean) {
        viewModelScope.launch {
            // getUser launches its own coroutine, so the access-token request is not among the
            // jobs awaited below.
            getUser()
            val maintenanceJob = async { fetchMaintenanceInfo() }
            val billingJob = async {
                // Billing is fetched first because checkCloudPushStatus reads the billing state
                // just stored; checkCloudPushStatus launches a separate coroutine, so billingJob
                // can finish before the location-setting flag is emitted.
                checkBillingState()
                checkCloudPushStatus()
            }
            val noticeJob = async { checkNewNotice() }
            // Waits for the first completing auth state; once it has completed, later resumes pass
            // straight through.
            signUpDeferred.await()
            awaitAll(maintenanceJob, billingJob, noticeJob)
            mutableIsInitialized.emit(true)
        }
    }

    /** 課金状態更新処理 **/
    fun refreshBillingState() {
        // Refreshes only the subscription state, without the rest of the resume work.
        viewModelScope.launch {
            checkBillingState()
        }
    }

    /** サインイン処理 **/
    fun startSignIn(activity: Activity) {
        viewModelScope.launch {
            // The sign-in outcome arrives through authStateHolder, not as a return value.
            getSignInWithPromptUseCase().execute(activity)
        }
    }

    /** サインイン開始処理 **/
    fun signInStart() {
        viewModelScope.launch {
            // Only raises the request flag; the screen acts on it and clears it through
            // updateIsNeedSignIn.
            mutableIsNeedSignIn.emit(true)
        }
    }

    /** サインアウト処理 **/
    fun signOut(activity: Activity) {
        viewModelScope.launch {
            // Stops the pull-to-refresh indicator first; the SignedOut state then resets the other
            // flags in the collector.
            mutableIsRefreshing.emit(false)
            getSignOutUseCase().execute(activity)
        }
    }

    /** 会員登録開始処理 **/
    fun signUpStart() {
        viewModelScope.launch {
            // Only raises the request flag; the screen clears it through updateIsNeedSignUp.
            mutableIsNeedSignUp.emit(true)
        }
    }

    /** 会員登録完了フラグ更新処理 **/
    fun updateIsNeedCompleteSignUp(isNeedCompleteSignUp: Boolean) {
        viewModelScope.launch {
            mutableIsNeedCompleteSignUp.emit(isNeedCompleteSignUp)
        }
    }

    /** サインアウト完了フラグ更新処理 **/
    fun updateIsSignOutSuccess(isSignOutSuccess: Boolean) {
        viewModelScope.launch {
            mutableIsSignOutSuccess.emit(isSignOutSuccess)
        }
    }

    /** サインイン要求フラグ更新処理 **/
    fun updateIsNeedSignIn(isNeedSignIn: Boolean) {
        viewModelScope.launch {
            mutableIsNeedSignIn.emit(isNeedSignIn)
        }
    }

    /** サインアウト要求フラグ更新処理 **/
    fun updateIsNeedSignOut(isNeedSignOut: Boolean) {
        viewModelScope.launch {
            mutableIsNeedSignOut.emit(isNeedSignOut)
        }
    }

    /** 会員登録要求フラグ更新処理 **/
    fun updateIsNeedSignUp(isNeedSignUp: Boolean) {
        viewModelScope.launch {
            mutableIsNeedSignUp.emit(isNeedSignUp)
        }
    }

    /** メニューリスト表示フラグ更新処理 **/
    fun updateCloseMenuList(isCloseMenuList: Boolean) {
        viewModelScope.launch {
            mutableIsCloseMenuList.emit(isCloseMenuList)
        }
    }

    /** 位置情報設定案内の表示要否を確認する処理 **/
    private fun checkCloudPushStatus() {
        // Runs in its own coroutine, so awaiting the caller does not wait for this result.
        viewModelScope.launch {
            // プッシュ許可チェック
            val isCloudPushEnabled = PushPointTypeManager(getApplication<Application>()).isCurrentLocation

            // 再配信状態
            val retryStatus = retryStatusRepository.read().getOrNull()

            // Any retry status other than NoRetry, including a failed read that gives null, leaves
            // the flag unchanged.
            if (retryStatus !is CurrentLocationRainCloudPushRetryStatus.NoRetry) return@launch

            // 有料会員で、位置情報の許可が不足し、プッシュが有効で、案内が未表示の場合のみ true
            val isSubscribed = mutableBillingState.value == SubscSkuType.LightMonthly || PlatformHolder.isSugotoku()
            // Example: LightMonthly or isSugotoku, fine location denied, push for the current
            // location on and the guide not yet shown gives true; any single false term gives
            // false.
            mutableIsNeedLocationSetting.emit(
                isSubscribed &&
                        isLocationPermissionMissing(getApplication<Application>()) &&
                        isCloudPushEnabled &&
                        isLocationSettingNeeded()
            )
        }
    }

    /** メンテナンス情報を取得する処理 **/
    private suspend fun fetchMaintenanceInfo() {
        MembershipServerInfoRepository.fetchData()

        // Missing info or missing contents returns early and keeps the previous message and every
        // previous maintenance value.
        val info = membershipServerInfoRepository.dataFlow.firstOrNull() ?: return
        val contents = info.contents ?: return
        mutableMessage.value = info.message
        mutableRegisterMaintenance.value =
            contents.register?.takeIf { DateTimeUtil.isInPeriod(it.startDate, it.endDate) }
        mutableLoginMaintenance.value =
            contents.login?.takeIf { DateTimeUtil.isInPeriod(it.startDate, it.endDate) }
        mutableMembershipMaintenance.value =
            contents.membership?.takeIf { DateTimeUtil.isInPeriod(it.startDate, it.endDate) }
    }

    /** 新着情報を確認する処理 **/
    private suspend fun checkNewNotice() {
        // A flow that ends without a value counts as no new notice.
        val isNewNotice = newNoticeFlagRepository.getFlagAsFlow().firstOrNull() ?: false
        mutableIsNewNotice.emit(isNewNotice)
    }

    /** ホーム地点更新とホーム画面更新要求 **/
    private suspend fun updateHomeTabRefresh(userData: TenkijpIDUserData?) {
        // 郵便番号が登録されている場合のみホーム地点を更新
        userData?.let {
            // A null or empty zipCode skips both the HOME update and the refresh request.
            if (it.zipCode?.isNotEmpty() == true) {
                updateHome(it)
                // Raised even when updateHome returned early without writing anything.
                mutableIsHomeTabRefreshNeeded.emit(true)
            }
        }
    }

    /** ローカルデータベース処理 **/
    private suspend fun updateHome(userData: TenkijpIDUserData) {
        // The member's jisCode is parsed to an Int to look up map point data; a null jisCode or a
        // code missing from the map ends here without a write.
        val pointData =
            MapAssetsManager.getInstance().jisCodePointDataMap[userData.jisCode?.toInt()] ?: return
        // The existing HOME row supplies the id, so the update overwrites that row; with no HOME
        // row nothing is written.
        val point = forecastPointRepository.findByForecastPointType(ForecastPointType.HOME)
        val pointId = point?.id ?: return
        // Every value except the id and the final constant comes from the map point data as a
        // string, and jisCode fills two consecutive columns.
        val forecastPoint = ForecastPointEntityV2(
            pointId,
            ForecastPointType.HOME.value.toString(),
            pointData.areaId.toString(),
            pointData.prefId.toString(),
            pointData.jisCode.toString(),
            pointData.jisCode.toString(),
            pointData.jisName,
            pointData.amedasCode.toString(),
            pointData.amedasName,
            1
        )
        forecastPointRepository.updateByForecastPointType(forecastPoint)
    }

    /** 位置設定案内が未表示か判断する処理 **/
    private fun isLocationSettingNeeded(): Boolean {
        // A guide type without an appeal key counts as not needed, so the location-setting flag
        // stays false.
        val key = UserActionGuideType.LOCATION_SETTING.appealKey ?: return false
        return !UserActionGuide.isShown(key, getApplication<Application>())
    }

    /** 位置情報の許可が不足しているか判断する処理 **/
    private fun isLocationPermissionMissing(context: Context): Boolean {
        val hasFinePermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Background location is a separate permission only from Android 10 (Q); below that this
        // term is false and fine location alone decides.
        val lacksBackgroundPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) != PackageManager.PERMISSION_GRANTED

        // Example: fine granted with background denied on Android 10 or later gives true; both
        // granted gives false; fine denied always gives true.
        return !hasFinePermission || lacksBackgroundPermission
    }

    /** 課金状態確認処理 **/
    private suspend fun checkBillingState() {
        // A failed fetch falls back to NonSubscription, which also keeps the location-setting flag
        // false unless isSugotoku holds.
        val billingState = RevenueCatWrapper.fetchBillingState().getOrDefault(SubscSkuType.NonSubscription)
        mutableBillingState.emit(billingState)
    }

    /**
     * Builds the ViewModel with concrete repositories created from the application; create ignores
     * modelClass and casts the result, so it only suits this ViewModel.
     */
    class MenuListScreenViewModelFactory(
        private val app: Application
    ) : ViewModelProvider.AndroidViewModelFactory(app) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MenuListScreenViewModel(
                app,
                TenkijpIdRepositoryImpl(app),
                ForecastPointRepositoryV2(app),
                CurrentLocationRainCloudPushRetryStatusRepositoryImpl(RetryStatusManager(app))
            ) as T
    }
}
