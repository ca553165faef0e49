/*
 * Keeps two boot counters in Room, one across all versions and one for version code 137, and
 * exposes them through RxJava. At init each DAO Flowable is fed into a BehaviorProcessor, so each
 * processor holds the latest row. The add methods read that held value once and upsert it plus
 * one, while the reset methods upsert zero directly. The other init subscriptions only log what is
 * emitted.
 */
package jwa.or.jp.valnoria.model.repository.nob

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.nob.allversion.AllVersionNumberOfBootingEntity
import jwa.or.jp.valnoria.model.db.room.nob.eachversion.EachVersionNumberOfBootingEntity

import timber.log.Timber

object NumberOfBootingRepository {

    private val allVersionNobDao = MyRoomDatabase.instance.allVersionNumberOfBootingDao
    private val eachVersionNobDao = MyRoomDatabase.instance.eachVersionNumberOfBootingDao

    /**
     * Each of these Flowables is subscribed twice in init, once by a processor and once for
     * logging, so each DAO query runs twice.
     */
    private val allVersionNobFlowable = allVersionNobDao.findAsFlowable()
    private val currentVersionNobFlowable = eachVersionNobDao.findAsFlowable(137)

    val allVersionNobProcessor = BehaviorProcessor.create<AllVersionNumberOfBootingEntity>()
    val currentVersionNobProcessor = BehaviorProcessor.create<EachVersionNumberOfBootingEntity>()

    init {
        // These subscriptions set no scheduler, unlike the logging chains below. The processors
        // replay their latest entity to later subscribers, which firstElement in the add methods
        // relies on.
        allVersionNobFlowable.subscribe(allVersionNobProcessor)
        currentVersionNobFlowable.subscribe(currentVersionNobProcessor)

        allVersionNobFlowable
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = { error -> Timber.e(error, "allVersionNobFlowable: エラー: ")},
                onComplete =  {Timber.d("allVersionNobFlowable ")},
                onNext = {db -> Timber.d("allVersionNobFlowable it.numberOfBooting = ${db.numberOfBooting}")}
            )

        currentVersionNobFlowable
            .subscribeOn(Schedulers.io())
            .subscribeBy(
            onError = { error -> Timber.e(error, "currentVersionNobFlowable: エラー: ")},
            onComplete =  {Timber.d("currentVersionNobFlowable ")},
            onNext = {db -> Timber.d("currentVersionNobFlowable it.numberOfBooting = ${db.numberOfBooting}")}
        )
    }

    fun findAllVersionNobAsMaybe(): Maybe<AllVersionNumberOfBootingEntity> {
        return allVersionNobDao.findAsMaybe()
    }

    fun findCurrentVersionNobAsMaybe(): Maybe<EachVersionNumberOfBootingEntity> {
        return findVersionNobAsMaybe(137)
    }

    fun findVersionNobAsMaybe(targetVersionCode : Int): Maybe<EachVersionNumberOfBootingEntity> {
        return eachVersionNobDao.findAsMaybe(targetVersionCode)
    }

    fun addAllVersionNobAsCompletable(): Completable {
        // Takes the first held count, for example 4, and upserts 5. If the processor has no value
        // yet, the Completable waits until one arrives.
        return allVersionNobProcessor.firstElement().flatMapCompletable {
            Timber.d("addAllVersionNobAsCompletable() numberOfBooting = ${it.numberOfBooting + 1}")
            val entity = AllVersionNumberOfBootingEntity(it.numberOfBooting + 1)
            allVersionNobDao.upsertAsCompletable(entity) }
    }

    fun addCurrentVersionNobAsCompletable(): Completable {
        return currentVersionNobProcessor.firstElement().flatMapCompletable {
            Timber.d("addCurrentVersionNobAsCompletable() versionCode = ${it.versionCode} numberOfBooting = ${it.numberOfBooting + 1}")
            // The stored version code is always 137, whatever it.versionCode held.
            val entity = EachVersionNumberOfBootingEntity(137, it.numberOfBooting + 1)
            eachVersionNobDao.upsertAsCompletable(entity)
        }
    }

    /**
     * Writes zero without reading the processor, so it does not wait for a cached row.
     */
    fun resetAllVersionNobAsCompletable(): Completable {
        val entity = AllVersionNumberOfBootingEntity(0)
        return allVersionNobDao.upsertAsCompletable(entity)
    }
    fun resetCurrentVersionNobAsCompletable(): Completable {
        val entity = EachVersionNumberOfBootingEntity(137, 0)
        return eachVersionNobDao.upsertAsCompletable(entity)
    }
}
