/*
 * Glance app-widget receiver whose getGlanceAppWidget builds a fresh ArticleListWidget on every
 * call, caching none.
 */
package jwa.or.jp.valnoria.widget.article;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;

public final class ArticleListWidgetReceiver extends GlanceAppWidgetReceiver {
    @Override
    public GlanceAppWidget getGlanceAppWidget() {
        return new ArticleListWidget();
    }
}
