/*
 * Hosts the notification settings screen as a Compose view and opens the point and timing
 * selection screens. It reads their answers through fragment result listeners. Timing answers go
 * straight to the view model. Point answers wait in nullable fields until onResume, which first
 * calls viewModel.restoreSettings(), then saves each pending point and clears its field. Each
 * navigation runs only while isCurrentDestination reports the notificationSettingsFragment id as
 * the current destination.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import jwa.or.jp.valnoria.others.AppResourceIds
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.getSerializableCompat
import jwa.or.jp.valnoria.others.util.kotlin.toplevelfunc.isCurrentDestination
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 通知設定画面
 */
class NotificationSettingsFragment : Fragment() {
    /**
     * The view model is scoped to this fragment and built by a factory that receives the
     * application context. It is created on first access, so requireContext() runs only once the
     * fragment is attached.
     */
    private val viewModel: NotificationSettingsViewModel by viewModels {
        NotificationSettingsViewModelFactory(requireContext().applicationContext as Application)
    }

    /**
     * Lazy, so findNavController() is not called until the first navigation, when the fragment
     * already sits in a navigation host.
     */
    private val navController by lazy { findNavController() }

    /**
     * Holds the forecast frame type and the chosen point code from the point screen until onResume
     * passes them to saveForecastPoint.
     */
    data class ForecastPointResult(
        val targetNotificationFrameType: NotificationForecastFrameType,
        val selectedJisCode: Int,
    )
    data class RainCloudPointResult(
        val targetNotificationFrameType: NotificationRainCloudFrameType,
        val selectedJisCode: Int,
    )
    data class TempDiffPointResult(
        val selectedJisCode: Int,
    )

    // 地点選択画面から戻った結果 (onResume で保存する)
    private var forecastPointResult: ForecastPointResult? = null
    private var rainCloudPointResult: RainCloudPointResult? = null
    private var tempDiffPointResult: TempDiffPointResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 when the key is missing, so a code of 0 is read as no selection
        // and the result is dropped. Example: a bundle without selectedJisCode gives 0 and leaves
        // forecastPointResult unchanged. A non-zero code with no frame type throws.
        setFragmentResultListener("forecast/point") { _, bundle ->
            val selectedJisCode = bundle.getInt("selectedJisCode")
            if (selectedJisCode != 0) {
                val type = bundle.getSerializableCompat("NotificationFrameType", NotificationForecastFrameType::class.java)
                    ?: throw Throwable("not found result NotificationFrameType")

                forecastPointResult = ForecastPointResult(
                    targetNotificationFrameType = type,
                    selectedJisCode = selectedJisCode,
                )
            }
        }
        // Unlike the point results, timing is applied to the view model at once. Any missing flag
        // reads as false through getBoolean. Example: a bundle holding only isMorning = true calls
        // setForecastTiming(type, true, false, false, false).
        setFragmentResultListener("forecast/timing") { _, bundle ->
            val type = bundle.getSerializableCompat("NotificationFrameType", NotificationForecastFrameType::class.java)
                ?: throw Throwable("not found result NotificationFrameType")
            val isMorning = bundle.getBoolean("isMorning")
            val isAfternoon = bundle.getBoolean("isAfternoon")
            val isEvening = bundle.getBoolean("isEvening")
            val isNight = bundle.getBoolean("isNight")
            viewModel.setForecastTiming(type, isMorning, isAfternoon, isEvening, isNight)
        }
        // Follows the forecast point rule: a code of 0 is ignored, and a non-zero code needs a
        // rain cloud frame type or the listener throws.
        setFragmentResultListener("raincloud/point") { _, bundle ->
            val selectedJisCode = bundle.getInt("selectedJisCode")
            if (selectedJisCode != 0) {
                val type = bundle.getSerializableCompat("NotificationFrameType", NotificationRainCloudFrameType::class.java)
                    ?: throw Throwable("not found result NotificationFrameType")

                rainCloudPointResult = RainCloudPointResult(
                    targetNotificationFrameType = type,
                    selectedJisCode = selectedJisCode,
                )
            }
        }
        // This result carries no frame type, only the point code. A code of 0 is still ignored.
        setFragmentResultListener("tempdiff/point") { _, bundle ->
            val selectedJisCode = bundle.getInt("selectedJisCode")
            if (selectedJisCode != 0) {
                tempDiffPointResult = TempDiffPointResult(
                    selectedJisCode = selectedJisCode,
                )
            }
        }
    }

    /**
     * Always sends PREMIUM_NONE as the frame type, together with the forecast code taken from the
     * view model.
     */
    private fun navigateToForecastPoint() {
        val direction = NotificationSettingsDirections.toForecastPoint(
            targetForecastApi = viewModel.forecastJisCode(),
            targetNotificationFrameType = NotificationForecastFrameType.PREMIUM_NONE
        )
        if (navController.isCurrentDestination(AppResourceIds.Id.notificationSettingsFragment)) {
            navController.navigate(directions = direction,)
        }
    }

    private fun navigateToForecastTiming() {
        val direction = NotificationSettingsDirections.toForecastTiming(
            targetForecastApi = viewModel.forecastJisCode(),
            targetNotificationFrameType = NotificationForecastFrameType.PREMIUM_NONE
        )
        if (navController.isCurrentDestination(AppResourceIds.Id.notificationSettingsFragment)) {
            navController.navigate(directions = direction,)
        }
    }

    /**
     * Internal, with a frame type parameter that defaults to PREMIUM_NONE. The Compose callback
     * uses this default.
     */
    internal fun navigateToRainCloud(type: NotificationRainCloudFrameType = NotificationRainCloudFrameType.PREMIUM_NONE) {
        val direction = NotificationSettingsDirections.toRainCloud(
            targetForecastApi = viewModel.rainCloudJisCode(),
            targetNotificationFrameType = type
        )
        if (navController.isCurrentDestination(AppResourceIds.Id.notificationSettingsFragment)) {
            navController.navigate(directions = direction)
        }
    }

    private fun navigateToTempDiff() {
        // A null temperature difference code is sent as 0, the same value the tempdiff listener
        // treats as no selection.
        val direction = NotificationSettingsDirections.toTempDiff(viewModel.tempDiffJisCode() ?: 0,)
        if (navController.isCurrentDestination(AppResourceIds.Id.notificationSettingsFragment)) {
            navController.navigate(directions = direction,)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns a ComposeView whose click callbacks lead to the navigation methods above.
        // Selected results come back through the listeners registered in onCreate.
        return ComposeView(requireContext()).apply {
            setContent {
                jwa.or.jp.valnoria.others.contents.theme.AppTheme {
                    NotificationSettingsContent(
                        viewModel = viewModel,
                        onClickForecastTiming = { navigateToForecastTiming() },
                        onClickForecastPoint = { navigateToForecastPoint() },
                        onClickRainCloud = { navigateToRainCloud() },
                        onClickTempDiff = { navigateToTempDiff() },
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume() ")
        // restoreSettings runs before any save, so pending points are written on top of the
        // restored state. Each field is set to null after its save, so a result is saved only once
        // even if onResume runs again.
        lifecycleScope.launch {
            viewModel.restoreSettings()
            forecastPointResult?.let { result ->
                viewModel.saveForecastPoint(result.targetNotificationFrameType, result.selectedJisCode)
            }
            forecastPointResult = null
            rainCloudPointResult?.let { result ->
                viewModel.saveRainCloudPoint(result.targetNotificationFrameType, result.selectedJisCode)
            }
            rainCloudPointResult = null
            tempDiffPointResult?.let { result ->
                viewModel.saveTempDiffPoint(result.selectedJisCode)
            }
            tempDiffPointResult = null
        }
    }

    companion object

}
