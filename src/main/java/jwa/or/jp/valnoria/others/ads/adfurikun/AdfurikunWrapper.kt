/*
 * Loads a rewarded ad through the Google Mobile Ads RewardedAd API with a per-attempt timeout and
 * retries, and publishes each stage of loading and showing as a LoadState in one MutableStateFlow.
 * The Adfurikun MovieRewardManager is set up once in init. loadAds moves the flow from Idle or
 * Failed to Loading and then to its final Loaded or Failed result, and showAd acts only while the
 * flow holds LoadedState. A collector started in init attaches playListener to each loaded ad and,
 * once a reward is earned, passes the current time to the reward use case. The Activity is held
 * only weakly, so every method that needs it throws a Throwable once it has been collected.
 */
package jwa.or.jp.valnoria.others.ads.adfurikun

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.snackbar.Snackbar
import app.ads.AdRequestFactory
import app.ads.AdSpace
import app.ui.util.styleSnackbar
import java.lang.ref.WeakReference
import jp.tjkapp.adfurikunsdk.moviereward.MovieRewardManager
import jwa.or.jp.valnoria.others.contents.app.dialog.rewardads.RewardAdsUseCase
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

class AdfurikunWrapper
constructor(
    _activity: Activity,
    private val adUnitId: String,
    private val hideAdsRewardSaveUseCases: RewardAdsUseCase,
    // 広告読み込み最大待ち時間
    private val timeoutMillis: Long = 5000L,
    private val _rewardedStateFlow: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.IdleState),

    private val playListener: FullScreenContentCallback = object :
        FullScreenContentCallback() {
        /**
         * この関数は、Show のエラーが出たときのみ呼ばれます
         * */
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Called when ad fails to show.
            _rewardedStateFlow.tryEmit(LoadState.FailedToShowState(adError))
        }

        /**
         * この関数は show に成功したときにのみ呼ばれます
         * */
        override fun onAdShowedFullScreenContent() {
            // Called when ad is shown.
            _rewardedStateFlow.tryEmit(LoadState.ShownState)
        }

        override fun onAdDismissedFullScreenContent() {
            // Called when ad is dismissed.
            Timber.d("onAdDismissedFullScreenContent() ")
        }
    },
) {
    // Activity変数はweakRefで保持する
    private val activityRef: WeakReference<Activity> = WeakReference(_activity)

    // Exactly one of these values sits in the flow at a time; retryCount on FailedState and
    // LoadedState is the attempt index, from 0 for the first load up to 4 for the last retry.
    sealed interface LoadState {
        object IdleState : LoadState
        object LoadingState : LoadState

        // cause is set only when loadAdsInner catches a throwable, such as a timeout or a missing
        // activity; failures reported by onAdFailedToLoad leave it null.
        class FailedState(
            val loadAdError: LoadAdError,
            val retryCount: Int,
            val cause: Throwable? = null,
        ) :
            LoadState

        class LoadedState(
            val rewardedAd: RewardedAd,
            val retryCount: Int,
        ) :
            LoadState

        /**
         * 再生成功のときに呼ばれる
         */
        object ShownState : LoadState

        /**
         * リワード視聴完了
         */
        class RewardEarnedState(val rewardItem: RewardItem) : LoadState

        // adError is private, so collectors of the flow can see that showing failed but cannot
        // read why.
        class FailedToShowState(private val adError: AdError) :
            LoadState
    }

    // StateFlow conflates values and skips a value equal to the current one, so collectors may
    // miss quick intermediate states and see a repeated object state only once.
    val stateFlow: StateFlow<LoadState> = _rewardedStateFlow.asStateFlow()

    init {
        // activity null なら例外
        val activity = activityRef.get() ?: throw Throwable("activity is null")
        // Runs during construction, so an Activity that is already gone makes the constructor
        // itself throw.
        MovieRewardManager.initializeWithActivity(activity)
        MovieRewardManager.setTestMode(true)
        MovieRewardManager.setSdkEnabled(false)

        // stateFlow を監視
        GlobalScope.launch {
            // A StateFlow never completes, so this GlobalScope collector keeps running for as long
            // as the process lives.
            stateFlow.collect {
                Timber.d("rewardedStateFlow.collect ${it}")
                // ここでUI操作はしない
                when (it) {
                    LoadState.IdleState -> {

                    }

                    is LoadState.FailedState -> {
                        Timber.d(
                            "rewardedStateFlow.collect リワード広告読み込み失敗. retry = ${it.retryCount}. throwable = ${it.cause}, error = ${it.loadAdError}",
                        )
                    }

                    is LoadState.LoadedState -> {

                        Timber.d(
                            "rewardedStateFlow.collect リワード広告読み込み完了. retry = ${it.retryCount}, rewardedAd = ${it.rewardedAd.responseInfo}"
                        )
                        // フルスクリーンコールバック設定
                        Timber.d("rewardedStateFlow.collect  fullScreenContentCallback = ${it.rewardedAd.fullScreenContentCallback}")
                        // Only the reward item log is moved to the main thread; the callback
                        // assignment below runs back on the collector's dispatcher.
                        withContext(Dispatchers.Main) {
                            Timber.d("rewardedStateFlow.collect rewardItem.type = \"${it.rewardedAd.rewardItem.type}\", amount = ${it.rewardedAd.rewardItem.amount}")
                        }
                        // Every ad that reaches the flow as LoadedState gets playListener, which
                        // turns show outcomes into ShownState or FailedToShowState.
                        it.rewardedAd.fullScreenContentCallback = playListener
                    }

                    LoadState.LoadingState -> {

                    }

                    is LoadState.FailedToShowState -> {}

                    LoadState.ShownState -> {

                    }

                    is LoadState.RewardEarnedState -> {
                        Timber.d("rewardedStateFlow.collect PlayingComplete rewardItem = ${it.rewardItem}")
                        // The timestamp is taken when the collector handles the state, not by the
                        // SDK when the reward was earned.
                        val time = ZonedDateTime.now()
                        hideAdsRewardSaveUseCases.execute(time)
                    }
                }
            }
        }
    }

    /**
     * @return 広告読み込み結果
     */
    suspend fun loadAds(): LoadState {
        Timber.d("loadAds() ")
        // ステートをチェック
        // もし Idle 状態ではなく、読み込み失敗状態でもない場合は、広告読み込み済み
        // または 読み込み中なので何もせず スキップ
        if (stateFlow.value != LoadState.IdleState && stateFlow.value !is LoadState.FailedState) {
            // Loading, Loaded, Shown, RewardEarned and FailedToShow all come back unchanged, so a
            // second call during a load gets LoadingState instead of starting a parallel request.
            return stateFlow.value
        }

        // Throwing here happens before LoadingState is emitted, so the flow keeps its Idle or
        // Failed value.
        val context = activityRef.get() ?: throw Throwable("activity is null")

        // 広告リクエスト生成
        val adRequest = AdRequestFactory.buildAdRequest(context.applicationContext, AdSpace.APP_REWORD_ADS).build()

        // リワード再生成
        // 1. rewardedStateFlow.value を ロード中状態にするように
        _rewardedStateFlow.emit(LoadState.LoadingState)

        // リトライ回数
        var retry = 0
        // 読み込み結果を取得
        Timber.d("loadAds() retry = $retry")
        // When this first attempt (retry 0) succeeds, the loop is skipped and the result is
        // emitted at the end.
        var result = loadAdsInner(adRequest, retry)
        Timber.d("loadAds() retry = $retry, result = $result")
        // 読み込み失敗したら、回数 retry を 1 増やして再ロードする
        // 失敗した場合にリトライを行う (4回まで)
        while (retry <= 3 && result !is LoadState.LoadedState) {
            // リトライする
            retry++
            Timber.d("loadAds() retry = $retry")
            // With retry starting at 0 and the check retry <= 3, four failures in a row lead to a
            // fifth attempt with retry 4, after which the loop ends; there is no delay between
            // attempts.
            result = loadAdsInner(adRequest, retry)
            Timber.d("loadAds() retry = $retry, result = $result")
            when (result) {
                // loadAdsInner only ever returns LoadedState or FailedState, so these cases cannot
                // be reached from it.
                LoadState.IdleState, LoadState.LoadingState, LoadState.ShownState,
                is LoadState.RewardEarnedState, is LoadState.FailedToShowState ->
                    throw Throwable("Unexpected value: loadResult = $result")

                is LoadState.FailedState -> {
                    Timber.d("loadAds() retry = $retry, result = $result")
                }

                is LoadState.LoadedState -> {
                    // 読み込み成功ならエミットして返す
                    _rewardedStateFlow.emit(result)
                    // Returning here skips the emit after the loop, so a successful result is
                    // emitted only once.
                    return result
                }
            }
        }

        // エミット
        _rewardedStateFlow.emit(result)
        // 戻り値が LoadState.FailedState のときは それは 読み込み失敗 3 回以上であることを表す
        return result
    }

    /**
     * ロードを試みた 広告読みこみ結果を返す
     * @return LoadState ロード失敗のときは、LoadState.FailedState が返る
     */
    private suspend fun loadAdsInner(adRequest: AdManagerAdRequest, retry: Int): LoadState =
        try {
            // The timeout applies to each attempt separately, so with the default 5000 ms five
            // timed-out attempts take about 25 seconds before loadAds returns.
            withTimeout(timeoutMillis) {
                // 再生成を試み、
                // 再生成に失敗したら LoadError を返す
                suspendCancellableCoroutine<LoadState> { continuation ->
                    val activity = activityRef.get() ?: throw Throwable("activity is null")
                    // A throw from the missing-activity check inside this block leaves the
                    // coroutine and is turned into a FailedState by the catch below.
                    RewardedAd.load(activity, adUnitId, adRequest, object :
                        RewardedAdLoadCallback() {
                        /**
                         * 再生成成功時
                         */
                        override fun onAdLoaded(rewardedAd: RewardedAd) {
                            // After withTimeout cancels the continuation, a late callback fails
                            // this check and its ad is discarded.
                            if (continuation.isActive) {
                                continuation.resume(LoadState.LoadedState(rewardedAd, retry))
                            }
                        }

                        /**
                         * 再生成失敗時
                         */
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            if (continuation.isActive) {
                                continuation.resume(LoadState.FailedState(loadAdError, retry))
                            }
                        }
                    })
                }
            }
        } catch (e: Throwable) {
            Timber.d("loadAdsInner() onFailure $e")
            // A timeout arrives as TimeoutCancellationException and gets a message naming the
            // wait; any other throwable keeps its own message. Both use code 2 and the same
            // retryCount.
            LoadState.FailedState(
                cause = e,
                loadAdError =
                if (e is TimeoutCancellationException) LoadAdError(
                    2,
                    "Timed out waiting for $timeoutMillis ms",
                    "",
                    null,
                    null,
                )
                else LoadAdError(
                    2,
                    e.message ?: "\"\"",
                    "",
                    null,
                    null,
                ),
                retryCount = retry,
            )
        }

    // Only clears MovieRewardManager's current activity; the flow state and any loaded RewardedAd
    // are left as they are.
    fun stopAds() {
        MovieRewardManager.clearCurrentActivity()
    }

    // Does nothing unless the flow currently holds LoadedState.
    fun showAd() {
        val state = stateFlow.value
        if (state is LoadState.LoadedState) {
            val activity = activityRef.get() ?: throw Throwable("activity is null")
            // The lambda runs when the user earns the reward. tryEmit on a MutableStateFlow does
            // not suspend, so RewardEarnedState reaches the collector, which saves the time.
            state.rewardedAd.show(activity) {
                // エミット
                _rewardedStateFlow.tryEmit(LoadState.RewardEarnedState(it))

                // The snackbar is attached to the window's decor view and its text carries the
                // reward type.
                val snackbar = Snackbar.make(
                    activity.window.decorView,
                    "リワード取得 ${it.type}",
                    Snackbar.LENGTH_LONG
                )
                snackbar.styleSnackbar()
            }
        }
    }
}
