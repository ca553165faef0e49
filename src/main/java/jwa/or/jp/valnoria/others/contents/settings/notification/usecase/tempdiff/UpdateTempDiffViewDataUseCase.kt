/*
 * Turns a temperature-difference settings state into the view state for the notification settings
 * screen, emitted as a cold flow. Complete data is resolved to a place label through the injected
 * JIS code map. Invalid data or an unknown code runs the unsubscribe use case, and its final state
 * is mapped back to a view state. Fixed view states for error, unset and loading are built once
 * per instance and reused. Any throwable during collection is logged and ends the flow without a
 * further emission.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff

import app.notification.state.TempDiffNotificationViewData
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.firebase.data.FcmTempDiffSettingsData
import jwa.or.jp.valnoria.others.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import timber.log.Timber

class UpdateTempDiffViewDataUseCase(
    private val jisCodePointDataMap: Map<Int, PointData>,
    private val unsubscribeTempDiffTopicUseCase: UnsubscribeTempDiffTopicUseCase
) :
    UseCase<FcmTempDiffSettingsData, Flow<UpdateTempDiffViewDataUseCase.ViewDataResult>> {

    /**
     * IllegalError emits a progress state with a reset message and then the unsubscribe outcome;
     * every other state yields at most one result, and none if the unsubscribe step throws.
     */
    override suspend fun execute(fcmTopicsData: FcmTempDiffSettingsData): Flow<ViewDataResult> {
        return flow {
            try {
                when (fcmTopicsData) {
                    is FcmTempDiffSettingsData.IllegalError -> {
                        Timber.e(
                            Throwable("気温差Topicが不正です"),
                            "fcmTempDiffSettingsDataObs:onPropertyChanged() "
                        )
                        emit(
                            ViewDataResult(
                                TempDiffNotificationViewData(
                                    "読込中",
                                    "",
                                    false
                                ), isCheckedSwitch = false, isProgress = true,
                                message = "気温差通知設定に問題があったため\n気温差通知設定をリセットします。"
                            )
                        )
                        emit(executeUnsubscribeTempDiffTopicUseCase())
                    }
                    is FcmTempDiffSettingsData.NetWorkError -> {
                        emit(commErrorState)
                    }
                    FcmTempDiffSettingsData.NoSettings -> {
                        emit(blankUnsetState)
                    }
                    FcmTempDiffSettingsData.NowLoading -> {
                        emit(loadingState)
                    }
                    is FcmTempDiffSettingsData.CompleteData -> {
                        val pointData = jisCodePointDataMap[fcmTopicsData.jisCode]
                        if (pointData != null) {
                            // The label joins prefecture and JIS names with one space, so prefName
                            // "X" and jisName "Y" give "X Y"; the time text comes from
                            // getPushingTime on the stored times.
                            emit(
                                ViewDataResult(
                                    viewData = TempDiffNotificationViewData(
                                        pointData.prefName + " " + pointData.jisName,
                                        fcmTopicsData.getPushingTime(fcmTopicsData.times),
                                        true
                                    ),
                                    isCheckedSwitch = true, isProgress = false
                                )
                            )
                        } else {
                            // Unknown point: drop the subscription
                            emit(executeUnsubscribeTempDiffTopicUseCase())
                        }

                    }
                    FcmTempDiffSettingsData.Yet -> {
                        emit(unsetState)
                    }
                }

            } catch (e: Throwable) {
                // Errors, including the UnexpectedStateException from the unsubscribe mapping, are
                // only logged, and the collector sees the flow complete normally.
                Timber.e(e, "execute() ")
            }
        }
    }

    /**
     * Runs the unsubscribe use case to completion and maps its final state: NetWorkError becomes
     * the communication-error state, NoSettings becomes the blank unset state, and every other
     * state throws UnexpectedStateException.
     */
    private suspend fun executeUnsubscribeTempDiffTopicUseCase(): ViewDataResult {

        // The unsubscribe flow is collected to the end and only its last result, the one after
        // NowLoading, is used. last() throws if that flow emitted nothing.
        val firstOrNull = unsubscribeTempDiffTopicUseCase.execute(Unit).toList().last()
        // Local helper typed Nothing, so the when branch that calls it still type-checks as a
        // ViewDataResult.
        fun error(): Nothing {
            throw UnexpectedStateException("Unexpected state. state = ${firstOrNull.fcmTempDiffSettingsData}")
        }
        return when (firstOrNull.fcmTempDiffSettingsData) {
            is FcmTempDiffSettingsData.CompleteData, is FcmTempDiffSettingsData.IllegalError, FcmTempDiffSettingsData.NowLoading, FcmTempDiffSettingsData.Yet -> {
                error()
            }
            is FcmTempDiffSettingsData.NetWorkError -> {
                commErrorState
            }
            FcmTempDiffSettingsData.NoSettings -> {
                blankUnsetState
            }
        }

    }

    /**
     * These property initializers run during construction, so the states exist before execute can
     * be called even though they are declared after it.
     */
    private val commErrorState = ViewDataResult(
        TempDiffNotificationViewData("通信失敗", "", false),
        isCheckedSwitch = false,
        isProgress = false,
        message = "通信に失敗しました. 時間を置いてもう一度お試しください"
    )

    /**
     * unsetState and blankUnsetState are equal under ViewDataResult.equals, since the default
     * message is also empty; unsetState serves Yet and blankUnsetState serves NoSettings.
     */
    private val unsetState = ViewDataResult(
        TempDiffNotificationViewData("未設定", "____", true),
        isCheckedSwitch = false,
        isProgress = false
    )

    private val blankUnsetState = ViewDataResult(
        TempDiffNotificationViewData("未設定", "____", true),
        isCheckedSwitch = false,
        isProgress = false,
        message = ""
    )
    private val loadingState = ViewDataResult(
        TempDiffNotificationViewData(
            "読み込み中",
            "",
            false
        ), isCheckedSwitch = false, isProgress = true,
        message = ""
    )

    /**
     * Results compare equal when all four fields match, and hashCode combines the same four
     * fields, so equal results always have equal hashes.
     */
    class ViewDataResult(
        val viewData: TempDiffNotificationViewData,
        val isCheckedSwitch: Boolean,
        val isProgress: Boolean,
        val message: String = ""
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewDataResult) return false

            if (viewData != other.viewData) return false
            if (isCheckedSwitch != other.isCheckedSwitch) return false
            if (isProgress != other.isProgress) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = viewData.hashCode()
            // Each step multiplies the running hash by 31 before adding the next field's hash, so
            // field order affects the result.
            result = 31 * result + isCheckedSwitch.hashCode()
            result = 31 * result + isProgress.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return "Result(viewData=$viewData, isCheckedSwitch=$isCheckedSwitch, isProgress=$isProgress, message=$message)"
        }
    }

    /**
     * Extends Throwable rather than Exception, so the catch (e: Throwable) in execute catches it.
     */
    class UnexpectedStateException(message: String) : Throwable(message)
}
