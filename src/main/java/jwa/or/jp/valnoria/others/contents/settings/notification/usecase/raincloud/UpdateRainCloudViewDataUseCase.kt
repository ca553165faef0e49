/*
 * Turns one rain cloud notification settings state into a flow of view results for a frame type,
 * which the settings screen can render. execute branches on the state. Most states emit a single
 * fixed result built by one of the private helpers. A CompleteData state is resolved through the
 * injected JIS code map into a point label. For an IllegalError, or a CompleteData whose code is
 * missing from the map, it first emits a progress result with a reset message, then runs the
 * unsubscribe use case and emits a result mapped from that use case's final state.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud

import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import timber.log.Timber
import app.notification.state.RainCloudNotificationViewData

/**
 * Both constructor dependencies are only read, and the class keeps no other state, so one instance
 * can serve repeated calls to execute.
 */
class UpdateRainCloudViewDataUseCase(
    private val jisCodePointDataMap: Map<Int, PointData>,
    private val unsubscribeRainCloudTopicUseCase: UnsubscribeRainCloudTopicUseCase,
) :
    UseCase<Pair<NotificationRainCloudFrameType, FcmRainCloudSettingsData>, Flow<UpdateRainCloudViewDataUseCase.UpdateRainCloudViewDataUseCaseResult>> {
    /**
     * isProgress is true only on intermediate loading results; message stays empty unless the
     * screen has text to show the user.
     */
    data class UpdateRainCloudViewDataUseCaseResult(
        val targetFrameType: NotificationRainCloudFrameType,
        val viewData: RainCloudNotificationViewData,
        val isCheckedSwitch: Boolean,
        val isProgress: Boolean,
        val message: String = ""
    )

    /**
     * Raised when an unsubscribe ends in a state other than NoSettings or NetWorkError; because it
     * happens inside execute's runCatching, the flow then ends after the progress result, with no
     * final result.
     */
    class UnexpectedStateException(message: String) : Throwable(message = message)

    /**
     * Builds a disabled row with the switch off and a retry message, used for NetWorkError whether
     * it comes from the input state or from an unsubscribe outcome.
     */
    private fun buildFailureViewData(frameType: NotificationRainCloudFrameType): UpdateRainCloudViewDataUseCaseResult {
        return UpdateRainCloudViewDataUseCaseResult(
            targetFrameType = frameType,
            viewData = RainCloudNotificationViewData(
                pointText = "通信失敗", isEnable = false,
            ),
            isCheckedSwitch = false,
            isProgress = false,
            message = "通信に失敗しました. 時間を置いてもう一度お試しください",
        )
    }

    /**
     * Builds an enabled, unchecked row with the unset label, used when the input or an unsubscribe
     * outcome is NoSettings.
     */
    private fun buildUnsetViewData(frameType: NotificationRainCloudFrameType): UpdateRainCloudViewDataUseCaseResult {
        return UpdateRainCloudViewDataUseCaseResult(
            targetFrameType = frameType,
            viewData = RainCloudNotificationViewData(
                "未設定", isEnable = true,
            ),
            isCheckedSwitch = false,
            isProgress = false,
            message = "",
        )
    }

    /**
     * This is the only helper whose result has isProgress true; the row stays disabled while
     * loading.
     */
    private fun buildLoadingViewData(frameType: NotificationRainCloudFrameType): UpdateRainCloudViewDataUseCaseResult {
        return UpdateRainCloudViewDataUseCaseResult(
            frameType, RainCloudNotificationViewData(
                "読み込み中",
                isEnable = false,
            ), isCheckedSwitch = false, isProgress = true, ""
        )
    }

    /**
     * Its fields match buildUnsetViewData, relying on the message default of an empty string; it
     * serves the Yet state.
     */
    private fun buildUnsetViewDataWithDefault(frameType: NotificationRainCloudFrameType): UpdateRainCloudViewDataUseCaseResult {
        return UpdateRainCloudViewDataUseCaseResult(
            frameType, RainCloudNotificationViewData(
                "未設定",
                isEnable = true
            ), isCheckedSwitch = false, isProgress = false
        )
    }

    private suspend fun executeUnsubscribeRainCloudTopicUseCase(frameType: NotificationRainCloudFrameType): UpdateRainCloudViewDataUseCaseResult {
        // Collects the whole unsubscribe flow and keeps only its last result, the one after the
        // loading value. An empty flow throws here, and execute's runCatching swallows it.
        val result = unsubscribeRainCloudTopicUseCase.execute(
            frameType
        ).toList().last()
        // Only NoSettings and NetWorkError count as valid outcomes of an unsubscribe; every other
        // state is treated as unexpected.
        return when (result.notificationRainCloudUseCaseResult.fcmRainCloudSettingsData) {
            is FcmRainCloudSettingsData.CompleteData, is FcmRainCloudSettingsData.IllegalError, FcmRainCloudSettingsData
                .NowLoading, FcmRainCloudSettingsData.Yet -> {
                throw UnexpectedStateException(
                    message =
                    "Unexpected state. frameType = $frameType state = " + result.notificationRainCloudUseCaseResult.fcmRainCloudSettingsData
                )
            }

            FcmRainCloudSettingsData.NoSettings -> {
                buildUnsetViewData(frameType)
            }

            is FcmRainCloudSettingsData.NetWorkError -> {
                buildFailureViewData(frameType)
            }
        }
    }

    /**
     * The flow is cold, so nothing runs until it is collected, and each collection repeats any
     * unsubscribe call.
     */
    override suspend fun execute(
        input: Pair<NotificationRainCloudFrameType, FcmRainCloudSettingsData>
    ): Flow<UpdateRainCloudViewDataUseCaseResult> = flow {
        // Any failure while building or emitting results is swallowed.
        runCatching {
            val frameType = input.first
            val data = input.second
            when (data) {
                is FcmRainCloudSettingsData.IllegalError -> {
                    Timber.e(
                        data.throwable, "fcmRainCloudSettingsDataStateFlow.collect"
                    )

                    // Emitted before the unsubscribe suspends, so the screen shows progress and
                    // the reset notice while it runs.
                    emit(
                        UpdateRainCloudViewDataUseCaseResult(
                            frameType,
                            RainCloudNotificationViewData("読込中", isEnable = false),
                            isCheckedSwitch = false, isProgress = true,
                            "雨雲通知設定に問題があったため\n雨雲通知設定をリセットします。"
                        )
                    )

                    // The unsubscribe targets PREMIUM_NONE rather than the input frame type, so
                    // the final result carries PREMIUM_NONE as its targetFrameType.
                    emit(
                        executeUnsubscribeRainCloudTopicUseCase(
                            NotificationRainCloudFrameType.PREMIUM_NONE
                        )
                    )
                }

                is FcmRainCloudSettingsData.NetWorkError -> {
                    emit(buildFailureViewData(frameType))
                }

                FcmRainCloudSettingsData.NoSettings -> {
                    emit(buildUnsetViewData(frameType))
                }

                FcmRainCloudSettingsData.NowLoading -> {
                    emit(buildLoadingViewData(frameType))
                }

                // The Yet state is shown the same way as NoSettings: an enabled, unchecked, unset
                // row.
                FcmRainCloudSettingsData.Yet -> {
                    emit(buildUnsetViewDataWithDefault(frameType))
                }


                is FcmRainCloudSettingsData.CompleteData -> {
                    // Example: for a jisCode that maps to prefName "A" and jisName "B", the row
                    // label is "A B", the row is enabled and the switch is checked.
                    jisCodePointDataMap.let {
                        val pointData = it[data.jisCode]
                        if (pointData != null) {
                            emit(
                                UpdateRainCloudViewDataUseCaseResult(
                                    frameType,
                                    RainCloudNotificationViewData(
                                        pointText = pointData.prefName
                                            .plus(" ")
                                            .plus(pointData.jisName),
                                        isEnable = true
                                    ),
                                    isCheckedSwitch = true,
                                    isProgress = false
                                )
                            )
                        } else {
                            // A code absent from the map triggers the same reset sequence as
                            // IllegalError, except that the unsubscribe uses the input frame type.
                            emit(
                                UpdateRainCloudViewDataUseCaseResult(
                                    targetFrameType = frameType,
                                    viewData = RainCloudNotificationViewData(
                                        "読込中",
                                        isEnable = false
                                    ),
                                    isCheckedSwitch = false,
                                    isProgress = true,
                                    "雨雲通知設定に問題があったため\n雨雲通知設定をリセットします。"
                                )
                            )

                            // The result emitted here comes from the unsubscribe's final state: an
                            // unset row for NoSettings, a failure row for NetWorkError.
                            emit(executeUnsubscribeRainCloudTopicUseCase(frameType))
                        }
                    }
                }
            }
        }
    }

}
