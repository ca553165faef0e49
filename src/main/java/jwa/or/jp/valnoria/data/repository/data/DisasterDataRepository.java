package jwa.or.jp.valnoria.data.repository.data;

import jwa.or.jp.valnoria.data.apidata.DisasterData;
import jwa.or.jp.valnoria.data.repository.StoreForRepository;

import kotlin.coroutines.Continuation;

/**
 * 災害データリポジトリ
 */
public interface DisasterDataRepository extends StoreForRepository<DisasterData> {
    /**
     * 災害データ取得
     *
     * @return 災害データ
     */
    Object getDisasterData(Continuation<? super DisasterData> continuation);
}
