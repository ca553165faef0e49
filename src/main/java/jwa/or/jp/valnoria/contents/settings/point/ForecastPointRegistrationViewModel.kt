/*
 * Backs a settings screen that lists saved forecast points and switches a current-location tab on
 * or off. A collector started while the view model is built turns each list from the point
 * repository into view items, the at-limit flag and a card label with a count. swapPosition
 * reorders the list in memory only, and saveSortOrder writes each item's position back as its
 * sortOrder. The switch state comes from device location, the app's location permission and a
 * stored flag, and the switch handlers save that flag through a repository whose flow also feeds
 * isShowCurrentLocationTabLive.
 */
package jwa.or.jp.valnoria.contents.settings.point

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.Collections

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.point.city.CityRegistrationActivity
import jwa.or.jp.valnoria.contents.settings.point.facility.FacilityRegistrationActivity
import jwa.or.jp.valnoria.contents.settings.point.search.ForecastPointSearchRegistrationActivity
import jwa.or.jp.valnoria.model.MyLocationManager
import jwa.or.jp.valnoria.model.data.viewdata.ListItemSortableForecastPointViewData
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointEntity
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.model.repository.flag.ShowCurrentLocationTabFlagRepository
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository
import jwa.or.jp.valnoria.util.hasLocationPermission

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import timber.log.Timber

class ForecastPointRegistrationViewModel(app: Application) : AndroidViewModel(app) {

    private val compositeDisposable = CompositeDisposable()

    private val showCurrentLocationTabRepos = ShowCurrentLocationTabFlagRepository

    val isShowCurrentLocationTabLive: LiveData<Boolean> = showCurrentLocationTabRepos.flagAsFlow.asLiveData()

    override fun onCleared() {
        Timber.d("onCleared() ")
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * 現在地タブを表示するか判定
     * 表示する：true
     * 表示しない：false
     * エラー：null
     */
    private suspend fun isShowCurrentLocationTab(activityContext: Context): Boolean? {
        // GPSをONにしているか
        val result = MyLocationManager.isEnableLocation(activityContext)
        // A null isEnableLocation means the location check itself failed. The when has only an
        // else branch, so every exception type returns null, and the caller then leaves the switch
        // as it is.
        if(result.isEnableLocation == null ) {
            when (result.exceptionType) {
                else -> {} // なにもしませんよ
            }
            return null
        }
        // Checks run top to bottom and the first failing one gives false. For example, with
        // location on and permission granted but a stored flag of false, the result is false.
        val isShow = when {
            // GPSがOFFだった
            !result.isEnableLocation -> false
            // アプリにロケーションパーミッションがない
            !MyApp.instance.hasLocationPermission() -> false
            // アプリ設定で現在地タブを隠すのか
            !ShowCurrentLocationTabFlagRepository.getFlag() -> false
            // 表示だ！！
            else -> true
        }
        Timber.d("isShowCurrentTab() result = $isShow")
        return isShow
    }


    /**
     * True saves true, false saves false, and null saves nothing. Because a false result is saved,
     * turning location off stores false. The stored-flag check then keeps returning false after
     * location is turned back on, until the switch is turned on again.
     */
    suspend fun updateCurrentLocationSwitchStatus(activity: Activity) {
        isShowCurrentLocationTab(activity)?.let {
            when(it) {
                true -> onCurrentLocationSwitchOn()
                else -> onCurrentLocationSwitchOff()
            }
        }
    }

    /******** アプリ設定/UIへの反映 *******/

    /** 矢印クリック：トグルボタンONに戻す。アプリ設定も更新 */
    fun onArrowShowingCurrentLocationTab() {
        onCurrentLocationSwitchOn()
    }

    /** アプリのロケーションパーミッション取り消し。トグルボタンOFFにする。アプリ設定も更新 */
    fun onLocationPermissionDenied() {
        onCurrentLocationSwitchOff()
    }

    /** UI：トグルボタンON */
    fun onCurrentLocationSwitchOn() {
        // Saving runs in viewModelScope, so it happens asynchronously and is cancelled when the
        // view model is cleared. runCatching logs a failure instead of letting it escape the
        // coroutine.
        viewModelScope.launch {
            runCatching { showCurrentLocationTabRepos.save(true) }
                .onFailure { e -> Timber.e(e, "エラー: ") }
        }
    }

    /** UI：トグルボタンOFF */
    fun onCurrentLocationSwitchOff() {
        viewModelScope.launch {
            runCatching { showCurrentLocationTabRepos.save(false) }
                .onFailure { e -> Timber.e(e, "エラー: ") }
        }
    }


    private val baseCardLabel: String = MyApp.instance.getString(R.string.settings_point_section_header_register_point_text)

    /**
     * Read once at construction. It is the divisor in the card label and the value that sets
     * isMax.
     */
    private val entriesLimit: Int = MyApp.instance.resources.getInteger(R.integer.forecast_entries_limit)

    val cardLabelLive = MutableLiveData(baseCardLabel)

    val isMax = MutableLiveData(false)

    /**
     * Each listener sends its own analytics event, then starts its screen from the clicked view's
     * context. The Intent only names the target class through the application context.
     */
    var searchButtonClickListener = View.OnClickListener {
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_TEXT_SEARCH_CELL)
        val intent = Intent(MyApp.instance, ForecastPointSearchRegistrationActivity::class.java)
        it.context.startActivity(intent)
    }
    var addCityButtonClickListener = View.OnClickListener {
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_ADD_CITY_CELL)
        val intent = Intent(MyApp.instance, CityRegistrationActivity::class.java)
        it.context.startActivity(intent)
    }
    var addFacilityButtonClickListener = View.OnClickListener {
        FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MENU_SETTING_POINT_ADD_LEISURE_CELL)
        val intent = Intent(MyApp.instance, FacilityRegistrationActivity::class.java)
        it.context.startActivity(intent)
    }

    fun onResume() {

    }

    data class ForecastPointViewData(val data: ForecastPointEntity): ListItemSortableForecastPointViewData {
        /**
         * With a prefName of "A" and a name of "B", the title is "A / B".
         */
        override val titleText: String = data.prefName + " / " + data.name
    }

    /** 保存されている地点データのリスト */
    private val _dataListLive = MutableLiveData<MutableList<ForecastPointViewData>>()
    val dataListLive: LiveData<MutableList<ForecastPointViewData>> = _dataListLive

    /**
     * Property initializers run in declaration order, so the LiveData fields written by this
     * collector are declared above it. The collector starts as soon as the repository is created.
     */
    private val forecastPointRepository = ForecastPointRepository().also { repository ->
        viewModelScope.launch {
            repository.dataListFlow.collect {
                _dataListLive.postValue(it.map { entity -> ForecastPointViewData(entity) }.toMutableList())
                // 最大数かどうか
                isMax.postValue(it.size == entriesLimit)
                // カードタイトルにも件数
                cardLabelLive.postValue("$baseCardLabel(${it.size}/$entriesLimit)")
            }
        }
    }

    fun swapPosition(tmpList: MutableList<ForecastPointViewData>, fromPosition: Int, toPosition: Int) {
        // The list is swapped in place, and the same list object is posted. Both positions must be
        // valid indices, or Collections.swap throws IndexOutOfBoundsException.
        Collections.swap(tmpList, fromPosition, toPosition)
        _dataListLive.postValue(tmpList)
    }

    /** アイテム順序を保存 */
    suspend fun saveSortOrder(tmpList: MutableList<ForecastPointViewData>)  {
        Timber.d("saveSortOrder() ---------------------------------------------------")
        // リストの順序でDB登録。要は ForecastPointEntity に sortOrder 値を入れてDBに反映
        val updateList = ArrayList<ForecastPointEntity>()
        tmpList.forEachIndexed { index, item ->
            Timber.d("saveSortOrder() item.getName() = ${item.data.name}")
            // Each entity's sortOrder is set in place to its current index, so the first item gets
            // 0.
            item.data.sortOrder = index
            updateList.add(item.data)
        }
        // All reordered entities are handed to the repository in a single save call.
        forecastPointRepository.save(updateList)
        Timber.d("saveSortOrder() ---------------------------------------------------")
    }

}
