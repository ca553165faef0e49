package jwa.or.jp.valnoria.appcommon

import androidx.navigation.NavHostController
import app.navigation.ScreenParameter
import kotlinx.coroutines.flow.FlowCollector

internal class FlagNavigationCollector(private val controller: NavHostController) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Every emission opens the terms-of-use screen as a first agreement, not a privacy-policy update.
        controller.navigate(ScreenParameter.TermOfUseScreen(isUpdatedPrivacyPolicyForSugotoku = false))
    }
}
