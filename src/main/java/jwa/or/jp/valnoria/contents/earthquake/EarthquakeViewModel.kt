/*
 * Loads earthquake data and shapes it for the list screen. update marks the swipe refresh as
 * running and asks the repository to fetch. The subscription set up in init receives the result on
 * the main thread, builds the top item and the item list, publishes them and ends the refresh.
 * updateForce clears the cached earthquake JSON before calling update, and fetch errors are
 * reported to the screen through snackTextSubject as a text message.
 */
package jwa.or.jp.valnoria.contents.earthquake

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

import jwa.or.jp.valnoria.model.data.EarthquakeData
import jwa.or.jp.valnoria.model.data.EarthquakeItemViewData
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.repository.data.EarthquakeDataRepository
import jwa.or.jp.valnoria.model.repository.flag.NotificationDotFlagRepository
import jwa.or.jp.valnoria.model.repository.flag.TermOfUseFlagRepository

import kotlinx.coroutines.launch

import timber.log.Timber

class EarthquakeViewModel : ViewModel() {

    // region subscribe
    private val compositeDisposable = CompositeDisposable()
    // endregion

    // region repositories
    val termOfUseFlagRepository = TermOfUseFlagRepository
    val notificationDotFlagRepository = NotificationDotFlagRepository
    private val earthquakeDataRepository = EarthquakeDataRepository
    // endregion

    // region public live datas
    val isSwipeRefreshLive = MutableLiveData<Boolean>(false)
    data class EarthquakeRecyclerViewViewData(
            val topViewData : EarthquakeItemViewData,
            val normalViewDataList : ArrayList<EarthquakeItemViewData>
    )

    // endregion

    // region pubic rx data
    val snackTextSubject : PublishSubject<String> = PublishSubject.create()
    val isOpenDrawerSubject : BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    // endregion

    // region public live data
    val earthquakeRecyclerViewViewDataLive = MutableLiveData<EarthquakeRecyclerViewViewData>()
    // endregion

    // region lifecycle
    override fun onCleared() {
        // Disposes the repository subscription and any pending cache delete so they stop calling
        // back after the ViewModel is gone.
        compositeDisposable.clear()
        super.onCleared()
    }
    // endregion

    // region このfragmentのライフサイクル
    fun onResume() {

        update()

    }

    fun updateForce() {

        // The cache delete runs asynchronously on the io scheduler. update() runs on the main
        // thread once the delete has finished.
        MyRoomDatabase.instance.jsonCacheDao
            .delete(JsonCacheType.EARTHQUAKE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    Timber.d("updateForce() deleted cache num $it")
                    update()
                },
                onError = {
                    Timber.e(it, "エラー: ")
                    update()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The refresh flag goes true here and goes back to false only when dataSubject emits either a
     * value or an error.
     */
    fun update() {

        // postValue lets this be called from any thread; the value reaches observers later, on the
        // main thread.
        isSwipeRefreshLive.postValue(true)

        earthquakeDataRepository.fetchData()

    }

    /**
     * データ
     * を作成する
     * @param data
     */
    private fun createViewData(data : EarthquakeData) {

        // リストの最上段
        val topViewData = EarthquakeItemViewData(
            isTop = false,
            earthquakeEntry = data.displayEntry
        )

        // 残りはここ
        val list = ArrayList<EarthquakeItemViewData>()
        // Every entry in entryList becomes a normal row, and no item built here is marked as top,
        // not even the top one.
        data.entryList.forEach { entry ->
            list.add(EarthquakeItemViewData(
                isTop = false,
                earthquakeEntry = entry
            ))
        }

        // The data is posted rather than set, so if several posts happen before the main thread
        // runs, only the last one is delivered.
        earthquakeRecyclerViewViewDataLive.postValue(
            EarthquakeRecyclerViewViewData(
                topViewData = topViewData,
                normalViewDataList = list
            )
        )


    }
    // endregion

    // region event
    fun onMenuNavigationClicked() {

        // The save runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            notificationDotFlagRepository.save(false)
        }

    }

    /**
     * Subscribed once for each ViewModel. Because observeOn moves delivery to the main thread, the
     * refresh flag can be set directly with value here instead of being posted.
     */
    init {

        // メインスレッドで受け取り
        earthquakeDataRepository.dataSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    Timber.d("earthquakeDataRepository.dataSubject $it")
                    createViewData(it)
                    isSwipeRefreshLive.value = false
                },
                onError = { e ->
                    Timber.e(e, "エラー: ")
                    snackTextSubject.onNext("通信エラー。データの取得に失敗しました")
                    isSwipeRefreshLive.value = false
                }
            )
            .addTo(compositeDisposable)

    }
    // endregion

}
