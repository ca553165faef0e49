/*
 * Holds the state for the chart parent screen: a drawer-open subject that starts at false, a fixed
 * three-page list, two flag repositories and a disposable container that onCleared empties. A
 * click on menu navigation stores false in the notification-dot flag on a coroutine.
 */
package jwa.or.jp.valnoria.contents.chart

import android.graphics.drawable.Drawable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import jwa.or.jp.valnoria.model.repository.flag.NotificationDotFlagRepository
import jwa.or.jp.valnoria.model.repository.flag.TermOfUseFlagRepository

import kotlinx.coroutines.launch

class ChartParentViewModel : ViewModel() {

    class TabViewData(
        val iconDrawable: Drawable,
        val text: String,
        val foregroundColor: Int
    )

    val compositeDisposable = CompositeDisposable()

    val isOpenDrawerSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Pages appear in this order: CHART first, then SATELLITE, then PM25.
     */
    val pageDataList = listOf(ChartPageType.CHART, ChartPageType.SATELLITE, ChartPageType.PM25)

    val notificationDotFlagRepository = NotificationDotFlagRepository
    val termOfUseFlagRepository = TermOfUseFlagRepository

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun onMenuNavigationClicked() {
        viewModelScope.launch {
            notificationDotFlagRepository.save(false)
        }
    }

}
