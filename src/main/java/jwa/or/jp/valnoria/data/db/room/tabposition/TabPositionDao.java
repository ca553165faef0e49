/*
 * Declares Room data access for the single tab position row with id 1. It offers a suspending
 * upsert, a one-shot suspending read and an observable Flow read.
 */
package jwa.or.jp.valnoria.data.db.room.tabposition;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.Metadata;

/**
 * タブ位置のテーブルDAO(ID:1のデータのみ)
 */
@Metadata
public interface TabPositionDao {

  Object upsert(TabPositionEntity tabPosition, Continuation<? super Unit> continuation);

  Flow<TabPositionEntity> findAsFlow();

  Object find(Continuation<? super TabPositionEntity> continuation);

}
