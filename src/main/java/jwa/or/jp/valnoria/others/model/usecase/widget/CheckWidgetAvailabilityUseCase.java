/*
 * Suspending check that yields a WidgetAvailabilityResult for a widget type and a numeric widget
 * id, delivered through the continuation.
 */
package jwa.or.jp.valnoria.others.model.usecase.widget;

import annotations3.NonNull;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.model.data.WidgetType;

public interface CheckWidgetAvailabilityUseCase {

    @Nullable
    public Object execute(@NonNull WidgetType widgetType, int widgetId, @NonNull kotlin.coroutines.Continuation<? super WidgetAvailabilityResult> $completion);

}
