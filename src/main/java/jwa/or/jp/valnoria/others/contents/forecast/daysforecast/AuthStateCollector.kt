/*
 * Reacts to each authentication state that is collected. On a successful sign-in, it emits the
 * access token to the view model's loadingFlow. It then collects the user data use case for that
 * token into the view model's messageState.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import app.resources2.AuthState

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class AuthStateCollector(
    private val viewModel:DaysForecastViewModel,
) :FlowCollector<AuthState>{

    override suspend fun emit(value: AuthState) {
        handleAuthState(value)
    }

    private suspend fun handleAuthState(authState:AuthState){
        Timber.d("DaysForecastViewModel authManager.state = $authState")
        // A Reset state does nothing, and any other state that is not a success is only logged.
        when(authState){
            is AuthState.Reset ->{}

            is AuthState.SignInSuccessful -> {
                val accessToken = authState.accessToken
                viewModel.loadingFlow.emit(accessToken)
                // collect suspends until the use case flow completes, so this emit does not return
                // before all user data for the token has been forwarded.
                viewModel.tenkijpIdUsecase.execute(accessToken).collect(UserDataCollector(viewModel))
            }

            is AuthState.SilentAuthenticationSuccessful -> {
                val accessToken = authState.accessToken
                viewModel.loadingFlow.emit(accessToken)
                // Silent authentication takes the same path but uses UserDataForwarder, which also
                // emits into messageState.
                viewModel.tenkijpIdUsecase.execute(accessToken).collect(UserDataForwarder(viewModel))
            }
            else ->
                Timber.d("DaysForecastViewModel getAccessToken Error")
        }
    }
}
