package jwa.or.jp.valnoria.data.db.room.widget;

import unnamed.w58;
import unnamed.wj1;

/**
 * Rows of app_widget, addressed by appWidgetId; find completes with null when no row matches.
 */
public interface AppWidgetDao {
    Object upsert(AppWidgetEntity entity, wj1<? super w58> continuation);

    Object delete(AppWidgetEntity entity, wj1<? super w58> continuations);

    Object deleteAll(wj1<? super w58> continuations);

    Object delete(int appWidgetId, wj1<? super w58> continuation);

    Object find(int appWidgetId, wj1<? super AppWidgetEntity> continuation);
}
