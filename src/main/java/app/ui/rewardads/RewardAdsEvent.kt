package app.ui.rewardads

/** One-shot events of the reward-ads dialog, pending until the screen handles them. */
sealed interface RewardAdsEvent {
    /** Show a message to the user. */
    data class ShowMessageEvent(val message: String) : RewardAdsEvent

    /** The dialog is done: go on to the hide-ads sample screen. */
    data object DismissEvent : RewardAdsEvent
}
