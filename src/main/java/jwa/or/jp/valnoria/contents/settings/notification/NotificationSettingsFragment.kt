/*
 * Drives the screen where the user turns weather forecast and rain cloud push notifications on or
 * off, sends test pushes and changes their area or time. Two mirrored card sections each pair a
 * switch with buttons; each button logs an analytics event and then navigates to another screen or
 * shows a dialog, and the switch's touch listener and LiveData observer together react only to
 * flips the user made. Choices made on other screens come back as fragment results registered in
 * onCreate. Point choices wait in fields until onResume, which first lets the view model restore
 * its settings state. Loading flags from the view model drive a blocking spinner and, when loading
 * ends, a short color flash on the matching card.
 */
package jwa.or.jp.valnoria.contents.settings.notification

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Application
import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.wada811.databinding.dataBinding
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.settings.SettingsViewModel
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.databinding.FragmentSettingsNotificationBinding
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.util.kotlin.toplevelfunc.getEnum
import kotlinx.coroutines.flow.collect
import timber.log.Timber

/**
 * All view wiring happens in setup from onViewCreated, while result listeners are registered
 * earlier in onCreate so they already exist when a result is delivered.
 */
class NotificationSettingsFragment : Fragment(R.layout.fragment_settings_notification) {

    /**
     * Bound to the fragment's view; the animator lambdas read this property each time they run
     * rather than keeping one binding instance.
     */
    internal val binding: FragmentSettingsNotificationBinding by dataBinding()
    /**
     * Fragment-scoped view model built by an inline factory that ignores modelClass and always
     * returns NotificationSettingsViewModel with the application context, so the unchecked cast
     * holds only because this delegate asks for that type.
     */
    internal val viewModel: NotificationSettingsViewModel by viewModels {
        val application = requireContext().applicationContext as Application
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return NotificationSettingsViewModel(application) as T
            }
        }
    }
    /**
     * Shared with the host activity; this fragment only writes the screen title to it in onResume.
     */
    private val activityViewModel: SettingsViewModel by activityViewModels()
    private val navController: NavController by lazy {
        findNavController()
    }
    /**
     * Each spinner is created lazily on first use and reused for every later loading signal, so
     * one dialog instance per section is shown and dismissed repeatedly.
     */
    private val forecastProgress: ProgressDialog by lazy {
        ProgressDialog(requireContext())
    }
    private val rainCloudProgress: ProgressDialog by lazy {
        ProgressDialog(requireContext())
    }
    /**
     * Flashes the forecast card from its normal background to blue and back over 800 ms.
     * ArgbEvaluator blends the packed ARGB ints, and each frame wraps the current color in a
     * single-color ColorStateList. Animator.cancel also calls onAnimationEnd, so both a natural
     * end and a cancel put back the full original state list rather than the flat defaultColor.
     */
    private val forecastValueAnimator: ValueAnimator by lazy {
        // The resource's defaultColor serves as both the first and last keyframe; the non-null
        // assertion throws if the color state list cannot be resolved.
        val startColor = ContextCompat.getColorStateList(requireContext(), R.color.colorCardBackground)!!
        ValueAnimator
            .ofObject(
                ArgbEvaluator(),
                startColor.defaultColor,
                ContextCompat.getColor(requireContext(), R.color.settings_push_animation_blue),
                startColor.defaultColor
            )
            .apply {
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.forecastPushSettings.rootCardView.setCardBackgroundColor(startColor)
                        }
                    }
                )
                duration = 800L
                addUpdateListener {
                    val colorStateList =
                        ColorStateList.valueOf(
                            it.animatedValue as Int
                        )
                    binding.forecastPushSettings.rootCardView.setCardBackgroundColor(colorStateList)
                }
            }
    }
    /**
     * Same three-keyframe flash as forecastValueAnimator, applied to the rain cloud card.
     */
    private val rainCloudValueAnimator: ValueAnimator by lazy {
        val startColor = ContextCompat.getColorStateList(requireContext(), R.color.colorCardBackground)!!
        ValueAnimator
            .ofObject(
                ArgbEvaluator(),
                startColor.defaultColor,
                ContextCompat.getColor(requireContext(), R.color.settings_push_animation_blue),
                startColor.defaultColor
            )
            .apply {
                addListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.rainCloudNotificationSettings.rootCardView.setCardBackgroundColor(startColor)
                        }
                    }
                )
                duration = 800L
                addUpdateListener {
                    val colorStateList =
                        ColorStateList.valueOf(
                            it.animatedValue as Int
                        )
                    binding.rainCloudNotificationSettings.rootCardView.setCardBackgroundColor(
                        colorStateList
                    )
                }
            }
    }

    // pointのレイアウトから戻った時のFragmentからの結果を保持するために使用(元画面へ戻 -> 結果受取 -> Stateを復元 -> 結果を利用して状態更新)
    private var forecastPointResult: ForecastPointResult? = null
    /**
     * Set only by the rain cloud point result listener and cleared in onResume right after use, so
     * a selection is applied at most once.
     */
    private var rainCloudPointResult: RainCloudPointResult? = null

    /**
     * binding.viewModel is assigned before the sections register their observers; the LiveData
     * observers use viewLifecycleOwner and so are dropped when the view is destroyed.
     */
    private fun setup() {
        setupViewModel()
        setupForecastLayout()
        setupRainCloudLayout()
        setupObs()
    }

    private fun setupViewModel() {
        binding.viewModel = viewModel
    }

    private fun setupForecastLayout() {
        // SwitchView
        // スイッチを触ったときだけ反応する処理を作りたいため。isChecked を処理する前に isForecastPushSwitchTouched を true にするために ClickListener ではセットせず onTouch にセットすることで確実に isChecked より先にトリガーさせる
        binding.forecastPushSettings.forecastSwitchView.setOnTouchListener { _, motionEvent ->
            Timber.d("setupForecastLayout() touch")
            // The flag is raised on every touch event, then the event goes to the switch's own
            // onTouchEvent, so normal toggling still works and its consumed result is returned to
            // the framework.
            viewModel.isForecastPushSwitchTouched = true
            binding.forecastPushSettings.forecastSwitchView.onTouchEvent(motionEvent)
        }
        // LiveData hands its latest value to a new observer, and the view model may change the
        // value itself, so this observer acts only when a touch raised the flag; it reads the
        // switch view's isChecked rather than the emitted value.
        viewModel.forecastPushSwitchLive.observe(viewLifecycleOwner) {
            // スイッチを触ったときだけ反応する処理を作りたい
            if (!viewModel.isForecastPushSwitchTouched) {
                // 触ってないor触り終わってた場合はchangeFlgをリセットして終了
                return@observe
            } else {
                // Cleared before any work, so a later change that arrives without a new touch is
                // ignored.
                viewModel.isForecastPushSwitchTouched = false
            }
            // 触ったあと

            // Tracking ****************************************************************************************
            val p = Bundle().apply {
                // The label describes the change that just happened: a switch that now reads
                // unchecked logs "true -> false", a checked one logs "false -> true".
                val switchState = if (binding.forecastPushSettings.forecastSwitchView.isChecked.not()) "true -> false" else "false -> true"
                putString(SelectContentParams.MENU_SETTING_WEATHER_PUSH_SWITCH.param2Key, switchState)
            }
            FirebaseManager.getInstance().sendSelectContentsEvent(
                SelectContentParams.MENU_SETTING_WEATHER_PUSH_SWITCH,
                p
            )
            // ***************************************************************************************************

            if (binding.forecastPushSettings.forecastSwitchView.isChecked) {
                // 天気予報通知をON
                val action =
                    NotificationSettingsFragmentDirections.actionNotificationSettingsFragmentToNotificationForecastPrefFragment(
                        NotificationForecastFrameType.PREMIUM_NONE,
                        viewModel.forecastNotificationScreenTransitionData
                    )
                // Switching on does not enable anything here; it opens the forecast preference
                // screen with PREMIUM_NONE and the view model's current transition data.
                navController.navigate(action)
            } else {
                // 天気予報通知をOFF
                DialogFactory()
                    .create(requireActivity(), DialogFactory.DialogType.DEFAULT)
                    .setTitle(R.string.settings_push_forecast_stop_dialog_title)
                    .setMessage(R.string.settings_push_forecast_stop_dialog_message)
                    .setPositiveButton(R.string.settings_push_forecast_stop_dialog_positive) { _, _ ->
                        viewModel.onStopForecastNotification()
                    }
                    .setNegativeButton(R.string.settings_push_forecast_stop_dialog_negative) { _, _ ->
                        // 何もせずスイッチを元に戻す
                        viewModel.onCancelingChangeEnableToDisableAtForecastSwitch()
                    }
                    .setOnCancelListener {
                        // 何もせずスイッチを元に戻す
                        viewModel.onCancelingChangeEnableToDisableAtForecastSwitch()
                    }
                    .create()
                    .apply { show() }
            }
        }
        // TestPushButton
        val dialog = DialogFactory()
            .create(requireActivity(), DialogFactory.DialogType.DEFAULT)
            .setTitle(R.string.settings_push_forecast_test_dialog_title)
            .setPositiveButton(R.string.settings_push_forecast_test_dialog_positive) { _, _ ->
                viewModel.onClickRequestSampleForecastPushButton()
            }
            .setNegativeButton(R.string.settings_push_forecast_test_dialog_negative) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        // The test-push dialog is built once per layout setup and shown again on each click; its
        // positive button asks the view model to send a sample forecast push.
        binding.forecastPushSettings.forecastTestPushButton.apply {
            setOnClickListener {

                // Tracking ****************************************************************************************
                FirebaseManager.getInstance().sendSelectContentsEvent(
                    SelectContentParams.MENU_SETTING_WEATHER_PUSH_SAMPLE_CELL,
                    null
                )
                // ***************************************************************************************************

                dialog.show()
            }
        }
        // TargetCityChangeButton
        binding.forecastPushSettings.forecastTargetChangeCityButton.setOnClickListener {

            // Tracking ****************************************************************************************
            FirebaseManager.getInstance().sendSelectContentsEvent(
                SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_AREA_BUTTON,
                null
            )
            // ***************************************************************************************************

            val action = NotificationSettingsFragmentDirections
                .actionNotificationSettingsFragmentToNotificationForecastPrefFragment(
                    NotificationForecastFrameType.PREMIUM_NONE, viewModel.forecastNotificationScreenTransitionData
                )
            // Changing the area opens the same forecast preference screen with the same arguments
            // as switching on.
            navController.navigate(action)
        }
        // TargetTimeChangeButton
        binding.forecastPushSettings.forecastTargetChangeTimeButton.setOnClickListener {

            // Tracking ****************************************************************************************
            FirebaseManager.getInstance().sendSelectContentsEvent(
                SelectContentParams.MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_BUTTON
            )
            // ***************************************************************************************************

            val action = NotificationSettingsFragmentDirections
                .actionNotificationSettingsFragmentToTimingDialogFragment(
                    NotificationForecastFrameType.PREMIUM_NONE, viewModel.forecastNotificationScreenTransitionData
                )
            // The timing dialog gets the same frame type and transition data as the preference
            // screen.
            navController.navigate(action)
        }
    }

    /**
     * Mirrors setupForecastLayout for the rain cloud card with the same touch-flag rule, except
     * that switching on and changing the area both go through transitionToRainCloudPrefFragment
     * and there is no time button.
     */
    private fun setupRainCloudLayout() {
        // SwitchView
        // スイッチを触ったときだけ反応する処理を作りたいため。isChecked を処理する前に isRainCloudPushSwitchTouched を true にするために ClickListener ではセットせず onTouch にセットすることで確実に isChecked より先にトリガーさせる
        binding.rainCloudNotificationSettings.rainCloudSwitchView.setOnTouchListener { _, motionEvent ->
            Timber.d("setupRainCloudLayout() onTouch()")
            viewModel.isRainCloudPushSwitchTouched = true
            binding.rainCloudNotificationSettings.rainCloudSwitchView.onTouchEvent(
                motionEvent
            )
        }
        // Same filter as the forecast observer: changes without a prior touch are ignored, and the
        // flag is cleared before acting.
        viewModel.rainCloudPushSwitchLive.observe(viewLifecycleOwner) {
            // スイッチを触ったときだけ反応する処理を作りたい
            if (viewModel.isRainCloudPushSwitchTouched.not()) {
                // 触ってないor触り終わってた場合
                return@observe
            } else {
                // 触り終わった
                viewModel.isRainCloudPushSwitchTouched = false
            }
            // 触ったあと

            // Tracking ****************************************************************************************
            val p = Bundle().apply {
                val switchState = if (binding.rainCloudNotificationSettings.rainCloudSwitchView.isChecked.not()) "true -> false" else "false -> true"
                putString(SelectContentParams.MENU_SETTING_RAIN_PUSH_SWITCH.param2Key, switchState)
            }
            FirebaseManager.getInstance().sendSelectContentsEvent(
                SelectContentParams.MENU_SETTING_RAIN_PUSH_SWITCH,
                p
            )
            // ***************************************************************************************************

            if (binding.rainCloudNotificationSettings.rainCloudSwitchView.isChecked) {
                // 雨雲通知をONにする
                transitionToRainCloudPrefFragment(NotificationRainCloudFrameType.PREMIUM_NONE)
            } else {
                // 雨雲通知をOFFにする
                DialogFactory()
                    .create(requireActivity(), DialogFactory.DialogType.DEFAULT)
                    .setTitle(R.string.settings_push_rain_cloud_stop_dialog_title)
                    .setMessage(R.string.settings_push_rain_cloud_stop_dialog_message)
                    .setPositiveButton(R.string.settings_push_rain_cloud_stop_dialog_positive) { _, _ ->
                        lifecycleScope.launchWhenResumed {
                            // Unlike the forecast stop, this call runs in a coroutine on the
                            // fragment's lifecycleScope that runs only while resumed, so it waits
                            // while the fragment is paused and is dropped if the fragment is
                            // destroyed first.
                            viewModel.onStopRainCloudNotification()
                        }
                    }
                    .setNegativeButton(R.string.settings_push_rain_cloud_stop_dialog_negative) { _, _ ->
                        // スイッチを元に戻す
                        viewModel.onCancelingChangeEnableToDisableAtRainCloudSwitch()
                    }
                    .setOnCancelListener {
                        // スイッチを元に戻す
                        viewModel.onCancelingChangeEnableToDisableAtRainCloudSwitch()
                    }
                    .create()
                    .show()
            }
        }
        // TestPushButton
        val dialog = DialogFactory()
            .create(requireActivity(), DialogFactory.DialogType.DEFAULT)
            .setTitle(getString(R.string.settings_push_rain_cloud_dialog_title))
            .setPositiveButton(R.string.settings_push_rain_cloud_dialog_positive) { _, _ ->
                viewModel.onClickRainCloudSamplePushButton(NotificationRainCloudFrameType.PREMIUM_NONE)
            }
            .setNegativeButton(R.string.settings_push_rain_cloud_dialog_negative) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        // Rain cloud test push uses a dialog built once and reused, sending the sample with
        // PREMIUM_NONE on confirm.
        binding.rainCloudNotificationSettings.rainCloudTestPushButton.apply {
            setOnClickListener {

                // Tracking ****************************************************************************************
                FirebaseManager.getInstance().sendSelectContentsEvent(
                    SelectContentParams.MENU_SETTING_RAIN_PUSH_SAMPLE_CELL,
                    null
                )
                // ***************************************************************************************************

                dialog.show()
            }
        }
        // TargetCityChangeButton
        binding.rainCloudNotificationSettings.rainCloudTargetCityChangeButton.apply {
            // Logs the area-change event, then opens the same rain cloud preference screen as
            // switching on.
            setOnClickListener {

                // Tracking ****************************************************************************************
                FirebaseManager.getInstance().sendSelectContentsEvent(
                    SelectContentParams.MENU_SETTING_RAIN_PUSH_AREA_CHANGE_BUTTON,
                    null
                )
                // ***************************************************************************************************

                transitionToRainCloudPrefFragment(NotificationRainCloudFrameType.PREMIUM_NONE)
            }
        }
    }

    /**
     * Wires the view model's outputs to the UI: one-off messages as toasts and the two loading
     * flags as spinners plus card flashes.
     */
    private fun setupObs() {
        // ViewModelを購読するコルーチン
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // Collection runs only while the view is resumed and is cancelled with the view
            // lifecycle; each emitted message becomes a short toast.
            viewModel.messageSharedFlow
                .collect { message ->
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
        }
        // LiveDataを購読
        viewModel.forecastProgressLive.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading.not()) {
                // A false value, including a latest value handed again to the observer of a
                // recreated view, dismisses the spinner and flashes the card.
                forecastProgress.dismiss()
                startForecastCardViewAnimation()
            } else {
                // Loading shows a non-cancelable indeterminate spinner, so the user stays on it
                // until the view model reports false.
                forecastProgress.apply {
                    setTitle("天気予報通知 の設定")
                    setMessage("読み込み中...")
                    setCancelable(false)
                    setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    isIndeterminate = true  // 不確定
                    max = 100
                    progress = 30
                    show()
                }
            }
        }
        // Same spinner and flash handling as the forecast flag, for the rain cloud card.
        viewModel.rainCloudProgressLive.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading.not()) {
                rainCloudProgress.dismiss()
                startRainCloudCardViewAnimation()
            } else {
                rainCloudProgress.apply {
                    setTitle("雨雲の通知 の設定")
                    setMessage("読み込み中...")
                    setCancelable(false)
                    setProgressStyle(ProgressDialog.STYLE_SPINNER)
                    isIndeterminate = true  // 不確定
                    max = 100
                    progress = 30
                    show()
                }
            }
        }
    }

    /**
     * The fragment-ktx helper registers each listener on the parent fragment manager with this
     * fragment as lifecycle owner, so a result is delivered once this fragment is at least
     * started, before the coroutine from onResume reads the fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 一番初めにPointの選択などで戻る場所を登録しておき、navigateで戻ってきたらStateを復元したあとに選択したPointの結果を利用する
        setFragmentResultListener(RESULT_KEY_FORECAST_POINT) { _, bundle ->
            val cityItemJisCode: Int = bundle.getInt(BUNDLE_KEY_FORECAST_POINT_JIS_CODE)
            // Bundle.getInt yields 0 for a missing key, so 0 means no city was chosen and the
            // result is dropped, leaving forecastPointResult unchanged.
            if (cityItemJisCode == 0) {
                return@setFragmentResultListener
            }
            // When getEnum returns null the listener throws instead of storing a result.
            val frameType: NotificationForecastFrameType = bundle.getEnum(BUNDLE_KEY_TARGET_NOTIFICATION_FRAME_TYPE, NotificationForecastFrameType::class.java)
                ?: throw Throwable("not found result ${BUNDLE_KEY_TARGET_NOTIFICATION_FRAME_TYPE}")
            // Only the latest result is kept; a second result before onResume overwrites the
            // first.
            forecastPointResult = ForecastPointResult(frameType, cityItemJisCode)
        }
        // Timing results, unlike point results, are passed to the view model at once; a missing
        // boolean key reads as false, so that time slot is passed as false.
        setFragmentResultListener(RESULT_KEY_FORECAST_TIMING) { _, bundle ->
            val frameType: NotificationForecastFrameType = bundle.getEnum(BUNDLE_KEY_TARGET_NOTIFICATION_FRAME_TYPE, NotificationForecastFrameType::class.java)
                ?: throw Throwable("not found result ${BUNDLE_KEY_TARGET_NOTIFICATION_FRAME_TYPE}")
            val isAlarmMorning: Boolean = bundle.getBoolean(BUNDLE_KEY_FORECAST_TIMING_IS_MORNING)
            val isAlarmAfternoon: Boolean = bundle.getBoolean(BUNDLE_KEY_FORECAST_TIMING_IS_AFTERNOON)
            val isAlarmEvening: Boolean = bundle.getBoolean(BUNDLE_KEY_FORECAST_TIMING_IS_EVENING)
            val isAlarmNight: Boolean = bundle.getBoolean(BUNDLE_KEY_FORECAST_TIMING_IS_NIGHT)
            viewModel.onSelectedTimingForForecast(
                frameType,
                isAlarmMorning,
                isAlarmAfternoon,
                isAlarmEvening,
                isAlarmNight
            )
        }
        setFragmentResultListener(RESULT_KEY_RAIN_CLOUD_POINT) { _, bundle ->
            val cityItemJisCode: Int = bundle.getInt(BUNDLE_KEY_RAIN_CLOUD_POINT_JIS_CODE)
            // Same rule as the forecast point: a code of 0 ends the listener without storing
            // anything.
            if (cityItemJisCode == 0) {
                return@setFragmentResultListener
            }
            // 戻ってきた
            val frameType: NotificationRainCloudFrameType = bundle.getEnum(BUNDLE_KEY_TARGET_NOTIFICATION_FRAME_TYPE, NotificationRainCloudFrameType::class.java)
                ?: throw Throwable("not found result ${BUNDLE_KEY_TARGET_NOTIFICATION_FRAME_TYPE}")
            // Kept until onResume, where it is handed to onSelectedPointForRainCloud and then
            // cleared.
            rainCloudPointResult = RainCloudPointResult(frameType, cityItemJisCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, so listeners, observers and dialogs are rebuilt
        // against the new binding.
        setup()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume() ")
        // postValue hands the title to the main thread asynchronously, so the shared title may
        // change just after this returns.
        activityViewModel.titleLive.postValue(
            getString(R.string.settings_push_label)
        )
        // Started on the fragment's lifecycleScope on each resume. Settings are restored only
        // while either settings flow still holds Yet, and pending point results are applied after
        // that check.
        lifecycleScope.launchWhenResumed {
            // 設定データが未取得の場合は状態を復元する
            if (viewModel.fcmForecastSettingsDataStateFlow.value == FcmForecastSettingsData.Yet
                || viewModel.fcmRainCloudSettingsDataStateFlow.value == FcmRainCloudSettingsData.Yet)
            {
                // 状態復元
                viewModel.onResume()
            }
            // Example: picking a city with code 1234 stores ForecastPointResult(frameType, 1234);
            // here both values go to the view model, and the field is then reset to null.
            forecastPointResult?.also {
                viewModel.onSelectedPointForForecast(it.targetNotificationFrameType, it.selectedJisCode)
            }
            forecastPointResult = null
            rainCloudPointResult?.also {
                viewModel.onSelectedPointForRainCloud(it.targetNotificationFrameType, it.selectedJisCode)
            }
            rainCloudPointResult = null
        }
    }

    override fun onPause() {
        // アニメーションをキャンセル
        forecastValueAnimator.cancel()
        // Reading these lazy properties creates the animators even if no flash has run; cancelling
        // calls onAnimationEnd, which puts each card's normal background back.
        rainCloudValueAnimator.cancel()
        super.onPause()
        Timber.d("onPause() ")
    }

    private fun startForecastCardViewAnimation() {
        Timber.d("startForecastCardViewAnimation() ")
        // 画面に戻ってきたことを知らせるアニメーション
        forecastValueAnimator.cancel()
        // Cancelling first ends any running flash, which puts back the card color, before a fresh
        // 800 ms run starts.
        forecastValueAnimator.start()
    }

    private fun startRainCloudCardViewAnimation() {
        // 画面に戻ってきたことを知らせるアニメーション
        rainCloudValueAnimator.cancel()
        // Same cancel-then-start order as the forecast flash, for the rain cloud card.
        rainCloudValueAnimator.start()
    }

    /**
     * Shared by the switch-on path and the area button so both pass the view model's current rain
     * cloud transition data with the given frame type.
     */
    private fun transitionToRainCloudPrefFragment(targetFrameType: NotificationRainCloudFrameType) {
        val action = NotificationSettingsFragmentDirections
            .actionNotificationSettingsFragmentToNotificationRainCloudPrefFragment(
                targetFrameType,
                viewModel.rainCloudNotificationScreenTransitionData
            )
        navController.navigate(action)
    }

    /**
     * Pending forecast point choice held between result delivery and onResume.
     */
    data class ForecastPointResult(
        val targetNotificationFrameType: NotificationForecastFrameType,
        val selectedJisCode: Int
    )
    /**
     * Pending rain cloud point choice held between result delivery and onResume.
     */
    data class RainCloudPointResult(
        val targetNotificationFrameType: NotificationRainCloudFrameType,
        val selectedJisCode: Int
    )
    /**
     * RESULT keys name the fragment results this screen listens for, and BUNDLE keys name the
     * values read from them; both JIS code keys hold the same string, which works because they are
     * read from results with different request keys.
     */
    companion object {
        const val RESULT_KEY_FORECAST_POINT = "forecast/point"
        const val RESULT_KEY_FORECAST_TIMING = "forecast/timing"
        const val RESULT_KEY_RAIN_CLOUD_POINT = "raincloud/point"
        const val BUNDLE_KEY_FORECAST_POINT_JIS_CODE = "selectedJisCode"
        const val BUNDLE_KEY_FORECAST_TIMING_IS_MORNING = "isMorning"
        const val BUNDLE_KEY_FORECAST_TIMING_IS_AFTERNOON = "isAfternoon"
        const val BUNDLE_KEY_FORECAST_TIMING_IS_EVENING = "isEvening"
        const val BUNDLE_KEY_FORECAST_TIMING_IS_NIGHT = "isNight"
        const val BUNDLE_KEY_RAIN_CLOUD_POINT_JIS_CODE = "selectedJisCode"
        const val BUNDLE_KEY_TARGET_NOTIFICATION_FRAME_TYPE = "NotificationFrameType"
    }
}
