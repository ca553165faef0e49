/*
 * Runs a terms-of-use dialog screen. One UI state holds the agree, disagree and back callbacks and
 * two sub-dialogs, and a separate list holds pending navigation actions. Clicks send analytics
 * events and may save the agreement. They can also show or hide a sub-dialog by replacing the
 * matching entry in the dialog list. The screen reads actions from events and clears each one
 * through sendEvent, and a nested Factory builds the view model with its repositories.
 */
package jp.valnoria.others.contents.termofuse

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.nav.ScreenAction
import app.nav.TermOfUseDialogUiState
import app.prefs.AgreedPolicyVersionStore
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.SugotokuPrivacyPolicyAgreementVersion
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository
import jwa.or.jp.valnoria.others.model.repository.sugotoku.SugotokuPrivacyPolicyAgreementVersionRepository
import jwa.or.jp.valnoria.others.model.repository.sugotoku.SugotokuPrivacyPolicyAgreementVersionRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * agreed chooses the flow. When it is true, agreeing skips the analytics events and the flag save
 * and ends in Dismiss. When it is false, agreeing records the consent and leads to the tutorial
 * screen.
 */
class TermOfUseViewModel(
    app: Application,
    private val termOfUseRepository: TermOfUseFlagRepository,
    private val sugotokuPrivacyPolicyAgreementVersionRepository: SugotokuPrivacyPolicyAgreementVersionRepository,
    private val agreed: Boolean,
) : ScreenTrackingViewModel(app, ScreenViewEvents.TERM_OF_USE_SCREEN) {

    /**
     * isSugotoku is read once at construction, so a later platform change is not reflected here.
     * createInitialItems can run during property initialisation because it only captures lambdas
     * that call members later.
     */
    private val mutableUiState = MutableStateFlow(TermOfUseDialogUiState(
        isSugotoku = PlatformHolder.isSugotoku(),
        onClickAgree = this::onClickAgree,
        onClickDisagree = this::onClickDisagree,
        onClickBack = this::onClickBack,
        dialogs = createInitialItems(),
    ))

    val uiState: StateFlow<TermOfUseDialogUiState> = mutableUiState.asStateFlow()

    /**
     * Actions are kept as a list so several can wait at once. Appending Finish twice gives two
     * entries, and each sendEvent removes only one of them.
     */
    private val mutableEvents = MutableStateFlow(listOf<ScreenAction>())

    val events: StateFlow<List<ScreenAction>> = mutableEvents.asStateFlow()

    private fun sendSelectContent(params: SelectContentParams) {
        FirebaseManager.instance.sendSelectContentsEvent(params)
    }

    private suspend fun updateAgreedSugotokuPrivacyPolicyVersion() {

        // Always stores version 1. A failure is only logged and not rethrown, so the runCatching
        // in onClickAgree still reports success.
        sugotokuPrivacyPolicyAgreementVersionRepository.update(SugotokuPrivacyPolicyAgreementVersion(1)).onFailure {
            Timber.e(it)
        }
    }

    /**
     * Matching uses the exact runtime class, so a subclass instance would not match. If no entry
     * matches, the list is re-emitted unchanged.
     */
    private fun replaceContent(dialog: TermOfUseDialogUiState.DialogUiState) {
        val list = mutableUiState.value.dialogs.toMutableList()
        val findIndex = list.indexOfFirst { it::class.java == dialog::class.java }
        if (findIndex != -1) {
            list[findIndex] = dialog
        }

        // The list was copied from value before this update, so a concurrent change made between
        // the read and the write would be overwritten.
        mutableUiState.update { current ->
            current.copy(
                dialogs = list
            )
        }
    }

    private fun appendEvent(event: ScreenAction) {
        mutableEvents.update { current ->
            current + event
        }
    }

    // Removes an event from the pending list once it has been handled.
    fun sendEvent(event: ScreenAction) {
        mutableEvents.update { current ->
            current - event
        }
    }

    /**
     * The HTML load error dialog starts with false, and clicking it finishes the screen. The
     * not-agree dialog offers either showing the terms again or finishing the app.
     */
    private fun createInitialItems(): List<TermOfUseDialogUiState.DialogUiState> {
        return listOf(
            TermOfUseDialogUiState.DialogUiState.HtmlLoadErrorDialogUiState(
                false,
                onClick = {
                    onAgreeItemDismiss()
                }
            ),
            TermOfUseDialogUiState.DialogUiState.NotAgreeDialogUiState(
                onClickShowAgain = {
                    onDisagreeShowAgain()
                },
                onClickFinishApp = {
                    onDisagreeAppFinish()
                }
            )
        )
    }

    private fun onAgreeItemDismiss() {
        appendEvent(ScreenAction.Finish.INSTANCE)
    }

    private fun onDisagreeShowAgain() {
        sendSelectContent(SelectContentParams.TERM_OF_USE_DISAGREE_SHOW_AGAIN_BUTTON)
        // Hides the not-agree dialog again so the user is returned to the terms.
        setItemEnabled(false, TermOfUseDialogUiState.DialogUiState.NotAgreeDialogUiState::class.java)
    }

    private fun onDisagreeAppFinish() {
        sendSelectContent(SelectContentParams.TERM_OF_USE_DISAGREE_APP_FINISH_BUTTON)
        appendEvent(ScreenAction.Finish.INSTANCE)
    }

    private fun onClickAgree() {
        // The persistence steps run in viewModelScope, so leaving the screen cancels them.
        viewModelScope.launch {
            runCatching {
                // Analytics and the flag save happen only on first agreement. The Sugotoku version
                // update runs on every agreement on that platform.
                if (!agreed) {
                    sendSelectContent(SelectContentParams.TERM_OF_USE_AGREE_BUTTON)
                    FirebaseManager.instance.sendEvent(FirebaseEvents.COMPLETE_TERM_OF_USE)
                    termOfUseRepository.save(true)
                }

                if (PlatformHolder.isSugotoku()) {
                    updateAgreedSugotokuPrivacyPolicyVersion()
                }
            }.onSuccess {
                Timber.d("onAgreeButtonClickUseCase() success")
            }.onFailure {
                Timber.e(it, "onAgreeButtonClickUseCase() failure")
            }
            // This step sits outside runCatching, so navigation is queued even when saving fails.
            appendEvent(
                if (agreed) {
                    ScreenAction.Dismiss.INSTANCE
                } else {
                    ScreenAction.NavigateToTutorialScreen.INSTANCE
                }
            )
        }
    }

    private fun onClickBack() {
        appendEvent(ScreenAction.GoBack.INSTANCE)
    }

    private fun onClickDisagree() {
        sendSelectContent(SelectContentParams.TERM_OF_USE_DISAGREE_BUTTON)
        setItemEnabled(true, TermOfUseDialogUiState.DialogUiState.NotAgreeDialogUiState::class.java)
    }

    /**
     * Finds the first dialog whose class is exactly clazz and passes the result of withShown to
     * replaceContent. It does nothing when there is no such dialog.
     */
    private fun setItemEnabled(isEnabled: Boolean, clazz: Class<*>) {
        mutableUiState.value.dialogs
            .firstOrNull { it::class.java == clazz }
            ?.withShown(isEnabled)
            ?.let { replaceContent(it) }
    }

    fun enableDisagreeButton() {
        setItemEnabled(true, TermOfUseDialogUiState.DialogUiState.NotAgreeDialogUiState::class.java)
    }

    /**
     * Despite the name, this shows the HTML load error dialog, whose click finishes the screen.
     */
    fun enableAgreeButton() {
        setItemEnabled(true, TermOfUseDialogUiState.DialogUiState.HtmlLoadErrorDialogUiState::class.java)
    }

    class Factory(
        private val application: Application,
        private val agreed: Boolean,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only TermOfUseViewModel, or a class it can be assigned to, is supported. Any other
            // class throws.
            if (modelClass.isAssignableFrom(TermOfUseViewModel::class.java)) {
                return TermOfUseViewModel(
                    app = application,
                    termOfUseRepository = TermOfUseFlagRepository,
                    sugotokuPrivacyPolicyAgreementVersionRepository = SugotokuPrivacyPolicyAgreementVersionRepositoryImpl(
                        AgreedPolicyVersionStore(application),
                    ),
                    agreed = agreed,
                ) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class : ${modelClass.name}")
            }
        }
    }
}
