/*
 * Turns a forecast notification settings state into display Results, emitted as a Flow. execute
 * branches on the FcmForecastSettingsData variant. Fixed states reuse the prebuilt Results below.
 * States that carry a jisCode look it up in the injected map. An illegal state, or a code that is
 * not in the map, runs the unsubscribe use case and maps its final state back to a Result. Any
 * throwable raised while the flow runs is logged, and the flow then ends.
 */
package jwa.or.jp.valnoria.contents.settings.notification.usecase.forecast

import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel.ForecastNotificationViewData
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.model.usecase.UseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList

import timber.log.Timber

/**
 * jisCodePointDataMap resolves the jisCode held by a settings state into the point whose
 * prefecture and point names are shown as the area.
 */
class UpdateForecastViewDataUseCase(
    private val jisCodePointDataMap: Map<Int, PointData>,
    private val unsubscribeForecastTopicUseCase: UnsubscribeForecastTopicUseCase
) : UseCase<FcmForecastSettingsData, Flow<UpdateForecastViewDataUseCase.Result>> {
    /**
     * The flow is cold, so nothing runs until it is collected. Most branches emit one Result, but
     * IllegalError emits two.
     */
    override suspend fun execute(param: FcmForecastSettingsData): Flow<Result> = flow {
        try {
            when (param) {
                FcmForecastSettingsData.IllegalError -> {
                    val error = Throwable("天気予報Topicが不正です")
                    Timber.e(error, "fcmForecastSettingsDataObs:onPropertyChanged() ")

                    // This emits a disabled, not-in-progress placeholder with a reset message
                    // first, so the screen can show it before the unsubscribe call suspends.
                    emit(
                        Result(
                            ForecastNotificationViewData("読込中", "", false),
                            false,
                            true,
                            "天気予報通知設定に問題があったため\n天気予報通知設定をリセットします。"
                        )
                    )
                    emit(executeUnsubscribeForecastTopicUseCase())
                }
                FcmForecastSettingsData.NetworkError -> {
                    emit(networkErrorResult)
                }
                FcmForecastSettingsData.NoSettings -> {
                    emit(noSettingsResult)
                }
                FcmForecastSettingsData.NowLoading -> {
                    emit(nowLoadingResult)
                }
                is FcmForecastSettingsData.OnlyPoint -> {
                    // If the jisCode is not in the map, the stored topic is unsubscribed instead,
                    // and the Result describes the state after unsubscribing. A found point shows
                    // as "prefName jisName", separated by a space.
                    val viewData = jisCodePointDataMap[param.jisCode]?.let {
                        // The switch is enabled but unchecked, because only the point is set and
                        // no timing is.
                        Result(
                            viewData = ForecastNotificationViewData(
                                areaName = "${it.prefName} ${it.jisName}",
                                time = "＿＿＿＿",
                                isEnableSwitch = true
                            ),
                            isCheckedSwitch = false,
                            isProgress = false
                        )
                    } ?: executeUnsubscribeForecastTopicUseCase()
                    emit(viewData)
                }
                is FcmForecastSettingsData.OnlyTiming -> {
                    emit(
                        Result(
                            viewData = ForecastNotificationViewData(
                                areaName = "未設定",
                                time = param.pushingTime,
                                isEnableSwitch = true
                            ),
                            isCheckedSwitch = false,
                            isProgress = false
                        )
                    )
                }
                is FcmForecastSettingsData.CompleteData -> {
                    // CompleteData is the only branch that builds a checked switch, since both the
                    // point and the pushing time are present.
                    val viewData = jisCodePointDataMap[param.jisCode]?.let {
                        Result(
                            viewData = ForecastNotificationViewData(
                                areaName = "${it.prefName} ${it.jisName}",
                                time = param.pushingTime,
                                isEnableSwitch = true
                            ),
                            isCheckedSwitch = true,
                            isProgress = false
                        )
                    } ?: executeUnsubscribeForecastTopicUseCase()
                    emit(viewData)
                }
                FcmForecastSettingsData.Yet -> {
                    emit(yetResult)
                }
            }
        } catch (throwable: Throwable) {
            // Failures end here, including UnexpectedStateThrowable from the helper. The collector
            // sees the flow complete normally, with whatever was emitted before the failure.
            Timber.e(throwable, "execute() ")
        }
    }

    // Unsubscribes from the forecast topic and maps the final settings state to view data.
    private suspend fun executeUnsubscribeForecastTopicUseCase(): Result {
        // The whole unsubscribe flow is collected, and only its last status counts. An empty flow
        // makes last() throw NoSuchElementException, which execute's catch logs.
        val lastStatus = unsubscribeForecastTopicUseCase.execute(Unit).toList().last()
        // After unsubscribing, only NetworkError and NoSettings count as outcomes. Every other
        // state is treated as unexpected.
        return when (lastStatus.fcmForecastSettingsData) {
            FcmForecastSettingsData.NetworkError -> {
                networkErrorResult
            }
            FcmForecastSettingsData.NoSettings -> {
                noSettingsResult
            }
            is FcmForecastSettingsData.CompleteData,
            FcmForecastSettingsData.IllegalError,
            FcmForecastSettingsData.NowLoading,
            is FcmForecastSettingsData.OnlyPoint,
            is FcmForecastSettingsData.OnlyTiming,
            FcmForecastSettingsData.Yet -> {
                throw UnexpectedStateThrowable("Unexpected state. state = ${lastStatus.fcmForecastSettingsData}")
            }
        }
    }

    /**
     * This is thrown by the helper for an unaccepted final state and caught in execute.
     */
    class UnexpectedStateThrowable(message: String) : Throwable(message)

    /**
     * message defaults to empty for Results that carry no user-facing notice.
     */
    data class Result(
        val viewData: ForecastNotificationViewData,
        val isCheckedSwitch: Boolean,
        val isProgress: Boolean,
        val message: String = ""
    )

    /**
     * The prebuilt Results are initialized at construction, so they exist before execute or the
     * helper can read them. On a network error the switch is disabled and unchecked, with a retry
     * message.
     */
    private val networkErrorResult = Result(
        viewData = ForecastNotificationViewData(
            "通信失敗",
            "",
            false
        ),
        isCheckedSwitch = false,
        isProgress = false,
        message = "通信に失敗しました. 時間を置いてもう一度お試しください"
    )

    /**
     * This is equal in content to yetResult: an enabled, unchecked switch with placeholder area
     * and time.
     */
    private val noSettingsResult = Result(
        viewData = ForecastNotificationViewData(
            "未設定",
            "____",
            true
        ),
        isCheckedSwitch = false,
        isProgress = false
    )

    /**
     * This is the only prebuilt Result with isProgress true, and its switch is disabled while
     * loading.
     */
    private val nowLoadingResult = Result(
        viewData = ForecastNotificationViewData(
            "読み込み中",
            "",
            false
        ),
        isCheckedSwitch = false,
        isProgress = true
    )

    private val yetResult = Result(
        viewData = ForecastNotificationViewData(
            areaName = "未設定",
            time = "____",
            isEnableSwitch = true
        ),
        isCheckedSwitch = false,
        isProgress = false
    )
}
