/*
 * Declares the suspending Room queries over the current_weather_information_widget table, keyed
 * per app widget by appWidgetId: upsert writes a row, find reads one, delete removes one and
 * deleteAll empties the table.
 */
package jwa.or.jp.valnoria.others.model.db.room.widget.currentweather;

import annotations3.NotNull;
import annotations3.Nullable;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * 現在の天気用ウィジェットのDAO
 * このアプリでは複数のアプリウィジェットを配置できるので
 * 基本は複数の行があるつもり
 */
@Dao
public interface CurrentWeatherInformationWidgetDao {
    /**
     * The REPLACE strategy lets one call both add a row and overwrite an existing row that
     * conflicts with it, so callers need not check with find first.
     */
    @Nullable
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract Object upsert(@NotNull CurrentWeatherInformationWidgetEntity entity, @NotNull Continuation<? super Unit> p1);

    @Nullable
    @Query("select * from `current_weather_information_widget` where appWidgetId = :appWidgetId")
    public abstract Object find(int appWidgetId, @NotNull Continuation<? super CurrentWeatherInformationWidgetEntity> p1);

    @Nullable
    @Query("delete from `current_weather_information_widget` where appWidgetId = :appWidgetId")
    public abstract Object delete(int appWidgetId, @NotNull Continuation<? super Unit> p1);

    @Nullable
    @Query("delete from `current_weather_information_widget`")
    public abstract Object deleteAll(@NotNull Continuation<? super Unit> p1);

}
