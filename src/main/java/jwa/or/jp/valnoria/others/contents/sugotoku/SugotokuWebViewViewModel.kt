/*
 * Screen-tracking view model for the web view screen: it passes a fixed screen-view event to
 * ScreenTrackingViewModel, and its Factory builds it from the Application.
 */
package jwa.or.jp.valnoria.others.contents.sugotoku

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import jwa.or.jp.valnoria.others.contents.base.ScreenTrackingViewModel
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents

class SugotokuWebViewViewModel(
    application: Application
) : ScreenTrackingViewModel(
    application,
    ScreenViewEvents.SUGOTOKU_WEB_VIEW_SCREEN
) {
    class Factory(
        private val application: Application
    ) : ViewModelProvider.AndroidViewModelFactory(application) {
        /**
         * Ignores modelClass and always returns this view model, so only ask this factory for that
         * type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SugotokuWebViewViewModel(application) as T
        }
    }
}
