package jwa.or.jp.valnoria.data.repository.data;

import jwa.or.jp.valnoria.data.apidata.ForecastGamKeyValueData;
import jwa.or.jp.valnoria.domain.model.location.PointData;

import kotlin.coroutines.Continuation;

/**
 * 予報GAMキーバリューリポジトリ
 */
public interface ForecastGamKeyValueDataRepository {
    /**
     * 予報GAMキーバリューデータ取得
     *
     * @param point 地点データ
     * @return 予報GAMキーバリューデータ
     */
    Object getForecastGamKeyValueData(PointData point, Continuation<? super ForecastGamKeyValueData> continuation);
}
