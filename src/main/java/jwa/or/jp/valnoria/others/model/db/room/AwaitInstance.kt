/*
 * Suspends until the initialized flow first emits true, then returns the shared database instance.
 */
package jwa.or.jp.valnoria.others.model.db.room

import kotlinx.coroutines.flow.first

internal suspend fun awaitInstance(): MyRoomDatabase {
    MyRoomDatabase.isInitialized
        .let(::InitializedFilterFlow)
        .first()
    return MyRoomDatabase.instance
}
