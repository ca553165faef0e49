/*
 * Row data for a sortable forecast-point list: a point type that may be null, the title text, and
 * a locked flag each implementation reports.
 */
package jwa.or.jp.valnoria.others.model.data.viewdata;

import annotations3.EnumEntriesOptIn;
import annotations3.Nullable;

import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType;

import kotlin.Metadata;

@Metadata
public interface ListItemSortableForecastPointViewData {
    @Nullable
    ForecastPointType getForecastPointType();

    @EnumEntriesOptIn
    String getTitleText();

    boolean isLocked();
}
