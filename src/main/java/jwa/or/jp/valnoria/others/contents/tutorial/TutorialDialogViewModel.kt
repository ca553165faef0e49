/*
 * Drives a tutorial dialog whose pages are walked by an index held in a StateFlow: first the
 * current-location page, then the notification-permission page. The screen reports permission
 * outcomes through the public on... methods, and each one either advances the page or finishes the
 * tutorial. The ViewModel never shows UI itself. It appends one-shot request items to an events
 * list that the screen observes, acts on, and then removes with postUiEvent. Finishing sends
 * Adjust and Firebase analytics, saves the tutorial-seen flag in a coroutine, and then queues a
 * close request.
 */
package jwa.or.jp.valnoria.others.contents.tutorial

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.firebase.AdjustEvents
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.flag.SawSlideTutorialFlagRepository
import jwa.or.jp.valnoria.others.model.repository.flag.ShowCurrentLocationTabFlagRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import compose.stability.ForecastCard
import compose.stability.ForecastItem
import uistate.TutorialPage
import app.util.LaunchAndPermissions

class TutorialDialogViewModel(app: Application) :
    ScreenTrackingViewModel(app, ScreenViewEvents.TUTORIAL_SCREEN) {

    /**
     * The order of this list is the order goToNextPage walks, so location comes before
     * notification.
     */
    private val _uiState = MutableStateFlow(
        ForecastCard(
            pages = listOf(TutorialPage.CurrentLocation, TutorialPage.NotificationPermission)
        )
    )
    val uiState: StateFlow<ForecastCard> = _uiState.asStateFlow()

    /**
     * Pending one-shot UI requests are kept as a list rather than a single value, so several
     * requests queued before the screen collects them are all kept.
     */
    private val _events = MutableStateFlow<List<ForecastItem>>(emptyList())
    val events = _events.asStateFlow()

    private fun appendUiEvent(uiEvent: ForecastItem) {
        _events.update { it + uiEvent }
    }

    // 処理済みのイベントをリストから取り除く
    fun postUiEvent(uiEvent: ForecastItem) {
        // Kotlin's List minus removes only the first equal element, so an item queued twice is
        // still pending once after one call.
        _events.update { it - uiEvent }
    }

    fun onNotificationPermissionResult(granted: Boolean) {
        if (granted) {
            onNotificationPermissionGranted()
        } else {
            onNotificationPermissionDenied()
        }
    }
    private fun onNotificationPermissionGranted() {
        finishTutorial()
    }

    private fun onNotificationPermissionDenied() {
        Timber.d("onNotificationPermissionDenied()")
        finishTutorial()
    }

    // 既に位置情報許可が下りている場合後の処理
    fun onLocationPermissionChecked() {
        // The branch depends on notification permission. If it is already granted, the tutorial
        // ends at once. Otherwise a request item is queued through showLocationPermissionRequest.
        if (LaunchAndPermissions.hasNotificationPermission(getApplication<Application>())) {
            // すでに通知権限がある場合、即チュートリアル終了
            finishTutorial()
        } else {
            showLocationPermissionRequest()
        }
    }

    // 位置情報システムダイアログで許可を押下した後の処理
    fun onLocationPermissionArrowed() {
        this.viewModelScope.launch {
            sendSelectContentEvent(SelectContentParams.TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_ALLOW)

            // The flag save and the page advance share one runCatching. If the save throws, the
            // page does not move and only a log entry is left.
            runCatching {
                // 現在地表示をONにする
                ShowCurrentLocationTabFlagRepository.save(true)

                // チュートリアルのページを一つ進める
                goToNextPage()
            }.onFailure {
                Timber.e(it, "onLocationPermissionArrowed(): エラー: ")
            }
        }
    }

    // 位置情報システムダイアログで拒否を押下した後の処理
    fun onLocationPermissionDenied() {
        Timber.d("onLocationPermissionDenied()")
        // Denying still advances the page, so the notification page follows whichever choice the
        // user made.
        sendSelectContentEvent(SelectContentParams.TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_DENY)
        goToNextPage()
    }

    // チュートリアルのページを一つ進める
    fun goToNextPage() {
        val state = _uiState.value
        val nextIndex = state.currentPageIndex + 1

        // This guards the last page. With two pages, a call at index 1 computes 2, fails the
        // check, and leaves the state unchanged.
        if (nextIndex < state.pages.size) {
            _uiState.value = _uiState.value.copy(currentPageIndex = nextIndex)
        }
    }

    fun onDismiss() {
        appendUiEvent(ForecastItem.LocationPermission)
    }
    private fun showLocationPermissionRequest() {
        appendUiEvent(ForecastItem.NotificationPermission)
    }

    private fun finishTutorial() {
        // Adjustへ "Finish Tutorial" イベントを発行
        Adjust.trackEvent(AdjustEvent(AdjustEvents.FINISH_TUTORIAL.adjustEventToken))

        // チュートリアル完了イベント
        logFirebaseEvent(FirebaseEvents.FINISH_TUTORIAL)

        // 選択情報の送信
        val params = SelectContentParams.TUTORIAL_FINISH_BUTTON
        // Records the page index at which the tutorial ended, under the key that the params
        // supply.
        val bundle = Bundle().apply { putInt(params.param2Key, _uiState.value.currentPageIndex) }
        sendSelectContentEvent(params, bundle)

        // チュートリアルを終わったフラグを保存
        viewModelScope.launch {
            // The save runs asynchronously, so CloseDialog is queued only after finishTutorial has
            // already returned.
            runCatching { SawSlideTutorialFlagRepository.save(true) }
                .onSuccess {                 // ★ 保存成功時だけダイアログを閉じる
                    appendUiEvent(ForecastItem.CloseDialog)
                }
                .onFailure { e ->            // ★ 失敗時もログを残して閉じる
                    Timber.e(e, "TutorialDialog閉じる際にエラー")
                    appendUiEvent(ForecastItem.CloseDialog)
                }
        }
    }

    fun logFirebaseEvent(event: FirebaseEvents) {
        FirebaseManager.getInstance().sendEvent(event)
    }

    fun sendSelectContentEvent(params: SelectContentParams, bundle: Bundle? = null) {
        FirebaseManager.getInstance().sendSelectContentsEvent(params, bundle)
    }

    fun showNotificationPermissionRequest() {
        appendUiEvent(ForecastItem.LocationDialog)
    }

    fun showDialog(message: String, title: String?, clickAction: (() -> Unit)?) {
        // Title and click action may be null. They are passed into the event unchanged for the
        // screen to use.
        appendUiEvent(ForecastItem.Snackbar(message, title, clickAction))
    }
}
