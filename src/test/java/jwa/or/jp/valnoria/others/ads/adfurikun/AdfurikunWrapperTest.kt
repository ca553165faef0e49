package jwa.or.jp.valnoria.others.ads.adfurikun

import android.app.Activity
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.appshared.platform.Platform
import jwa.or.jp.valnoria.others.contents.app.dialog.rewardads.RewardAdsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZonedDateTime

/**
 * Job 22's reward gate: ads are hidden only when a rewarded video was watched. When no ad network
 * fills, the wrapper tries five times, ends failed, and never grants the reward.
 */
@RunWith(RobolectricTestRunner::class)
class AdfurikunWrapperTest {

    @Test
    fun noFillEndsFailedAfterFiveAttemptsAndGrantsNoReward() = runBlocking {
        // The application sets the platform at start; this is the Google Play edition.
        PlatformHolder.setPlatform(Platform.GOOGLE)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rewards = mutableListOf<ZonedDateTime>()
        val useCase = object : RewardAdsUseCase {
            override suspend fun execute(input: ZonedDateTime) {
                rewards.add(input)
            }
        }
        val wrapper = AdfurikunWrapper(activity, "reward_unit", useCase, timeoutMillis = 500L)

        val result = wrapper.loadAds()

        assertTrue(result is AdfurikunWrapper.LoadState.FailedState)
        assertEquals(4, (result as AdfurikunWrapper.LoadState.FailedState).retryCount)
        wrapper.showAd()
        assertTrue(wrapper.stateFlow.value is AdfurikunWrapper.LoadState.FailedState)
        assertTrue(rewards.isEmpty())
    }
}
