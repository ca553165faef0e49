/*
 * Collects the enclosing view model's flows through small named collector classes.
 * ForecastPointDataObserver feeds every list from ForecastPointRepositoryV2.dataListFlow to
 * DataListLogger, which only logs it. ActionEventCollector reacts to each AuthState: a silent
 * login passes its access token to tenkijpIdUseCase and forwards every user-data value, null
 * included, to loadingStateSource. BottomNavigationSelectionAdapter lets a menu selection be
 * passed as a plain function.
 */
package jwa.or.jp.valnoria.others

import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import app.resources2.AuthState
import jwa.or.jp.valnoria.others.contents.app.bottomnavigation.BottomNavigationMenu
import auth.storage.SecureAccountStorage
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * MainViewModelの別バージョンのコレクター（どこからも使われていない）。
 * 別バージョンのメンバー（tenkijpIdUseCase、loadingStateSource、dataListFlow、BottomNavigationMenu）を
 * 参照するためビルドに含めない。
 */
class MainViewModelOtherVersion
{

  private class ForecastPointDataObserver(private val forecastPointRepository: ForecastPointRepositoryV2)
  {

    suspend fun observeDataList()
    {
      // collect returns only when dataListFlow completes, so observeDataList keeps suspending
      // while the repository emits.
      forecastPointRepository.dataListFlow.collect(DataListLogger)
    }
  }

  private object DataListLogger : FlowCollector<List<*>>
  {

    override suspend fun emit(value: List<*>)
    {
      logDataList(value)
    }

    private fun logDataList(list: List<*>)
    {
      Timber.d("repos.dataListFlow values = $list")
    }
  }

  private inner class ActionEventCollector : FlowCollector<AuthState>
  {

    override suspend fun emit(value: AuthState)
    {
      handleAuthEvent(value)
    }

    private suspend fun handleAuthEvent(authState: AuthState)
    {
      // Only SilentAuthenticationSuccessful, LoggedOut and Loading are handled; every other
      // AuthState is ignored.
      when (authState) {
        is AuthState.SilentAuthenticationSuccessful -> {
          tenkijpIdUseCase.execute(authState.accessToken)
            .collect(UserDataCollector())
        }

        is AuthState.LoggedOut -> {
          Timber.d("getAccessToken RevokeAuthenticationCompleted")
          // On logout the stored account identifier is removed first, then loading is reset to
          // null and the tab-change and forecast signals are sent, in that order.
          SecureAccountStorage.instance.removeCurrentAccountIdentifier(getApplication())
          loadingStateSource.emit(null)
          tabChangeSource.emit(true)
          forecastEventSource.emit(Unit)
        }

        is AuthState.Loading -> {
          loadingStateSource.emit(null)
        }

        else -> {}
      }
    }

    private inner class UserDataCollector : FlowCollector<TenkijpIDUserData?>
    {

      override suspend fun emit(value: TenkijpIDUserData?)
      {
        emitUserData(value)
      }

      private suspend fun emitUserData(data: TenkijpIDUserData?)
      {
        loadingStateSource.emit(data)
      }
    }
  }

  private inner class BottomNavigationSelectionAdapter : (BottomNavigationMenu) -> Unit
  {

    override fun invoke(item: BottomNavigationMenu)
    {
      dispatchMenuSelected(item)
    }

    private fun dispatchMenuSelected(item: BottomNavigationMenu)
    {
      onBottomNavigationMenuSelected(item)
    }
  }
}
