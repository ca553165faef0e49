/*
 * Keeps the notice list and a refreshing flag for the notice screen. On creation it clears the
 * new-notice flag in a coroutine and subscribes once to the repository's data stream on the main
 * thread. update and onRefresh only start fetches, and results arrive through that subscription.
 * Clearing the view model disposes it.
 */
package jwa.or.jp.valnoria.contents.information

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import jwa.or.jp.valnoria.model.data.NoticeData
import jwa.or.jp.valnoria.model.repository.data.NoticeDataRepository
import jwa.or.jp.valnoria.model.repository.flag.NewNoticeFlagRepository

import kotlinx.coroutines.launch

import timber.log.Timber

class NoticeViewModel : ViewModel() {

    // dispose用
    private val compositeDisposable = CompositeDisposable()

    private val noticeDataRepository = NoticeDataRepository

    // お知らせ一覧
    val noticeDataListLive: MutableLiveData<List<NoticeData.NoticeItem>> = MutableLiveData(mutableListOf())
    // 更新中かどうか
    val isRefreshingLive: MutableLiveData<Boolean> = MutableLiveData(false)

    // init{} 処理
    init {
        // お知らせの1つ以上の閲覧
        viewModelScope.launch {
            // Saving false marks notices as seen as soon as this view model exists, whether or not
            // loading succeeds.
            visitedNoticeActivity()
        }

        // お知らせデータの購読
        noticeDataRepository.dataSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { noticeData ->
                            Timber.d("update() size = ${noticeData.noticeItemList.size}")
                            this.noticeDataListLive.postValue(noticeData.noticeItemList)
                            isRefreshingLive.postValue(false)
                        },
                        onError = {
                            Timber.e(it, "update() ")
                            if (noticeDataListLive.value!!.isEmpty()) {
                                // On error, a placeholder failure item appears only while the list
                                // is still empty, so an earlier list stays visible; the refreshing
                                // flag is reset either way.
                                val list = ArrayList<NoticeData.NoticeItem>()
                                list.add(NoticeData.NoticeItem("", "通信に失敗しました", ""))
                                noticeDataListLive.postValue(list)
                            }
                            isRefreshingLive.postValue(false)
                        }
                )
                .addTo(compositeDisposable)
    }

    override fun onCleared() {
        // Disposing the subscription stops the repository's subject from calling back into this
        // view model.
        compositeDisposable.clear()
        super.onCleared()
    }

    // ViewModel の部品

    // お知らせの1つ以上の閲覧
    private suspend fun visitedNoticeActivity() {
        // 新着お知らせないフラグ(false)の保存
        NewNoticeFlagRepository.save(false)
    }

    fun onRefresh() {
        // The flag is raised before fetching and drops to false only in the subscription's next or
        // error handler.
        isRefreshingLive.postValue(true)
        update()
    }

    fun update() {
        getNoticeData()
    }

    private fun getNoticeData() {
        // お知らせデータの取得を開始する
        noticeDataRepository.fetchData()
    }

}
