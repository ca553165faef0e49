/*
 * Shows a splash screen bound to SplashViewModel, then starts MainActivity after a short delay.
 * Each onResume schedules a wait on a new thread and then launches MainActivity on the main
 * thread, forwarding the launching intent's extras. onPause finishes the activity, and onDestroy
 * clears any delay still pending. An intent that arrives through onNewIntent with extras skips the
 * wait and forwards straight away.
 */
package jwa.or.jp.valnoria.contents.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.wada811.databinding.dataBinding
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.forecast.MainActivity
import jwa.or.jp.valnoria.databinding.ActivitySplashBinding
import timber.log.Timber

class SplashActivity : AppCompatActivity(R.layout.activity_splash) {
    companion object {
        /**
         * Delay before MainActivity is started. It is slept on a background thread so the main
         * thread stays free.
         */
        private const val SPLASH_DISPLAY_LENGTH = 500L // msec
    }

    /**
     * Holds the delay subscription so that onDestroy can dispose it before it fires.
     */
    private val compositeDisposable = CompositeDisposable()

    private val binding by dataBinding<ActivitySplashBinding>()

    private val viewModel by viewModels<SplashViewModel>()

    private fun setup() {
        setupViewModel()
    }

    private fun setupViewModel() {
        // Lets the layout's binding expressions read from the view model.
        binding.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate() ")

        setup()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val bundle = intent.extras
        // Only an intent that carries extras is forwarded here. Without extras, the normal delayed
        // start from onResume goes ahead.
        if (bundle != null) {
            Timber.d("onNewIntent() bundle = $bundle")

            val mainIntent =
                Intent(applicationContext, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra("from", "SplashActivity")
                    // Copies every incoming extra, so MainActivity gets them alongside the "from"
                    // marker.
                    putExtras(bundle)
                }
            startActivity(mainIntent)
            // Removes the splash so that back navigation from MainActivity does not return to it.
            finish()
        }
    }

    /**
     * Receives the bundle to forward, which onResume takes from the launching intent's extras.
     * When it is null, only the "from" marker is sent.
     */
    private fun startActivityAfterDelay(savedInstanceState: Bundle?) {
        // Completes after sleeping SPLASH_DISPLAY_LENGTH on a fresh thread. observeOn moves
        // onComplete to the main thread, where startActivity runs.
        val observable = Completable.create { emitter ->
            Thread.sleep(SPLASH_DISPLAY_LENGTH)
            emitter.onComplete()
        }.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeBy(
            onError = {
                Timber.e(it, "onError() ")
            },
            onComplete = {
                Timber.d("onComplete() savedInstanceState = $savedInstanceState")

                val mainIntent =
                    Intent(applicationContext, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        putExtra("from", "SplashActivity")
                        savedInstanceState?.let {
                            putExtras(it)
                        }
                    }
                startActivity(mainIntent)
            }
        ).addTo(compositeDisposable)
    }

    override fun onResume() {
        super.onResume()

        Timber.d("onResume() ")

        // Runs on every resume, so each return to the foreground schedules another delayed start.
        startActivityAfterDelay(intent.extras)
    }

    override fun onPause() {
        // Finishing on pause means the splash does not stay behind MainActivity once it is
        // covered.
        finish()
        super.onPause()
    }

    override fun onDestroy() {
        // Disposes the delay if it has not fired yet, so MainActivity is not started after
        // destruction.
        compositeDisposable.clear()

        super.onDestroy()
    }
}
