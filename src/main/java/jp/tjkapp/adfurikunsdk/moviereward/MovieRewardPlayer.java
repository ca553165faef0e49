/*
 * Thin wrapper around a MovieRewardPlayerCore for one ad unit. The constructor builds the core,
 * sets its frame and runs prepare before storing it. Each later method reads the field into a
 * local, checks it for null and forwards the call.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

/**
 * 動画広告の再生を行うプレイヤー
 */
@Metadata
public final class MovieRewardPlayer
{
    private MovieRewardPlayerCore player;
    private String adUnitId;

    /**
     * コンストラクタ
     * @param adUnitId 利用する広告のadUnitId
     * @param frame 利用するフレーム
     */
    public  MovieRewardPlayer(final String adUnitId, final AdFrame frame)
    {
        this.adUnitId = adUnitId;
        MovieRewardPlayerCore newPlayer = new MovieRewardPlayerCore(this.adUnitId);
        newPlayer.setFrame(frame);
        // prepare already runs here, so a later call to this class's prepare repeats it on the
        // same core.
        newPlayer.prepare();
        player = newPlayer;
    }

    public  MovieRewardPlayerCore getPlayer()
    {
        return player;
    }

    /**
     * 音量調整
     * @param volume 再生音量
     */
    public void setVolume(final float volume)
    {
        MovieRewardPlayerCore player = this.player;
        if (player != null)
        {
            // The volume is passed to the core's loadAd; nothing else in this class forwards it.
            player.loadAd(volume);
        }
    }

    /**
     * 再生開始
     */
    public void play()
    {
        MovieRewardPlayerCore player = this.player;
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
            // Any Exception from the core's release is dropped and the field stays set, so callers
            // never see a release failure.
            MovieRewardPlayerCore player = this.player;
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
        MovieRewardPlayerCore player = this.player;
        if (player != null)
        {
            player.prepare();
        }
    }


    /**
     * 再生状態のイベントを受けるリスナーを設定します
     */
    public void setListener(final MovieRewardEventListener listener)
    {
        MovieRewardPlayerCore player = this.player;
        if (player != null)
        {
            player.setListener(listener);
        }
    }

}
