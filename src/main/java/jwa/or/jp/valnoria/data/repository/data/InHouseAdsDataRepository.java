package jwa.or.jp.valnoria.data.repository.data;

import jwa.or.jp.valnoria.data.apidata.InHouseAdsData;

import kotlin.coroutines.Continuation;

/**
 * アプリ内広告データリポジトリ
 */
public interface InHouseAdsDataRepository{
    /**
     * アプリ内広告データ取得
     *
     * @return 広告データ
     */
    Object getInHouseAdsData(Continuation<? super InHouseAdsData> continuation);
}
