/*
 * Holds the latest LiveNearData for one amedasCode in liveNearDataObs, for data binding and the
 * activity's callback. Fetch results arrive only through the subscription made at creation, not as
 * a return value of update(), which the activity calls from onResume. onCleared drops the
 * subscription.
 */
package jwa.or.jp.valnoria.contents.live

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jwa.or.jp.valnoria.model.data.LiveNearData
import jwa.or.jp.valnoria.model.repository.data.LiveNearDataRepository
import timber.log.Timber

class LiveNearViewModel(val amedasCode: Int) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    private val liveNearDataRepo : LiveNearDataRepository =
        LiveNearDataRepository(amedasCode = amedasCode)
    val liveNearDataObs = ObservableField<LiveNearData?>()

    init {
        // observeOn moves emissions to the main thread, so the ObservableField and the callbacks
        // it triggers run on the UI thread. Errors and completion are only logged.
        liveNearDataRepo.dataSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                Timber.e(it, "liveNearDataRepo.dataSubject: エラー: ")
            },
                onComplete = {
                    Timber.d("liveNearDataRepo.dataSubject ")
                }, onNext = {
                    liveNearDataObs.set(it)
                }).addTo(compositeDisposable)
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun onResume() {
        update()
    }

    fun update() {
        liveNearDataRepo.fetchData()
    }
}
