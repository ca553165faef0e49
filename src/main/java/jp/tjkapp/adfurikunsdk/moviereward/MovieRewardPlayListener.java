package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

/**
 * 再生状態のイベントを受け取るためのリスナ
 */
@Metadata
public interface MovieRewardPlayListener
{
    /**
     * 正常に表示された通知
     * @param result 表示成功時の広告情報
     * @param adUnitId 該当のadUnitId
     */
    void onPlayed(final BannerAdInfo result, final String adUnitId);

    /**
     * 何らかの理由で表示に失敗した場合
     * @param error 配信エラー
     * @param adUnitId 該当のadUnitId
     */
    void onPlayFailed(final AdError2 error, final String adUnitId);
}
