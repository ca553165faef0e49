package jwa.or.jp.valnoria.data.db.room.theme;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * ThemeTypeのテーブルDAO
 */
public interface ThemeTypeDao {

    /**
     * 新規追加/上書き
     *
     * - テーブルの key( id ) が既にある場合は上書きします。
     */
    Object upsert(ThemeTypeEntity themeTypeEntity, Continuation<? super Unit> continuation);

    /**
     * 一件取得(ID:1のデータのみ)
     */
    Object find(Continuation<? super ThemeTypeEntity> continuation);

    /**
     * 一件取得(ID:1のデータのみ)( Flow 専用 )
     */
    Flow<ThemeTypeEntity> findAsFlow();

    /**
     * 全件取得
     */
    Object findAll(Continuation<? super List<ThemeTypeEntity>> continuation);

    /**
     * 一件取消(ID:1のデータのみ)
     *
     * - 削除件数を返します。
     */
    Object delete(Continuation<? super Integer> continuation);

    /**
     * 全件取消
     *
     * - 削除件数を返します。
     */
    Object deleteAll(Continuation<? super Integer> continuation);

}
