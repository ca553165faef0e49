/*
 * Suspends until the MyRoomDatabase.isInitialized flow emits true, then returns the shared
 * MyRoomDatabase.instance, so callers through this block wait for initialization before reading
 * it.
 */
package jwa.or.jp.valnoria.data.db.room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class GetInstanceBlock {
  suspend operator fun invoke(scope: CoroutineScope): MyRoomDatabase {
    return MyRoomDatabase.isInitialized
      .filter { it }
      .first()
      .let {
        MyRoomDatabase.instance
      }
  }
}
