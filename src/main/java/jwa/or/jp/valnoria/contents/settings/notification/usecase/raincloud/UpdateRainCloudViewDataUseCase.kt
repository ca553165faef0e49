/*
 * Turns one rain-cloud notification frame's settings state into a stream of view results for the
 * notification settings screen. execute matches on the state. A complete setting is resolved to a
 * place name through the injected map keyed by JIS code, and simple states map to fixed results
 * from the create helpers. A complete setting with an unknown code, or an illegal-error state,
 * first emits a loading result with a reset message and then unsubscribes through the injected use
 * case. executeUnsubscribeRainCloudTopicUseCase waits for that unsubscribe to finish and turns its
 * final state back into a result.
 */
package jwa.or.jp.valnoria.contents.settings.notification.usecase.raincloud

import jwa.or.jp.valnoria.contents.settings.notification.NotificationRainCloudFrameType
import jwa.or.jp.valnoria.contents.settings.notification.NotificationSettingsViewModel
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.firebase.data.FcmRainCloudSettingsData
import jwa.or.jp.valnoria.model.usecase.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import timber.log.Timber

/**
 * 雨雲通知設定のViewModelを計算
 *
 * TODO > リファクタ
 */
class UpdateRainCloudViewDataUseCase(
    private val jisCodePointDataMap : Map<Int, PointData>,
    private val unsubscribeRainCloudTopicUseCase : UnsubscribeRainCloudTopicUseCase
) : UseCase<Pair<NotificationRainCloudFrameType, FcmRainCloudSettingsData>, Flow<UpdateRainCloudViewDataUseCase.UpdateRainCloudViewDataUseCaseResult>> {


    /**
     * One emission of the flow: the frame it describes, the text and tappability of its row, the
     * switch state, whether a progress indicator shows, and a message that defaults to empty.
     */
    data class UpdateRainCloudViewDataUseCaseResult(
        val targetFrameType : NotificationRainCloudFrameType,
        val viewData : NotificationSettingsViewModel.RainCloudNotificationViewData,
        val isCheckedSwitch : Boolean,
        val isProgress : Boolean,
        val message : String = ""
    )

    /**
     * Result for a failed network exchange: the row shows a failure label and cannot be tapped,
     * the switch is off, there is no progress, and a try-again-later message is attached.
     */
    private fun createNetworkErrorResult(targetFrameType : NotificationRainCloudFrameType) : UpdateRainCloudViewDataUseCaseResult{
        return UpdateRainCloudViewDataUseCaseResult(
            targetFrameType = targetFrameType,
            viewData = NotificationSettingsViewModel.RainCloudNotificationViewData(
                displayPointName = "通信失敗",
                isClickable = false,
            ),
            isCheckedSwitch = false,
            isProgress = false,
            message = "通信に失敗しました. 時間を置いてもう一度お試しください"
        )
    }

    /**
     * Result for the Yet state; it builds the same values as createNoSettingsResult, an unset
     * label that stays tappable with the switch off.
     */
    private fun createYetResult(targetFrameType : NotificationRainCloudFrameType) : UpdateRainCloudViewDataUseCaseResult{
        return UpdateRainCloudViewDataUseCaseResult(
            targetFrameType = targetFrameType,
            viewData = NotificationSettingsViewModel.RainCloudNotificationViewData(
                displayPointName = "未設定",
                isClickable = true,
            ),
            isCheckedSwitch = false,
            isProgress = false,
        )
    }

    /**
     * Result for a frame with no setting, used both for NoSettings input and when an unsubscribe
     * ends in NoSettings.
     */
    private fun createNoSettingsResult(targetFrameType : NotificationRainCloudFrameType) : UpdateRainCloudViewDataUseCaseResult{
        return UpdateRainCloudViewDataUseCaseResult(
            targetFrameType = targetFrameType,
            viewData = NotificationSettingsViewModel.RainCloudNotificationViewData(
                displayPointName = "未設定",
                isClickable = true,
            ),
            isCheckedSwitch = false,
            isProgress = false,
            message = ""
        )
    }

    /**
     * The only create helper that turns progress on; the row is locked while loading.
     */
    private fun createNowLoadingResult(targetFrameType : NotificationRainCloudFrameType) : UpdateRainCloudViewDataUseCaseResult{
        return UpdateRainCloudViewDataUseCaseResult(
            targetFrameType = targetFrameType,
            viewData = NotificationSettingsViewModel.RainCloudNotificationViewData(
                displayPointName = "読み込み中",
                isClickable = false,
            ),
            isCheckedSwitch = false,
            isProgress = true,
            message = ""
        )
    }




    /**
     * Returns a cold flow, so nothing runs and no unsubscribe starts until it is collected, and
     * each collection repeats the work. Most branches emit once; the two reset branches emit
     * twice.
     */
    override suspend fun execute(param: Pair<NotificationRainCloudFrameType, FcmRainCloudSettingsData>): Flow<UpdateRainCloudViewDataUseCaseResult> {
        return kotlinx.coroutines.flow.flow {
            // Any throwable raised inside this block, including UnexpectedStateThrowable or a
            // failure from the unsubscribe call, is caught and dropped, so the collector just sees
            // the flow complete after whatever was already emitted.
            runCatching {

                // The pair holds the frame type first and the settings state second.
                val (targetFrameType ,settingsData )  = param

                when(settingsData){
                    is FcmRainCloudSettingsData.CompleteData -> {

                        // Lookup by the stored JIS code; a code absent from the map means the
                        // saved setting cannot be shown and is reset below.
                        val pointData = jisCodePointDataMap[settingsData.jisCode]

                        if(pointData != null) {
                            // The row reads the prefecture name, a space, then the JIS point name,
                            // with the switch on and the row tappable.
                            emit(
                                UpdateRainCloudViewDataUseCaseResult(
                                    targetFrameType = targetFrameType,
                                    viewData = NotificationSettingsViewModel.RainCloudNotificationViewData(
                                        displayPointName = "${pointData.prefName} ${pointData.jisName}",
                                        isClickable = true
                                    ),
                                    isCheckedSwitch = true,
                                    isProgress = false,
                                )
                            )
                        }
                        else{
                            /**
                             * 地点データがない場合は、設定を初期化してあげる
                             */

                            emit(
                                UpdateRainCloudViewDataUseCaseResult(
                                    targetFrameType = targetFrameType,
                                    viewData = NotificationSettingsViewModel.RainCloudNotificationViewData(
                                        displayPointName = "読込中",
                                        isClickable = false,
                                    ),
                                    isCheckedSwitch = false,
                                    isProgress = true,
                                    message = "雨雲通知設定に問題があったため\n雨雲通知設定をリセットします。"
                                )
                            )


                            // Second emission: the unsubscribe for this same frame, run to
                            // completion; its outcome replaces the loading row emitted just
                            // before.
                            emit(
                                executeUnsubscribeRainCloudTopicUseCase(targetFrameType = targetFrameType)
                            )

                        }
                    }
                    // NoSettings, NowLoading and Yet are matched by equality, so each is a single
                    // shared value; the error states are matched by type.
                    FcmRainCloudSettingsData.NoSettings -> {
                        emit(
                            createNoSettingsResult(targetFrameType)
                        )
                    }
                    FcmRainCloudSettingsData.NowLoading -> {
                        emit(
                            createNowLoadingResult(targetFrameType)

                        )

                    }
                    FcmRainCloudSettingsData.Yet -> {
                        emit(
                            createYetResult(targetFrameType)
                        )
                    }
                    is FcmRainCloudSettingsData.NetWorkError -> {
                        emit(
                            createNetworkErrorResult(targetFrameType)
                        )
                    }
                    is FcmRainCloudSettingsData.IllegalError -> {
                        // The throwable carried by the state is logged before the reset starts.
                        Timber.e(settingsData.throwable, "fcmRainCloudSettingsDataStateFlow.collect")



                        emit(
                            UpdateRainCloudViewDataUseCaseResult(
                                targetFrameType = targetFrameType,
                                viewData = NotificationSettingsViewModel.RainCloudNotificationViewData(
                                    displayPointName = "読込中",
                                    isClickable = false,
                                ),
                                isCheckedSwitch = false,
                                isProgress = true,
                                message = "雨雲通知設定に問題があったため\n雨雲通知設定をリセットします。"
                            )
                        )

                        // Unlike the unknown-code branch, this unsubscribe runs for PREMIUM_NONE,
                        // and that frame type, not targetFrameType, is what the second result
                        // carries.
                        emit(
                            executeUnsubscribeRainCloudTopicUseCase(targetFrameType = NotificationRainCloudFrameType.PREMIUM_NONE)
                        )

                    }
                }

            }
        }
    }

    /**
     * Runs one unsubscribe for the given frame and maps its end state to a result tagged with that
     * same frame type.
     */
    private suspend fun executeUnsubscribeRainCloudTopicUseCase(targetFrameType: NotificationRainCloudFrameType) : UpdateRainCloudViewDataUseCaseResult{
        // toList waits for the whole unsubscribe flow to finish, and only its final emission is
        // used; an empty flow makes last() throw.
        val unSubscribeResult =
            unsubscribeRainCloudTopicUseCase.execute(targetFrameType).toList().last()


        val notificationFcmDataStates = unSubscribeResult.notificationRainCloudUseCaseResult.fcmRainCloudSettingsData

        // Only NoSettings and NetWorkError are accepted as end states; any of the four states
        // listed here means the unsubscribe did not end in one of those.
        if(
            notificationFcmDataStates is FcmRainCloudSettingsData.CompleteData
            || notificationFcmDataStates is FcmRainCloudSettingsData.IllegalError
            || notificationFcmDataStates == FcmRainCloudSettingsData.NowLoading
            || notificationFcmDataStates == FcmRainCloudSettingsData.Yet
        ){
            // Thrown rather than emitted; when called from execute it is caught by runCatching
            // there, which ends the flow.
            throw UnexpectedStateThrowable(message = "Unexpected state. frameType = $targetFrameType state = ${unSubscribeResult.notificationRainCloudUseCaseResult.fcmRainCloudSettingsData}")
        }
        else{
            // By this point the state is NoSettings or NetWorkError, so one of the two branches
            // below returns.
            return when(notificationFcmDataStates){
                FcmRainCloudSettingsData.NoSettings ->{
                    createNoSettingsResult(targetFrameType)
                }
                is FcmRainCloudSettingsData.NetWorkError ->{
                    createNetworkErrorResult(targetFrameType)
                }
                else -> throw NoWhenBranchMatchedException()
            }

        }

    }

    /**
     * Its message names the frame type and the final state that was not accepted.
     */
    class UnexpectedStateThrowable(message: String) : Throwable(message = message)



}
