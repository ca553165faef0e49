package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 22: the rewarded video that hides ads is played by the SDK's MovieRewardManager, set up as
 * AdfurikunWrapper sets it up. With no ad network filling, nothing is prepared and a play grants
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
class MovieRewardManagerTest {

    @Test
    fun rewardVideoWithoutFillIsNotPreparedAndDoesNotPlay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        MovieRewardManager.initializeWithActivity(activity)
        MovieRewardManager.setTestMode(true)
        MovieRewardManager.setSdkEnabled(false)
        assertTrue(MovieRewardManager.initialized)

        MovieRewardManager.loadMovie("reward_placement", AdTypes.AdFormat.REWARD)
        assertFalse(MovieRewardManager.isPrepared("reward_placement"))

        MovieRewardManager.playMovie("reward_placement")
        assertFalse(MovieRewardManager.playing)

        MovieRewardManager.clearCurrentActivity()
        assertTrue(MovieRewardManager.getCurrentActivity() == null)
    }
}
