package jwa.or.jp.valnoria.others.contents.settings.billing

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.model.repository.reward.hideads.HideAdsRewardRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.threeten.bp.ZonedDateTime

/**
 * Jobs 21 and 22 through the program's start, from the menu. The app-store and RevenueCat stand-ins answer unpaid
 * and no ad network fills, so neither a purchase nor a rewarded video passes the gate.
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BillingStartTest {
    @get:Rule
    internal val program = StartedProgram()

    private val app get() = ApplicationProvider.getApplicationContext<MyAppForGoogle>()

    private fun shown(text: String, substring: Boolean = false) =
        program.compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

    /** The menu's lite-plan row opens the plan; its buy button leaves the plan unbought while no store answers. */
    @Test
    fun menuBillingPlanCantBeBoughtUnpaid() {
        program.launch()
        program.compose.onNodeWithText("メニュー").performClick()
        val row = app.getString(R.string.menu_subscription_non_title)
        program.idleUntil { shown(row) }
        program.compose.onNodeWithText(row).performScrollTo().performClick()
        val buy = "月額180円" // the lite plan's buy button
        program.idleUntil { shown(buy, substring = true) }
        program.compose.onNode(hasText(buy, substring = true) and hasClickAction()).performClick()
        // With no store the purchase can't go through: RevenueCat's backend stand-in reads the customer as unpaid.
        val state = GlobalScope.async(Dispatchers.IO) { RevenueCatWrapper.fetchBillingState() }
        program.idleUntil { state.isCompleted }
        assertEquals(SubscSkuType.NonSubscription, runBlocking { state.await() }.getOrThrow())
    }

    /** The menu's rewarded-video row opens the reward dialog; with no ad filled no reward is granted, and the samples open. */
    @Test
    fun menuRewardDialogGrantsNoRewardWithoutAnAdAndShowsSamples() {
        program.launch()
        program.compose.onNodeWithText("メニュー").performClick()
        val row = app.getString(R.string.menu_rewarded_video_ads)
        program.idleUntil { program.compose.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        program.compose.onAllNodes(hasScrollAction())[0].performScrollToNode(hasText(row))
        program.compose.onNodeWithText(row).performClick()

        val errorText = app.getString(R.string.error_text)
        program.idleUntil { shown(errorText) }
        assertTrue(shown(app.getString(R.string.retry_ads_button)))
        assertFalse(runBlocking { HideAdsRewardRepository.getInstance().isActiveReward(ZonedDateTime.now()) })

        program.compose.onNodeWithText(app.getString(R.string.hide_ads_sample_button)).performClick()
        val sample = app.getString(R.string.hide_ads_sample_title_first)
        program.idleUntil { shown(sample) }
        assertTrue(shown(sample))
    }
}
