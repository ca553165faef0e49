package jwa.or.jp.valnoria.others.model.repository.widget;

import annotations3.NonNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.WidgetConfigModel;

import kotlin.Unit;
import kotlin.Result;

/**
 * Widget settings storage keyed by widget id. Its suspend calls report success or failure through
 * Result.
 */
public interface WidgetConfigRepository {

    @Nullable
    public Object write_gIAlu_s(@NonNull WidgetConfigModel config, @NonNull kotlin.coroutines.Continuation<? super Result<Unit>> $completion);

    /**
     * The Result value is a WidgetConfigModel or a subtype of it.
     */
    @Nullable
    public Object read_gIAlu_s(int widgetId, @NonNull kotlin.coroutines.Continuation<? super Result<? extends WidgetConfigModel>> $completion);

    // ウィジェットの設定を削除する
    @Nullable
    public Object delete_gIAlu_s(int widgetId, @NonNull kotlin.coroutines.Continuation<? super Result<Unit>> $completion);

}
