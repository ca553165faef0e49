/*
 * Base for repositories that look for a value of type T first through a database Maybe and then
 * through an API Maybe, then push the first value found into a BehaviorSubject. Subclasses must
 * assign dbSource and apiSource before calling fetchData. If either is null, fetchData only logs
 * and returns, and nothing is emitted. New subscribers to dataSubject receive the latest value at
 * once.
 */
package jwa.or.jp.valnoria.model.repository.data

import io.reactivex.Maybe
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import timber.log.Timber

abstract class DataRepository<T : Any>(val dataType: JsonCacheType) {

    var dbSource: Maybe<T>? = null
    var apiSource: Maybe<T>? = null
    val jsonCacheDao = MyRoomDatabase.instance.jsonCacheDao
    val dataSubject = BehaviorSubject.create<T>()

    fun fetchData() {
        Timber.d("fetchData() $dataType")
        // dbから取得
        val dbSource = this.dbSource
        // Reading the var into a local once lets the null check smart-cast it.
        if (dbSource == null) {
            Timber.d("fetchData() $dataType dbSource == null")
            return
        }
        //apiから取得
        val apiSource = this.apiSource
        if (apiSource == null) {
            Timber.d("fetchData() $dataType apiSource == null")
            return
        }
        // concat subscribes to apiSource only when dbSource completes empty. If both are empty,
        // firstOrError signals NoSuchElementException, which reaches onError and is only logged.
        Maybe.concat(dbSource, apiSource).firstOrError()
                .observeOn(Schedulers.computation())
                .subscribe(object: DisposableSingleObserver<T>() {
                    override fun onSuccess(t: T) {
                        dataSubject.onNext(t)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e, "onError(): エラー: $dataType ")
                    }
                })
    }

}
