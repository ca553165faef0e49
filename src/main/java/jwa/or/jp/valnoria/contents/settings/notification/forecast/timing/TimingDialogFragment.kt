/*
 * Shows a dialog with four notification timing switches (morning, afternoon, evening, night) and
 * returns the chosen values to the caller. A custom factory builds TimingDialogViewModel from the
 * navigation arguments, and data binding connects that ViewModel to the layout. Each switch's
 * LiveData is observed so that every real change sends an analytics select-content event. The save
 * button sends its own event, packs the four switch values and the frame type into a fragment
 * result under "forecast/timing", then dismisses the dialog. All wiring happens in onViewCreated
 * because the observers use viewLifecycleOwner and the binding needs the inflated view.
 */
package jwa.or.jp.valnoria.contents.settings.notification.forecast.timing

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.databinding.FragmentDialogPushSettingsForecastTimeBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.util.kotlin.toplevelfunc.putEnum

class TimingDialogFragment : DialogFragment(R.layout.fragment_dialog_push_settings_forecast_time) {

    private val binding: FragmentDialogPushSettingsForecastTimeBinding by dataBinding()
    /**
     * The factory runs only when viewModel is first accessed, and it reads navArgs then; if the
     * frame type is UNDEFINED_ERROR (the default when the argument key is absent), creation throws
     * and the dialog cannot bind.
     */
    private val viewModel: TimingDialogViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory{
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    if(navArgs.targetNotificationFrameType == NotificationForecastFrameType.UNDEFINED_ERROR){
                        throw Throwable("undefined notificationFrameType")
                    }
                    return TimingDialogViewModel(navArgs.targetNotificationFrameType, navArgs.forecastNotificationScreenTransitionData) as T
                }
            }
        }
    )
    internal val navArgs: TimingDialogFragmentArgs by navArgs()
    private val navController by lazy{findNavController()}


    private fun setup(){
        setupViewModel()
        setupSwitches()
        setupSaveButton()
    }

    /**
     * Setting the binding variable gives the layout's binding expressions access to the
     * ViewModel's switch LiveData.
     */
    private fun setupViewModel(){
        binding.let{
            it.viewModel = viewModel
        }
    }

    private fun setupSwitches(){
        // LiveData sends its current value to an observer when it becomes active. So each observer
        // skips a value equal to the last one it saw, starting from the value held when observing.
        var lastMorning = viewModel.morningSwitchLive.value
        // Example: if the morning value is true at setup, the first delivery (true) is skipped;
        // when the user turns it off, false differs from lastMorning, which becomes false, and the
        // event carries "true -> false".
        viewModel.morningSwitchLive.observe(viewLifecycleOwner, {isChecked ->
            if(isChecked == lastMorning) return@observe
            lastMorning = isChecked
            Bundle().let{
                // The transition text is built from the new value alone, because a boolean change
                // has only one possible previous state.
                it.putString(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_MORNING_SWITCH.param2Key, if(isChecked) "false -> true" else "true -> false")
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_MORNING_SWITCH, it)
            }
        })

        // The afternoon, evening and night blocks follow the morning pattern, each with its own
        // last-seen value and analytics parameter.
        var lastAfternoon = viewModel.afternoonSwitchLive.value
        viewModel.afternoonSwitchLive.observe(viewLifecycleOwner, {isChecked ->
            if(isChecked == lastAfternoon) return@observe
            lastAfternoon = isChecked
            Bundle().let{
                it.putString(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_AFTERNOON_SWITCH.param2Key, if(isChecked) "false -> true" else "true -> false")
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_AFTERNOON_SWITCH, it)
            }
        })

        var lastEvening = viewModel.eveningSwitchLive.value
        viewModel.eveningSwitchLive.observe(viewLifecycleOwner, {isChecked ->
            if(isChecked == lastEvening) return@observe
            lastEvening = isChecked
            Bundle().let{
                it.putString(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_EVENING_SWITCH.param2Key, if(isChecked) "false -> true" else "true -> false")
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_EVENING_SWITCH, it)
            }
        })

        var lastNight = viewModel.nightSwitchLive.value
        viewModel.nightSwitchLive.observe(viewLifecycleOwner, {isChecked ->
            if(isChecked == lastNight) return@observe
            lastNight = isChecked
            Bundle().let{
                it.putString(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_NIGHT_SWITCH.param2Key, if(isChecked) "false -> true" else "true -> false")
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_NIGHT_SWITCH, it)
            }
        })
    }

    private fun setupSaveButton(){
        binding.saveButton.setOnClickListener {
            //fragment_dialog_push_settings_forecast_time_OKボタン
            FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_OK_BUTTON )
            Bundle().let{
                // Values are read when the button is clicked, and !! throws if any switch LiveData
                // has no value yet.
                it.putBoolean("isMorning", viewModel.morningSwitchLive.value!!)
                it.putBoolean("isAfternoon", viewModel.afternoonSwitchLive.value!!)
                it.putBoolean("isEvening", viewModel.eveningSwitchLive.value!!)
                it.putBoolean("isNight", viewModel.nightSwitchLive.value!!)
                // The frame type from the arguments is returned with the result, next to the four
                // flags.
                it.putEnum("NotificationFrameType", navArgs.targetNotificationFrameType)
                // Only a listener registered for the "forecast/timing" key receives this Bundle,
                // so it must read the same keys written above.
                setFragmentResult("forecast/timing", it)
            }

            // The result is set before dismissing, so it is already stored when the dialog closes.
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
        // The window only exists after the dialog is created; this makes it full screen width and
        // as tall as its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onResume() {
        super.onResume()
    }
}
