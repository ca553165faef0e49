/*
 * Connects a live radar screen to its data through data-binding fields. Each name emitted by
 * selectedNameSubject is copied into selectedNameObs and starts a repository fetch. The
 * repository's dataSubject results are then written into liveRadarDataObs on the main thread.
 * Subscriptions and the repository are released together in onCleared.
 */
package jwa.or.jp.valnoria.contents.live

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import jwa.or.jp.valnoria.model.data.LiveRadarData
import jwa.or.jp.valnoria.model.repository.data.LiveRadarDataRepository
import timber.log.Timber

class LiveRadarViewModel(selectedName: String, val areaId: Int, areaName: String, val prefId: Int, prefName: String): ViewModel() {

    val compositeDisposable = CompositeDisposable()

    /**
     * The subject starts with the constructor's name, so the init subscription receives it
     * immediately and triggers the first fetch without a separate call; pushing a new name fetches
     * again.
     */
    val selectedNameSubject = BehaviorSubject.createDefault<String>(selectedName)
    val selectedNameObs = ObservableField("")
    val imageNumObs = ObservableInt(5)


    private val liveRadarDataRepo = LiveRadarDataRepository(selectedNameSubject, areaId, prefId)
    val liveRadarDataObs = ObservableField<LiveRadarData>()
    var areaNameObs = ObservableField("")
    var prefNameObs = ObservableField("")


    init {
        // The repository is itself a Disposable, so clearing compositeDisposable in onCleared
        // releases it along with the subscriptions.
        liveRadarDataRepo.addTo(compositeDisposable)

        areaNameObs.set(areaName)
        prefNameObs.set(prefName)

        selectedNameSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                    onError =  { Timber.e(it, "selectedNameSubject: エラー: ") },
                    onComplete = { Timber.d("selectedNameSubject ") },
                    onNext = {
                        selectedNameObs.set(it)
                        update()
                    }
            ).addTo(compositeDisposable)

        liveRadarDataRepo.dataSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError =  { Timber.e(it, "liveRadarDataRepo.dataSubject: エラー: ") },
                    onComplete = { Timber.d("liveRadarDataRepo.dataSubject ") },
                    onNext = {
                        liveRadarDataObs.set(it)
                    }
            ).addTo(compositeDisposable)

    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Refetches on each resume, since no name change may arrive while the screen is away.
     */
    fun onResume() {
        update()
    }

    fun update() {
        liveRadarDataRepo.fetchData()
    }


}
