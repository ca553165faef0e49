/*
 * States of the restore flow: a subscribed status, one per restore dialog, and restoring progress.
 */
package jwa.or.jp.valnoria.others.contents.settings.billing

sealed interface RestoreState {
    data object LightMonthlySubscribed : RestoreState

    data object RestoreConfirmDialog : RestoreState
    data object RestoreCompleteDialog : RestoreState
    data object RestoreImpossibleDialog : RestoreState
    /**
     * This is a plain class, so instances with the same errorCode still compare unequal.
     */
    class RestoreErrorDialogState(val errorCode: String) : RestoreState
    data object RestoringProgress : RestoreState
}
