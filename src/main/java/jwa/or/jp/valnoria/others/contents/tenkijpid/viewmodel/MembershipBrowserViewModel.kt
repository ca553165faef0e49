/*
 * Drives the membership browser screen: it holds the browser's navigation target and load state as
 * state flows, and links authentication to member data. Both auth use cases share one
 * AuthStateHolder, whose state is collected for the view model's lifetime through
 * BrowserEventCollector, which calls back into navigateRegistrationProvisionalMembership or
 * startRegistrationMember. The latter fetches user data and hands it to UserDataCollector, which
 * may in turn call navigateRegistrationMembership. Each mutator emits from a coroutine in
 * viewModelScope, so updates land asynchronously.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.resources2.AccountStateHolder
import app.resources2.AuthStateHolder
import auth.storage.SecureAccountStorage
import jwa.or.jp.valnoria.id.usecase.ActivityLaunchUseCase
import jwa.or.jp.valnoria.id.usecase.ApplicationContextUseCase
import jwa.or.jp.valnoria.id.usecase.GetAccessTokenUseCaseImpl
import jwa.or.jp.valnoria.id.usecase.SignInNoPromptUseCaseImpl
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCase
import jwa.or.jp.valnoria.others.contents.tenkijpid.usecase.GetTenkijpIdMeUseCaseImpl
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepository
import jwa.or.jp.valnoria.others.model.repository.id.TenkijpIdRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.BrowserState
import navigation.NavigationTarget

class MembershipBrowserViewModel(
    application: Application, private val repository: TenkijpIdRepository
) :
    ScreenTrackingViewModel(application, ScreenViewEvents.MEMBERSHIP_BROWSER_SCREEN) {

    /**
     * Shared by the token and sign-in use cases below, so a state change from either reaches the
     * collector started in init.
     */
    private val session = AuthStateHolder()

    internal val mutableUserData: MutableStateFlow<TenkijpIDUserData?> = MutableStateFlow(null)

    private val mutableMemberId = MutableStateFlow<String?>(null)

    val memberIdFlow: StateFlow<String?> = mutableMemberId.asStateFlow()

    private val authStateUseCase: ApplicationContextUseCase = GetAccessTokenUseCaseImpl(session)

    val navigationUseCase: ActivityLaunchUseCase = SignInNoPromptUseCaseImpl(session)

    private val fetchUserDataUseCase: GetTenkijpIdMeUseCase = GetTenkijpIdMeUseCaseImpl(repository)

    /**
     * Starts at Default, the value isNavigationHandled treats as no special navigation.
     */
    private val mutableBrowserEvent: MutableStateFlow<NavigationTarget> =
        MutableStateFlow(NavigationTarget.Default)

    internal val browserEventFlow: StateFlow<NavigationTarget> = mutableBrowserEvent.asStateFlow()

    private val mutableBrowserState: MutableStateFlow<BrowserState> =
        MutableStateFlow(BrowserState.Loading)

    val browserStateFlow = mutableBrowserState.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs until the session flow completes or viewModelScope is cancelled.
            session.state.collect(BrowserEventCollector(this@MembershipBrowserViewModel))
        }
    }

    // 会員登録画面へ遷移する
    internal fun navigateRegistrationMembership() {
        viewModelScope.launch {
            mutableBrowserEvent.emit(NavigationTarget.OpenAccountRegistration)
        }
    }

    // 会員登録前の状態
    internal fun navigateRegistrationProvisionalMembership() {
        viewModelScope.launch {
            // Clears the member id and both stored account ids before reporting the member status,
            // so the analytics property is set from the cleared state.
            mutableMemberId.emit(null)
            SecureAccountStorage.setAccountId(null)
            AccountStateHolder.setAccountId(null)

            FirebaseManager.instance.setMemberStatusUserProperties(
                AccountStateHolder.accountId.value,
                "NOT_LOGGED_IN".lowercase()
            )
            mutableBrowserEvent.emit(NavigationTarget.OpenTempRegistration)
        }
    }

    // 会員情報を取得して登録状態を反映する
    internal fun startRegistrationMember(accessToken: String) {
        viewModelScope.launch {
            // The member id flow receives the access token itself, before the user data request is
            // made.
            mutableMemberId.emit(accessToken)
            val flow = fetchUserDataUseCase.execute(accessToken)
            // Suspends until the use case's flow completes; each emitted result is handled by
            // UserDataCollector.
            flow.collect(UserDataCollector(this@MembershipBrowserViewModel))
        }
    }

    fun navigateTo(nextUrl: String, currentUrl: String) {
        viewModelScope.launch {
            val nextEvent = NavigationTarget.resolve(currentUrl, nextUrl, getApplication())
            mutableBrowserEvent.emit(nextEvent)
        }
    }

    fun isNavigationHandled(currentUrl: String, lastUrl: String): Boolean {
        // The previous URL is passed first and the new one second, the same order navigateTo uses;
        // any result other than Default means a target was resolved.
        val nextEvent = NavigationTarget.resolve(lastUrl, currentUrl, getApplication())
        return (nextEvent != NavigationTarget.Default)
    }

    fun updateAuthenticationState() {
        viewModelScope.launch {
            // Runs the token use case, which was built on the shared session.
            authStateUseCase.execute(getApplication())
        }
    }

    internal fun updateMembershipBrowserEvent(event: NavigationTarget) {
        viewModelScope.launch {
            mutableBrowserEvent.emit(event)
        }
    }

    fun updateMembershipBrowserState(state: BrowserState) {
        viewModelScope.launch {
            mutableBrowserState.emit(state)
        }
    }

    class Factory(private val application: Application) :
        ViewModelProvider.AndroidViewModelFactory(application) {

        /**
         * The cast is unchecked: modelClass is ignored and this view model is created for every
         * request, with a repository built from the same application.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MembershipBrowserViewModel(
                application, TenkijpIdRepositoryImpl(application)
            ) as T
        }
    }
}
