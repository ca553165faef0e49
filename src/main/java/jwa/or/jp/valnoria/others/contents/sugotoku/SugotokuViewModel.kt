/*
 * Runs the スゴ得 membership check for one screen and turns each outcome into dialog state or a
 * one-shot event. checkLoginAndNavigateIfNeeded first asks whether authentication is needed. If it
 * is not, it emits on eventView. Otherwise it starts authentication, which either shows the
 * contract dialog and emits a redirect URL on tokenEventView, or raises the error dialog. The
 * returned URI is then passed to tokenCheck, which continues authentication and, for a
 * non-contracted member, clears the forecast and rain-cloud notification topics.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku

import android.app.Application
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import auth.platform.PlatformHolder
import auth.AuthenticationResult
import auth.ContinuationResult
import auth.MemberAuthenticator
import authmodel.AuthStatus
import dagger.hilt.android.EntryPointAccessors
import dialog.ErrorDialogUiState
import dialog.NonContractDialogUiState
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.NotificationForecastUseCaseResult
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast.UnsubscribeForecastTopicUseCase
import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud.UnsubscribeRainCloudTopicUseCase
import jwa.or.jp.valnoria.others.di.ProvidersEntryPoint
import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmForecastSettingsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmForecastSettingsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmRainCloudSettingsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsDataRepository
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsRawDataRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * スゴ得認証 ViewModel
 */
internal class SugotokuViewModel(
    private val app: Application,
    private val sugotokuMemberAuthenticator: MemberAuthenticator,
) : ViewModel() {
    /**
     * Error dialog state, only ever set visible here; detailCode is the authenticator's code, or
     * null for unexpected errors and exceptions.
     */
    private val authStateFlow: MutableStateFlow<ErrorDialogUiState> =
        MutableStateFlow(ErrorDialogUiState())
    private val authStateView: StateFlow<ErrorDialogUiState> = authStateFlow.asStateFlow()

    /**
     * Contract dialog state, shown on redirect or non-contract and hidden after a successful
     * continuation.
     */
    private val contractStateFlow: MutableStateFlow<NonContractDialogUiState> =
        MutableStateFlow(NonContractDialogUiState())
    val contractStateView: StateFlow<NonContractDialogUiState> = contractStateFlow.asStateFlow()

    /**
     * Signals that the member may proceed; with no replay or buffer, an emit while nothing
     * collects is dropped.
     */
    private val eventFlow: MutableSharedFlow<Unit> = MutableSharedFlow()
    val eventView: SharedFlow<Unit> = eventFlow.asSharedFlow()

    /**
     * One topics repository shared by both settings repositories, so both unsubscribe use cases
     * work on the same topic data.
     */
    private val getTokenEvents: FcmTopicsDataRepository = FcmTopicsDataRepositoryImpl(
        FcmTopicsRawDataRepositoryImpl(app),
    )

    private val forecastSettingsRepository: FcmForecastSettingsDataRepository =
        FcmForecastSettingsDataRepositoryImpl(app, getTokenEvents)
    private val forecastSettingsUseCase: UnsubscribeForecastTopicUseCase =
        UnsubscribeForecastTopicUseCase(forecastSettingsRepository)

    private val getRainCloudEvents: FcmRainCloudSettingsDataRepository =
        FcmRainCloudSettingsDataRepositoryImpl(app, getTokenEvents)
    private val rainCloudUseCase: UnsubscribeRainCloudTopicUseCase =
        UnsubscribeRainCloudTopicUseCase(getRainCloudEvents)

    /**
     * スゴ得認証エラー状態
     */
    val authStateFlowView: StateFlow<ErrorDialogUiState>
        get() = authStateView

    private fun clearContractState() {
        contractStateFlow.update { it.copy(isVisible = false) }
    }

    private fun setContractState() {
        contractStateFlow.update { it.copy(isVisible = true) }
    }

    private fun setAuthErrorMessage(message: String?) {
        authStateFlow.update { it.copy(isVisible = true, detailCode = message) }
    }

    /**
     * Returns false off the スゴ得 platform or when already authenticated; any other status, or a
     * failed lookup, returns true. Example: REQUIRE_REAUTHENTICATION clears stored authentication
     * and then returns true.
     */
    private suspend fun shouldCheckContractStatus(): Boolean {
        if (!PlatformHolder.isSugotoku()) {
            return false
        }

        val authStatus = sugotokuMemberAuthenticator.checkAuthenticationStatus().getOrElse {
            Timber.e("shouldCheckContractStatus checkAuthenticationStateAtAppStartup onFailure")
            return true
        }

        if (authStatus == AuthStatus.REQUIRE_REAUTHENTICATION) {
            sugotokuMemberAuthenticator.clearAuthentication()
        }
        return authStatus != AuthStatus.AUTHENTICATED
    }

    /**
     * Routes every authentication result, and any thrown exception, into dialog state so the
     * launching coroutine completes normally.
     */
    private suspend fun userStatusCheck() {
        try {
            when (val result = sugotokuMemberAuthenticator.startAuthentication()) {
                is AuthenticationResult.Redirect -> {
                    setContractState()
                    // Suspends until current collectors of tokenEventView receive the URL; if none
                    // are collecting, the URL is lost.
                    tokenEventFlow.emit(result.url)
                }
                is AuthenticationResult.Failure -> {
                    setAuthErrorMessage(result.detailCode)
                }
                is AuthenticationResult.Error -> {
                    Timber.e(result.throwable, "userStatusCheck StartAuthResult.UnknownError")
                    setAuthErrorMessage(null)
                }
            }
        } catch (e: Throwable) {
            Timber.e(e, "userStatusCheck onFailure")
            setAuthErrorMessage(null)
        }
    }

    /**
     * Emits only pairs where both the forecast and rain-cloud settings report NoSettings.
     */
    private fun unsubscribeTopic(): Flow<Pair<NotificationForecastUseCaseResult, UnsubscribeRainCloudTopicUseCase.UnsubscribeRainCloudTopicUseCaseResult>> = flow {
        val forecastSettingsFlow = forecastSettingsUseCase.execute(Unit)
        val rainCloudSettingsFlow = rainCloudUseCase.execute(NotificationRainCloudFrameType.PREMIUM_NONE)

        // combine waits until each use-case flow has emitted once, then pairs the latest values
        // whenever either emits.
        combine(forecastSettingsFlow, rainCloudSettingsFlow) { forecastString, rainCloudString ->
            Pair(forecastString, rainCloudString)
        }.filter {
            // Pairs where either side still holds settings are dropped.
            it.first.fcmForecastSettingsData == FcmForecastSettingsData.NoSettings && it.second.notificationRainCloudUseCaseResult.fcmRainCloudSettingsData == FcmRainCloudSettingsData.NoSettings
        }.collect {
            emit(it)
        }
    }

    private val loginEventFlow = MutableSharedFlow<Unit>()
    val loginEventView: SharedFlow<Unit> = loginEventFlow.asSharedFlow()

    /**
     * スゴ得ログインチェックとその後の分岐を行うメソッド
     */
    fun checkLoginAndNavigateIfNeeded() {
        // Tied to viewModelScope, so the check is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            if (shouldCheckContractStatus()) {
                userStatusCheck()
            } else {
                // Not スゴ得, or already authenticated, so no authentication step is needed.
                eventFlow.emit(Unit)
            }
        }
    }

    /**
     * URIを受け取ってトークンを処理
     */
    suspend fun tokenCheck(uri: Uri?) {
        // Off the スゴ得 platform, callbacks are ignored entirely.
        if (!PlatformHolder.isSugotoku()) {
            return
        }
        // パスが一致しなければ処理なし
        if (uri?.path != app.getString(R.string.sugotoku_callback_path)) {
            return
        }

        // Example: a URI whose path equals R.string.sugotoku_callback_path reaches this point and
        // is passed whole to the authenticator.
        when (val result = sugotokuMemberAuthenticator.continueAuthentication(uri)) {
            is ContinuationResult.Success -> {
                // Hides the contract dialog left visible by the earlier redirect before signalling
                // success.
                clearContractState()
                eventFlow.emit(Unit)
            }
            is ContinuationResult.NotContracted -> {
                setContractState()
                // first() keeps tokenCheck suspended until both topic settings read NoSettings,
                // then cancels the combined collection.
                unsubscribeTopic().first()
                Timber.d("SugotokuUserStatusCheckState.NonContracted unsubscribeTopic()")
            }
            is ContinuationResult.Failure -> setAuthErrorMessage(result.errorCode)
            is ContinuationResult.Error -> {
                Timber.e(result.throwable, "tokenCheck ContinueAuthResult.UnknownError")
                setAuthErrorMessage(null)
            }
        }
    }

    // 認証開始で受け取ったトークンを渡すイベント
    private val tokenEventFlow = MutableSharedFlow<String>()
    /**
     * Carries the redirect URL from userStatusCheck; collectors must already be active when
     * checkLoginAndNavigateIfNeeded runs.
     */
    val tokenEventView: SharedFlow<String> = tokenEventFlow.asSharedFlow()

    /**
     * The cast to T is guarded by the isAssignableFrom test below.
     */
    @Suppress("UNCHECKED_CAST")
    class SugotokuViewModelFactory(
        private val application: Application,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts SugotokuViewModel or any supertype of it that is requested; any other class
            // throws.
            if (modelClass.isAssignableFrom(SugotokuViewModel::class.java)) {
                val entryPoint = EntryPointAccessors.fromApplication(
                    application,
                    ProvidersEntryPoint::class.java,
                )
                // The entry point's locationRepository is passed in as the MemberAuthenticator.
                return SugotokuViewModel(application, entryPoint.locationRepository) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class : " + modelClass.name)
        }
    }
}
