/*
 * Plays a full-screen video ad and, once playback ends, replaces the video controls with an end
 * card and a close button. The MediaPlayer callbacks and the activity lifecycle share three flags.
 * seekCompleted gates pausing and resuming until the first seek has finished, completed stops all
 * later playback once the video ends, and savedPosition carries the pause point into the next
 * prepare. Closing goes through closeAd, which sets finishing so that onDestroy does not report
 * the close a second time.
 */
package jp.tjkapp.adfurikunsdk.moviereward.rtb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import jwa.or.jp.tenkijp3.R;

import unnamed.AppConstants;
import unnamed.AdSession;
import unnamed.InsetsListenerApi;
import unnamed.WindowInsetsApplier;

public final class AdfurikunRTBAd extends Activity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Null whenever no player is held, including after onCompletion releases it, so every use
     * checks for null first.
     */
    public MediaPlayer mediaPlayer;

    public RelativeLayout countdownLayout;

    public RelativeLayout closeButtonLayout;

    public RtbEndCardView endCardView;

    public ImageView skipIcon;

    public ImageView soundIcon;

    public boolean completed = false;
    /**
     * Position in milliseconds, stored by onPause and passed to seekTo in onPrepared; it stays 0
     * until a pause happens, so the first prepare seeks to the start.
     */
    public int savedPosition = 0;
    public boolean seekCompleted = false;

    /**
     * While this dialog is showing, onPause and onResume leave the player alone.
     */
    public AlertDialog dialog = null;

    /**
     * Set by closeAd before finish() so that onDestroy can tell an explicit close apart from other
     * destruction.
     */
    public boolean finishing = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind the system bars, and the insets listeners set below receive
        // the insets instead.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.adfurikun_rtb_ad);
        View view = this.findViewById(R.id.rl_parent);
        // API 30 and later attach the platform listener directly, while older versions go through
        // ViewCompat.
        if (Build.VERSION.SDK_INT >= 30) {
            view.setOnApplyWindowInsetsListener(new WindowInsetsApplier());
        } else {
            ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsListenerApi(28));
        }

        Resources res = this.getResources();
        Configuration conf = res.getConfiguration();
        RelativeLayout rootLayout = (RelativeLayout)this.findViewById(R.id.rl_parent);
        RelativeLayout contentLayout = (RelativeLayout)this.findViewById(R.id.fl_main_content);
        endCardView = (RtbEndCardView) this.findViewById(R.id.rtb_end_card_view);
        soundIcon = (ImageView)this.findViewById(R.id.iv_sound_icon);
        countdownLayout = (RelativeLayout)this.findViewById(R.id.fl_countdown);
        TextView countdown = (TextView)this.findViewById(R.id.tv_countdown);
        closeButtonLayout = (RelativeLayout)this.findViewById(R.id.fl_close_button);
        ImageView closeButton = (ImageView)this.findViewById(R.id.iv_close_button);
        skipIcon = (ImageView)this.findViewById(R.id.iv_skip_icon);
        ImageView pp = (ImageView)this.findViewById(R.id.iv_privacy_policy_icon);
        int adMode = AppConstants.adMode;
        // closeAd reports the close and finishes, so onDestroy later skips its own report because
        // finishing is already true.
        closeAd();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Dialog currentDialog = this.dialog;
        // Pausing is skipped while the dialog is up, after completion, or before the first seek.
        // The position is stored only if the player was actually playing, so an earlier saved
        // value otherwise survives.
        if ((currentDialog == null || !currentDialog.isShowing()) && !this.completed && this.seekCompleted) {
            MediaPlayer player = this.mediaPlayer;
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                    this.savedPosition = player.getCurrentPosition();
                }
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog currentDialog = this.dialog;
        // A showing dialog keeps playback paused, and resumePlayback applies the remaining checks.
        if (currentDialog == null || !currentDialog.isShowing()) {
            this.resumePlayback();
        }

    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            // onSeekComplete follows this seek and sets seekCompleted. The start below does not
            // wait for the seek.
            player.seekTo(this.savedPosition);
        }

        player = this.mediaPlayer;
        if (player != null && !player.isPlaying()) {
            player.start();
        }

    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        // The first finished seek is what allows onPause and resumePlayback to act at all.
        this.seekCompleted = true;
        this.resumePlayback();
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Set first so that later onPause and resumePlayback calls do nothing, even though the
        // player is released below.
        this.completed = true;
        View targetView = this.soundIcon;
        if (targetView != null) {
            // 8 is View.GONE and 0 is View.VISIBLE: the sound icon, countdown and skip icon are
            // hidden, and the close button and end card are shown.
            targetView.setVisibility(8);
        }

        targetView = (View)this.countdownLayout;
        if (targetView != null) {
            targetView.setVisibility(8);
        }

        targetView = (View)this.closeButtonLayout;
        if (targetView != null) {
            targetView.setVisibility(0);
        }

        targetView = (View)this.endCardView;
        if (targetView != null) {
            targetView.setVisibility(0);
        }

        RtbEndCardView endCard = this.endCardView;
        if (endCard != null) {
            // Taps on the end card are enabled only now, after playback has ended.
            endCard.setClickEnabled(true);
        }

        targetView = (View)this.skipIcon;
        if (targetView != null) {
            targetView.setVisibility(8);
        }

        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            // The player is reset and released, then the field is cleared, so any later null check
            // skips the released player.
            player.reset();
            player.release();
        }

        this.mediaPlayer = null;
        this.dialog = null;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // Any playback error closes the ad. Returning true marks the error as handled, so
        // MediaPlayer does not go on to call onCompletion.
        this.closeAd();
        return true;
    }

    /**
     * Starts the player only when the video has not ended, the first seek is done, and a player
     * exists that is not already playing. It is called from onResume and onSeekComplete.
     */
    public final void resumePlayback() {
        if (!this.completed) {
            if (this.seekCompleted) {
                MediaPlayer current = this.mediaPlayer;
                if (current != null) {
                    MediaPlayer player = current;
                    if (current != null) {
                        if (!player.isPlaying()) {
                            player.start();
                        }
                    }
                }
            }
        }

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key; it returns false without reaching super, and every other key
        // gets the default handling.
        boolean was = keyCode == 4;
        return was ? false : super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // If closeAd ran, the close was already reported; any other destruction reports it here.
        if (this.finishing) {
        } else {
            AdSession.notifyClosed();
        }
    }

    public final void closeAd() {
        // finishing is set before finish() so that onDestroy does not report the close again.
        this.finishing = true;
        AdSession.notifyClosed();
        this.finish();
    }

}
