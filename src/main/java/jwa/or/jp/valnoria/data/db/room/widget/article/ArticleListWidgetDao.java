package jwa.or.jp.valnoria.data.db.room.widget.article;

import unnamed.w58;
import unnamed.wj1;

/**
 * Keeps one settings row per app widget, looked up and removed by appWidgetId.
 */
public interface ArticleListWidgetDao {
    Object upsert(ArticleListWidgetEntity entity, wj1<? super w58> $completion);

    Object find(int appWidgetId, wj1<? super ArticleListWidgetEntity> $completion);

    Object delete(int appWidgetId, wj1<? super w58> $completion);

    Object deleteAll(wj1<? super w58> $completion);
}
