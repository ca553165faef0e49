/*
 * Loads reading articles and exposes them as view data for the reading list. Initialisation runs
 * on the IO dispatcher: it waits for the first forecast point list, builds the repository from it,
 * and subscribes to its data stream. Each emission is split into one top entry and a list of
 * entries, then posted to LiveData; the swipe-refresh flag is cleared on data or error. `update`
 * starts a fetch, and `onDestroy` must be called to end the subscription.
 */
package jwa.or.jp.valnoria.contents.reading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.model.data.DaysReadingViewData
import jwa.or.jp.valnoria.model.data.ReadingData
import jwa.or.jp.valnoria.model.data.ReadingEntryData
import jwa.or.jp.valnoria.model.repository.data.ReadingDataRepository
import jwa.or.jp.valnoria.model.repository.flag.NotificationDotFlagRepository
import jwa.or.jp.valnoria.model.repository.flag.TermOfUseFlagRepository
import jwa.or.jp.valnoria.model.repository.forecastpoint.ForecastPointRepository
import jwa.or.jp.valnoria.util.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

class ReadingViewModel : ViewModel() {

    /**
     * Holds the repository subscription. It is cleared only by `onDestroy`, not by `onCleared`.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Stays null until the init coroutine has received the point list.
     */
    private var readingDataRepos: ReadingDataRepository? = null

    // Repository
    val termOfUseFlagRepository = TermOfUseFlagRepository
    val notificationDotFlagRepository = NotificationDotFlagRepository

    // ViewModel側からのストリーム
    val isSwipeRefreshLive: MutableLiveData<Boolean> = MutableLiveData(false)
    val snackTextSubject: PublishSubject<String> = PublishSubject.create()
    val isOpenDrawerSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // ViewData
    private val _readingRecyclerViewViewDataLive: MutableLiveData<ReadingRecyclerViewViewData> = MutableLiveData()
    val readingRecyclerViewViewDataLive: LiveData<ReadingRecyclerViewViewData> = _readingRecyclerViewViewDataLive

    init {
        // `first()` suspends until the point flow emits once, so the repository does not exist
        // before then.
        viewModelScope.launch(Dispatchers.IO) {
            val pointList = ForecastPointRepository().getDataListFlow().first()
            readingDataRepos = ReadingDataRepository(pointList)
            // The callbacks run on whichever thread the subject emits on, so they use `postValue`
            // rather than `setValue`.
            readingDataRepos!!.dataSubject.subscribeBy(
                    onNext = {
                        Timber.d("readingDataRepos.dataSubject data = $it")
                        createViewDataList(it)
                        isSwipeRefreshLive.postValue(false)
                    },
                    onError = {
                        Timber.e(it, "readingDataRepos.dataSubject: エラー: ")
                        isSwipeRefreshLive.postValue(false)
                    },
                    onComplete = {
                        Timber.d("readingDataRepos.dataSubject ")
                    }
            ).addTo(compositeDisposable)
        }
    }

    // 外部公開処理
    fun update() {
        // If the repository is still null, only the flag is raised and no fetch is started; the
        // flag is cleared by a later emission or error.
        isSwipeRefreshLive.postValue(true)
        readingDataRepos?.fetchData()
    }

    fun onDestroy() {
        compositeDisposable.dispose()
    }

    /**
     * `recentEntry` becomes the top row, and `entryDataList` keeps its order for the rows below
     * it.
     */
    private fun createViewDataList(readingData: ReadingData) {
        val topViewData = convertReadingData2ViewData(readingData.recentEntry)
        val normalViewDataList = arrayListOf<DaysReadingViewData>().also {
            readingData.entryDataList.forEach { entryData ->
                it.add(convertReadingData2ViewData(entryData))
            }
        }
        _readingRecyclerViewViewDataLive.postValue(ReadingRecyclerViewViewData(topViewData, normalViewDataList))
    }

    private fun convertReadingData2ViewData(data: ReadingEntryData): DaysReadingViewData {
        // A transparent icon is the default for unknown types. Every `getDrawableResource` result
        // here is force-unwrapped, so a null result throws.
        var iconDrawable = Utils.getDrawableResource(R.drawable.transparency)!!
        Timber.d("convertReadingData2ViewData() data.type = ${data.articleType}  title = ${data.title}")
        // `"generalcondition"` reuses the article title as its type name, and the diary and
        // supplement types use fixed labels. Any other type, such as `"news"`, gets an empty name
        // and the transparent icon.
        val articleTypeName = when (data.articleType) {
            "generalcondition" -> {
                iconDrawable = Utils.getDrawableResource(R.drawable.icon_reading_generalcondition)!!
                data.title
            }
            "forecaster_diary" -> {
                iconDrawable = Utils.getDrawableResource(R.drawable.icon_reading_diary)!!
                "日直予報士"
            }
            "suppl" -> {
                iconDrawable = Utils.getDrawableResource(R.drawable.icon_reading_suppl)!!
                "tenki.jpサプリ"
            }
            else -> ""
        }
        // The entry's body lead becomes the row text and its permalink the target URL.
        return DaysReadingViewData(
                title = data.title,
                text = data.bodyLead,
                imageUrl = data.image,
                targetUrl = data.permalink,
                typeIconDrawable = iconDrawable,
                typeName = articleTypeName,
                datetime = data.publicDatetime
        )
    }

    fun onMenuNavigationClicked() {
        // Clears the notification dot flag once the navigation menu is opened.
        viewModelScope.launch {
            notificationDotFlagRepository.save(false)
        }
    }

    /**
     * The top entry is shown above the ad row, and the list entries follow it.
     */
    data class ReadingRecyclerViewViewData(
            val topViewData: DaysReadingViewData,
            val normalViewDataList: ArrayList<DaysReadingViewData>
    )

}
