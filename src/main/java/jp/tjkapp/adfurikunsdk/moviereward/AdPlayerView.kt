/*
 * Shows an own-company ad either as a timed sequence of downloaded image files or as one
 * downloaded video, inflated from a layout and driven by a controller shared through the companion
 * object. In image mode the constructor moves the controller's files into adList and shows the
 * first one. A main-looper Handler then steps through the rest on an interval that splits the
 * controller's close seconds evenly, and the controller is finished after the last image. In video
 * mode the first downloaded file is the video and the second is a preview image; createVideo adds
 * a TextureView, and playback starts once its surface exists, through showAd or the surface
 * callback. The host drives it through pauseAds, resumeAds, showAd, setSize and destroy.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.SurfaceTexture
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/**
 * Registers itself as the MediaPlayer's prepared, seek, completion and error listener, so every
 * event from the one player built in startVideo comes back here; width and height are the area
 * that updateVideoLayout fits content into.
 */
class AdPlayerView(private val mContext: Context, private var width: Int, private var height: Int) : MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {
    private var actionButton: ImageView?=null
    /**
     * Image files in display order, filled once by prepareAdList and indexed by changeCount.
     */
    private var adList: ArrayList<File> = ArrayList()
    private var bitmapSound: Bitmap? = null
    private var bitmapSoundInactive: Bitmap? = null
    /**
     * Index of the image on screen; advanceAd pre-increments it, so it equals adList.size once the
     * sequence has ended.
     */
    private var changeCount = 0
    /**
     * Milliseconds between image changes, computed in startTimer.
     */
    private var changeInterval: Long = 0
    /**
     * The one runnable posted for image changes, kept so stopTimer can remove it and advanceAd and
     * resumeTimer can repost the same instance; it is null until startTimer creates it.
     */
    private var changeRunnable: Runnable? = null
    /**
     * Image view now inside mediaView, released before loadMedia replaces it.
     */
    private var currentView: AdImageView? = null
    private var drawable: Drawable? = null
    private var animationDrawable: AnimatedImageDrawable? = null
    private var stream: InputStream? = null
    /**
     * All timer posts go through this main-looper handler; destroy sets it to null, after which
     * posting does nothing.
     */
    private var handler: Handler? = null
    /**
     * Intrinsic size of the video preview image; 0 means unknown and stops updateVideoLayout from
     * resizing the preview.
     */
    private var imageHeight = 0
    /**
     * Chooses between the image and video paths in every public method.
     */
    private var imageMode = true
    private var imageView: ImageView? = null
    private var imageRefId: ImageView?=null
    private var imageWidth = 0
    private var mediaPlayer: MediaPlayer? = null
    private var mediaView: FrameLayout? = null
    /**
     * Sound flag: true plays at half volume, false is muted, as applied by setMuted; it starts
     * true only when RewardConfig's mode is ENABLE.
     */
    private var onError = false
    /**
     * Video position in ms, saved by pauseAds and sought to in onPrepared so a newly prepared
     * player resumes there; 0 on the first start.
     */
    private var playbackPosition = 0
    /**
     * Ms left until the next image change; it is recomputed on pause so that showAd can resume the
     * wait instead of restarting it.
     */
    private var remainingDelay: Long = 0
    /**
     * Wall-clock time in ms when the pending change is due; stopTimer(true) subtracts the current
     * time from it.
     */
    private var nextChangeTime:Long = 0
    private var rootView: View?
    private var textureView:TextureView?=null
    /**
     * Set when the TextureView's surface becomes available; startVideo wraps it in a Surface.
     */
    private var surfaceTexture:SurfaceTexture?=null
    /**
     * Surface handed to the player; it is released before being replaced and when the texture is
     * destroyed.
     */
    private var videoSurface: Surface? = null
    /**
     * Path of the first downloaded file in video mode; it stays empty in image mode.
     */
    private var videoPath: String = ""

    init {
        // Inflated without a parent; the host attaches it through getRootView.
        rootView= LayoutInflater.from(mContext).inflate(R.layout.ad_player_view, null)
        rootView?.apply {
            mediaView = findViewById<FrameLayout>(R.id.media_container)
            imageView = findViewById<ImageView>(R.id.preview_image)
            actionButton = findViewById<ImageView>(R.id.volume_button)
            imageRefId = findViewById<ImageView>(R.id.info_button)
        }
        // If setController has not run, controller is null, the comparison is false and the view
        // takes the video path, where the missing file list makes setup fail.
        imageMode = controller?.contentsType == CONTENTS_TYPE_IMAGE
        if (RewardConfig.instance.mode === OwnCompanySDKConfig.ToggleState.ENABLE) {
            onError = true
        }
        var contentsSuccess = false
        contentsSuccess = //画像モードの場合はファイルが複数あるため
            if (imageMode) {
                prepareAdList()
            } else {
                //動画
                val list = controller?.downloadedUrls
                // Only the first entry is the video; setupFirstImage reads the second entry as its
                // preview.
                if(!list.isNullOrEmpty()){
                    videoPath=list[0].toString()
                    true
                }else false
            }

        // On failure the controller is told and resources are dropped, but construction still runs
        // to the end.
        if (!contentsSuccess) {
            controller?.reportPlayFailure(message = "content setup failure")
            destroy()
        }
        // A main-looper handler, so timer callbacks that swap views run on the UI thread.
        handler = Handler(Looper.getMainLooper())
        setupInfoButton()
        // The preview image and volume button are used only with video.
        if (!imageMode) {
            setupFirstImage()
            setupVolumeButton()
        }
    }

    /**
     * Loads the second downloaded file as a still preview and records its intrinsic size for
     * updateVideoLayout. Any exception leaves the view empty and the sizes at 0. The click
     * listener is set either way, so the preview opens the landing page.
     */
    private fun setupFirstImage() {
        imageView?.apply {
            try {
                val list = controller?.downloadedUrls
                // With fewer than two files there is no preview; for example, a list holding only
                // the video leaves imageWidth 0.
                if (list != null && list.size > 1) {
                    val path = list[1].toString()
                    val drawable = Drawable.createFromPath(path)
                    imageWidth = drawable?.intrinsicWidth ?: 0
                    imageHeight = drawable?.intrinsicHeight ?: 0
                    setImageDrawable(drawable)
                }
            } catch (ignored: Exception) {
            }
            setOnClickListener { v: View -> onImageClick(v) }
        }
    }

    /**
     * Moves the controller's files into adList and clears the controller's list, so the files now
     * belong to this view. It returns whether the first file could be shown. For example, three
     * downloaded files give adList size 3 and an empty controller list, and the result is
     * loadMedia(adList[0]); a null or empty list returns false.
     */
    private fun prepareAdList(): Boolean {
        var list = controller?.downloadedUrls
        if (list == null) {
            list = ArrayList<File>()
        }
        adList.addAll(list)
        controller?.downloadedUrls?.clear()
        if (adList.isNotEmpty()) {
            return loadMedia(adList[0])
        }
        return false
    }

    /**
     * Decodes an embedded base64 string into a bitmap, scales it to a 15 dp square and makes the
     * button open the controller's privacy URL; if decoding yields null, the layout's own image
     * stays but the click listener is still set.
     */
    private fun setupInfoButton() {
        imageRefId?.apply {
            val logoimage =
                "iVBORw0KGgoAAAANSUhEUgAAACgAAAAoCAYAAACM/rhtAAAL90lEQVR4AbVZBVRcSdPtz2Xdd+PuLkRxIkjcBYisu7tr3D24hfBj6x53wbLEE2zCMMjgMsLcv+4H6cNGyGqfcx8v3dW37uuuapmoX1IA/FXwN4EiQkN3/ttoLHIrLja/UVJamlBaWppqNpeWlJSY6wm+s45ttKFt6M6d/xYoglyNnOpGuKHBsWPH/iFQxLlzOT2KikqWlZjNF0rLKlBsrsaZC4XYe/gCEr9KQ0T8YRB8Zx3baENb9jFJX3IIFKG5m8F1G/iFjVCnT+e2MJmKNsnIWMsq6rDn0HksWr/DMfHJeNs/xkdalXuYXeBQnmEg+M66v0sbbWjLPuxLDnKRU6D9/NoR1NOZYzAGlJSUmkke/0UKpj2dYFWjw+1qbISjx/RojAjYBrd5sXCbfwWkjm20oS37sC85yEXOHIMpQKAI7fMKNCvuUn5RkMVaj4PHL2LOC0lW5RLm6Dw1Gs6BsXBtFDBk7jY4XQdsow1t2Yd9yUEucpKbPgSKoO9mBcaJgUBJ+YvRVPKVxQZExh+xqTER9naTo+AuIzMyIJaOfxPYlxzkIie56YO+6FOgNVyGfmkaB/nSoaq2Hos27rAo1zAHiV1kFJzmaGe/GeQgFznJvVh80Bd9ChRBLVeOoK7MkyGvs6FB3Mgwh8eC7Rjmr6fsDwG5yEluNTIU9EWf9C24SqBO9xxDsX+NxYEITqtbgzgS/pmgD/qiT/q+mGMKEGhNWm2KpL2xuMy871iWxEe4ncEtX9mELAZDBcP8G8B/E1c5ZZ22E8zVYH+2yTQTl+0aEkmNDbfTt0k0UItAUZvOHEOBeVNRuRWzn0+ytpcgdg7UMddANicaTrMi0GdqGPpPD8eQ2ZFSH32FSNrFYPDsKPSbHi62oegzJUQQzL8YMD0Uw2dHwDUgCi4B0eyPwWLPmOwgPumbGqhFoKiND5V5ztjDWFRui/08Dco1tN59/nYtjk6dxOGgGWHoNG4j+k9aj57j16P7hC0UfIXIBnEDRUj/yZvQZ/xa9PZbRaCX4AGvFVD9l0J1FDivxYjZ4RjpL9yzo5nd9O2ghoLiCis1CZTiw2AqW2Yqs2Pq04nWrlOjMKLJUkIBznMjofqtwLc/psi2VYkCkxlvL0oQJ+vgHBCtp2u4TGn3KWEYHRiMs+cNKCouQ76xWCM7x4j0E+fx5bdH8PpHEnu9FuNfozYIf4SEQDToe6os5tRCTQKluPHnF1Vc+OFAFrjac2qbTtkI/2i089sC38CNqK6uxeVy+NgpqA6L4CLk/AjaU2CnCcHwCdyMqqoaNFfq6+txIvMiZj++VTJ5NUWKrxjREGanFmriAUNlGUvdjOY6fLBup0MC1cF4EGc69twkXlTnpYiO2wkWu90OFgqY9ehmPOC9CcPl653kYxoEBmGs/wbZysrAUlxciu0JO5D42V589+MxikJtbZ0WWlFRhSdfjYByXQvP+dGSoGEOaqEmalOGwuo38opsGP9Egq1n496qA54jMzMUasRSXMy6BBabzQa7fD1LXOIeqDaL4RYYJbEXrQV6U6C5HCxZ2Zeg1PNQ934A1f4TmdaP8eCzQTh5OluLzDOYcJfHcgyeHoLe0yNBLXnFNlCbMhRXJ6SdLcOtcvIYTnFNRo+ZpoavwTuL4sApYdl3IBU5uUaw5OQV4Fa3ZRgwLRhD51BgtBZobhRI294+y+A8Kxiu/uFwnhMmnKugur8v4vO1yKCI70T8CnjMi8Et4yOsaWdLKTBBGYpqUr87kAvlEWp3bbKdMa5c/COhWnyC/Yd+0kSPP78OX393ECwOhwPvLfk/qMGr5GOiwEDvNP5qgS09l2HgtBAM4WowKwqjF0RJ/C7G8nVJmjct4zxUjyXwnCdt7iF2aqI2lWuqLon5/CcKdLjq5YXxFI22vpvhG7ABZeWVYCkwFUPd+RI+WBKjiQ8clr73fyyjEyGjGCUCt14lsJXXci49HOWGxVnsWnpvBGO4sqoaLIZLhejsvQoj5oSLlhAHNVGbyjHV1G/dfhzKKxSu82MZ7A3JEcivXIqI2B1aTNJnEnPqMahur+tpLpcgn7xwI9r4boKzrGkdmxM4tzHb5W/HcVvgPXedtjMVmjF08tqGmB8VAmqiNpVdUFu/5X8CwxyXBTI5hs0Kgxq0GOcuGMBisVrx4ZJITF+wAl5TP8YPOw5r4cxw1XEJPAIj0YGOmx9BERiFVj6bMPWhjcximvFciB6+q2SnCedgOagpu0AEyqMk6vNMKM/QegrUySEr/esfxurk4PLC5aGuzoJagfyVuoa2bBFxs+tSDJkRjM7jKXD9zwS28GQihcCpMQY9GGdOK/Du4u1gHLP8dPIiVN/GGPQMqY+WKaY2lV1oSf16fx4FMkmgk6PdIuzZn6GTofniADNdDV2FPpO2YOzcnwvs5bMczrND4C4j7BYQgd4TN0Op15GSdlYzxCZI+HRaitELYxiDdmqiNpVlqks4eroCd0lqc5lhcnCafCQ5eBtjKS2twKoNiVi6JlEyLxkrN3wqiRKLz77cpx0w09UDH6HfpI0icN0V6+ArUF0WQXVdCtXyE9zmsghff3+EH675PWauQxfZ350DYnDXhAgrNVGbOptf++Z5E+Ani2OPaVHwmh8jybEMYTE/auc796Q2LLaDl8s0rIAauBLqro/l3x+gSHYKFma6X+B6qBEr4BewXgSW6cxfujoOqzd9itDo7/HdjmPcl9mkQ+eTlYlQ/VfICEehx7RIjBMt1HS+wPKGOpVX6XaxsB5vr9nt+IePJAq3tqErZefI19P7hsSicluD0fOjwHYXydaxCyKh2izCjt2p2llM/G4o9QEmLtgIZveNirGgRNbReKgByzFSlpeRMnp/9Q5zUAs1ncqqdFM8LJwzWi58sTcPt/uF2+/0DcaL7yXozf7MuTwo15UYJFnIIGcSDZY45TFJuW7AS+9tB235IafO5MoIroR34BZw2bDZ7KipqQOTqrqmFgyZPFnvjhw/jS1h36K7zyqoIavkoBCOwZI8IwO3cS+2f7HXAGoKDc36t5KHOmWoW3ahGJj0VKK19fhQTHgkCg+/vA0PvRgFvwUh6D4xqPGAqs99DYfNmRLwkhRzngoHbRe+KKdmyeSBU7ci4JlILHw+HPOfCQHh/0QQGNftRkt4tJd47L4cvScHgQnJMyTPAN0lxKiBWs7k1y0TKMXHocySHqeNVltIMneU4HonEfOfsVtxm/cWdJscwh3imqdn1jnNikSrcUG4VWzv9g3CQBE9SNDCT+rGbMZtYzbi1tEbcffYTdxluNxQlGwE0eDWSA5+uOxi3OIcocmZOFNgs1KTQOl7aGZu3abzRcD055Kt3aZEymWGV0NueRTS/P2Dds4C/uWRn+C7hnAQ5OJu0vRO4sT+vNSLT/qmBmoRKGrTl6Z9p4tanLpkN3910AjlHWbnkjOU100trBnQEe2ugNMVuNZFiz54gqfPrw8WgBr2pRS1EChqa7x24h8ClXKx1j+3ElgXm2bjhu02/8+/dtIHfdEnfVODQGviC6FHMi27LiivGnh77X6Lcg0CCYb+CRd3cpKbPuiLPulbcO1fFt6VSoEiMnJtX10saxDJr+MUME7+qJ8+yDVcOMlNH/RFnwJFNNXCh0ZcHP4mUFL+ki4dcqqAtbEZtr9JfHSRIGamkfi3imNfcpCLnOTOqQToiz4FWsNl8NEU+iJPpGRbg7IqgM8OFGLac59aZQlycDvkCDjPi9Vina4FLYq228E+7Kvcgx3k+lw4s8oZc9YggSJu9PObRtOvOHrR6n/C4DCfLAS2JJ3GxKeSrGpsqP1W2RZ7T5djvn+DAJcrwLrh0kYb2rIP+5KDXOQ8fL42QKCIpj6bG0ENxoFeglKqW6Tk2jelX4ItU8jjdxfgtdX7HL6PJ9payclDeYXYBQ41OgQE31nHNtrQln0yTQA5yPWdLCUCRR865q4BPpqDTndiT2Zlj5Tc+mXpBlw4YQTSLgE7My2I32PCluSzWBWTAYLvrGMbbWjLPuxLDoEiNHcz4OOG4Fc2/eWTm/jRLJtbSi7eFMcJ6flIlZEpSTOgnuA769hGG9qyj0ARcb/ivyH+H6dai8N+kbnMAAAAAElFTkSuQmCC"
            AdUtils2.base64ToBitmap(logoimage)?.also {
                val size = AdUtils2.dpToPx(mContext, 15).toInt()
                setImageBitmap(
                    Bitmap.createScaledBitmap(
                        it,
                        size,
                        size,
                        true
                    )
                )
            }
            setOnClickListener { v: View -> onIconClick(v) }
        }
    }

    private fun onIconClick(v: View) {
        // Falls back to an empty string, so openUrl is called even when there is no controller or
        // privacy URL.
        val privacyUrl = controller?.privacyUrl ?: ""
        AdUtils.openUrl(privacyUrl)
    }

    /**
     * Builds both 20 dp button images up front; setMuted picks which one is shown, first from
     * startVideo and then on each tap.
     */
    private fun setupVolumeButton() {
        val size = AdUtils2.dpToPx(mContext, 20).toInt()
        val soundActive =
            "iVBORw0KGgoAAAANSUhEUgAAABQAAAAUCAYAAACNiR0NAAAEn0lEQVR4AV2Uc3AkWxSH79q2bdu2bduM0ZMOJy/mxMnaG07MP7JZTNaKs7ZRb95kZn7v3K5KL07V1xdV97s8zX6P7Ozs6gTj/Pz5s83nzz82fPz83fv9xy/n3r//dO7jx69eX7/+WPv27Y9WBCPkMZXIFQDVCVZY+Kr5uw+f/Z49f/312bOXeFxQhDt370nw+rPnL/H8xZvPb99/9iwvL29MyGM5/CN3PH/+eiSJXpWUPsHly9EIDgnWq4JUupCQEF1QUJBOpQrkdX10dAzKy5+R/NXTFy/eDiJkh7zk0tJnI0pKyv/NyMiCu7ub1sfHx0ASo6+vD+zs7ODm5obAwECoVCqjt5eXwcrKQpuWlo6i4tJvBQVlAwkurcY/7N69e00KCoufJyenwF60+8/H2xv/uLpi39492LljOy6cPw8fH28Igi0cHOxhamKCSxcvwszMRBsXF4+CguKShw8f1icY458HDx575uVdw9bNm7Q7d+zAhnXrsHTxYgQGBKCsrAw8NBoNlixaKIn5ZLm5uUhLS8OiBfO0Gs1NPHpU5EgwdutWcYvc3LyPgiDAy9PTcOb0aURERIAmwu+Rn68BPQTagYiioiLY24u4e/cudu/aqXd3c8f16/mv8/NLG9F2H66Ii0vAoYMH9Fqt1oi/Qq/Xg0d6ejroTPmkSE5OxqmTJ5GakoLQkBDjkkULDJmZ2bhz5/58lnfthjI0NAzmZma6ysEGg0HCaDQSBvBIIYmfn6+0Kn5BKSQ7deoUoqOj0a9n1wr+KvLybgh0yzlRfMmHDx3UVVRUgAcXUchyHjk5ORg9cgTu378PTw8PpKamIiI8HGq1Go0Z00VFRSEzK0fF6OojnZ2c+ZZ1FPI2ufR3YVZWFkaNGC4JPdzdpRXys46Pj+NnS+8zlI4iPZCp1SlOrkpX7N+3V4e/gmSyMCEhAWFhodJte9AKefvs2TM4TdsmYUUYHZtanWTNYmISFqtUwZgyfpzhypUrxtLSUnoCj0C5/Mf2k5KS4/jYMQi2tsjMzJSeVBaVokJh7NGhtSEyIgqxsepZJIxpHBYW/mbDurV8Jn37Fk14iV30Hm/cuIHKc9Vobkj9vj4+dJt3oBBspafUvCbT79y+HSR8duLEiXqMPiwiIsrB28sb40cP186cNhWzpk9D9w5tJIGVpQUeP37Mtyu1RUpDSwsL3Lp1CzwtqU/r7+eP8PBIK4Ix/hFDQuoG+AcWmhw5ir7dO2unTBiPGVOnEJMlCadT6xaYPkVqY/bMGfz9STLToybw9wu4J4piTYKxCxcuVCMYHXRvd3ePj/v37cPAPj21Qwf0048ZOdw4bdJETCUmjR+LsSOHUznOOKhPTz2XHTxwgN6k+2tvpXdXQnLxDyNzdYK5uLj0VjorC2ysrLFo/nwMGdDP0Ld7lwpC16d7Z13fHl0raCIDz2mFoIDSRXlPqVR2JWQHr3DkjiNHjtRxdnS2s7UVXvK/yt7de7Bty1Zs27oVe/fsgamJKd208NzJwcl6xYoVNQl57N9Cefscc3PzBvYK+3miINpSqAQbIVBhq7ARRcfZpqam9QhGyGMq+R8L0w4eH/I0uAAAAABJRU5ErkJggg=="
        AdUtils2.base64ToBitmap(soundActive)?.also {
            bitmapSound = Bitmap.createScaledBitmap(
                it,
                size,
                size,
                true
            )
        }
        val soundInactive =
            "iVBORw0KGgoAAAANSUhEUgAAABQAAAAUCAYAAACNiR0NAAAEgUlEQVR4AW2TA5QcWxPHO7Zt27Zt2zZn46y9O1wMlrFtO5NvbW+4+k525iXzovH/1e1z0mGd82sU/n3r3mruZ3v48GFpgmMUF39p8I/h82K93iAr1n88VVz88ZT+w79Sg+Hzos+fP9cnOMbPNQzhAUBpgsvPz6/1XvdB8S6vyPAurwAZmdlITEpm8M/Ml5df9PG9Ti/Py8urSQi1DHYRHO/eFfUhoYKXr97g/IULUGvUVqVKadZoNGaVWmVWKoPZs5XFKIfEC/MLCwt7EYKGsOSXL9/1zn355uv9+w/g7+9nlMtlNpVKZVcoFHB2doafnx+Cg4OhVCrtCrncJvb3Nz548BBU8+XNmzc9CV6Lbzc5OblGZmZO3s2bt+Hq4mySy2Tw9fXBpo0bsWb1Kpw+fRoKhRxOjgchEYt5pFIJnJ0Omm7euo3M7Ny3CQkJ1QmOY5e0tCyxVvs/rFyxzLh2zRosWbwIM6dPR1BgIF6+fAlmsbGxmDd3Dtzd3AQ8PTzgINppjIqKQXp6th/BcfHx8XWePdPqnRwdIZGIbSeOH0d4eDhSU1Pxs0VHR2Pc2DFYvWoVtm7ZAtHOnbSA5dTFBpufrx+0L6J0GRkZtbiE5OQ5ly9fZUnWb9++2fGbWa1WMLt16xYuXDgPmgJMmjABNGWg7pCWlmYfP3a09d69B4iPT5rFUaveISGh2OUgMlssFjCz2Ww8drudvzN7/PgxFi5YgK9fvzIR0N7zcSUd1Mhhg81nz57DixdRHnQojyL9/cW0ws1mMjBjiWTfxYWW2aqmTZ2K7x92dXXlfYvmz6NxCsGDB4/CuTt37kZ4enjygiaTSWiTif4sqNVq+eLnz5/DYDBAp9MhOzsbkyZOwKjhQ8zBQcG4efNOGHf9+k13H29ftrlm/GpC68xu3riBY0ePghk7wDGjR/HtJyUlsQ+ZNWoNrl274cpdvHh1ukqpxrDBA23Pnz2zszFJT0/Hly9ffm6f37MtmzfR7DmhXqXSaNu8CdauXg2aWXvfHl1toaFhOH/+8lQuMjKyOr38f8miRexL1sZ1avCtraHkqKgoYb9ovHh/v57dMXXSREylVocM6MfXrKFRCguLKDpz5kw1ji5ceHikm0wqw+D+vY1jR43EOGqnTdNGvMCe3btB80UFYahVmuPFRg0bgtHDh2LCmNEYNmiAUSaVgzRcCI5jFxcXl4qBgUFZbFg7tm5uHD5kEMaMHMHgRRnNG9TB0IEDiP5g8eGDB6F9iyZGh50iUG2GVCqtQHBshaUITiwWt/f3E+u2bNqMrh3aGnt26WQd0Le3feSwoWDQHmNQv74YSL6eXTtZWc6WzZtBI1cskUjaErwWu7AVliY4d3ffdl5e3hkH9h/AtCmTQaK2jq1bWAhzh9bNzR3btLAw3/QpU8ByvL2807y8vNoSggZ7YAiOOXPmVPDw8HA6eOBgvoNIhI3rN2DVypU8GzdsgIPIASzm7u7puHz58vKEUPu7oNA+Y/fu3VXIN9HR0eWg4wHHYIaTk9MB+jsmkL/y32oY/wEd2P+2okFpaQAAAABJRU5ErkJggg=="
        AdUtils2.base64ToBitmap(soundInactive)?.also {
            bitmapSoundInactive = Bitmap.createScaledBitmap(
                it,
                size,
                size,
                true
            )
        }
        actionButton?.apply {
            visibility = View.VISIBLE
            setOnClickListener { v: View -> toggleMute(v) }
        }
    }

    /**
     * Opens the landing page for a displayed image and asks the controller to reload only when
     * openUrl reports success; without a URL it does nothing.
     */
    private fun onMediaClick(v: View) {
        val landingPageUrl = controller?.landingPageUrl
        if (landingPageUrl != null) {
            if (AdUtils.openUrl(landingPageUrl)) {
                controller?.reload()
            }
        }
    }

    /**
     * Same landing-page handling as onMediaClick, for the video preview image.
     */
    private fun onImageClick(v: View) {
        val landingPageUrl = controller?.landingPageUrl
        if (landingPageUrl != null) {
            if (AdUtils.openUrl(landingPageUrl)) {
                controller?.reload()
            }
        }
    }

    /**
     * Replaces the displayed image with the given file. The previous animation is stopped and the
     * previous AdImageView released before decoding, so at most one animation runs. Files with a
     * "gif" extension go through ImageDecoder, and only an AnimatedImageDrawable result is kept.
     * Other files go through Drawable.createFromPath. The result is true only when a drawable was
     * set. If decoding throws, the exception is swallowed and false is returned.
     */
    private fun loadMedia(file: File): Boolean {
        var new_image = false
        try {
            animationDrawable?.stop()
            animationDrawable = null
            stream = null
            currentView?.release()
            drawable=null
            val extension = FileUtils.getFileExtension(file.name)
            if (extension == "gif") {
                val imageSource = ImageDecoder.createSource(file)
                val drawable = ImageDecoder.decodeDrawable(imageSource)
                // A GIF that decodes to a non-animated drawable leaves both fields null, so the
                // new view gets no image and the method returns false.
                animationDrawable = when (drawable) {
                    is AnimatedImageDrawable -> drawable
                    else -> {
                        null
                    }
                }
            }else {
                drawable = Drawable.createFromPath(file.absolutePath)
            }

            // The container is emptied first, so it holds only one image view; with no mediaView
            // nothing is shown and false is returned.
            mediaView?.let { container ->
                container.removeAllViews()
                val imageView = AdImageView(mContext)

                // Each decode path sets at most one of these fields, so at most one branch
                // applies.
                when {
                    drawable != null -> {
                        new_image = true
                        drawable?.let {
                            imageView.setImageDrawable(it)
                        }
                    }
                    animationDrawable != null -> {
                        new_image = true
                        animationDrawable?.let {
                            imageView.setImageDrawable(it)
                            animationDrawable?.start()
                        }

                    }
                    stream != null -> {
                        new_image = true
                        stream?.let {
                            imageView.setImageStream(it)
                        }
                    }
                    else -> {
                    }
                }
                // Every new image view opens the landing page on click.
                imageView.setOnClickListener { view: View -> onMediaClick(view) }
                container.addView(imageView)
                currentView = imageView
            }
        }
        catch(ignored: Exception) {
        }
        return new_image
    }

    /**
     * Landing-page handling for taps anywhere on the video container.
     */
    private fun onContainerClick(v: View) {
        val landingPageUrl = controller?.landingPageUrl
        if (landingPageUrl != null) {
            if (AdUtils.openUrl(landingPageUrl)) {
                controller?.reload()
            }
        }
    }

    /**
     * Restarts the image rotation with a full interval, clearing any pending post first so two
     * runnables never queue. Worked example: closeSeconds 15 with 3 images gives 15 * 1000 / 3 =
     * 5000 ms; a null closeSeconds falls back to 5, giving 2500 ms for 2 images. With one image
     * nothing is posted, so the timer never advances it.
     */
    private fun startTimer() {
        val imageCount = adList.size
        stopTimer(false)
        if (imageCount > 1 && changeCount < imageCount) {
            changeInterval = (controller?.closeSeconds ?: 5) * 1000L / imageCount
            val runnable = Runnable { advanceAd() }
            changeRunnable = runnable
            remainingDelay = changeInterval
            val current = System.currentTimeMillis()
            nextChangeTime = current + remainingDelay
            handler?.postDelayed(runnable, changeInterval)
        }
    }

    /**
     * Removes the pending change. With calcRemaining set, it first stores the ms still to wait,
     * which can be negative if the change was already due; resumeTimer clamps that.
     */
    private fun stopTimer(calcRemaining: Boolean) {
        if (calcRemaining) {
            val current = System.currentTimeMillis()
            remainingDelay = nextChangeTime - current
        }
        changeRunnable?.let {
            handler?.removeCallbacks(it)
        }
    }

    /**
     * Ends the ad through the controller and updates the last-modified time of both the shown
     * files and whatever the controller's list still holds, which is empty in image mode after
     * prepareAdList.
     */
    private fun releaseAds() {
        controller?.finish()
        FileUtils.updateLastModified(adList)
        FileUtils.updateLastModified(controller?.downloadedUrls)
    }

    /**
     * Runs on the handler. Worked example with 3 images: the first two firings show images 1 and
     * 2; the third makes changeCount 3, which is not below 3, so releaseAds runs. The whole run
     * therefore lasts about closeSeconds. After destroy, changeRunnable is null and nothing is
     * reposted.
     */
    private fun advanceAd() {
        if (++changeCount < adList.size) {
            loadMedia(adList[changeCount])
            changeRunnable?.let {
                remainingDelay = changeInterval
                nextChangeTime = System.currentTimeMillis() + remainingDelay
                handler?.postDelayed(it, changeInterval)
            }
        } else {
            releaseAds()
        }
    }

    /**
     * Reposts the existing runnable after the remaining delay plus 500 ms. For example, a pause
     * with 1200 ms left resumes after 1700 ms, and a pause 300 ms past due is clamped to 0 and
     * resumes after 500 ms. It does nothing until startTimer has created the runnable.
     */
    private fun resumeTimer() {
        if (adList.size > 1 && adList.size > changeCount) {
            changeRunnable?.let {
                if (remainingDelay < 0) {
                    remainingDelay = 0
                }
                remainingDelay += 500L
                val current = System.currentTimeMillis()
                nextChangeTime = current + remainingDelay
                handler?.postDelayed(it, remainingDelay)
            }
        }
    }

    /**
     * Flips the sound flag and applies it to the button image and the player.
     */
    private fun toggleMute(v: View) {
        onError = !onError
        setMuted(onError)
    }

    // true: sound on at half volume, false: muted
    private fun setMuted(onError: Boolean) {
        if (onError) {
            actionButton?.setImageBitmap(bitmapSound)
            mediaPlayer?.setVolume(0.5f, 0.5f)
        } else {
            actionButton?.setImageBitmap(bitmapSoundInactive)
            mediaPlayer?.setVolume(0f, 0f)
        }
        // Stored so that startVideo's later setMuted(onError) applies the same state to a new or
        // reset player; before a player exists, only the button image changes.
        this.onError = onError
    }

    /**
     * Reset and release the player, then clear the field, so a later showAd builds a new one
     * through startVideo.
     */
    private fun releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
        }
        mediaPlayer = null
    }

    /**
     * Does nothing until the TextureView's surface is available; onSurfaceTextureAvailable calls
     * it again then. Each run wraps the current SurfaceTexture in a new Surface and releases the
     * old one. It reuses the player through reset or creates one wired to this object. Then it
     * sets the file as the data source and prepares asynchronously, so playback starts in
     * onPrepared.
     */
    private fun startVideo() {
        if(textureView != null
            && textureView?.isAvailable == true) {

            textureView?.visibility = View.VISIBLE
            var fis: FileInputStream? = null
            try {
                val surface=Surface(surfaceTexture)
                videoSurface?.release()
                videoSurface = surface

                if(mediaPlayer!=null){
                    mediaPlayer?.reset()

                }else{
                    mediaPlayer = MediaPlayer()
                    mediaPlayer?.apply{
                        setOnPreparedListener(this@AdPlayerView)
                        setOnCompletionListener(this@AdPlayerView)
                        setOnSeekCompleteListener(this@AdPlayerView)
                        setOnErrorListener(this@AdPlayerView)
                        setScreenOnWhilePlaying(true)
                    }

                }

                // Applies the stored sound state to this player before it is prepared.
                setMuted(onError)

                mediaPlayer?.apply {
                    this.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())

                    // The player does not need the stream after setDataSource returns, so it is
                    // closed in finally.
                    fis= FileInputStream(videoPath)
                    setDataSource(fis!!.fd)
                    setSurface(surface)
                    prepareAsync()
                }

            } catch(e: Exception) {
                // Any setup failure is reported to the controller with the exception text, and the
                // player is left as it is.
                controller?.reportPlayFailure(message = e.toString())
            } finally {
                try {
                    fis?.close()
                } catch (e: Exception) {

                }
            }
        }
    }

    fun getRootView(): View? {
        return rootView
    }

    /**
     * Image mode keeps the remaining delay for showAd; video mode pauses only a playing player and
     * stores its position.
     */
    fun pauseAds() {

        if (imageMode) {
            stopTimer(true)
        }else {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
                playbackPosition = mediaPlayer!!.currentPosition
            }
        }

    }

    /**
     * Only image mode acts here, and it restarts with a full interval; video is resumed through
     * showAd.
     */
    fun resumeAds() {
        if (imageMode) {
            startTimer()
        }
    }

    /**
     * Non-positive sizes are ignored and the previous size stays in effect.
     */
    fun setSize(width: Int, height: Int) {
        if (width > 0 && height > 0) {
            this.width = width
            this.height = height
            updateVideoLayout()
        }
    }

    /**
     * Fits the video and the preview image inside width by height with AdUtils.fitAspectRatio,
     * using the returned x and y as the layout size. Each part is skipped while any of its sizes
     * is 0, for example before the player is prepared, when videoWidth is 0. Exceptions are
     * swallowed.
     */
    private fun updateVideoLayout() {
        try {
            val videoW = if (mediaPlayer == null) 0 else mediaPlayer!!.videoWidth
            val videoH = if (mediaPlayer == null) 0 else mediaPlayer!!.videoHeight
            if (width > 0 && height > 0 && videoW > 0 && videoH > 0) {
                val playerSize = AdUtils.fitAspectRatio(
                    width,
                    height,
                    videoW,
                    videoH
                )
                val layoutParams = FrameLayout.LayoutParams(
                    playerSize.x, playerSize.y, Gravity.CENTER
                )
                if (mediaPlayer != null) {
                    textureView?.layoutParams = layoutParams
                }
            }
            if (width > 0 && height > 0 && imageWidth > 0 && imageHeight > 0) {
                val size = AdUtils.fitAspectRatio(width, height, imageWidth, imageHeight)
                val imagePreviewParam = RelativeLayout.LayoutParams(
                    size.x, size.y
                )
                imagePreviewParam.addRule(RelativeLayout.CENTER_IN_PARENT)
                if (imageView != null) {
                    imageView?.layoutParams = imagePreviewParam
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * In image mode, the pending post is cleared before resumeTimer reposts it with the remaining
     * delay, so it never runs twice. In video mode, the first call starts the player and later
     * calls resume it; if the surface is not ready yet, the surface callback starts playback.
     */
    fun showAd() {
        if (imageMode) {
            stopTimer(false)
            resumeTimer()
        }else {
            if (mediaPlayer == null) {
                startVideo()
            } else {
                play()
            }
        }

    }

    /**
     * Must be called for video to play, since it adds the surface the player renders into; in
     * image mode it does nothing.
     */
    fun createVideo(){
        if(!imageMode) {
            initVideoObj()
        }
    }
    /**
     * Creates the TextureView only once and fills the container with it; a tap on the container
     * opens the landing page.
     */
    private fun initVideoObj() {

        if(textureView == null) {
            textureView=TextureView(mContext)
            textureView?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)

            textureView?.surfaceTextureListener = object :TextureView.SurfaceTextureListener{
                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    // Playback starts as soon as the surface is ready, even if showAd has not been
                    // called.
                    surfaceTexture = surface
                    startVideo()
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {

                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    releasePlayer()
                    videoSurface?.release()
                    videoSurface = null
                    surfaceTexture = null
                    // The player is released first because its surface is going away; returning
                    // true lets the TextureView release the SurfaceTexture.
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

                }

            }

            mediaView?.addView(textureView)
            mediaView?.setOnClickListener { v: View -> onContainerClick(v) }
        }
    }

    /**
     * Releases the player, hides the volume button, shows the preview image again and finishes the
     * ad; a later showAd would build a fresh player that starts from playbackPosition.
     */
    override fun onCompletion(player: MediaPlayer) {
        releasePlayer()
        if (actionButton != null) {
            actionButton?.visibility = View.GONE
        }
        if (imageView != null) {
            imageView?.visibility = View.VISIBLE
        }
        releaseAds()
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not follow it with
     * onCompletion and the ad is not finished here.
     */
    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        controller?.reportPlayFailure(what, extra.toString())
        return true
    }

    override fun onSeekComplete(player: MediaPlayer) {}

    /**
     * Seeks to the saved position, 0 on the first start, then starts at once without waiting for
     * onSeekComplete.
     */
    override fun onPrepared(player: MediaPlayer) {
        mediaPlayer?.seekTo(playbackPosition)
        play()
    }

    /**
     * The layout is updated right before start because the video size is known only after
     * preparation; a player that is already playing is left alone.
     */
    private fun play() {
        val player = mediaPlayer
        if (player != null && !player.isPlaying) {
            updateVideoLayout()
            player.start()
        }
    }


    /**
     * The timer is stopped before the handler is cleared, since removing the callback needs the
     * handler, and the player is released before its surface.
     */
    fun destroy() {
        stopTimer(false)
        handler = null
        changeRunnable = null

        drawable = null
        animationDrawable?.stop()
        animationDrawable = null
        stream = null

        currentView?.release()

        releasePlayer()

        videoSurface?.release()
        videoSurface = null
        surfaceTexture = null
        bitmapSound = null
        bitmapSoundInactive = null
    }

    /**
     * The controller is shared by every AdPlayerView instance, so setController changes it for
     * existing views too.
     */
    companion object {
        /**
         * The contents type value that selects image mode.
         */
        private const val CONTENTS_TYPE_IMAGE = 1
        private var controller: OwnCompanyImageAdapter? = null
        fun setController(controller: OwnCompanyImageAdapter?) {
            Companion.controller = controller
        }
    }
}
