package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

/**
 * 広告再生状態を取得するリスナー
 *
 */
@Metadata
public interface MovieRewardStateListener
{
    /**
     * 準備状態が変わったタイミングの通知
     * @param adUnitId あどゆにっと
     * @param isReady 真の場合は表示準備完了
     */
    void onStateChanged(String adUnitId, boolean isReady);

    /**
     * リワードの再生が終了した時に発生する
     * @param adUnitId 广告ID
     */
    void onDismissed(final String adUnitId);

    /**
     * 広告のロードが完了した時に呼び出される
     * @param adUnitId 该当の広告ID
     */
    void onLoadComplete(final String adUnitId);

    /**
     * ロードの失敗時に発生
     * @param adUnitId 广告ID
     * @param error 配信エラー
     */
    void onLoadError(final String adUnitId, final AdError2 error);
}
