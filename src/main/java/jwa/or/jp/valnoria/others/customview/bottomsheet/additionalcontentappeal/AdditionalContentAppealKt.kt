/*
 * Shows an upsell bottom sheet for one AdditionalAppealType and routes its buttons to sign-up,
 * billing or external pages. AdditionalContentAppealScreen reads sheet visibility, a
 * sign-up-completion flag and a purchase-completed flow from AdditionalContentAppealViewModel. It
 * calls back to the host through onDismiss, onEvent and onLitePlanSubscribed. The private helpers
 * pick an action per type with when: runAction starts sign-up or billing, the secondary and
 * tertiary handlers open web pages, and trackContentSelect logs every button press. Each click
 * sends its analytics event before its action runs.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.DisposableWithLifecycle
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.ScreenViewEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

import kotlinx.coroutines.launch

/**
 * The Activity from LocalActivity is cast without a null check, so the screen must be hosted
 * inside an Activity. Otherwise the cast at sheet time throws.
 */
@Composable
fun AdditionalContentAppealScreen(
    type : AdditionalAppealType,
    viewModel: AdditionalContentAppealViewModel = viewModel(),
    onDismiss : () -> Unit = {},
    /**コンテンツに対する処理が行われたときのイベント*/
    onEvent : (String, String?) -> Unit = {_, _ ->},
    onLitePlanSubscribed : () -> Unit
) {
    val isSheetVisible = viewModel.sheetVisible
    // The initial value false means the first frames never treat sign-up as finished, even before
    // the flow emits.
    val isNeedCompleteSignUp = viewModel.needCompleteSignUpState.collectAsState(initial = false)

    // On the lifecycle's created callback, a screen-view event is sent and the view model is asked
    // to show the sheet for this type. Until then sheetVisible decides whether anything is drawn.
    DisposableWithLifecycle(onCreated ={
        FirebaseManager.getInstance().sendScreenViewEvent(ScreenViewEvents.ADDITIONAL_CONTENT_APPEAL_SCREEN.screenName)
        viewModel.showSheet(type)
    })

    // 課金されたときの処理
    LaunchedEffect(Unit) {
        // The Unit key starts collection once, while this screen is in composition. Each emission
        // calls the onLitePlanSubscribed captured at launch, and later lambdas passed on
        // recomposition are not picked up.
        viewModel.purchaseCompletedFlow.collect {
            onLitePlanSubscribed()
        }
    }

    // Everything below exists only while the sheet is visible. The sheet state, coroutine scope
    // and effects are recreated each time visibility turns true again.
    if(isSheetVisible.value) {
        // With partial expansion skipped, the sheet has only hidden and fully expanded positions.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val coroutineScope = rememberCoroutineScope()
        val context = LocalActivity.current as Activity

        // This is remembered so the same connection survives recompositions. It claims all
        // vertical scroll left over after the description's own scroll, so nothing reaches the
        // sheet. For example, with available (0, 40) it returns (0, 40), and dragging past the end
        // of the text does not drag the sheet down. Horizontal leftovers still pass up. Flings are
        // not intercepted because only onPostScroll is overridden.
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource
                ): Offset {
                    // スクロールを終了させる
                    return Offset(0f, available.y)
                }
            }
        }


        // The sheet is composed hidden, so this expands it once per appearance.
        LaunchedEffect(Unit) {
            // bottom sheetの表示
            sheetState.expand()

        }
        // アカウント登録が完了したときの処理
        LaunchedEffect(isNeedCompleteSignUp.value) {
            if(isNeedCompleteSignUp.value) {
                val message = context.getString(AppResources.StringIds.sign_up_completed_message)
                // The localized completion message and the current member token go to the host.
                // Unlike onDismissRequest, this path does not call viewModel.hideSheet().
                onEvent(message, viewModel.memberToken.value)
                // 完了フラグを解除
                viewModel.updateIsNeedCompleteSignUp(false)
                // 自分を閉じる
                onDismiss()
            }
        }
        // The sheet calls onDismissRequest when the user swipes it away or taps outside.
        // Visibility is cleared in the view model before the host is told.
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.hideSheet()
                onDismiss()
            },
            sheetState = sheetState,
            containerColor = MaterialTheme.colorScheme.background
        ) {
            // The column is capped at 70% of the available height. Inside it, the weighted Box
            // below gets whatever the button column leaves, so the buttons stay visible while long
            // descriptions scroll.
            Column(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .fillMaxWidth()
                    .fillMaxHeight(0.7f), // 画面の70%に高さを制限
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) sizes this box to the remaining space. verticalScroll then scrolls
                // type.descriptionContent() within it, and the nested-scroll connection sits
                // outside the scroll so it sees its leftovers.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .nestedScroll(nestedScrollConnection)
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.TopStart
                ) {
                    // 説明文挿入箇所
                   type.descriptionContent()
                }


                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // ボタンラベルの挿入箇所
                    type.secondaryLabelResId?.let{
                        // This is shown only when the type has a secondary label. MEMBERSHIP still
                        // logs the click, but handleSecondaryButton opens nothing for it.
                        Text(
                            text = stringResource(it),
                            modifier =  Modifier
                                .padding(bottom = 16.dp)
                                .clickable {
                                    trackContentSelect(SelectContentParams.ADDITIONAL_CONTENT_APPEAL_SECONDARY_BUTTON, type)
                                    handleSecondaryButton(type, context)

                                },
                            style = MaterialTheme.typography.bodySmall
                                .withTextColor()
                                .copy(color = AppTheme.colors.linkText.main),
                            textDecoration = TextDecoration.Underline,
                        )
                    }
                    // The tertiary link follows the same rules as the secondary one: it is shown
                    // only when a label exists, and only the two lite-plan types open a page.
                    type.tertiaryLabelResId?.let{
                        Text(
                            text = stringResource(it),
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .clickable {
                                    trackContentSelect(SelectContentParams.ADDITIONAL_CONTENT_APPEAL_TERTIARY_BUTTON, type)
                                    handleTertiaryButton(type, context)
                                },
                            style = MaterialTheme.typography.bodySmall
                                .withTextColor()
                                .copy(color = AppTheme.colors.linkText.sub),
                            textDecoration = TextDecoration.Underline,
                        )
                    }
                    // Tracking runs synchronously on click. runAction is a suspend function, so it
                    // runs in the sheet's composition scope and is cancelled if the sheet leaves
                    // composition.
                    Button(
                        onClick = {
                            trackContentSelect(SelectContentParams.ADDITIONAL_CONTENT_APPEAL_PRIMARY_BUTTON,type)
                            coroutineScope.launch {
                                runAction(type, viewModel, context)
                            }
                        },
                        modifier =  Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, bottom = 48.dp)
                        ,
                        shape = RoundedCornerShape(32.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        ButtonLabel(type)
                    }
                }

            }

        }
    }

}

/**
 * プライマリボタンのラベル: 会員登録か、ライトプランの登録か。NONE はラベルなし
 */
@Composable
private fun ButtonLabel(type: AdditionalAppealType) {
    // The when lists all four types and no else. NONE leaves the button empty but still clickable.
    when (type) {
        AdditionalAppealType.MEMBERSHIP ->
            Text(stringResource(R.string.additional_content_appeal_membership_button_label))
        AdditionalAppealType.CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION, AdditionalAppealType.POINT_LIMIT_UNLOCK ->
            Text(stringResource(R.string.additional_content_appeal_lite_plan_button_label))
        AdditionalAppealType.NONE -> Unit
    }
}

/**
 * MEMBERSHIP starts the sign-up flow. The two lite-plan types start billing with the type passed
 * along. NONE falls into else and does nothing. The screen reacts to the results only through
 * needCompleteSignUpState and purchaseCompletedFlow, collected above.
 */
private suspend fun runAction(type: AdditionalAppealType, viewModel: AdditionalContentAppealViewModel, context: Activity) {
    when(type) {
        AdditionalAppealType.MEMBERSHIP -> {
            viewModel.onStartTenkijpIdSignUp(context)
        }
        AdditionalAppealType.CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION, AdditionalAppealType.POINT_LIMIT_UNLOCK -> {
            viewModel.onStartBilling(context, type)
        }
        else -> Unit
    }
}

/**
 * セカンダリボタンを押したときの処理
 */
private fun handleSecondaryButton(type: AdditionalAppealType, context : Activity) {
    // Only the two lite-plan types open the secondary page. Any other type ignores the click.
    when(type) {
        AdditionalAppealType.CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION, AdditionalAppealType.POINT_LIMIT_UNLOCK -> {
            openSecondaryPage(context)
        }
        else -> Unit
    }
}

/**
 * The URL comes from a string resource and opens in a Custom Tab on top of the given Activity.
 */
private fun openTertiaryPage(context : Activity) {
    val baseUrl = context.getString(AppResources.StringIds.tertiary_page_url)
    CustomTabLauncher.getInstance().openInCustomTab(context, baseUrl)
}
private fun openSecondaryPage(context : Activity) {
    val baseUrl = context.getString(AppResources.StringIds.secondary_page_url)
    CustomTabLauncher.getInstance().openInCustomTab(context, baseUrl)
}
/**
 * Only the two lite-plan types open the tertiary page. Any other type ignores the click.
 */
private fun handleTertiaryButton(type: AdditionalAppealType, context : Activity) {
    when(type) {
        AdditionalAppealType.CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION, AdditionalAppealType.POINT_LIMIT_UNLOCK -> {
            openTertiaryPage(context)
        }
        else -> Unit
    }
}

/**
 * ボタンを押したときの分析イベントを送信する
 */
private fun trackContentSelect(params : SelectContentParams, type: AdditionalAppealType) {
    // ボタンを押したときの分析イベント
    val bundle = bundleOf()
    // This when is an expression without else, so every type needs a value here. A new type will
    // not compile until it is given one. NONE is sent with an empty value.
    bundle.putString(params.param2Key, when(type) {
        AdditionalAppealType.CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION -> "liteplan_current_rain_cloud"
        AdditionalAppealType.POINT_LIMIT_UNLOCK -> "liteplan_point_limit"
        AdditionalAppealType.MEMBERSHIP -> "membership"
        AdditionalAppealType.NONE -> ""
    })

    // The same bundle shape is used for the primary, secondary and tertiary button events. Only
    // params differs between them.
    FirebaseManager.getInstance().sendSelectContentsEvent(params, bundle)

}
