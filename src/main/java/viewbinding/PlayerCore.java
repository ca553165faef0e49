/*
 * Contract for a video player that prepares a source, renders into a SurfaceTexture, seeks,
 * pauses, stops and reports position, duration, state and video width. It nests four listener
 * interfaces for mute, playback, size and state callbacks, though PlaybackListener is the only one
 * with a setter here. It also exposes its settings and a ViewBinder.
 */
package viewbinding;

import android.graphics.SurfaceTexture;

import com.bykv.vk.openvk.oJ.oJ.oJ.tB.c_2;

public interface PlayerCore {

    public interface MuteListener {
        void onMuteChanged(boolean muted);
    }

    public interface PlaybackListener {
        void onBufferUpdate(long time, int value);

        void onProgress(long current, long total);

        void onReady();

        void onTimestamp(long time, int value);
    }

    public interface SizeListener {
        void onSizeChanged(int width, int height);
    }

    public interface StateListener {
        void onComplete();

        void onError();

        void onPause();

        void onProgress(long current, long total);

        void onStart();
    }

    boolean isCompleted();

    boolean isPlaying();

    boolean isPrepared();

    void pause();

    void prepare();

    /**
     * Unlike setSource, this takes a c_2 object rather than a string and returns a boolean.
     */
    boolean prepareSource(c_2 source);

    void release();

    void releaseResources();

    void seekTo(long timeMs);

    void setPlaybackListener(PlaybackListener listener);

    /**
     * The source arrives as a string plus a flag marking whether it is online.
     */
    void setSource(boolean isOnline, String source);

    boolean setSpeed(float speed);

    void setSurfaceTexture(SurfaceTexture surfaceTexture);

    void stop();

    long getBufferedPosition();

    long getCurrentPosition();

    long getDuration();

    int getState();

    settings.PlayerSettings getSettings();

    ViewBinder getViewBinder();

    int getVideoWidth();
}
