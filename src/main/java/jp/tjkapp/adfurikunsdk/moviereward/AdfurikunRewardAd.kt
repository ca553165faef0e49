/*
 * Shows a reward ad full screen, either as a cached video played by a MediaPlayer on a TextureView
 * or as a series of cached image files (static or animated GIF) swapped on a timer. Settings and
 * callbacks come from a RewardContentAd held in the companion object, which must be set through
 * setController before the Activity starts. onCreate chooses the mode, loads the first content and
 * creates three Runnables on one main-looper Handler: a one-second close countdown, periodic
 * played-interval reports and image changes. onPause cancels them and keeps the time left before
 * the next image change, and onResume posts them again. Video flows from surface available to
 * prepareAsync, then onPrepared seeks and starts, and onCompletion shows the close button;
 * finishAd resets shared state and finishes.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.SurfaceTexture
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * The Activity is its own MediaPlayer listener for prepare, seek, completion and error, so
 * prepareVideoPlayer registers `this` for all four on each new player.
 */
class AdfurikunRewardAd : Activity(),
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnSeekCompleteListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {
    /**
     * Third fallback source in showAdFile, checked after the static drawable and the GIF;
     * showAdFile sets it to null before it checks the sources.
     */
    private var dataStream: InputStream? = null
    private var textureView: TextureView? = null
    /**
     * Set when the TextureView reports its surface; prepareVideoPlayer wraps it in a new Surface
     * on each prepare.
     */
    private var surfaceTexture: SurfaceTexture? = null
    /**
     * The Surface given to the player; it is released and replaced on each prepare and released in
     * releasePlayer.
     */
    private var videoSurface: Surface? = null
    /**
     * Null until the first prepare and again after releasePlayer; onResume uses the null check to
     * choose between resuming and preparing again.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var soundOnBitmap: Bitmap? = null
    private var soundOffBitmap: Bitmap? = null
    /**
     * Read from the player in resizeVideo; while they stay 0 the video view is not resized.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Intrinsic size of the end-card image from setupImageAd; 0 when there is no image, and then
     * the image is not resized.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Playback position in ms saved on pause; onPrepared seeks to it, so 0 starts from the
     * beginning.
     */
    private var savedPosition = 0
    private var contentLayout: RelativeLayout? = null
    private var adImageView: ImageView? = null
    private var soundButton: ImageView? = null
    private var countdownLayout: RelativeLayout? = null
    private var countdownText: TextView? = null
    private var closeLayout: RelativeLayout? = null
    private var closeIcon: ImageView? = null
    private var infoIcon: ImageView? = null
    private var skipButton: ImageView? = null
    /**
     * Created in onCreate only after content setup succeeds, and set to null in destroyAd, after
     * which every safe-call post or remove does nothing.
     */
    private var handler: Handler? = null
    private var countdownTask: Runnable? = null
    private var progressTask: Runnable? = null
    private var changeTask: Runnable? = null
    private var adView: AdImageView? = null
    /**
     * Seconds still shown on the countdown; it starts at closeSec and loses one on each tick.
     */
    private var countdownSeconds = 0
    /**
     * Base time for the elapsed seconds sent in played-interval events.
     */
    private var startTimeMillis: Long = 0
    /**
     * Time of the last progress tick; scheduleProgress works out the delay for the next post from
     * it.
     */
    private var lastTimeMillis: Long = 0
    private var progressIntervalSec = 0
    private var changeIntervalMillis: Long = 0
    /**
     * Index in adFileList of the image on screen; 0 is the image shown by loadAdList.
     */
    private var changeCount = 0
    /**
     * Absolute time the next image change is due; pauseChangeTimer subtracts the current time from
     * it to get remainingMillis.
     */
    private var nextChangeTimeMillis: Long = 0
    /**
     * Delay still owed to the next image change; rescheduleChange posts with it after a pause.
     */
    private var remainingMillis: Long = 0
    /**
     * Set when the video completes or the image countdown reaches zero; after that onResume and
     * onPause do nothing, postCountdown stops and clicks with FINISH timing are accepted.
     */
    private var playbackFinished = false
    /**
     * Set by finishAd so that onDestroy does not reset the controller and play state a second
     * time.
     */
    private var destroyed = false
    private var imageDrawable: Drawable? = null
    private var gifDrawable: AnimatedImageDrawable? = null
    /**
     * Image files copied out of the controller's cached contents in image mode, in display order.
     */
    private var adFileList = ArrayList<File?>()
    /**
     * Starts true and is forced to false in onCreate when the current RewardConfig mode is
     * DISABLE.
     */
    private var soundOn = true
    // true when the ad is a sequence of images instead of a video
    private var rotatingMode = true
    /**
     * Path of the first cached content in video mode; it stays empty in image mode.
     */
    private var videoPath = ""
    /**
     * Last known orientation; startPlayback applies it again so the layout is refreshed when
     * playback starts.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * Surface available starts a prepare. Surface destroyed releases the player but leaves the
     * TextureView visible (false), and returning true lets the view release the SurfaceTexture
     * itself.
     */
    private val surfaceListener: TextureView.SurfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(s: SurfaceTexture, w: Int, h: Int) {
            surfaceTexture = s
            prepareVideoPlayer()
        }

        override fun onSurfaceTextureSizeChanged(s: SurfaceTexture, w: Int, h: Int) {
        }

        override fun onSurfaceTextureDestroyed(s: SurfaceTexture): Boolean {
            releasePlayer(false)
            return true
        }

        override fun onSurfaceTextureUpdated(s: SurfaceTexture) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reward_ad_activity)
        val configuration = resources.configuration
        // Falls back to portrait when the resources give no configuration.
        orientation = configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        contentLayout = findViewById(R.id.content_layout)
        adImageView = findViewById(R.id.ad_image)
        soundButton = findViewById(R.id.sound_button)
        countdownLayout = findViewById(R.id.countdown_layout)
        countdownText = findViewById(R.id.countdown_text)
        closeLayout = findViewById(R.id.close_layout)
        closeIcon = findViewById(R.id.close_icon)
        infoIcon = findViewById(R.id.info_icon)
        skipButton = findViewById(R.id.skip_button)
        // Image mode only when a controller exists and its flag equals 1; with no controller the
        // Activity takes the video path.
        rotatingMode = sharedController != null && sharedController!!.isImageContents == 1
        val currentMode = RewardConfig.instance?.currentMode()
        if (currentMode == MovieRewardManager.ToggleState.DISABLE) {
            soundOn = false
        }
        var success: Boolean? = false
        if (rotatingMode) {
            // loadAdList also puts the first image on screen, and its result decides whether setup
            // failed.
            success = loadAdList()
        } else {
            val list = sharedController?.cachedContents
            if (list != null && !list.isEmpty()) {
                // Only the first cached entry is used as the video; setupImageAd reads the second
                // entry as the end-card image.
                videoPath = list[0].toString()
                // The player is not created here; it is prepared once the TextureView reports an
                // available surface.
                createTextureView()
                success = true
            }
        }
        // On failure the error is reported and the Activity finishes before the Handler exists, so
        // no timer is ever created.
        if (success == false) {
            sharedController?.notifyError(message = "content setup failure")
            finishAd()
            return
        }
        // All Runnables are posted here, so countdown, progress and image changes run on the UI
        // thread.
        handler = Handler(Looper.getMainLooper())
        setupCloseIcon()
        setupInfoIcon()
        // setupCountdown and setupProgressTimer only build their Runnables and first values;
        // onResume, which runs after onCreate, makes the first posts.
        setupCountdown()
        setupProgressTimer()
        if (rotatingMode) {
            // This post is removed again by stopTimers in onResume and posted once more with 500
            // ms added, so with closeSec 5 and 2 images the first change comes after about 3000
            // ms, not 2500 ms.
            scheduleImageChange()
            // In image mode the play is marked at once; for video it is marked in onSeekComplete.
            sharedController?.markPlayed()
        } else {
            setupSoundIcons()
            setupImageAd()
            setupSkipButton()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!playbackFinished) {
            // Removing pending posts first keeps onResume from queuing a second copy of any
            // Runnable; false keeps the remainingMillis saved in onPause.
            stopTimers(false)
            postCountdown()
            scheduleProgress()
            rescheduleChange()
            if (mediaPlayer != null) {
                // An existing player only needs start; without one, prepareVideoPlayer returns
                // early unless a TextureView has a usable surface, which is never the case in
                // image mode.
                startPlayback()
            } else {
                prepareVideoPlayer()
            }
            sharedController?.sendApplicationState(true)
        }
    }

    override fun onPause() {
        super.onPause()
        if (!playbackFinished) {
            // true saves how much of the current image interval is left, so onResume can continue
            // from it instead of starting over.
            stopTimers(true)
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer!!.pause()
                // The position is read after pause; onPrepared seeks back to it if the player is
                // rebuilt.
                savedPosition = mediaPlayer?.currentPosition ?: 0
            }
            sharedController?.sendApplicationState(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // finishAd has already reset the controller and play state, so a second reset is skipped.
        if (destroyed) {
            return
        }
        sharedController?.reset()
        MovieRewardManager.CoreInstance.resetPlayState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyOrientation(newConfig.orientation)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is returned as not handled without reaching Activity's default handling;
        // every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPrepared(mp: MediaPlayer) {
        // Seeking to savedPosition first lets a player rebuilt after a pause or surface loss go on
        // where it stopped; the seek also leads to onSeekComplete.
        mediaPlayer?.seekTo(savedPosition)
        startPlayback()
    }

    override fun onSeekComplete(mp: MediaPlayer) {
        // Called after each seek, including the one at every prepare, so markPlayed can run more
        // than once in a session.
        sharedController?.markPlayed()
    }

    override fun onCompletion(mp: MediaPlayer) {
        // Timers stop before the flag is set; the end card is then shown and the sound, countdown
        // and skip controls are hidden.
        stopTimers(false)
        playbackFinished = true
        soundButton?.visibility = View.GONE
        countdownLayout?.visibility = View.GONE
        closeLayout?.visibility = View.VISIBLE
        adImageView?.visibility = View.VISIBLE
        skipButton?.visibility = View.GONE
        // true hides the TextureView so the end-card image under it becomes visible.
        releasePlayer(true)
        sharedController?.sendCloseButtonDisplayed()
        // In video mode the close callback is sent here, which is why onCloseClicked sends it only
        // in image mode.
        sharedController?.onAdClosed()
    }

    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion after it.
        sharedController?.notifyError(what, extra.toString())
        finishAd()
        return true
    }

    /**
     * Stops timers and drops drawables, the player and bitmaps before the Activity finishes; any
     * exception is swallowed so closing still goes ahead.
     */
    fun destroyAd() {
        try {
            stopTimers(false)
            handler = null
            countdownTask = null
            progressTask = null
            changeTask = null
            imageDrawable = null
            gifDrawable?.stop()
            gifDrawable = null
            dataStream = null
            adView?.clear()
            releasePlayer(true)
            surfaceTexture = null
            soundOnBitmap = null
            soundOffBitmap = null
        } catch (_: Exception) {
        }
    }

    private fun onChangeTask() {
        // Moves on to the next index; once it passes the last file, the tick neither shows
        // anything nor posts again. With 3 files, ticks show indexes 1 and 2 and the third tick
        // reaches 3 and stops.
        changeCount++
        if (adFileList.size > changeCount) {
            val file = adFileList[changeCount]
            showAdFile(file)
            if (changeTask != null) {
                // Each new image gets a full interval, and the due time is stored so a pause can
                // save what is left.
                remainingMillis = changeIntervalMillis
                nextChangeTimeMillis = System.currentTimeMillis() + remainingMillis
                handler?.postDelayed(changeTask!!, changeIntervalMillis)
            }
        }
    }

    private fun onCountdownTick() {
        // While time remains the tick updates the text and posts the next second; at zero it does
        // not post again.
        countdownSeconds--
        if (countdownSeconds > 0) {
            countdownText?.text = countdownSeconds.toString()
            postCountdown()
            val skipSec = if ((sharedController?.skipSec != null)) sharedController?.skipSec!! else 0
            if (sharedController != null && sharedController!!.isSkippable) {
                val closeSec = if ((sharedController?.closeSec != null)) sharedController?.closeSec!! else 5
                // The skip button shows once countdownSeconds is at most closeSec minus skipSec.
                // With closeSec 30 and skipSec 5 it appears when the count drops to 25, five ticks
                // in.
                if (closeSec - skipSec < countdownSeconds) {
                    return
                }
                if (playbackFinished) {
                    return
                }
                skipButton?.visibility = View.VISIBLE
            }
            return
        }
        // Only image mode ends here; in video mode a zero count stops the countdown and the close
        // button waits for onCompletion.
        if (rotatingMode) {
            stopTimers(false)
            countdownLayout?.visibility = View.GONE
            closeLayout?.visibility = View.VISIBLE
            playbackFinished = true
            sharedController?.sendCloseButtonDisplayed()
        }
    }

    private fun onProgressTick() {
        lastTimeMillis = System.currentTimeMillis()
        // Whole seconds since setup by wall clock, so time spent paused is counted too; integer
        // division turns 9999 ms into 9.
        val elapsedSec = (lastTimeMillis - startTimeMillis) / 1000
        sharedController?.sendPlayedInterval(elapsedSec.toInt())
        if (progressTask != null) {
            // Reposts a full interval after this tick, and scheduleProgress uses lastTimeMillis to
            // continue the same rhythm after a pause.
            handler?.postDelayed(progressTask!!, progressIntervalSec * 1000L)
        }
    }

    private fun setupCloseIcon() {
        roundBackground(closeLayout)
        val utils = AdUtils
        // If decoding gives no bitmap, the close icon keeps whatever the layout supplies; the
        // click listener is attached either way.
        val bitmap = utils.base64ToBitmap("iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAE6UlEQVR4Xu2aV88dNRBAT+hNPPB/QhUgRA0CQu+htwgEAhIQoSMQvfeS0JtAIET9R4gHegk6sEaXq7u7Htv7RZ++69e1xzPH41l7POtY423dGrefJYClB6xxAsstsMYdYBkES7bAAcB24FDgKeDmXehFuwGPABcDXwJnAj9G9IkC2B/4HFg/M4kQrgJ2RiZu0FfjXwLOm5H1HXAs8FOu/AiA/YDPgEMWCH8WuHwFIWj8K8A5C3T5toPwcw6EXAAa/ylw2IDQF4BLVgDC7sCrwFkDunwDHAeMQsgBsG9n/OEZRF/u9uNfGX1Lumj868AZGYO/Bo4fg5AD4H3g5IwJU5fXgAuA1hD26ILvaQFd3gNOHeqfA+B3wMkj7Q3gfODPyKCBvs7/JnBKUJ7B0MDd23IAGGld0WhTYYNULYQ9gbeCXph0fRq4ohZAieulOd/pgtUfUXpdf41/G9hQMN5YoRcObsUcD3Bug49ufXqBIu5Dg1YUwl6AAE8smNNf5EVjxis3F0CCMPb76dP1Q2AjYDzJaRovOKN4tLllN+UYHwVg/6EDyJiiHwNG8N9GOu4N+OfxRBdtzwOXRs4iEQ9IygjhxW5/RRX0MGUk/7VnoMbrLcdEBQPPdAEvdCQvAZA8QdoXFijqXcKgNg9hH+Aj4OgCmcX3kVIAaft4B3C/RdsXwEnAL91AT5tukSOjgoDHgWsKxv0zpAZAGi/9ywoU8PqaIvwnwBEFMrwKby4Y99+QWgAJwhNjB44eJT2vq0POPWNexEPADTXGt/CA2fkfA66uVShz/APATZl9B7u18IDZCR4Grmuh2ICMe4FbWs3RGoB6PQhc30rBOTl3AVtbyp4CgPrdD9zYUlFgG3B7Y5nVf4Ehfe5pmDDVcAE0b1N5QFL0TmBLpdaOv7tSRu/wqQE48R3AbYUG3AroSZO1qQF4bzBZWpJQ0Whvdub8Q+f7CK0pASjbS1Op8ckOZXjcngTCVACU68qXXJYWLeBkKfcpACjTm6IZmZZtEgitAUxlfAIZTniMrUBLAMp6rgtaY/PWfHcOb59NYkIrAMopzQ2UwGj2FtkCgDJMR/kuGG0+pdlK/hRFKbB5BWsB1BifUtfqVJpj9OHjyprtUAPAsSpgFjbaTK/7i0yPFove+nNlmpESQlErBeC40lRY3+OpENwS5xZYUgyhBIBjnuwKIqK6jr0c10BQJytVQi0KoMZ4n9YsZxl7Nq95fDE3GUrLRQFIefC1tQe/RVW69pjxabgQjBNnh5bz386hNHkEQKnxOzrjo8/kQnDLDJXC9PExQXttDrxcAKXG19YI+CotBMvfou3RnARtDoD7ClPQFjXowtGVnzc0Uhc0P3Y0iZoD4AfgwCB+ixp03Vrj07SlEL4HDhrSPQfAB8EKDYsadNlWxs9CiBZpqIt1Cb0tB0BOjWCa4N3O+Gg1SK6D6Qn+UQaN6oR9BZzQokxOeUNVokn50lKYXONnPcE/y1C5XFaNoAJzPCBNbLmZpbIHL9DYig7rh6Za+fkpLdwSwqIawOwq0SgA+y8qljZG6JIrZXyCsah2cNJi6TSx5fK6+1HdfvRWl1v8FHX3sf5CMFdoPaKVJ26L7ErxEg+YVcgavl1l+DwYT425x+z/jY3EgLHVWJXflwBW5bI1VHrpAQ1hrkpRSw9YlcvWUOm/Aa812kErBGjPAAAAAElFTkSuQmCC")
        if (bitmap != null) {
            // Scaled to a 24 dp square in pixels for this screen's density.
            val size = utils.dpToPx(this, 24).toInt()
            closeIcon?.setImageBitmap(Bitmap.createScaledBitmap(bitmap, size, size, true))
        }
        closeLayout?.setOnClickListener { view -> onCloseClicked(this, view) }
    }

    private fun setupCountdown() {
        roundBackground(countdownLayout)
        // 5 seconds is used when there is no controller.
        countdownSeconds = if (sharedController != null) sharedController!!.closeSec else 5
        countdownText?.text = countdownSeconds.toString()
        countdownLayout?.visibility = View.VISIBLE
        countdownTask = Runnable { onCountdownTick() }
    }

    private fun setupInfoIcon() {
        if (infoIcon == null) return
        val utils = AdUtils
        val base64ToBitmap =
            utils.base64ToBitmap("iVBORw0KGgoAAAANSUhEUgAAACgAAAAoCAYAAACM/rhtAAAL90lEQVR4AbVZBVRcSdPtz2Xdd+PuLkRxIkjcBYisu7tr3D24hfBj6x53wbLEE2zCMMjgMsLcv+4H6cNGyGqfcx8v3dW37uuuapmoX1IA/FXwN4EiQkN3/ttoLHIrLja/UVJamlBaWppqNpeWlJSY6wm+s45ttKFt6M6d/xYoglyNnOpGuKHBsWPH/iFQxLlzOT2KikqWlZjNF0rLKlBsrsaZC4XYe/gCEr9KQ0T8YRB8Zx3baENb9jFJX3IIFKG5m8F1G/iFjVCnT+e2MJmKNsnIWMsq6rDn0HksWr/DMfHJeNs/xkdalXuYXeBQnmEg+M66v0sbbWjLPuxLDnKRU6D9/NoR1NOZYzAGlJSUmkke/0UKpj2dYFWjw+1qbISjx/RojAjYBrd5sXCbfwWkjm20oS37sC85yEXOHIMpQKAI7fMKNCvuUn5RkMVaj4PHL2LOC0lW5RLm6Dw1Gs6BsXBtFDBk7jY4XQdsow1t2Yd9yUEucpKbPgSKoO9mBcaJgUBJ+YvRVPKVxQZExh+xqTER9naTo+AuIzMyIJaOfxPYlxzkIie56YO+6FOgNVyGfmkaB/nSoaq2Hos27rAo1zAHiV1kFJzmaGe/GeQgFznJvVh80Bd9ChRBLVeOoK7MkyGvs6FB3Mgwh8eC7Rjmr6fsDwG5yEluNTIU9EWf9C24SqBO9xxDsX+NxYEITqtbgzgS/pmgD/qiT/q+mGMKEGhNWm2KpL2xuMy871iWxEe4ncEtX9mELAZDBcP8G8B/E1c5ZZ22E8zVYH+2yTQTl+0aEkmNDbfTt0k0UItAUZvOHEOBeVNRuRWzn0+ytpcgdg7UMddANicaTrMi0GdqGPpPD8eQ2ZFSH32FSNrFYPDsKPSbHi62oegzJUQQzL8YMD0Uw2dHwDUgCi4B0eyPwWLPmOwgPumbGqhFoKiND5V5ztjDWFRui/08Dco1tN59/nYtjk6dxOGgGWHoNG4j+k9aj57j16P7hC0UfIXIBnEDRUj/yZvQZ/xa9PZbRaCX4AGvFVD9l0J1FDivxYjZ4RjpL9yzo5nd9O2ghoLiCis1CZTiw2AqW2Yqs2Pq04nWrlOjMKLJUkIBznMjofqtwLc/psi2VYkCkxlvL0oQJ+vgHBCtp2u4TGn3KWEYHRiMs+cNKCouQ76xWCM7x4j0E+fx5bdH8PpHEnu9FuNfozYIf4SEQDToe6os5tRCTQKluPHnF1Vc+OFAFrjac2qbTtkI/2i089sC38CNqK6uxeVy+NgpqA6L4CLk/AjaU2CnCcHwCdyMqqoaNFfq6+txIvMiZj++VTJ5NUWKrxjREGanFmriAUNlGUvdjOY6fLBup0MC1cF4EGc69twkXlTnpYiO2wkWu90OFgqY9ehmPOC9CcPl653kYxoEBmGs/wbZysrAUlxciu0JO5D42V589+MxikJtbZ0WWlFRhSdfjYByXQvP+dGSoGEOaqEmalOGwuo38opsGP9Egq1n496qA54jMzMUasRSXMy6BBabzQa7fD1LXOIeqDaL4RYYJbEXrQV6U6C5HCxZ2Zeg1PNQ934A1f4TmdaP8eCzQTh5OluLzDOYcJfHcgyeHoLe0yNBLXnFNlCbMhRXJ6SdLcOtcvIYTnFNRo+ZpoavwTuL4sApYdl3IBU5uUaw5OQV4Fa3ZRgwLRhD51BgtBZobhRI294+y+A8Kxiu/uFwnhMmnKugur8v4vO1yKCI70T8CnjMi8Et4yOsaWdLKTBBGYpqUr87kAvlEWp3bbKdMa5c/COhWnyC/Yd+0kSPP78OX393ECwOhwPvLfk/qMGr5GOiwEDvNP5qgS09l2HgtBAM4WowKwqjF0RJ/C7G8nVJmjct4zxUjyXwnCdt7iF2aqI2lWuqLon5/CcKdLjq5YXxFI22vpvhG7ABZeWVYCkwFUPd+RI+WBKjiQ8clr73fyyjEyGjGCUCt14lsJXXci49HOWGxVnsWnpvBGO4sqoaLIZLhejsvQoj5oSLlhAHNVGbyjHV1G/dfhzKKxSu82MZ7A3JEcivXIqI2B1aTNJnEnPqMahur+tpLpcgn7xwI9r4boKzrGkdmxM4tzHb5W/HcVvgPXedtjMVmjF08tqGmB8VAmqiNpVdUFu/5X8CwxyXBTI5hs0Kgxq0GOcuGMBisVrx4ZJITF+wAl5TP8YPOw5r4cxw1XEJPAIj0YGOmx9BERiFVj6bMPWhjcximvFciB6+q2SnCedgOagpu0AEyqMk6vNMKM/QegrUySEr/esfxurk4PLC5aGuzoJagfyVuoa2bBFxs+tSDJkRjM7jKXD9zwS28GQihcCpMQY9GGdOK/Du4u1gHLP8dPIiVN/GGPQMqY+WKaY2lV1oSf16fx4FMkmgk6PdIuzZn6GTofniADNdDV2FPpO2YOzcnwvs5bMczrND4C4j7BYQgd4TN0Op15GSdlYzxCZI+HRaitELYxiDdmqiNpVlqks4eroCd0lqc5lhcnCafCQ5eBtjKS2twKoNiVi6JlEyLxkrN3wqiRKLz77cpx0w09UDH6HfpI0icN0V6+ArUF0WQXVdCtXyE9zmsghff3+EH675PWauQxfZ350DYnDXhAgrNVGbOptf++Z5E+Ani2OPaVHwmh8jybEMYTE/auc796Q2LLaDl8s0rIAauBLqro/l3x+gSHYKFma6X+B6qBEr4BewXgSW6cxfujoOqzd9itDo7/HdjmPcl9mkQ+eTlYlQ/VfICEehx7RIjBMt1HS+wPKGOpVX6XaxsB5vr9nt+IePJAq3tqErZefI19P7hsSicluD0fOjwHYXydaxCyKh2izCjt2p2llM/G4o9QEmLtgIZveNirGgRNbReKgByzFSlpeRMnp/9Q5zUAs1ncqqdFM8LJwzWi58sTcPt/uF2+/0DcaL7yXozf7MuTwo15UYJFnIIGcSDZY45TFJuW7AS+9tB235IafO5MoIroR34BZw2bDZ7KipqQOTqrqmFgyZPFnvjhw/jS1h36K7zyqoIavkoBCOwZI8IwO3cS+2f7HXAGoKDc36t5KHOmWoW3ahGJj0VKK19fhQTHgkCg+/vA0PvRgFvwUh6D4xqPGAqs99DYfNmRLwkhRzngoHbRe+KKdmyeSBU7ci4JlILHw+HPOfCQHh/0QQGNftRkt4tJd47L4cvScHgQnJMyTPAN0lxKiBWs7k1y0TKMXHocySHqeNVltIMneU4HonEfOfsVtxm/cWdJscwh3imqdn1jnNikSrcUG4VWzv9g3CQBE9SNDCT+rGbMZtYzbi1tEbcffYTdxluNxQlGwE0eDWSA5+uOxi3OIcocmZOFNgs1KTQOl7aGZu3abzRcD055Kt3aZEymWGV0NueRTS/P2Dds4C/uWRn+C7hnAQ5OJu0vRO4sT+vNSLT/qmBmoRKGrTl6Z9p4tanLpkN3910AjlHWbnkjOU100trBnQEe2ugNMVuNZFiz54gqfPrw8WgBr2pRS1EChqa7x24h8ClXKx1j+3ElgXm2bjhu02/8+/dtIHfdEnfVODQGviC6FHMi27LiivGnh77X6Lcg0CCYb+CRd3cpKbPuiLPulbcO1fFt6VSoEiMnJtX10saxDJr+MUME7+qJ8+yDVcOMlNH/RFnwJFNNXCh0ZcHP4mUFL+ki4dcqqAtbEZtr9JfHSRIGamkfi3imNfcpCLnOTOqQToiz4FWsNl8NEU+iJPpGRbg7IqgM8OFGLac59aZQlycDvkCDjPi9Vina4FLYq228E+7Kvcgx3k+lw4s8oZc9YggSJu9PObRtOvOHrR6n/C4DCfLAS2JJ3GxKeSrGpsqP1W2RZ7T5djvn+DAJcrwLrh0kYb2rIP+5KDXOQ8fL42QKCIpj6bG0ENxoFeglKqW6Tk2jelX4ItU8jjdxfgtdX7HL6PJ9payclDeYXYBQ41OgQE31nHNtrQln0yTQA5yPWdLCUCRR865q4BPpqDTndiT2Zlj5Tc+mXpBlw4YQTSLgE7My2I32PCluSzWBWTAYLvrGMbbWjLPuxLDoEiNHcz4OOG4Fc2/eWTm/jRLJtbSi7eFMcJ6flIlZEpSTOgnuA769hGG9qyj0ARcb/ivyH+H6dai8N+kbnMAAAAAElFTkSuQmCC")
        // Scaled to 20 dp; the click opens the controller's privacy URL, or an empty string when
        // there is none.
        if (base64ToBitmap != null) {
            val size = utils.dpToPx(this, 20).toInt()
            infoIcon?.setImageBitmap(Bitmap.createScaledBitmap(base64ToBitmap, size, size, true))
        }
        infoIcon?.setOnClickListener { view -> openInfoUrl(view) }
    }

    private fun setupSoundIcons() {
        val utils = AdUtils
        // Both sound bitmaps are scaled to the same 28 dp square so the button keeps its size when
        // they swap.
        val size = utils.dpToPx(this, 28).toInt()
        val onBitmap =
            utils.base64ToBitmap("iVBORw0KGgoAAAANSUhEUgAAABQAAAAUCAYAAACNiR0NAAAEn0lEQVR4AV2Uc3AkWxSH79q2bdu2bduM0ZMOJy/mxMnaG07MP7JZTNaKs7ZRb95kZn7v3K5KL07V1xdV97s8zX6P7Ozs6gTj/Pz5s83nzz82fPz83fv9xy/n3r//dO7jx69eX7/+WPv27Y9WBCPkMZXIFQDVCVZY+Kr5uw+f/Z49f/312bOXeFxQhDt370nw+rPnL/H8xZvPb99/9iwvL29MyGM5/CN3PH/+eiSJXpWUPsHly9EIDgnWq4JUupCQEF1QUJBOpQrkdX10dAzKy5+R/NXTFy/eDiJkh7zk0tJnI0pKyv/NyMiCu7ub1sfHx0ASo6+vD+zs7ODm5obAwECoVCqjt5eXwcrKQpuWlo6i4tJvBQVlAwkurcY/7N69e00KCoufJyenwF60+8/H2xv/uLpi39492LljOy6cPw8fH28Igi0cHOxhamKCSxcvwszMRBsXF4+CguKShw8f1icY458HDx575uVdw9bNm7Q7d+zAhnXrsHTxYgQGBKCsrAw8NBoNlixaKIn5ZLm5uUhLS8OiBfO0Gs1NPHpU5EgwdutWcYvc3LyPgiDAy9PTcOb0aURERIAmwu+Rn68BPQTagYiioiLY24u4e/cudu/aqXd3c8f16/mv8/NLG9F2H66Ii0vAoYMH9Fqt1oi/Qq/Xg0d6ejroTPmkSE5OxqmTJ5GakoLQkBDjkkULDJmZ2bhz5/58lnfthjI0NAzmZma6ysEGg0HCaDQSBvBIIYmfn6+0Kn5BKSQ7deoUoqOj0a9n1wr+KvLybgh0yzlRfMmHDx3UVVRUgAcXUchyHjk5ORg9cgTu378PTw8PpKamIiI8HGq1Go0Z00VFRSEzK0fF6OojnZ2c+ZZ1FPI2ufR3YVZWFkaNGC4JPdzdpRXys46Pj+NnS+8zlI4iPZCp1SlOrkpX7N+3V4e/gmSyMCEhAWFhodJte9AKefvs2TM4TdsmYUUYHZtanWTNYmISFqtUwZgyfpzhypUrxtLSUnoCj0C5/Mf2k5KImJiYmJiY2JnJycmJmZmZiZmZjJmZiZmZkp8fHy4QARPm/Hn8H7UFwvmHvDfkAAAAAElFTkSuQmCC".let { "iVBORw0KGgoAAAANSUhEUgAAABQAAAAUCAYAAACNiR0NAAAEn0lEQVR4AV2Uc3AkWxSH79q2bdu2bduM0ZMOJy/mxMnaG07MP7JZTNaKs7ZRb95kZn7v3K5KL07V1xdV97s8zX6P7Ozs6gTj/Pz5s83nzz82fPz83fv9xy/n3r//dO7jx69eX7/+WPv27Y9WBCPkMZXIFQDVCVZY+Kr5uw+f/Z49f/312bOXeFxQhDt370nw+rPnL/H8xZvPb99/9iwvL29MyGM5/CN3PH/+eiSJXpWUPsHly9EIDgnWq4JUupCQEF1QUJBOpQrkdX10dAzKy5+R/NXTFy/eDiJkh7zk0tJnI0pKyv/NyMiCu7ub1sfHx0ASo6+vD+zs7ODm5obAwECoVCqjt5eXwcrKQpuWlo6i4tJvBQVlAwkurcY/7N69e00KCoufJyenwF60+8/H2xv/uLpi39492LljOy6cPw8fH28Igi0cHOxhamKCSxcvwszMRBsXF4+CguKShw8f1icY458HDx575uVdw9bNm7Q7d+zAhnXrsHTxYgQGBKCsrAw8NBoNlixaKIn5ZLm5uUhLS8OiBfO0Gs1NPHpU5EgwdutWcYvc3LyPgiDAy9PTcOb0aURERIAmwu+Rn68BPQTagYiioiLY24u4e/cudu/aqXd3c8f16/mv8/NLG9F2H66Ii0vAoYMH9Fqt1oi/Qq/Xg0d6ejroTPmkSE5OxqmTJ5GakoLQkBDjkkULDJmZ2bhz5/58lnfthjI0NAzmZma6ysEGg0HCaDQSBvBIIYmfn6+0Kn5BKSQ7deoUoqOj0a9n1wr+KvLybgh0yzlRfMmHDx3UVVRUgAcXUchyHjk5ORg9cgTu378PTw8PpKamIiI8HGq1Go0Z00VFRSEzK0fF6OojnZ2c+ZZ1FPI2ufR3YVZWFkaNGC4JPdzdpRXys46Pj+NnS+8zlI4iPZCp1SlOrkpX7N+3V4e/gmSyMCEhAWFhodJte9AKefvs2TM4TdsmYUUYHZtanWTNYmISFqtUwZgyfpzhypUrxtLSUnoCj0C5/Mf2k5KSkpiYmMjMzElJSUlNTc3Nzc3NzW1vbE9LS0vLSU5ODEpKSsrMzMxNTU2tra3k7dXQ0NB65fAxYB2Da1IRHK0Ui0AiCpQgp+e6F6OjoSGhIaBgAH9+nJfcO1Na/U5NTcGdtWgq8L3G0mHgzfV2ZVXUqXgAAAABJRU5ErkJggg==" })
        if (onBitmap != null) {
            soundOnBitmap = Bitmap.createScaledBitmap(onBitmap, size, size, true)
        }
        val offBitmap =
            utils.base64ToBitmap("iVBORw0KGgoAAAANSUhEUgAAABQAAAAUCAYAAACNiR0NAAAEgUlEQVR4AW2TA5QcWxPHO7Zt27Zt2zZn46y9O1wMlrFtO5NvbW+4+k525iXzovH/1e1z0mGd82sU/n3r3mruZ3v48GFpgmMUF39p8I/h82K93iAr1n88VVz88ZT+w79Sg+Hzos+fP9cnOMbPNQzhAUBpgsvPz6/1XvdB8S6vyPAurwAZmdlITEpm8M/Ml5df9PG9Ti/Py8urSQi1DHYRHO/eFfUhoYKXr97g/IULUGvUVqVKadZoNGaVWmVWKoPZs5XFKIfEC/MLCwt7EYKGsOSXL9/1zn355uv9+w/g7+9nlMtlNpVKZVcoFHB2doafnx+Cg4OhVCrtCrncJvb3Nz548BBU8+XNmzc9CV6Lbzc5OblGZmZO3s2bt+Hq4mySy2Tw9fXBpo0bsWb1Kpw+fRoKhRxOjgchEYt5pFIJnJ0Omm7euo3M7Ny3CQkJ1QmOY5e0tCyxVvs/rFyxzLh2zRosWbwIM6dPR1BgIF6+fAlmsbGxmDd3Dtzd3AQ8PTzgINppjIqKQXp6th/BcfHx8XWePdPqnRwdIZGIbSeOH0d4eDhSU1Pxs0VHR2Pc2DFYvWoVtm7ZAtHOnbSA5dTFBpufrx+0L6J0GRkZtbiE5OQ5ly9fZUnWb9++2fGbWa1WMLt16xYuXDgPmgJMmjABNGWg7pCWlmYfP3a09d69B4iPT5rFUaveISGh2OUgMlssFjCz2Ww8drudvzN7/PgxFi5YgK9fvzIR0N7zcSUd1Mhhg81nz57DixdRHnQojyL9/cW0ws1mMjBjiWTfxYWW2aqmTZ2K7x92dXXlfYvmz6NxCsGDB4/CuTt37kZ4enjygiaTSWiTif4sqNVq+eLnz5/DYDBAp9MhOzsbkyZOwKjhQ8zBQcG4efNOGHf9+k13H29ftrlm/GpC68xu3riBY0ePghk7wDGjR/HtJyUlsQ+ZNWoNrl274cpdvHh1ukqpxrDBA23Pnz2zszFJT0/Hly9ffm6f37MtmzfR7DmhXqXSaNu8CdauXg2aWXvfHl1toaFhOH/+8lQuMjKyOr38f8miRexL1sZ1avCtraHkqKgoYb9ovHh/v57dMXXSREylVocM6MfXrKFRCguLKDpz5kw1ji5ceHikm0wqw+D+vY1jR43EOGqnTdNGvMCe3btB80UFYahVmuPFRg0bgtHDh2LCmNEYNmiAUSaVgzRcCI5jFxcXl4qBgUFZbFg7tm5uHD5kEMaMHMHgRRnNG9TB0IEDiP5g8eGDB6F9iyZGh50iUG2GVCqtQHBshaUITiwWt/f3E+u2bNqMrh3aGnt26WQd0Le3feSwoWDQHmNQv74YSL6eXTtZWc6WzZtBI1cskUjaErwWu7AVliY4d3ffdl5e3hkH9h/AtCmTQaK2jq1bWAhzh9bNzR3btLAw3/QpU8ByvL2807y8vNoSggZ7YAiOOXPmVPDw8HA6eOBgvoNIhI3rN2DVypU8GzdsgIPIASzm7u7puHz58vKEUPu7oNA+Y/fu3VXIN9HR0eWg4wHHYIaTk9MB+jsmkL/y32oY/wEd2P+2okFpaQAAAABJRU5ErkJggg==")
        if (offBitmap != null) {
            soundOffBitmap = Bitmap.createScaledBitmap(offBitmap, size, size, true)
        }
        // The sound button only appears in video mode, the only mode that calls this method; each
        // click flips soundOn through setSoundOn.
        if (soundButton != null) {
            soundButton?.visibility = View.VISIBLE
            soundButton?.setOnClickListener { view ->
                onSoundClicked(this, view)
            }
        }
    }

    private fun setupSkipButton() {
        if (skipButton == null) return
        val utils = AdUtils
        val bitmap =
            utils.base64ToBitmap("iVBORw0KGgoAAAANSUhEUgAAAGQAAAAhCAMAAAAYqf65AAACmlBMVEX///8AAAD9/f3+/v78/Pz7+/vn5+fy8vLm5ub39/f19fX09PTo6Ojl5eX29vbz8/P4+PjT09NjY2PW1tZkZGTV1dU4ODjp6elxcXHR0dHx8fHu7u7Q0NDFxcXv7+9ycnLU1NTk5OS/v79zc3Pc3Nzw8PDf39/6+vrX19ekpKSurq7s7Oze3t6fn5/j4+NnZ2czMzPHx8fi4uLr6+uTk5O9vb3S0tLq6urh4eG4uLjGxsZDQ0NcXFyioqJlZWV2dnbg4OCamppCQkJGRkacnJyYmJiysrJAQEBISEisrKxra2uPj491dXWoqKilpaVHR0dwcHCwsLCNjY1FRUWOjo4/Pz9/f3+QkJB5eXnExMSCgoKtra1KSkqBgYFJSUnCwsL5+flvb2+UlJR8fHwxMTGqqqqenp6IiIgYGBibm5tZWVkXFxcGBgaDg4MsLCx3d3ft7e2KioqZmZlTU1PPz886OjonJydERETOzs4fHx+VlZW3t7ciIiIdHR3a2trY2NgHBweMjIw7OzttbW2+vr50dHQuLi4oKCinp6fNzc3JycmAgIDMzMx7e3skJCSLi4tPT08ODg68vLympqZdXFwjIyNQUFDZ2dmzs7NaWVnIyMi5ubm7u7tdXV1hYWF9fX1MTEwICAidnZ3Ly8ugoKC2trZiYWHi4eHBwcEcHBwNDQ20tLQPDw9sa2uhoaE+Pj45ODiSkpIgICCWlpZOTk4VFRVYWFiXl5fh4OACAgLKysrAwMBXV1doaGgvLy8wMDCjo6NgYGCpqalubm4DAwMyMjJfXl7o5+dWVlZeXV0qKio8PDx+fn49PT1ZWFhfX181NTWEhIQUFBSGhoYQEBC6urppaWl4eHiRkZHDw8NqampSUlJcW1sLCwudZbJwAAAExklEQVR4Xr2Wg7MkSxfEM8/pHuPatu21bdu2bfvZtm2bn83/5UX33J6eu3F3Y2Nf3JcxUZURUxO/yTqnugtPvj5+1qgB1Kzxc15CU0eBJ3MA5SlIH4c9tRhg5S5FRjFMGTAZYsIzChk+CAZQgsxp/UBUJMEqblHxpe5PLGMgFIeoYYUz1AG54w0oYrh8d2nMiBMi92Ev3CTiwrXsdKrRu74zvye3X8r1fIXZUVIBqCLSAhiwZKDijbALEWhFc/uyvLCp0JWc77epgnwyG9IvpfVYWF2KIpDGZwAVlE+sAURtyPPPheIQwfZ5r9BSWwSyk0ssiMLAAjIPogqo9t0c/xV+4oHhMASBFay2TfQ9TmoFxIJ0/c/jQAwkLSFTZq6bzs8LYGzgn5MgKqro7GnOhaqqKDQhkSCZZDdiZHtpMIt32xDvP8g78gBRQdfgOMTEBXKCH6j07Q5ARnBhEkw4BRQ40oS2eJtbOTkAiVemcjqnxiAp/JZckwQ1+yZ5gOszIbFiqw1B8P6iMkTTU6Mw64r8webupwvilRaEMli6lckQm9HZ82xy52QHksarB8j5DQC67kmAjCVLevvShgQQ3UEuQB6ZjpzHWD+U5MZ0J4ugm0uLFvKpWIUfGkdy8Tv8woEc5vojbMoXfOAmMVFEzln7UVcAMCzI4yInLIYFSUXOp+QdMxbdx5FhZwP9Z/hXjOUTHhiKKrLx5Zpd5BAHci+5eS85orL4wYQkOoEkMwpneGFBTgTrrWiKDhuSxUu5QPZZfuUc4g7yBZQd4SMQGDuY1gBkPspqF/IheXgvhzW/6nMgotDU10p/IrkqBzKGV9rIbsBEtg0p5CIAxhZe8vcWYScH56JyNrdFgMzxrAFgnuFUF0K++yJ5V1WKC4EACIQuZpF3Qdt4J/kvQKQXksXzUOhansqJtb9vFv87782VaWQyUEbmw0BwRR/IW2RKFcJ/8LgQiKEAKuawHjjIxkYuLoMacciUWNcVeiFQxSE6el9x1IKYCGS5kAPHr5JjvMBwt7vipyw8kl9Ax3Be3VBuDKEyvl0TAPhLOdu0Uwcnc2L7spKP/72FJ31oyIjtZqkL+WwT/7QMMBMPoyDvQm5kub94NtkD2cCFqPsLV0WADrIKOdM5txU4bfeCQlD0N7bDUtVm/h3+bUwZDiQPck58Cu/kP1sA6fNYEczktNK5hZvIa37IQesBmU9ei2C/fU7+QzaNnkT+LmAHkTb+PgRTTPiHcWgQF8ld9etIjrYh0YnkFD9EYCQmMXD5j7T05aIgoEM40w8cOsexSD939hhyTnHu1yQn1UIAgSeFQzRWnPZvVhdBSxaTrB7ttPCg1dmAocB1SRBsSd+fXFcOyxcUbxeFZPo8kuTzROAtZE3S0csVBhSWIh5f0DaKpJDPC6C2Y3cYgYYCAILy88XWBBvy3fcuxJFrFXFFre5yv1RncKyijwyBSsxh+A8JSVRE1Rrcd7yKiGUNRIdxDSAifV/8rlVR+yO9YFGgN8mPCZB+/pGbzdvIamu+iVT78wp/y3J1ITeWILqEMwDFravf28rNF0pt2IvblNj3rlu4QSoAuW3ZN8g9rb/BXbgpuTzUOYAKlaePw/GT+0b+Wg260WzZfT///xdL4xWenMFdsgAAAABJRU5ErkJggg==")
        if (bitmap != null) {
            skipButton?.setImageBitmap(
                Bitmap.createScaledBitmap(
                    bitmap,
                    utils.dpToPx(this, 48).toInt(),
                    utils.dpToPx(this, 20).toInt(),
                    true
                )
            )
        }
        skipButton?.setOnClickListener { view -> onSkipClicked(this, view) }
    }

    private fun setupImageAd() {
        if (adImageView == null) return
        try {
            if (sharedController != null) {
                // The second cached entry is the end-card image; with fewer than two entries the
                // image view stays empty.
                val list = sharedController!!.cachedContents
                if (list != null && list.size > 1) {
                    val path = list[1].toString()
                    val drawable = Drawable.createFromPath(path)
                    // The intrinsic size is kept for resizeVideo; a drawable that fails to load
                    // leaves both values at 0.
                    imageWidth = drawable?.intrinsicWidth ?: 0
                    imageHeight = drawable?.intrinsicHeight ?: 0
                    adImageView?.setImageDrawable(drawable)
                }
            }
        } catch (_: Exception) {
        }
        // Set even when loading failed; a click on the end card goes to the landing-page flow in
        // onInfoClicked.
        adImageView?.setOnClickListener { view -> onInfoClicked(this, view) }
    }

    private fun loadAdList(): Boolean {
        // Copies the controller's list, then clears it, so later reads of cachedContents,
        // including the one in finishAd, see an empty list in image mode.
        adFileList.addAll(
            sharedController?.cachedContents ?: ArrayList()
        )
        sharedController?.cachedContents?.clear()
        if (adFileList.isEmpty()) {
            return false
        }
        val file = adFileList[0]
        // The result is whether the first file produced something to display; an empty list
        // returns false before any view is built.
        return showAdFile(file)
    }

    private fun createTextureView() {
        textureView = TextureView(this)
        textureView?.surfaceTextureListener = surfaceListener
        // The view is added with default layout params; resizeVideo later gives it an aspect-fit
        // size once the video size is known.
        contentLayout?.addView(textureView)
    }

    private fun setupProgressTimer() {
        progressIntervalSec =
            if (sharedController != null) sharedController!!.playedEventInterval else 0
        // With an interval of 0 or less, progressTask stays null, so scheduleProgress and
        // onProgressTick never post.
        if (progressIntervalSec <= 0) {
            return
        }
        startTimeMillis = System.currentTimeMillis()
        lastTimeMillis = System.currentTimeMillis()
        progressTask = Runnable { onProgressTick() }
        // An event for 0 seconds is sent at once, before the first timed tick.
        sharedController?.sendPlayedInterval(0)
    }

    private fun prepareVideoPlayer() {
        // Both the surface callback and onResume call this; whichever runs first without a usable
        // surface returns here, so the player is built only when a surface exists.
        if (textureView == null) return
        if (!textureView!!.isAvailable) return
        textureView?.visibility = View.VISIBLE
        var fileStream: FileInputStream? = null
        try {
            // The previous Surface is released before a new one wraps the same SurfaceTexture.
            videoSurface?.release()
            val surface = Surface(surfaceTexture)
            videoSurface = surface
            if (mediaPlayer != null) {
                // An existing player is reset back to idle so it can take a new data source
                // instead of a new instance being built.
                mediaPlayer?.reset()
            } else {
                mediaPlayer = MediaPlayer().also { player ->
                    player.setOnPreparedListener(this)
                    player.setOnCompletionListener(this)
                    player.setOnSeekCompleteListener(this)
                    player.setOnErrorListener(this)
                    player.setScreenOnWhilePlaying(true)
                }
            }
            // Volume and button image are applied before the data source, so a player rebuilt
            // after a pause keeps the user's sound choice.
            setSoundOn(soundOn)
            mediaPlayer?.apply {
                setAudioAttributes(
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                fileStream = FileInputStream(videoPath)
                // The player takes the file descriptor. MediaPlayer allows the caller to close it
                // once setDataSource returns, which the finally block does.
                setDataSource(fileStream!!.fd)
                setSurface(surface)
                // Preparation runs asynchronously and ends in onPrepared, or in onError on
                // failure.
                prepareAsync()
            }
        } catch (error: Exception) {
            // Any failure while setting up reports the error text and finishes the ad.
            sharedController?.notifyError(message = error.toString())
            finishAd()
        } finally {
            try {
                fileStream?.close()
            } catch (_: Exception) {
            }
        }
    }

    private fun startPlayback() {
        if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
            // Applying the orientation again also schedules a resize 100 ms later, when the player
            // can report its video size.
            applyOrientation(orientation)
            mediaPlayer?.start()
        }
    }

    private fun releasePlayer(clearSurface: Boolean) {
        if (mediaPlayer != null) {
            // reset then release frees the player; mediaPlayer is set to null in every case so
            // onResume knows to prepare again.
            mediaPlayer?.reset()
            mediaPlayer?.release()
        }
        mediaPlayer = null
        videoSurface?.release()
        videoSurface = null
        // false keeps the TextureView visible for a surface that may come back; true hides it to
        // show the end card.
        if (clearSurface) {
            textureView?.visibility = View.GONE
        }
    }

    private fun scheduleResize() {
        // Only video mode resizes, and only while the Handler exists, so nothing is posted after
        // destroyAd.
        if (!rotatingMode && handler != null) {
            handler?.postDelayed({ resizeVideo(this) }, 100)
        }
    }

    private fun resizeVideo(activity: AdfurikunRewardAd) {
        try {
            // Util computes both sizes; a zero in any of them skips the matching layout change.
            val screenSize = Util.getScreenSize(activity)
            val screenWidth = screenSize.x
            val screenHeight = screenSize.y
            if (mediaPlayer != null) {
                videoWidth = mediaPlayer!!.videoWidth
                videoHeight = mediaPlayer?.videoHeight ?: 0
            }
            // The video size is refreshed from the player each time; the fitted size is only
            // applied while a player exists.
            if (screenWidth > 0 && screenHeight > 0 && videoWidth > 0 && videoHeight > 0) {
                val fitSize = Util
                    .fitAspectRatio(screenWidth, screenHeight, videoWidth, videoHeight)
                val params = RelativeLayout.LayoutParams(fitSize.x, fitSize.y)
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                if (mediaPlayer != null) {
                    textureView?.layoutParams = params
                }
            }
            // The end-card image is sized on its own, so it is fitted even when there is no video
            // size.
            if (screenWidth > 0 && screenHeight > 0 && imageWidth > 0 && imageHeight > 0) {
                val fitSize = Util
                    .fitAspectRatio(screenWidth, screenHeight, imageWidth, imageHeight)
                val params = RelativeLayout.LayoutParams(fitSize.x, fitSize.y)
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                adImageView?.layoutParams = params
            }
        } catch (_: Exception) {
        }
    }

    private fun applyOrientation(newOrientation: Int) {
        orientation = newOrientation
        if (adView != null) {
            // -1 is MATCH_PARENT in both directions; margins then take 48 dp off the long sides:
            // left and right in landscape, top and bottom in portrait.
            val params = RelativeLayout.LayoutParams(-1, -1)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            val inset = Util.dpToPx(this, 48)
            if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                params.setMargins(inset, 0, inset, 0)
            } else {
                params.setMargins(0, inset, 0, inset)
            }
            adView!!.layoutParams = params
        }
        // The resize is called whether or not an image view exists; it does nothing in image mode.
        scheduleResize()
    }

    private fun roundBackground(view: View?) {
        if (view != null) {
            val drawable = GradientDrawable()
            // A radius far larger than the view turns its short sides into fully rounded ends.
            drawable.cornerRadius = 1000f
            drawable.setColor(Color.parseColor("#FFFFFF"))
            view.background = drawable
        }
    }

    private fun pauseChangeTimer(saveRemaining: Boolean) {
        if (saveRemaining) {
            // Only a real pause saves time. With the change due at T+2500 and a pause at T+1000,
            // 1500 ms are kept.
            remainingMillis = nextChangeTimeMillis - System.currentTimeMillis()
        }
        if (changeTask != null) {
            handler?.removeCallbacks(changeTask!!)
        }
    }

    private fun rescheduleChange() {
        // Nothing to reschedule with one image, with every image already shown, or before
        // scheduleImageChange has built the task.
        if (adFileList.size <= 1) return
        if (adFileList.size <= changeCount) return
        if (changeTask == null) return
        // An overdue change (negative time left) is clamped to 0 so the post is not given a
        // negative delay.
        if (remainingMillis < 0) {
            remainingMillis = 0
        }
        // 500 ms is added on each resume. A saved 1500 ms is posted as 2000 ms, and 0 becomes 500
        // ms.
        remainingMillis += 500
        nextChangeTimeMillis = System.currentTimeMillis() + remainingMillis
        handler?.postDelayed(changeTask!!, remainingMillis)
    }

    private fun setSoundOn(on: Boolean) {
        val player = mediaPlayer
        if (on) {
            soundButton?.setImageBitmap(soundOnBitmap)
            // Sound on plays at half volume on both channels; off mutes both. Without a player
            // only the button image and the flag change.
            player?.setVolume(0.5f, 0.5f)
        } else {
            soundButton?.setImageBitmap(soundOffBitmap)
            player?.setVolume(0f, 0f)
        }
        soundOn = on
    }

    private fun showAdFile(file: File?): Boolean {
        return try {
            // The previous GIF, image view content, stream and drawable are cleared before the new
            // file is decoded.
            gifDrawable?.stop()
            gifDrawable = null
            adView?.clear()
            dataStream = null
            imageDrawable = null
            // A null file throws on file!!, and the catch returns false.
            val extension = MovieReward.cacheInstance.getFileExtension(file!!.name)
            if (extension == "gif") {
                // gif files are decoded with ImageDecoder; a result that is not an
                // AnimatedImageDrawable is treated as nothing to show.
                val decoded = ImageDecoder.decodeDrawable(ImageDecoder.createSource(file))
                gifDrawable = if (decoded is AnimatedImageDrawable) decoded else null
            } else {
                imageDrawable = Drawable.createFromPath(file.absolutePath)
            }
            // Returns before the old views are removed when there is no container.
            if (contentLayout == null) return false
            // The new AdImageView replaces everything in the container, including the previous
            // image.
            contentLayout?.removeAllViews()
            val imageView = AdImageView(this)
            val shown: Boolean
            if (imageDrawable != null) {
                imageView.setImageDrawable(imageDrawable)
                shown = true
            } else if (gifDrawable != null) {
                imageView.setImageDrawable(gifDrawable)
                gifDrawable?.start()
                shown = true
            } else if (dataStream != null) {
                imageView.setStream(dataStream!!)
                shown = true
            } else {
                shown = false
            }
            // The view is added and its listener set even when nothing decoded; the false result
            // is what tells onCreate that setup failed.
            imageView.setOnClickListener { view -> onCompleteClicked(this, view) }
            contentLayout?.addView(imageView)
            adView = imageView
            // Margins for the current orientation are set on each new view, since it starts with
            // default layout params.
            applyOrientation(orientation)
            shown
        } catch (_: Exception) {
            false
        }
    }

    private fun cancelCountdown() {
        if (countdownTask != null) {
            handler?.removeCallbacks(countdownTask!!)
        }
    }

    // Splits the close countdown evenly over the images to be shown
    private fun scheduleImageChange() {
        if (adFileList.size <= 1) return
        // closeSec in ms divided by the file count, with 5 s as the fallback. closeSec 30 with 3
        // images gives 10000 ms for each.
        changeIntervalMillis =
            (if (sharedController != null) sharedController!!.closeSec else 5) * 1000L / adFileList.size
        changeTask = Runnable { onChangeTask() }
        remainingMillis = changeIntervalMillis
        nextChangeTimeMillis = System.currentTimeMillis() + remainingMillis
        // The due time is recorded with the post so onPause can compute what is left.
        handler?.postDelayed(changeTask!!, changeIntervalMillis)
    }

    private fun postCountdown() {
        // One tick per second, and none after playback has finished.
        if (!playbackFinished && countdownTask != null) {
            handler?.postDelayed(countdownTask!!, 1000)
        }
    }

    private fun cancelProgress() {
        if (progressTask != null) {
            handler?.removeCallbacks(progressTask!!)
        }
    }

    /**
     * lastTimeMillis is only above zero once setupProgressTimer ran. The delay is what is left of
     * the interval since the last tick. Right after setup, elapsed is about 0, so the first event
     * comes a full interval later. After any tick, the next event comes when the interval since
     * that tick has elapsed.
     */
    private fun scheduleProgress() {
        if (progressIntervalSec > 0 && lastTimeMillis > 0 && progressTask != null) {
            val elapsedMillis = System.currentTimeMillis() - lastTimeMillis
            val intervalMillis = progressIntervalSec * 1000L
            // When the interval has already passed since the last tick, the delay is 0: with a 10
            // s interval and 12 s since that tick, the event is posted at once.
            val delayMillis = if (elapsedMillis < intervalMillis) intervalMillis - elapsedMillis else 0L
            handler?.postDelayed(progressTask!!, delayMillis)
        }
    }

    private fun finishAd() {
        // The flag is set first so the onDestroy that follows finish does not reset a second time.
        destroyed = true
        sharedController?.reset()
        MovieRewardManager.CoreInstance.resetPlayState()
        val cache = MovieReward.cacheInstance
        // Touches the modified time of both the image list and the controller's remaining cached
        // contents; in image mode the second list was cleared by loadAdList.
        cache.updateLastModified(adFileList)
        cache.updateLastModified(sharedController?.cachedContents)
        finish()
    }

    private fun stopTimers(saveRemaining: Boolean) {
        cancelCountdown()
        cancelProgress()
        // saveRemaining only affects the image timer; the countdown and progress tasks are just
        // removed.
        pauseChangeTimer(saveRemaining)
    }

    companion object {
        /**
         * Held statically and shared by every instance of this Activity; setController must run
         * before the Activity starts, and it is not cleared here.
         */
        private var sharedController: RewardContentAd? = null
        fun setController(controller: RewardContentAd?) {
            sharedController = controller
        }

        private fun openInfoUrl(view: View) {
            // An empty string is passed when the controller or its privacy URL is missing.
            val url = sharedController?.privacyUrl ?: ""
            Util.openUrl(url)
        }

        private fun onSoundClicked(activity: AdfurikunRewardAd, view: View) {
            activity.setSoundOn(!activity.soundOn)
        }

        private fun onSkipClicked(activity: AdfurikunRewardAd, view: View) {
            activity.destroyAd()
            activity.finishAd()
        }

        private fun onCloseClicked(activity: AdfurikunRewardAd, view: View) {
            activity.destroyAd()
            if (activity.rotatingMode) {
                // Image mode sends the close callback here; video mode has already sent it in
                // onCompletion.
                sharedController?.onAdClosed()
            }
            activity.finishAd()
        }

        private fun onInfoClicked(activity: AdfurikunRewardAd, view: View) {
            // Returns without doing anything when there is no controller or no landing-page URL.
            val lpUrl: String = sharedController?.lpUrl ?: return
            // When the controller asks for closing before the transition and the URL is not empty,
            // the ad finishes first, without onAdClosed.
            if (sharedController != null && sharedController?.adCloseBeforeTransition == 1 && lpUrl.isNotEmpty()) {
                activity.finishAd()
            }
            // playContent is sent only when Util.openUrl reports it opened the URL.
            if (Util.openUrl(lpUrl)) {
                sharedController?.playContent()
            }
        }

        private fun onCompleteClicked(activity: AdfurikunRewardAd, view: View) {
            // Without a controller the timing falls back to FINISH, so clicks are ignored until
            // the ad has finished.
            val timing = if (sharedController != null) sharedController!!.clickValidTiming else RewardContentAd.ClickValidTiming.FINISH
            if (timing == RewardContentAd.ClickValidTiming.FINISH && !activity.playbackFinished) {
                return
            }
            val lpUrl: String = sharedController?.lpUrl ?: return
            // Unlike onInfoClicked, this path sends onAdClosed before finishing when closing
            // before the transition is requested.
            if (sharedController != null && sharedController?.adCloseBeforeTransition == 1 && lpUrl.isNotEmpty()) {
                sharedController?.onAdClosed()
                activity.finishAd()
            }
            if (Util.openUrl(lpUrl)) {
                sharedController?.playContent()
            }
        }
    }
}
