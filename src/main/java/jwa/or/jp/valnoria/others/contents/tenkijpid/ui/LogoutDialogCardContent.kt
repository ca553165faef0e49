package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity

import androidx.compose.foundation.layout.a0_2
import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.o2_2
import androidx.compose.foundation.layout.s2_2
import androidx.compose.foundation.layout.v1_2
import androidx.compose.material3.ja_2
import androidx.compose.material3.q0_2
import androidx.compose.runtime.a5_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.x6_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.layout.o0_2
import androidx.compose.ui.r_2
import androidx.compose.ui.unit.h_2

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.tenkijpid.viewmodel.MembershipViewModel
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams

// Content of the sign-out dialog's card: title, message, close button and logout button in a column
internal class LogoutDialogCardContent(
    private val data: TenkijpIDUserData?,
    private val onDismiss: () -> Unit,
    private val index: Int,
    private val viewModel: MembershipViewModel,
    private val activity: Activity
): (b0_2, v_2, Int) -> Unit {
    override fun invoke(
        p1: b0_2,
        p2: v_2,
        p3: Int
    ) {
        // With p3 = 16, 16 and 81 gives 16, so the body is skipped only when p2.k() is also true.
        // Any other set bit among 1, 16 and 64 forces the body to run.
        if (p3 and 81 != 16 || !p2.k()) {
            if (y_2.I()) {
                y_2.U(-974376038, p3, -1, "jwa.or.jp.valnoria.others.contents.tenkijpid.ui.SignOutDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MembershipInformationScreen.kt:312)")
            }

            val alignment: androidx.compose.ui.d_2.b_2 = androidx.compose.ui.d_2.a.g()
            // Properties are copied to locals so the lambdas below capture these values rather
            // than this instance.
            val data = data
            val onDismiss = onDismiss
            val viewModel = viewModel
            val activity = activity

            p2.D(-483455358)
            val modifier: r_2 = r_2.W7
            val measurePolicy: o0_2 = a0_2.a(androidx.compose.foundation.layout.i_2.a.h(), alignment, p2, 48)

            // Column layout node setup
            p2.D(-1323940314)
            val compositeKeyHash = androidx.compose.runtime.r_2.a(p2, 0)
            val localMap: i0_2 = p2.s()
            val nodeCompanion = androidx.compose.ui.node.g_2.Y7
            val constructor = nodeCompanion.a()
            val skippableUpdate = androidx.compose.ui.layout.b0_2.d(modifier)
            if (p2.l() !is androidx.compose.runtime.e_2) {
                androidx.compose.runtime.r_2.c()
            }

            p2.J()
            if (p2.h()) {
                p2.n(constructor)
            } else {
                p2.t()
            }
            val updater = x6_2.a(p2)
            x6_2.e(updater, measurePolicy, nodeCompanion.e())
            x6_2.e(updater, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The key hash is written only when updater.h() is true or the stored value differs,
            // so an unchanged hash is not written again.
            if (updater.h() || updater.E() != compositeKeyHash) {
                updater.u(compositeKeyHash)
                updater.O(compositeKeyHash, setCompositeKeyHash)
            }

            skippableUpdate.invoke(a5_2.a(a5_2.b(p2)), p2, 0)
            p2.D(2058660585)
            c0_2.a
            s2_2.a(o2_2.t(modifier, h_2.f(16f)), p2, 6)
            ja_2.c(
                "サービスからログアウトしますか？",
                o2_2.h(v1_2.i(modifier, h_2.f(16f)), 0f, 1, null),
                0L,
                androidx.compose.ui.unit.a0_2.f(20),
                null,
                androidx.compose.ui.text.font.o0_2.b.a(),
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                p2,
                199734,
                0,
                131028
            )
            s2_2.a(o2_2.t(modifier, h_2.f(8f)), p2, 6)
            val textModifier: r_2 = o2_2.h(v1_2.i(modifier, h_2.f(16f)), 0f, 1, null)
            // A null user or a null nickname leaves an empty name, so the message then has nothing
            // before "さん".
            val nickname = data?.nickname ?: ""
            ja_2.c(
                "ログアウトすると、" + nickname + "さんへのおすすめ\nコンテンツがご案内できなくなります。",
                textModifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                p2,
                48,
                0,
                131068
            )
            s2_2.a(o2_2.t(modifier, h_2.f(8f)), p2, 6)
            val buttonModifier: r_2 = v1_2.k(o2_2.h(modifier, 0f, 1, null), h_2.f(16f), 0f, 2, null)

            // Remember the close action keyed on onDismiss
            p2.D(1157296644)
            // The close lambda is rebuilt only when onDismiss changes or the stored value equals
            // v_2.a.a(). It captures nothing else, so this one key is enough.
            val changed = p2.W(onDismiss)
            var rememberedValue = p2.E()
            if (changed || rememberedValue == v_2.a.a()) {
                // The analytics event is sent before onDismiss runs, so a close is logged even if
                // dismissing throws.
                val dismissAction: () -> Unit = {
                    FirebaseManager.instance.sendSelectContentsEvent(SelectContentParams.MEMBERSHIP_LOGOUT_DIALOG_CLOSE_BUTTON)
                    onDismiss()
                }
                rememberedValue = dismissAction
                p2.u(rememberedValue)
            }

            p2.V()
            // This code stores only a () -> Unit here, so the cast matches what was stored.
            val onCloseClick = rememberedValue as () -> Unit
            val singletons = MembershipInformationScreenSingletons.instance
            q0_2.a(
                onCloseClick,
                buttonModifier,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                singletons.closeButtonContent(),
                p2,
                805306416,
                508
            )
            s2_2.a(o2_2.t(modifier, h_2.f(8f)), p2, 6)
            val border = androidx.compose.foundation.z_2.a(
                h_2.f(1f),
                androidx.compose.ui.res.b_2.a(AppResources.ColorIds.buttonBorder, p2, 0)
            )
            val buttonModifier2: r_2 = v1_2.k(o2_2.h(modifier, 0f, 1, null), h_2.f(16f), 0f, 2, null)
            // This lambda is not remembered, so a new one is made on every pass. It holds the
            // activity for as long as the button keeps it.
            val dismissAction2: () -> Unit = {
                viewModel.logout(activity)
            }
            q0_2.d(
                dismissAction2,
                buttonModifier2,
                false,
                null,
                null,
                null,
                border,
                null,
                null,
                singletons.logoutButtonContent(),
                p2,
                805306416,
                444
            )
            s2_2.a(o2_2.t(modifier, h_2.f(16f)), p2, 6)
            p2.V()
            p2.w()
            p2.V()
            p2.V()
            if (y_2.I()) {
                y_2.T()
            }
        } else {
            p2.N()
        }
    }
}
