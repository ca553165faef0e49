package jwa.or.jp.valnoria.others.contents.forecast

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import java.util.Locale
import jwa.or.jp.valnoria.others.model.MyLocationManager
import jwa.or.jp.valnoria.others.model.data.TenkijpIdStatusCode
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.firebase.AdjustEvents
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.repository.dailyweathercheck.DailyWeatherCheckButtonDisplaySettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import member.HashedMemberIdUpdater
import navigation.MessageResourceKey

class ForecastViewModel(
    application: Application,
    private val dailyWeatherCheckButtonRepository: DailyWeatherCheckButtonDisplaySettingsRepository,
) : AndroidViewModel(application) {

    private val memberData = MutableStateFlow<TenkijpIDUserData?>(null)

    /**
     * With no replay and no buffer, emit suspends until every current collector has received the
     * event; events emitted while nothing collects are dropped.
     */
    private val navigationEventFlow = MutableSharedFlow<ForecastUiEvent>()

    // 設定の読み込みに失敗した場合はボタンを表示する
    val isDailyWeatherCheckButtonVisibleFlow: Flow<Boolean> = flow {
        // Each collector triggers a fresh read, and the flow emits exactly one value.
        emit(dailyWeatherCheckButtonRepository.read().getOrElse { true })
    }

    init {
        initializeAuthenticationState()
    }

    private fun initializeAuthenticationState() {
        viewModelScope.launch {
            // This collection lasts as long as viewModelScope, and every emission, including null,
            // replaces memberData.
            AuthStateFlow.authCredentialFlow.collect { userData: TenkijpIDUserData? ->
                memberData.value = userData
                // Only a successful status code runs the member setup; null or any other code only
                // updates memberData.
                if (userData != null && userData.statusCode == TenkijpIdStatusCode.SUCCESS.code) {
                    HashedMemberIdUpdater.update(userData.hashedMemberId)
                    applyMemberData(userData)
                    onMemberAuthenticated()
                }
                FirebaseManager.getInstance().setMemberStatusUserProperties(
                    memberData.value?.hashedMemberId,
                    "LOGGED_IN_REGISTRATION_COMPLETE".lowercase(Locale.ROOT),
                )
                Adjust.trackEvent(AdjustEvent(AdjustEvents.MEMBERSHIP_REGISTRATION.adjustEventToken))
            }
        }
    }

    private fun setLocationErrorProcessor(
        locationErrorFlow: Flow<Throwable>,
        onLocationError: suspend (Throwable) -> Unit,
    ) {
        viewModelScope.launch {
            locationErrorFlow
                .filter { it !is MyLocationManager.NoErrorDefaultThrowable }
                .collect { onLocationError(it) }
        }
    }

    fun onClickDailyWeatherCheckButton(event: ForecastDailyWeatherCheckClockEvent) {
        viewModelScope.launch {
            when (event) {
                ForecastDailyWeatherCheckClockEvent.ClockIn ->
                    navigationEventFlow.emit(ForecastUiEvent.NavigateToDailyWeatherCheck)

                ForecastDailyWeatherCheckClockEvent.GoToMemberGuide -> {
                    // The string is resolved through the Application context, so no Activity is
                    // held here.
                    val url = getApplication<Application>().getString(MessageResourceKey.MEMBER_GUIDE.resId)
                    navigationEventFlow.emit(ForecastUiEvent.OpenUrl(url))
                }

                is ForecastDailyWeatherCheckClockEvent.Maintenance,
                is ForecastDailyWeatherCheckClockEvent.Error -> {
                    // Both branches carry a message; null becomes "" so the dialog always gets a
                    // String.
                    val message = when (event) {
                        is ForecastDailyWeatherCheckClockEvent.Maintenance -> event.message
                        is ForecastDailyWeatherCheckClockEvent.Error -> event.message
                        else -> null
                    } ?: ""
                    navigationEventFlow.emit(ForecastUiEvent.ShowMaintenanceDialog(message))
                }
            }
        }
    }
}
