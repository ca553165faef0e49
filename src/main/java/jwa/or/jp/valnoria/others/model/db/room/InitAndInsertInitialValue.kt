/*
 * Stores the given database as the shared instance, then inserts initial values through it.
 */
package jwa.or.jp.valnoria.others.model.db.room

import android.app.Application

import kotlinx.coroutines.CoroutineDispatcher

import timber.log.Timber

internal suspend fun initAndInsertInitialValue(
    db: MyRoomDatabase,
    app: Application,
    diIO: CoroutineDispatcher,
) {
    Timber.d("initAsCompletable() ")
    // This must run before the next call, because that call reads instance.
    MyRoomDatabase.instance = db
    MyRoomDatabase.insertInitialValue(app, MyRoomDatabase.instance, diIO)
}
