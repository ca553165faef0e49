/*
 * Holds the four on/off delivery-timing switches for one notification frame in the timing dialog.
 * On construction it uses the frame type to pick one of the transition data's three per-frame
 * entries, then seeds each LiveData switch from that entry.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.forecast.timing

import jwa.or.jp.valnoria.others.contents.settings.notification.data.ForecastNotificationScreenTransitionData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType

class TimingDialogViewModel(val targetNotificationFrameType: NotificationForecastFrameType,
                            val forecastNotificationScreenTransitionData: ForecastNotificationScreenTransitionData) : ViewModel() {

    /**
     * Each LiveData object is fixed at construction and only its value changes; the starting value
     * comes solely from the selected entry.
     */
    val morningSwitchLive : MutableLiveData<Boolean>
    val afternoonSwitchLive : MutableLiveData<Boolean>
    val eveningSwitchLive : MutableLiveData<Boolean>
    val nightSwitchLive : MutableLiveData<Boolean>

    init {
        // UNDEFINED_ERROR, which the args supply when no frame type was passed, aborts
        // construction with a bare Throwable, which a catch of Exception does not intercept.
        val forecastNotificationData : ForecastNotificationScreenTransitionData.ForecastNotificationData = when(targetNotificationFrameType) {
            NotificationForecastFrameType.PREMIUM_NONE -> forecastNotificationScreenTransitionData.noPremiumData
            NotificationForecastFrameType.PREMIUM_01   -> forecastNotificationScreenTransitionData.premium01Data
            NotificationForecastFrameType.PREMIUM_02   -> forecastNotificationScreenTransitionData.premium02Data
            NotificationForecastFrameType.UNDEFINED_ERROR ->{
                throw Throwable("not forecast frame type")
            }
        }
        // Every timing defaults to enabled when no delivery timing is set
        this.morningSwitchLive = MutableLiveData(forecastNotificationData.deliveryTiming?.isDeliverMorning ?: true)
        this.afternoonSwitchLive = MutableLiveData(forecastNotificationData.deliveryTiming?.isDeliverAfternoon ?: true)
        this.eveningSwitchLive = MutableLiveData(forecastNotificationData.deliveryTiming?.isDeliverEvening ?: true)
        this.nightSwitchLive = MutableLiveData(forecastNotificationData.deliveryTiming?.isDeliverNight ?: true)
    }

}
