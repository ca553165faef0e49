/*
 * Declares the suspending Room queries over the forecast_days_widget table: upsert, find and
 * delete by appWidgetId, deleteAll, and findSameDaysType, which returns every row whose daysType
 * matches the given value.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.forecast;

import annotations3.NotNull;
import annotations3.Nullable;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 天気予報用ウィジェットのDAO
 * このアプリでは複数のアプリウィジェットを配置できるので
 * 基本は複数の行があるつもり
 */
@Dao
public interface ForecastDaysWidgetDao {
    @Nullable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Object upsert(@NotNull ForecastDaysWidgetEntity entity, @NotNull Continuation<? super Unit> p1);

    @Nullable
    @Query("select * from `forecast_days_widget` where appWidgetId = :appWidgetId")
    public abstract Object find(int appWidgetId, @NotNull Continuation<? super ForecastDaysWidgetEntity> p1);

    /**
     * In SQLite, == compares the same way as =, so this matches the same rows as the find query's
     * condition.
     */
    @Nullable
    @Query("delete from `forecast_days_widget` where appWidgetId == :appWidgetId")
    public abstract Object delete(int appWidgetId, @NotNull Continuation<? super Unit> p1);

    @Nullable
    @Query("delete from `forecast_days_widget`")
    public abstract Object deleteAll(@NotNull Continuation<? super Unit> p1);

    /**
     * Unlike find, this returns a list, since any number of widgets can share one days type.
     */
    @Nullable
    @Query("select * from `forecast_days_widget` where daysType = :daysType")
    public abstract Object findSameDaysType(@NotNull ForecastDaysWidgetType daysType, @NotNull Continuation<? super List<ForecastDaysWidgetEntity>> p1);

}
