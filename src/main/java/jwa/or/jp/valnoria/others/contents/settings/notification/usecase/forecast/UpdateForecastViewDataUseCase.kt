/*
 * Turns each forecast-notification settings state into a Result for the settings row: display
 * text, switch state, progress flag and message. execute returns a cold flow that emits one of
 * several fixed presets, a Result built from the point lookup and push time, or, for inconsistent
 * states, the outcome of unsubscribing the forecast topic. The unsubscribe path runs the injected
 * use case to completion and maps its final state onto a preset. Any other final state throws, and
 * every throwable inside the flow is logged, which ends the flow without further emissions.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.forecast

import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import timber.log.Timber
import app.notification.state.ForecastNotificationViewData

/**
 * The presets are built once per instance and reused across collections, so repeated identical
 * states emit equal Result values under data class equality.
 */
class UpdateForecastViewDataUseCase(
    private val jisCodePointDataMap: Map<Int, PointData>,
    private val unsubscribeForecastTopicUseCase: UnsubscribeForecastTopicUseCase
) : UseCase<FcmForecastSettingsData, Flow<UpdateForecastViewDataUseCase.Result>> {
    /**
     * isEnableForecastPush is false, so the row cannot be used until a later state replaces this one.
     */
    private val errorResult = Result(
        viewData = ForecastNotificationViewData(
            forecastPointText = "通信失敗",
            forecastTimeText = "",
            isEnableForecastPush = false,
        ),
        isCheckedSwitch = false,
        isProgress = false,
        message = "通信に失敗しました. 時間を置いてもう一度お試しください"
    )

    /**
     * The positional false fills isProgress, and message takes its default empty string. This
     * preset therefore equals noSettingsResult field for field, and Yet and NoSettings render
     * identically.
     */
    private val unsetResult = Result(
        viewData = ForecastNotificationViewData(
            forecastPointText = "未設定",
            forecastTimeText = "____",
            isEnableForecastPush = true
        ),
        isCheckedSwitch = false,
        false
    )

    private val noSettingsResult = Result(
        viewData = ForecastNotificationViewData(
            forecastPointText = "未設定",
            forecastTimeText = "____",
            isEnableForecastPush = true
        ),
        isCheckedSwitch = false,
        isProgress = false,
        message = ""
    )

    /**
     * Disables the row and sets isProgress while settings are still being read, so no stale toggle
     * can be acted on.
     */
    private val loadingResult = Result(
        viewData = ForecastNotificationViewData(
            forecastTimeText = "",
            forecastPointText = "読み込み中",
            isEnableForecastPush = false
        ),
        isCheckedSwitch = false,
        isProgress = true,
        message = ""
    )

    /**
     * Nothing runs until the flow is collected. Each collection re-evaluates data, and on the
     * reset paths it calls the unsubscribe use case again.
     */
    override suspend fun execute(data: FcmForecastSettingsData): Flow<Result> = flow {
        // 整合性の取れないエラーも想定. 一通りのデータ状態をハンドリングして上げる

        try {
            when (data) {
                FcmForecastSettingsData.NowLoading -> {
                    emit(loadingResult)
                }

                // Emits twice. First comes a progress state carrying the reset message, so the
                // user sees why the row changes. Then the flow suspends until the unsubscribe
                // finishes and emits the resulting NoSettings or NetworkError preset.
                FcmForecastSettingsData.IllegalError -> {
                    Timber.e(
                        Throwable("天気予報Topicが不正です"),
                        "fcmForecastSettingsDataObs:onPropertyChanged() "
                    )
                    // エラー処理
                    emit(
                        Result(
                            viewData = ForecastNotificationViewData(
                                forecastPointText = "読込中",
                                forecastTimeText = "",
                                isEnableForecastPush = false
                            ),
                            isCheckedSwitch = false,
                            isProgress = true,
                            message = "天気予報通知設定に問題があったため\n天気予報通知設定をリセットします。"
                        )
                    )
                    // 再度ここに流してデータ更新
                    emit(executeUnsubscribeForecastTopicUseCase())
                }

                FcmForecastSettingsData.NetworkError -> {
                    // 通信失敗表示
                    emit(errorResult)
                }

                FcmForecastSettingsData.Yet -> {
                    // ViewDataを更新し, ロード・エラーを消す(本当はロードもエラーも無い状態のはず)
                    emit(unsetResult)
                }

                FcmForecastSettingsData.NoSettings -> {
                    // ViewDataを更新し, ロード・エラーを消す(本当はロードもエラーも無い状態のはず)
                    emit(noSettingsResult)
                }

                is FcmForecastSettingsData.OnlyPoint -> {
                    // A jisCode with no entry in the map is handled as an inconsistent state and
                    // clears the subscription rather than showing a partial row. With an entry,
                    // the point text is prefName and jisName joined by one space, and the switch
                    // stays off because no time is set.
                    val obj = jisCodePointDataMap[data.jisCode]

                    if (obj != null) {
                        // ViewDataを更新し, ロード・エラーを消す
                        emit(
                            Result(
                                ForecastNotificationViewData(
                                    forecastPointText = obj.prefName + " " + obj.jisName,
                                    forecastTimeText = "＿＿＿＿",
                                    isEnableForecastPush = true
                                ),
                                isCheckedSwitch = false,
                                isProgress = false
                            )
                        )
                    } else {
                        emit(executeUnsubscribeForecastTopicUseCase())
                    }

                }

                is FcmForecastSettingsData.OnlyTiming -> {
                    // 時間設定だけでもある場合
                    emit(
                        Result(
                            ForecastNotificationViewData(
                                forecastPointText = "未設定",
                                forecastTimeText = data.pushingTime,
                                isEnableForecastPush = true
                            ),
                            isCheckedSwitch = false,
                            isProgress = false
                        )
                    )
                }

                is FcmForecastSettingsData.CompleteData -> {
                    // 両方の場合
                    val obj = jisCodePointDataMap[data.jisCode]

                    // This is the only branch that sets isCheckedSwitch true. For example, a known
                    // jisCode with pushingTime given yields the point text "prefName jisName" and
                    // shows the time exactly as stored.
                    if (obj != null) {
                        emit(
                            Result(
                                viewData = ForecastNotificationViewData(
                                    forecastPointText = obj.prefName + " " + obj.jisName,
                                    forecastTimeText = data.pushingTime,
                                    isEnableForecastPush = true
                                ),
                                isCheckedSwitch = true,
                                isProgress = false
                            )
                        )
                    } else {
                        emit(executeUnsubscribeForecastTopicUseCase())
                    }

                }
            }
        } catch (t: Throwable) {
            // Reached by an UnexpectedStateException or by a NoSuchElementException from an empty
            // unsubscribe flow. The error is logged here and the flow completes normally, so the
            // collector keeps whatever Result it last received.
            Timber.e(t,"execute() ")
        }
    }

    // 天気予報Topicの購読を解除し, 最後に返ってきた設定状態から表示データを決める
    private suspend fun executeUnsubscribeForecastTopicUseCase(): Result {
        // toList() waits for the unsubscribe flow to complete, and only its last Result (the one
        // after NowLoading) is used. An empty flow makes last() throw. Only NoSettings and NetworkError are accepted; every
        // other state throws UnexpectedStateException. Both exceptions reach the catch in execute.
        return unsubscribeForecastTopicUseCase.execute(Unit)
            .toList()
            .last()
            .let { result ->
                when (result.fcmForecastSettingsData) {
                    // Returning the shared presets makes the post-reset row identical to what a
                    // direct NoSettings or NetworkError state shows.
                    FcmForecastSettingsData.NoSettings -> {
                        noSettingsResult
                    }

                    FcmForecastSettingsData.NetworkError -> {
                        errorResult
                    }

                    is FcmForecastSettingsData.CompleteData,
                    FcmForecastSettingsData.IllegalError,
                    FcmForecastSettingsData.NowLoading,
                    is FcmForecastSettingsData.OnlyPoint,
                    is FcmForecastSettingsData.OnlyTiming,
                    FcmForecastSettingsData.Yet -> {
                        // ありえない
                        throw UnexpectedStateException("Unexpected state. state = ${result.fcmForecastSettingsData}")
                    }
                }
            }
    }

    /**
     * The state emitted to the UI. Most branches leave message empty, and only the error preset
     * and the IllegalError progress state carry text.
     */
    data class Result(
        val viewData: ForecastNotificationViewData,
        val isCheckedSwitch: Boolean,
        val isProgress: Boolean,
        val message: String = "",
    )

    /**
     * Extends Throwable directly rather than Exception. In this code it is thrown only by the
     * unsubscribe helper and caught only by the catch in execute.
     */
    class UnexpectedStateException(message: String) : Throwable(message)
}
