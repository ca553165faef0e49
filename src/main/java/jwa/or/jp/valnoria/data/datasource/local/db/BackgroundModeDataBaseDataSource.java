/*
 * Suspending read and update of one BackgroundModeEntity. Each method takes a Kotlin Continuation
 * and returns Object to Java callers.
 */
package jwa.or.jp.valnoria.data.datasource.local.db;

import jwa.or.jp.valnoria.data.db.room.backgroundmode.BackgroundModeEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BackgroundModeDataBaseDataSource {
    Object read(Continuation<? super BackgroundModeEntity> continuation);

    Object update(BackgroundModeEntity backgroundModeEntity, Continuation<? super Unit> continuation);
}
