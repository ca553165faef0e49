package jwa.or.jp.valnoria.others.model.db.room.widget.temperature;

import annotations3.NonNull;
import annotations3.Nullable;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Roomデータベースの1時間毎の気温変化グラフウィジェット用のタプルへアクセスための機能群
 */
@Metadata
@Dao
public interface HourlyTemperatureGraphWidgetDao {

    /**
     * <p>保存しているタプルを1件取得します。</p>
     * <p>該当のタプルがない場合、nullを返します。</p>
     *
     * @param appWidgetId 取得対象のAppWidget ID
     * <p>{@link Dao}と{@link android.appwidget.AppWidgetManager}には依存関係はありません。</p>
     * @param continuation 本メソッドを呼び出したsuspend関数の{@link Continuation}型オブジェクト
     * @return 保存されているタプル(なければnull)
     */
    @Query("select * from `hourly_temperature_graph_widget` where appWidgetId = :appWidgetId")
    @Nullable
    Object find(int appWidgetId, @NonNull Continuation<? super HourlyTemperatureGraphWidgetEntity> continuation);


    /**
     * <p>指定のAppWidget IDに該当するタプルを削除します。
     * ※タプルが存在しなくてもエラーになりません</p>
     *
     * @param appWidgetId 指定のAppWidget ID
     * <p>{@link Dao}と{@link android.appwidget.AppWidgetManager}には依存関係はありません。</p>
     * @param continuation 本メソッドを呼び出したsuspend関数の{@link Continuation}型オブジェクト
     */
    @Query("delete from `hourly_temperature_graph_widget` where appWidgetId = :appWidgetId")
    @Nullable
    Object delete(int appWidgetId, @NonNull Continuation<? super Unit> continuation);

    /**
     * <p>タプルを追加/更新します。
     * ※同一AppWidget IDのタプルが存在しない場合、insert動作します。</p>
     *
     * @param entity 追加/更新するタプル(タプルの引数はnull許可されません)
     *               <p>{@link Dao}と{@link android.appwidget.AppWidgetManager}には依存関係はありません。</p>
     * @param continuation 本メソッドを呼び出したsuspend関数の{@link Continuation}型オブジェクト
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object upsert(@NonNull HourlyTemperatureGraphWidgetEntity entity, @NonNull Continuation<? super Unit> continuation);

    /**
     * <p>1時間毎の気温変化グラフウィジェット用の全てのタプルを削除します。</p>
     * @param continuation 本メソッドを呼び出したsuspend関数の{@link Continuation}型オブジェクト
     */
    @Query("delete from `hourly_temperature_graph_widget`")
    @Nullable
    Object deleteAll(@NonNull Continuation<? super Unit> continuation);
}
