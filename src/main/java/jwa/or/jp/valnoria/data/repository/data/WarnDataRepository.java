package jwa.or.jp.valnoria.data.repository.data;

import jwa.or.jp.valnoria.data.apidata.WarnData;
import jwa.or.jp.valnoria.domain.model.location.PointData;

import kotlin.coroutines.Continuation;

/**
 * 警報・注意報データリポジトリ
 */
public interface WarnDataRepository {
    /**
     * 警報・注意報データ取得
     *
     * @param point 地点データ
     * @return 警報・注意報データ
     */
    Object getWarnData(PointData point, Continuation<? super WarnData> continuation);
}
