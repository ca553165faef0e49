/*
 * Suspend contract storing WidgetConfigModel. write takes a whole config, while read and delete
 * are keyed by an Int widget id.
 */
package jwa.or.jp.valnoria.others.model.repository.widget

import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel

interface WidgetConfigRepository {

    suspend fun write(config: WidgetConfigModel): Result<Unit>

    suspend fun read(widgetId: Int): Result<WidgetConfigModel>

    // ウィジェットの設定を削除する
    suspend fun delete(widgetId: Int): Result<Unit>

}
