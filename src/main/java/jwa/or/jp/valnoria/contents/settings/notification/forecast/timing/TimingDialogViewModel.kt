/*
 * Holds the on/off state of four delivery-timing switches (morning, afternoon, evening, night) for
 * one forecast notification frame. The constructor's frame type selects which of three data sets
 * in the transition data is read. Each switch starts from that set's saved delivery timing. The
 * four LiveData fields are the only state and are created once in init.
 */
package jwa.or.jp.valnoria.contents.settings.notification.forecast.timing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import jwa.or.jp.valnoria.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel

class TimingDialogViewModel(
    val targetNotificationFrameType: NotificationForecastFrameType,
    val forecastNotificationScreenTransitionData: NotificationSettingsViewModel.ForecastNotificationScreenTransitionData
) : ViewModel() {

    /**
     * Each switch is a MutableLiveData, so a screen can both observe and change it; all four must
     * be assigned in init because they have no initializer.
     */
    val morningSwitchLive: MutableLiveData<Boolean>
    val afternoonSwitchLive: MutableLiveData<Boolean>
    val eveningSwitchLive: MutableLiveData<Boolean>
    val nightSwitchLive: MutableLiveData<Boolean>

    init {
        val data = when (targetNotificationFrameType) {
            // UNDEFINED_ERROR has no data set behind it, so construction fails with a Throwable
            // instead of producing switches.
            NotificationForecastFrameType.UNDEFINED_ERROR -> throw Throwable("not forecast frame type")
            NotificationForecastFrameType.PREMIUM_NONE -> {
                forecastNotificationScreenTransitionData.noPremiumData
            }
            NotificationForecastFrameType.PREMIUM_01 -> {
                forecastNotificationScreenTransitionData.premium01Data
            }
            NotificationForecastFrameType.PREMIUM_02 -> {
                forecastNotificationScreenTransitionData.premium02Data
            }
        }
        // Every timing is enabled when no delivery timing has been set yet
        val deliveryTiming = data.deliveryTiming
        // Each switch reads its own flag from the same timing object, e.g. a saved timing with
        // only morning set gives true here and false for the other three.
        morningSwitchLive = MutableLiveData<Boolean>(deliveryTiming?.isDeliverMorning() ?: true)
        afternoonSwitchLive = MutableLiveData<Boolean>(deliveryTiming?.isDeliverAfternoon() ?: true)
        eveningSwitchLive = MutableLiveData<Boolean>(deliveryTiming?.isDeliverEvening() ?: true)
        nightSwitchLive = MutableLiveData<Boolean>(deliveryTiming?.isDeliverNight() ?: true)
    }

}
