/*
 * Thin wrapper around a MovieRewardAd for one ad unit, built and prepared in the constructor.
 * Later calls copy the field to a local, check it for null and forward. Listeners here are
 * MovieRewardPlayListener instances.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

/**
 * 動画広告の再生を行うプレイヤー
 */
@Metadata
public final class MovieRewardPlayerAlt
{
    private MovieRewardAd player;
    private String adUnitId;

    /**
     * コンストラクタ
     * @param adUnitId 利用する広告のadUnitId
     * @param frame 利用するフレーム
     */
    public  MovieRewardPlayerAlt(final String adUnitId, final AdFrame frame)
    {
        this.adUnitId = adUnitId;
        MovieRewardAd newPlayer = new MovieRewardAd(this.adUnitId);
        newPlayer.setFrame(frame);
        // prepare already runs here, so a later prepare call repeats it on the same MovieRewardAd.
        newPlayer.prepare();
        player = newPlayer;
    }

    public  MovieRewardAd getPlayer()
    {
        return player;
    }

    /**
     * 音量調整
     * @param volume 再生音量
     */
    public void setVolume(final float volume)
    {
        MovieRewardAd player = this.player;
        if (player != null)
        {
            // The volume reaches the ad only through startLoad.
            player.startLoad(volume);
        }
    }

    /**
     * 再生開始
     */
    public void play()
    {
        MovieRewardAd player = this.player;
        if (player != null)
        {
            player.play();
        }
    }

    /**
     * リソース開放
     */
    public void release()
    {
        try
        {
            // Any Exception from release is swallowed, and the field is not cleared afterwards.
            MovieRewardAd player = this.player;
            if (player != null)
            {
                player.release();
            }
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * 再生準備
     */
    public void prepare()
    {
        MovieRewardAd player = this.player;
        if (player != null)
        {
            player.prepare();
        }
    }


    /**
     * 再生状態のイベントを受けるリスナーを設定します
     */
    public void setListener(final MovieRewardPlayListener listener)
    {
        MovieRewardAd player = this.player;
        if (player != null)
        {
            player.setListener(listener);
        }
    }

}
