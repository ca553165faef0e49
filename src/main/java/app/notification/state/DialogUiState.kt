/*
 * Models the visibility and content of each notification-screen dialog as immutable sealed data
 * types. Every state carries an isShown flag, and withShown returns a copy with only that flag
 * changed, so a holder can open or close any dialog without knowing its concrete type. Progress
 * states supply a title and inherit one shared message. Confirm states carry nullable title and
 * message ids, button text ids and positive and negative click callbacks. Defaults come from
 * StringIds, so a bare constructor call yields a hidden dialog with stock texts and empty-lambda
 * callbacks.
 */
package app.notification.state

import callback.ClickAction
import jwa.or.jp.valnoria.others.AppResources.StringIds

/**
 * Being sealed, every subtype is declared in this file, so a when over DialogUiState can be
 * exhaustive without an else branch.
 */
sealed interface DialogUiState {
    val isShown: Boolean

    /**
     * Each subtype implements this with copy(isShown = shown), which keeps the texts and the
     * callbacks passed at construction. The result is typed as DialogUiState, so a caller needing
     * the concrete type must cast or use when.
     */
    fun withShown(shown: Boolean): DialogUiState

    /**
     * Carries only two callbacks and no text ids; the wording is not held in this state.
     */
    data class NeverAskAgainDialogUiState(
        override val isShown: Boolean = false,
        val onPositiveClick: ClickAction = {},
        val onNegativeClick: ClickAction = {},
    ) : DialogUiState {
        override fun withShown(shown: Boolean): DialogUiState {
            return copy(isShown = shown)
        }
    }

    /**
     * Subtypes override only title and isShown. For example,
     * ForecastProgressDialogUiState().withShown(true) yields isShown true, title
     * StringIds.forecastProgressTitle and, through the getter below, message
     * StringIds.progressDialogMessage.
     */
    sealed interface ProgressDialogUiState : DialogUiState {
        val title: Int

        // All progress dialogs share the same message
        val message: Int
            get() = StringIds.progressDialogMessage
    }

    /**
     * Declares message as non-null Int, which narrows the Int? of ConfirmDialogUiState; Kotlin
     * allows a val to be overridden with a subtype. The title defaults to null.
     */
    data class PermissionNotAllowedDialogUiState(
        override val isShown: Boolean = false,
        override val title: Int? = null,
        override val message: Int = StringIds.permissionNotAllowedMessage,
        override val positiveButtonText: Int = StringIds.permissionNotAllowedPositiveButton,
        override val onClickPositive: ClickAction = {},
        override val negativeButtonText: Int = StringIds.permissionNotAllowedNegativeButton,
        override val onClickNegative: ClickAction = {},
    ) : ConfirmDialogUiState {
        override fun withShown(shown: Boolean): DialogUiState {
            return copy(isShown = shown)
        }
    }

    /**
     * The three progress states differ only in the default title id.
     */
    data class ForecastProgressDialogUiState(
        override val isShown: Boolean = false,
        override val title: Int = StringIds.forecastProgressTitle,
    ) : ProgressDialogUiState {
        override fun withShown(shown: Boolean): DialogUiState {
            return copy(isShown = shown)
        }
    }

    data class RainCloudProgressDialogUiState(
        override val isShown: Boolean = false,
        override val title: Int = StringIds.rainCloudProgressTitle,
    ) : ProgressDialogUiState {
        override fun withShown(shown: Boolean): DialogUiState {
            return copy(isShown = shown)
        }
    }

    data class TempDiffProgressDialogUiState(
        override val isShown: Boolean = false,
        override val title: Int = StringIds.tempDiffProgressTitle,
    ) : ProgressDialogUiState {
        override fun withShown(shown: Boolean): DialogUiState {
            return copy(isShown = shown)
        }
    }

    /**
     * Title and message are nullable so a state may leave either unset. In this file the
     * permission-request and permission-not-allowed states default title to null, and the three
     * push-test states default message to null.
     */
    sealed interface ConfirmDialogUiState : DialogUiState {
        val title: Int?
        val message: Int?
        val positiveButtonText: Int
        /**
         * Defaults in every subtype are empty lambdas, so unless the creator passes handlers, a
         * click runs no code held in this state.
         */
        val onClickPositive: ClickAction
        val negativeButtonText: Int
        val onClickNegative: ClickAction
    }

    /**
     * The message is typed as non-null Int, narrowing the interface's Int?, while the title stays
     * nullable and defaults to null.
     */
    data class ConfirmRequestPermissionDialogUiState(
        override val isShown: Boolean = false,
        override val title: Int? = null,
        override val message: Int = StringIds.confirmRequestPermissionMessage,
        override val positiveButtonText: Int = StringIds.confirmRequestPermissionPositiveButton,
        override val onClickPositive: ClickAction = {},
        override val negativeButtonText: Int = StringIds.confirmRequestPermissionNegativeButton,
        override val onClickNegative: ClickAction = {},
    ) : ConfirmDialogUiState {
        override fun withShown(shown: Boolean): DialogUiState {
            return copy(isShown = shown)
        }
    }

    /**
     * Same default ids as ConfirmPushRainCloudTestDialogUiState. Being separate data classes, the
     * two still never compare equal.
     */
    data class ConfirmPushForecastTestDialogUiState(
        override val isShown: Boolean = false,
        override val title: Int? = StringIds.confirmPushTestTitle,
        override val message: Int? = null,
        override val positiveButtonText: Int = StringIds.confirmPushTestPositiveButton,
        override val onClickPositive: ClickAction = {},
        override val negativeButtonText: Int = StringIds.confirmPushTestNegativeButton,
        override val onClickNegative: ClickAction = {},
    ) : ConfirmDialogUiState {
        override fun withShown(shown: Boolean): DialogUiState {
            return copy(isShown = shown)
        }
    }

    /**
     * Title and message both have defaults here; each notification kind has its own
     * disable-confirm state with its own id set.
     */
    data class ConfirmDisableForecastNotificationDialogUiState(
        override val isShown: Boolean = false,
        override val title: Int? = StringIds.confirmDisableForecastTitle,
        override val message: Int = StringIds.confirmDisableForecastMessage,
        override val positiveButtonText: Int = StringIds.confirmDisableForecastPositiveButton,
        override val onClickPositive: ClickAction = {},
        override val negativeButtonText: Int = StringIds.confirmDisableForecastNegativeButton,
        override val onClickNegative: ClickAction = {},
    ) : ConfirmDialogUiState {
        override fun withShown(shown: Boolean): DialogUiState {
            return copy(isShown = shown)
        }
    }

    /**
     * Shares the push-test title and button ids with the forecast variant; only the class tells
     * them apart.
     */
    data class ConfirmPushRainCloudTestDialogUiState(
        override val isShown: Boolean = false,
        override val title: Int? = StringIds.confirmPushTestTitle,
        override val message: Int? = null,
        override val positiveButtonText: Int = StringIds.confirmPushTestPositiveButton,
        override val onClickPositive: ClickAction = {},
        override val negativeButtonText: Int = StringIds.confirmPushTestNegativeButton,
        override val onClickNegative: ClickAction = {},
    ) : ConfirmDialogUiState {
        override fun withShown(shown: Boolean): DialogUiState {
            return copy(isShown = shown)
        }
    }

    data class ConfirmDisableRainCloudNotificationDialogUiState(
        override val isShown: Boolean = false,
        override val title: Int? = StringIds.confirmDisableRainCloudTitle,
        override val message: Int = StringIds.confirmDisableRainCloudMessage,
        override val positiveButtonText: Int = StringIds.confirmDisableRainCloudPositiveButton,
        override val onClickPositive: ClickAction = {},
        override val negativeButtonText: Int = StringIds.confirmDisableRainCloudNegativeButton,
        override val onClickNegative: ClickAction = {},
    ) : ConfirmDialogUiState {
        override fun withShown(shown: Boolean): DialogUiState {
            return copy(isShown = shown)
        }
    }

    /**
     * Unlike the other two push-test states, this one uses its own tempDiff-specific title and
     * button ids.
     */
    data class ConfirmPushTempDiffTestDialogUiState(
        override val isShown: Boolean = false,
        override val title: Int? = StringIds.confirmPushTempDiffTestTitle,
        override val message: Int? = null,
        override val positiveButtonText: Int = StringIds.confirmPushTempDiffTestPositiveButton,
        override val onClickPositive: ClickAction = {},
        override val negativeButtonText: Int = StringIds.confirmPushTempDiffTestNegativeButton,
        override val onClickNegative: ClickAction = {},
    ) : ConfirmDialogUiState {
        override fun withShown(shown: Boolean): DialogUiState {
            return copy(isShown = shown)
        }
    }

    /**
     * Follows the same pattern as the forecast and rain-cloud disable states, with
     * tempDiff-specific ids for title, message and both buttons.
     */
    data class ConfirmDisableTempDiffNotificationDialogUiState(
        override val isShown: Boolean = false,
        override val title: Int? = StringIds.confirmDisableTempDiffTitle,
        override val message: Int = StringIds.confirmDisableTempDiffMessage,
        override val positiveButtonText: Int = StringIds.confirmDisableTempDiffPositiveButton,
        override val onClickPositive: ClickAction = {},
        override val negativeButtonText: Int = StringIds.confirmDisableTempDiffNegativeButton,
        override val onClickNegative: ClickAction = {},
    ) : ConfirmDialogUiState {
        override fun withShown(shown: Boolean): DialogUiState {
            return copy(isShown = shown)
        }
    }
}
