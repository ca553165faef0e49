/*
 * Holds the state and actions for a bottom sheet that appeals additional content, with Compose
 * state for which appeal to show and whether the sheet is visible. onStartBilling runs the billing
 * flow and, only when it yields LightMonthly, logs analytics, sets a user property and emits on
 * purchaseCompletedFlow for the caller. onStartTenkijpIdSignUp launches the sign-up use case and
 * only then starts collecting the shared auth state. On a successful sign-up, that collection
 * publishes the access token and raises the pending-sign-up flag.
 */
package jwa.or.jp.valnoria.others.customview.bottomsheet.additionalcontentappeal

import android.app.Activity
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.AccountStateHolder
import app.resources2.AuthState
import app.resources2.AuthStateHolder
import jwa.or.jp.valnoria.id.usecase.ActivityLaunchUseCase
import jwa.or.jp.valnoria.id.usecase.SignInNoPromptUseCaseImpl
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType
import jwa.or.jp.valnoria.others.model.billing.usecase.StartBillingUseCase
import jwa.or.jp.valnoria.others.model.billing.usecase.StartBillingUseCaseImpl
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.others.model.firebase.analytics.SubscribedRoute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AdditionalContentAppealViewModel(
) : ViewModel() {

    /**
     * The sign-up use case receives this same authStateHolder, so the states it publishes are the
     * ones MemberAuthCollector receives.
     */
    private val billingUseCase: StartBillingUseCase = StartBillingUseCaseImpl()
    private val authStateHolder = AuthStateHolder()
    private val tenkijpIdSignUpUseCase: ActivityLaunchUseCase = SignInNoPromptUseCaseImpl(authStateHolder)

    /**
     * 会員の暫定登録後の手続きが残っているかどうか。
     *
     * true は暫定登録後の手続きが未完であることを表す。
     * false は全て完了していることを表す。
     */
    private val needCompleteSignUpFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * This exposes the MutableStateFlow itself rather than a read-only view, so holders of this
     * property can also write the flag.
     */
    val needCompleteSignUpState = needCompleteSignUpFlow
    private val memberTokenFlow = MutableStateFlow<String?>(null)
    val memberToken: StateFlow<String?> = memberTokenFlow.asStateFlow()
    private val contentTypeState = mutableStateOf(AdditionalAppealType.NONE)
    val contentType : State<AdditionalAppealType> = contentTypeState
    private val sheetVisibleState = mutableStateOf(false)
    val sheetVisible: State<Boolean> = sheetVisibleState
    /**
     * Created with no replay and no buffer, so emit waits for current subscribers, and a
     * completion event emitted while nobody collects is dropped.
     */
    private val purchaseCompletedEvents = MutableSharedFlow<Unit>()
    val purchaseCompletedFlow = purchaseCompletedEvents

    /**
     * メンバーの暫定サインアップ完了時に処理する。
     */
    private inner class MemberAuthCollector(val viewModel: AdditionalContentAppealViewModel): FlowCollector<AuthState> {
        /**
         * Only SignUpSuccessful is acted on and other states pass through silently. The token is
         * emitted before the flag is set, so a reader reacting to the flag already finds the token
         * in memberToken.
         */
        override suspend fun emit(value: AuthState) {
            if(value is AuthState.SignUpSuccessful) {
                viewModel.memberTokenFlow.emit(value.accessToken)
                viewModel.needCompleteSignUpFlow.emit(true)
                FirebaseManager.getInstance().setMemberStatusUserProperties(
                    AccountStateHolder.accountId.value as String,
                    "LOGGED_IN_PROVISIONAL_REGISTRATION".lowercase()
                )
            }
        }
    }

    /**
     * Each call launches a new collector in viewModelScope that lives until the ViewModel is
     * cleared. Calling onStartTenkijpIdSignUp twice therefore leaves two collectors reacting to
     * the same states.
     */
    private fun collectMemberAuthState() {
        viewModelScope.launch {
            authStateHolder.state.collect(MemberAuthCollector(this@AdditionalContentAppealViewModel))
        }
    }


    /**
     * contentType is left untouched, so the last appeal type remains until the next showSheet.
     */
    fun hideSheet() {
        sheetVisibleState.value = false
    }

    /** メンバーの暫定サインアップを開始する。 */
    suspend fun onStartTenkijpIdSignUp(activity: Activity) {
        tenkijpIdSignUpUseCase.execute(activity)
        // Collection starts only after execute returns, and it runs in viewModelScope rather than
        // in the caller's coroutine.
        collectMemberAuthState()
    }

    /** 課金を開始する。 */
    suspend fun onStartBilling(activity: Activity, type: AdditionalAppealType) {
        // getOrNull maps a failed billing result to null, which falls into the empty else branch
        // together with any SKU other than LightMonthly.
        when(billingUseCase.execute(activity).getOrNull()) {
            SubscSkuType.LightMonthly -> {
                // 解析ログを送信
                FirebaseManager.getInstance().sendEvent(
                    FirebaseEvents.SUBSCRIBED_TENKIJP_LITEPLAN_MONTHLY,
                    bundleOf(
                        "subscribed_route" to when(type) {
                            AdditionalAppealType.CURRENT_LOCATION_RAIN_CLOUD_PUSH_NOTIFICATION -> {
                                SubscribedRoute.ADDITIONAL_CONTENT_APPEAL_SCREEN_CURRENT_RAIN_CLOUD
                            }

                            AdditionalAppealType.POINT_LIMIT_UNLOCK -> {
                                SubscribedRoute.ADDITIONAL_CONTENT_APPEAL_SCREEN_POINT_LIMIT
                            }

                            else -> Unit
                        }
                    )
                )
                // フラグを保存
                FirebaseManager.getInstance().setUserProp(
                    FirebaseManager.CustomUserProps.TENKIJP_LITEPLAN_STATUS,
                    "subscribed")
                // 呼び出し側の次のアクションを呼び出し
                purchaseCompletedEvents.emit(Unit)
            }
            else -> {}
        }
    }

    /**
     * アピール対象を設定した上で、追加コンテンツアピールダイアログを表示する。
     *
     * NONE を入れた場合、ダイアログは表示されない。
     *
     * @param [type] 表示したい追加コンテンツアピールのタイプ。
     */
    fun showSheet(type: AdditionalAppealType) {
        // A NONE request returns early and keeps both the previous type and the current
        // visibility.
        if(type == AdditionalAppealType.NONE) return
        // The type is set before visibility, so the sheet's first visible frame shows the new
        // content.
        contentTypeState.value = type
        sheetVisibleState.value = true
    }

    /**
     * [needCompleteSignUpState]を設定する。
     */
    fun updateIsNeedCompleteSignUp(isNeedCompleteSignUp: Boolean) {
        // The flag is set from a coroutine. A StateFlow ignores a value equal to its current one,
        // so emitting false twice notifies collectors only once.
        viewModelScope.launch {
            needCompleteSignUpFlow.emit(isNeedCompleteSignUp)
        }
    }
}
