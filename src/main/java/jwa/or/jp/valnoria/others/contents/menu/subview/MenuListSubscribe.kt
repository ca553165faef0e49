/*
 * Draws the subscription card at the top of the menu, and Subscribe picks which card to show from
 * the billing type. Each card is a full-width Material 3 Card with 16dp side padding, 8dp top
 * padding and 3dp elevation. Its body comes from MenuListSubscribeLambdas. Clicks on the plan
 * cards send a Firebase select-content event through logSelectContent before acting, while the
 * rain cloud card only calls its callback.
 */
package jwa.or.jp.valnoria.others.contents.menu.subview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.menu.MenuListScreenViewModel
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

@Composable
fun LightMonthly(onNavigateToBillingScreen: () -> Unit) {
    // A tap logs the event and then navigates to the billing screen. NonSubscription uses the same
    // click action and differs only in card content.
    Card(
        onClick = {
            logSelectContent(SelectContentParams.MENU_LIST_HEADER_LITE_PLAN_BUTTON)
            onNavigateToBillingScreen()
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.menu_subscribe_card_background)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 3.dp
        ),
        content = MenuListSubscribeLambdas.lightMonthlyLambda
    )
}

@Composable
fun Yet(
    viewModel: MenuListScreenViewModel
) {
    // While the billing state is Yet, a tap logs the same lite plan event as the other plan cards.
    // It then asks the view model to refresh the billing state instead of navigating.
    Card(
        onClick = {
            logSelectContent(SelectContentParams.MENU_LIST_HEADER_LITE_PLAN_BUTTON)
            viewModel.refreshBillingState()
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.menu_subscribe_card_background)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 3.dp
        ),
        content = MenuListSubscribeLambdas.yetLambda
    )
}

/**
 * Unlike the plan cards, this card sends no analytics event and has its own background color. A
 * tap only invokes onTriggerRecompose.
 */
@Composable
fun RainCloudPushLocationSetting(onTriggerRecompose: () -> Unit) {
    Card(
        onClick = {
            onTriggerRecompose()
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.menu_rain_cloud_push_card_background)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 3.dp
        ),
        content = MenuListSubscribeLambdas.rowTextIconLambda
    )
}

@Composable
fun NonSubscription(onNavigateToBillingScreen: () -> Unit) {
    Card(
        onClick = {
            logSelectContent(SelectContentParams.MENU_LIST_HEADER_LITE_PLAN_BUTTON)
            onNavigateToBillingScreen()
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(R.color.menu_subscribe_card_background)
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 3.dp
        ),
        content = MenuListSubscribeLambdas.nonSubscriptionLambda
    )
}

@Composable
fun Subscribe(
    viewModel: MenuListScreenViewModel,
    billingType: SubscSkuType,
    onNavigateToBillingScreen: () -> Unit
) {
    // Yet, NonSubscription and LightMonthly each get their own card. Any other SubscSkuType falls
    // back to the NonSubscription card, so an unmatched type still shows a card that leads to
    // billing.
    when (billingType) {
        SubscSkuType.Yet -> {
            Yet(viewModel)
        }

        SubscSkuType.NonSubscription -> {
            NonSubscription(onNavigateToBillingScreen)
        }

        SubscSkuType.LightMonthly -> {
            LightMonthly(onNavigateToBillingScreen)
        }

        else -> {
            NonSubscription(onNavigateToBillingScreen)
        }
    }
}

/**
 * Wraps the FirebaseManager singleton call so every plan card logs through one place.
 */
private fun logSelectContent(params: SelectContentParams) {
    FirebaseManager.getInstance().sendSelectContentsEvent(params)
}
