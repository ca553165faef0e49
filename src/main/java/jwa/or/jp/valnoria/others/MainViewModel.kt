package jwa.or.jp.valnoria.others

import app.navigation.ScreenParameter
import app.resources2.AuthState
import auth.storage.SecureAccountStorage
import jwa.or.jp.valnoria.others.contents.app.bottomnavigation.BottomNavigationMenu
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.db.room.step.StepType
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class MainViewModel
{


  private inner class TripleFactory
  {

    suspend operator fun invoke(
      first: Boolean,
      second: Boolean,
      third: Int
    ) = Triple(first, second, third)
  }

  private class StepFinishIntFlow(private val source: Flow<Int>) : Flow<Int>
  {

    override suspend fun collect(collector: FlowCollector<Int>)
    {
      source.collect(StepFinishIntCollector(collector))
    }
  }

  private class StepFinishIntCollector(private val collector: FlowCollector<Int>) : FlowCollector<Int>
  {

    override suspend fun emit(value: Int)
    {
      // Only the point-guide step's finish value passes; every other step value is dropped, and
      // the finish value is forwarded again each time it repeats.
      if (value == StepType.POINT_GUIDE_STEP.finishValue) {
        collector.emit(value)
      }
    }
  }

  private class ReadyFiamSecondBooleanFlow(private val source: Flow<Boolean>) : Flow<Boolean>
  {

    override suspend fun collect(collector: FlowCollector<Boolean>)
    {
      source.collect(ReadyFiamSecondBooleanCollector(collector))
    }
  }

  private class ReadyFiamSecondBooleanCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean>
  {

    override suspend fun emit(value: Boolean)
    {
      // Drops false, so downstream sees only true values and a later switch back to false goes
      // unnoticed.
      if (value) {
        collector.emit(value)
      }
    }
  }

  private class ReadyFiamBooleanFlow(private val source: Flow<Boolean>) : Flow<Boolean>
  {

    override suspend fun collect(collector: FlowCollector<Boolean>)
    {
      source.collect(ReadyFiamBooleanCollector(collector))
    }
  }

  private class ReadyFiamBooleanCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean>
  {

    override suspend fun emit(value: Boolean)
    {
      if (value) {
        collector.emit(value)
      }
    }
  }

  private class StartDestinationCombiner
  {

    suspend operator fun invoke(
      isAcceptTermOfUse: Boolean,
      isTutorialCompleted: Boolean,
    ): ScreenParameter
    {
      // Terms of use are checked first, so an unaccepted state wins even when the tutorial is
      // already completed.
      return if (!isAcceptTermOfUse) {
        ScreenParameter.TermOfUseScreen()
      }
      else if (!isTutorialCompleted) {
        ScreenParameter.TutorialScreen
      }
      else {
        ScreenParameter.TopNavGraph
      }
    }
  }

  private class FilteredBooleanFlow(private val source: Flow<Boolean>) : Flow<Boolean>
  {

    override suspend fun collect(collector: FlowCollector<Boolean>)
    {
      source.collect(FilteredBooleanCollector(collector))
    }
  }

  private class FilteredBooleanCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean>
  {

    override suspend fun emit(value: Boolean)
    {
      if (value) {
        collector.emit(value)
      }
    }
  }

  private class ForecastPointDataObserver(private val forecastPointRepository: ForecastPointRepositoryV2)
  {

    suspend fun observeDataList()
    {
      // Suspends until dataListFlow completes, logging every emitted list.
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
      when (authState) {
        is AuthState.SilentAuthenticationSuccessful -> {
          // This collect runs inside emit, so later auth states wait until the user-data flow
          // completes.
          tenkijpIdUseCase.execute(authState.accessToken)
            .collect(UserDataCollector())
        }

        is AuthState.LoggedOut -> {
          Timber.d("getAccessToken RevokeAuthenticationCompleted")
          // Logout drops the stored account identifier, then clears the user data with null,
          // switches the tab and requests a forecast reload.
          SecureAccountStorage.instance.removeCurrentAccountIdentifier(getApplication())
          loadingStateSource.emit(null)
          tabChangeSource.emit(true)
          forecastEventSource.emit(Unit)
        }

        is AuthState.Loading -> {
          // Null here clears the shown user data while loading, the same value logout emits.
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
        // Null values are forwarded unchanged, so observers must handle missing user data.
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
