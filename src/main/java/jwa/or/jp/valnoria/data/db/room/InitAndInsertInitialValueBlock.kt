/*
 * Publishes the injected database as the shared MyRoomDatabase.instance, then seeds initial values
 * into it using the application and dispatcher.
 */
package jwa.or.jp.valnoria.data.db.room

import android.app.Application

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class InitAndInsertInitialValueBlock(
  private val db: MyRoomDatabase,
  private val app: Application,
  private val dispatcher: CoroutineDispatcher,
) {
  
  suspend operator fun invoke(scope: CoroutineScope) {
    Timber.d("initAsCompletable() ")
    // Assigned first because the seeding call below is passed the shared instance just set here.
    MyRoomDatabase.instance = db
    MyRoomDatabase.insertInitialValue(app, MyRoomDatabase.instance, dispatcher)
  }
}
