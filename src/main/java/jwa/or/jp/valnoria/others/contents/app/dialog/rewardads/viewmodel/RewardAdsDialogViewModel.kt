/*
 * Drives a rewarded-ad dialog by keeping one UI state flow and one list of pending UI events. At
 * creation it follows the hide-ads reward data to fill the remaining-count text and the
 * effective-date text. Button callbacks are wired into the initial state as method references.
 * setupAdfurikunWrapper must run before loadAds or playAds can act, because both work through the
 * stored wrapper; setup also starts mapping each wrapper load state onto button and error-text
 * visibility. Every click logs an analytics event before acting, and the UI must call
 * consumeUiEvent after handling an event.
 */
package jwa.or.jp.valnoria.others.contents.app.dialog.rewardads.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.ui.rewardads.RewardAdsDialogUiState
import app.ui.rewardads.RewardAdsEvent
import jwa.or.jp.valnoria.others.ads.adfurikun.AdfurikunWrapper
import jwa.or.jp.valnoria.others.contents.app.dialog.rewardads.GetEffectiveDateTextUseCase
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * リワード広告ダイアログのViewModel
 */
class RewardAdsDialogViewModel(app: Application) : ScreenTrackingViewModel(app, ScreenViewEvents.REWARD_ADS_DIALOG) {

    // 状態管理
    private val mutableState = MutableStateFlow(
        RewardAdsDialogUiState(
            retryAdsButtonUiState = RewardAdsDialogUiState.RetryAdsButtonUiState(
                onClick = ::onClickRetryAds
            ),
            positiveButtonUiState = RewardAdsDialogUiState.PositiveButtonUiState(
                onClick = ::onClickPositive
            ),
            hideAdsSampleButtonUiState = RewardAdsDialogUiState.HideAdsSampleButtonUiState(
                onClick = ::onCLickHideAdsSampleButton
            )
        )
    )
    /**
     * Read-only view; every write in this class goes through update, so changes from the two
     * collectors do not overwrite each other.
     */
    val uiState = mutableState.asStateFlow()

    // イベント管理
    private val mutableEvents = MutableStateFlow<List<RewardAdsEvent>>(emptyList())
    /**
     * Events stay in the list until consumeUiEvent removes them, so a collector that restarts sees
     * unhandled events again.
     */
    val events = mutableEvents.asStateFlow()

    // Adfurikunのインスタンス管理
    private var adfurikunWrapper: AdfurikunWrapper? = null

    init {
        viewModelScope.launch {
            val repository = HideAdsRewardRepository.getInstance()
            val useCase = GetEffectiveDateTextUseCase(repository)

            // Runs until viewModelScope is cancelled; a null emission is skipped, leaving the
            // previous count and date text in place.
            repository.getDataAsFlow().collect { data ->
                if (data == null) return@collect

                // With data.count of 3 the count text becomes "7回"; the date text comes from the
                // use case built once above.
                mutableState.update {
                    it.copy(
                        countText = "${10 - data.count}回",
                        effectiveDateTime = useCase.execute(data)
                    )
                }
            }
        }
    }

    /**
     * UIEventの処理
     */
    private fun addEvent(event: RewardAdsEvent) {
        // Appends rather than replaces, so the same event can be queued more than once.
        mutableEvents.update { it + event }
    }

    /**
     * Adfurikunの状態に応じたUI状態の更新
     */
    private fun handleAdfurikunState(state: AdfurikunWrapper.LoadState) {
        // Each branch changes only the fields it names and keeps the rest, so ShownState, for
        // example, leaves the loading flag and retry button as they were.
        when (state) {
            is AdfurikunWrapper.LoadState.IdleState -> {
                // 視聴前の状態
                mutableState.update { currentState ->
                    currentState.copy(
                        positiveButtonUiState = currentState.positiveButtonUiState.copy(
                            isVisible = true,  // 👈 ボタンを表示状態にする
                            isEnabled = false,
                            isLoading = false
                        )
                    )
                }
            }
            is AdfurikunWrapper.LoadState.LoadingState -> {
                mutableState.update { currentState ->
                    currentState.copy(
                        retryAdsButtonUiState = currentState.retryAdsButtonUiState.copy(isVisible = false),
                        positiveButtonUiState = currentState.positiveButtonUiState.copy(
                            isVisible = true,
                            isEnabled = false,
                            isLoading = true  // ローディング表示
                        )
                    )
                }
            }
            is AdfurikunWrapper.LoadState.LoadedState -> {
                // The only branch that enables the positive button and clears the error text.
                mutableState.update { currentState ->
                    currentState.copy(
                        retryAdsButtonUiState = currentState.retryAdsButtonUiState.copy(isVisible = false),
                        positiveButtonUiState = currentState.positiveButtonUiState.copy(
                            isVisible = true,
                            isEnabled = true,  // 視聴ボタン有効
                            isLoading = false
                        ),
                        isErrorTextVisible = false
                    )
                }
            }
            is AdfurikunWrapper.LoadState.ShownState -> {
                mutableState.update { currentState ->
                    currentState.copy(
                        positiveButtonUiState = currentState.positiveButtonUiState.copy(
                            isEnabled = false  // 動画再生中
                        )
                    )
                }
            }
            is AdfurikunWrapper.LoadState.RewardEarnedState -> {
                mutableState.update { currentState ->
                    currentState.copy(
                        positiveButtonUiState = currentState.positiveButtonUiState.copy(
                            isEnabled = false  // 完了
                        )
                    )
                }
            }
            is AdfurikunWrapper.LoadState.FailedState -> {
                // Swaps the positive button for the retry button and shows the error text.
                mutableState.update { currentState ->
                    currentState.copy(
                        retryAdsButtonUiState = currentState.retryAdsButtonUiState.copy(isVisible = true),
                        positiveButtonUiState = currentState.positiveButtonUiState.copy(
                            isVisible = false,
                            isEnabled = false,
                            isLoading = false
                        ),
                        isErrorTextVisible = true
                    )
                }
            }
            is AdfurikunWrapper.LoadState.FailedToShowState -> {
                // Unlike FailedState, this keeps the retry button hidden, so the dialog offers no
                // button to press until another state arrives.
                mutableState.update { currentState ->
                    currentState.copy(
                        positiveButtonUiState = currentState.positiveButtonUiState.copy(isEnabled = false)
                    )
                }
            }
        }
    }

    /**
     * 再試行ボタンのクリック処理
     */
    private fun onClickRetryAds() {
        // Retry reloads through the stored wrapper rather than creating a new one.
        logSelectContent(SelectContentParams.MENU_LIST_REWARDED_VIDEO_ADS_DIALOG_RETRY_BUTTON)
        loadAds()
    }

    /**
     * 視聴ボタンのクリック処理
     */
    private fun onClickPositive() {
        logSelectContent(SelectContentParams.MENU_LIST_REWARDED_VIDEO_ADS_DIALOG_WATCH_BUTTON)
        playAds()
    }

    /**
     * hide確認画面表示ボタンのクリック処理
     */
    private fun onCLickHideAdsSampleButton() {
        logSelectContent(SelectContentParams.MENU_LIST_REWARDED_VIDEO_ADS_DIALOG_HIDDEN_LOCATIONS_BUTTON)
        // Dismissal is delivered as an event, so the dialog closes only once the UI collects it.
        addEvent(RewardAdsEvent.DismissEvent)
    }

    /**
     * 広告を再生する
     */
    private fun playAds() {
        viewModelScope.launch {
            // Does nothing when setupAdfurikunWrapper has not run or releaseAdfurikun has cleared
            // the wrapper.
            adfurikunWrapper?.showAd()
        }
    }

    /**
     * Firebase Analyticsのイベント送信
     */
    private fun logSelectContent(params: SelectContentParams) {
        FirebaseManager.getInstance().sendSelectContentsEvent(params)
    }

    /**
     * 処理済みのUIイベントを取り除く
     */
    fun consumeUiEvent(uiEvent: RewardAdsEvent) {
        // List minus removes only the first equal event, so an event queued twice needs two calls.
        mutableEvents.update { it - uiEvent }
    }

    /**
     * 広告を読み込む
     */
    fun loadAds() {
        viewModelScope.launch {
            adfurikunWrapper?.loadAds()
        }
    }

    /**
     * Adfurikunの破棄処理
     */
    fun releaseAdfurikun() {
        // Clearing the field turns later loadAds and playAds calls into no-ops; the state
        // collector started in setupAdfurikunWrapper belongs to viewModelScope and keeps running.
        adfurikunWrapper?.stopAds()
        adfurikunWrapper = null
    }

    /**
     * アドフリくんエリアの初期化
     */
    fun setupAdfurikunWrapper(adfurikunWrapper: AdfurikunWrapper) {
        // ViewModelScopeで監視を開始
        viewModelScope.launch {
            // Each call starts another collector that lives until viewModelScope is cancelled.
            adfurikunWrapper.stateFlow.collect {
                handleAdfurikunState(it)
            }
        }

        // インスタンスを保持して広告をロード
        this.adfurikunWrapper = adfurikunWrapper
        // Loading starts right after setup, so callers need not call loadAds themselves.
        loadAds()
    }
}
