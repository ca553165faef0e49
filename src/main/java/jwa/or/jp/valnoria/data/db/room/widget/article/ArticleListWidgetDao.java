/*
 * Declares suspending persistence operations for article list widget settings keyed by
 * appWidgetId: save or replace, look up one, delete one, and clear all.
 */
package jwa.or.jp.valnoria.data.db.room.widget.article;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ArticleListWidgetDao {
    Object upsert(ArticleListWidgetEntity entity, Continuation<? super Unit> $completion);

    Object find(int appWidgetId, Continuation<? super ArticleListWidgetEntity> $completion);

    Object delete(int appWidgetId, Continuation<? super Unit> $completion);

    Object deleteAll(Continuation<? super Unit> $completion);
}
