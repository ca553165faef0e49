/*
 * Routes sign-in state and menu events to the auth holder: an AuthRequired state reports whether
 * sign-up still has to be completed and releases the sign-up wait, and a resumed menu refreshes
 * auth only when AccountStateHolder's flag asks for it, a flag that updateHomeTabRefresh sets.
 */
package jwa.or.jp.valnoria.others.contents.menu

import session.AuthState
import app.resources2.AccountStateHolder

/**
 * MenuListScreenViewModelの別バージョンの認証モデル（session.AuthState の AuthRequired、
 * AuthStateHolder.refresh/requestSignIn/requestSignUp、AccountStateHolder.isNeedRefresh）を使う行。
 * この版の AuthStateHolder にはないためビルドに含めない。
 */
class MenuListScreenViewModelOtherVersion {

  suspend fun onAuthState(state: AuthState) {
    when (state) {
                    is AuthState.AuthRequired -> {
                        // Sign-up completion is reported as needed exactly when no change is
                        // required, so isChangeRequired true emits false.
                        mutableIsNeedCompleteSignUp.emit(!state.isChangeRequired)
                        signUpDeferred.complete(Unit)
                    }
    }
  }

  fun onResumeMenuTask(isSkipRefresh: Boolean) {
            if (!isSkipRefresh && AccountStateHolder.isNeedRefresh.value) {
                authStateHolder.refresh()
            }
  }

  suspend fun updateHomeTabRefresh() {
                AccountStateHolder.updateIsNeedRefresh(true)
  }

  fun signInStart() {
            authStateHolder.requestSignIn()
  }

  fun signUpStart() {
            authStateHolder.requestSignUp()
  }

  // MenuListSettings.kt の onInformationSettingClick から（この版の MenuListScreenViewModel に refresh はない）
  private fun onInformationSettingClick(viewModel: MenuListScreenViewModel) {
    viewModel.refresh()
  }
}
